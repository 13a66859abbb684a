/*
 * Wraps the FFmpeg library to write a cropped ".mov" copy next to an mp4 file and reports the
 * outcome through one OnEventCompletedListener. The listener must be set before startConversion,
 * because every outcome, including an unsupported device or a missing source file, calls it
 * without a null check.
 */
package com.midelin.www.exoplayer;

import android.content.Context;

import java.io.File;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;

class FFMpegConvert {
    private final Context m_context;
    private OnEventCompletedListener mOnEventCompletedListener;
    private final String m_strFilePath;

    FFMpegConvert(Context context, String str) {
        m_context = context;
        m_strFilePath = str;
    }

    /**
     * Fails at once if the source file is missing, so FFmpeg is never started on a nonexistent
     * input.
     */
    private void ffmpegTestTaskQuit() {

        if (!new File(m_strFilePath).exists()) {
            mOnEventCompletedListener.onFailed();
            return;
        }

        // Uses the same mp4-to-mov replacement as ExoPlayer, which is how the caller finds the
        // result.
        String movPath = m_strFilePath.replace("mp4", "mov");
        // Keeps only the top half of the video frame, audio copied unchanged
        String[] cmd = {
                "-i",
                m_strFilePath,
                "-filter:v", "crop=in_w:in_h/2:0:0",
                "-c:a", "copy",
                movPath
        };
        // Only success and failure reach the listener; progress, start and finish events are
        // ignored.
        FFmpeg.getInstance(m_context).execute(cmd, new ExecuteBinaryResponseHandler() {
            @Override
            public void onFailure(String s) {
                mOnEventCompletedListener.onFailed();
            }

            @Override
            public void onSuccess(String s) {
                mOnEventCompletedListener.onCompleted();
            }

            @Override
            public void onProgress(String s) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    void startConversion() {
        // When FFmpeg reports no support on this device, the caller gets onFailed without any
        // attempt at conversion.
        if (FFmpeg.getInstance(m_context).isSupported()) {
            ffmpegTestTaskQuit();
        } else {
            mOnEventCompletedListener.onFailed();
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
