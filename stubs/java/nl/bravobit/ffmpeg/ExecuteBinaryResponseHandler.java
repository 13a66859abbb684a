// Stand-in for bravobit Android FFmpeg (nl.bravobit.ffmpeg): not the real library; only the members this app calls.
package nl.bravobit.ffmpeg;

/** Callbacks for an ffmpeg command; each does nothing unless overridden. */
public class ExecuteBinaryResponseHandler {
    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
