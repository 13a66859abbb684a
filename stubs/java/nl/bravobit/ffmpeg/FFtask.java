// Stand-in for bravobit Android FFmpeg (nl.bravobit.ffmpeg): not the real library; only the members this app calls.
package nl.bravobit.ffmpeg;

/** A running (or finished) ffmpeg command. */
public interface FFtask {
    void sendQuitSignal();
}
