// Stand-in for bravobit Android FFmpeg (nl.bravobit.ffmpeg): not the real library; only the members this app calls.
package nl.bravobit.ffmpeg;

import android.content.Context;

/**
 * Entry point for running ffmpeg. There is no ffmpeg binary here: isSupported() is false, and
 * execute() at once reports onFailure("FFmpeg is not available") then onFinish().
 */
public class FFmpeg {
    private static FFmpeg instance;

    private final Context context;

    private FFmpeg(Context context) {
        this.context = context;
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public boolean isSupported() {
        return false;
    }

    public void execute(String[] cmd, ExecuteBinaryResponseHandler handler) {
        if (handler != null) {
            handler.onFailure("FFmpeg is not available");
            handler.onFinish();
        }
    }
}
