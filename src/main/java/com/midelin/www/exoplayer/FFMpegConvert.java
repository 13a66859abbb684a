package com.midelin.www.exoplayer;

import android.content.Context;
import android.os.Handler;

import java.io.File;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;
import nl.bravobit.ffmpeg.FFtask;

/**
 * Runs an FFmpeg crop on the given file and reports the outcome through OnEventCompletedListener,
 * which must be set before startConversion.
 */
class FFMpegConvert {
    private final Context m_context;
    private OnEventCompletedListener mOnEventCompletedListener;
    private final String m_strFilePath;
    private final Handler handler = new Handler();

    FFMpegConvert(Context context, String str) {
        m_context = context;
        m_strFilePath = str;
    }

    /**
     * Fails right away through the listener if the source file is missing;
     * setOnEventCompletedListener must have been called, or this throws.
     */
    private void ffmpegTestTaskQuit() {

        if (!new File(m_strFilePath).exists()) {
            mOnEventCompletedListener.onFailed();
            return;
        }

        String movPath = m_strFilePath.replace("mp4", "mov");
        // Keeps only the top half of the video frame, audio copied unchanged
        String[] cmd = {
                "-i",
                m_strFilePath,
                "-filter:v", "crop=in_w:in_h/2:0:0",
                "-c:a", "copy",
                movPath
        };
        final FFtask task = FFmpeg.getInstance(m_context).execute(cmd, new ExecuteBinaryResponseHandler() {
            @Override
            public void onFailure(String s) {
            }

            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onProgress(String s) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // Five seconds after any finish, success or failure, the whole conversion runs
                // again on the same input.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ffmpegTestTaskQuit();
                    }
                }, 5000);
                // Completion is reported whenever FFmpeg finishes, even after onFailure, so the
                // .mov may be missing and setPlayer then returns without playing.
                mOnEventCompletedListener.onCompleted();
            }
        });
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                task.sendQuitSignal();
            }
        };
        // The task is sent a quit signal after 8 seconds no matter what, which cuts off longer
        // conversions.
        handler.postDelayed(runnable, 8000);

    }

    void startConversion() {
        // On devices without FFmpeg support neither listener method is ever called, so the
        // progress bar stays visible.
        if (FFmpeg.getInstance(m_context).isSupported()) {
            ffmpegTestTaskQuit();
        }
    }

    public interface OnEventCompletedListener {
        void onCompleted();

        void onFailed();
    }

    void setOnEventCompletedListener(OnEventCompletedListener listener) {
        mOnEventCompletedListener = listener;
    }
}
