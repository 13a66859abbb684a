// Stand-in for ExoMedia (com.devbrackets.android.exomedia): not the real library; only the members this app calls.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/**
 * A video view that plays nothing. setVideoURI records the Uri and reports onPrepared, posted on
 * the main looper; start() and pause() only record whether it is "playing". onCompletion is never
 * reported, since no video runs.
 */
public class VideoView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private Uri videoUri;
    private boolean playing;
    /** Bumped by every new Uri and by stopPlayback/release, so a stale onPrepared is dropped. */
    private int generation;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setVideoURI(Uri uri) {
        videoUri = uri;
        playing = false;
        final int prepared = ++generation;
        if (uri == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (prepared == generation && onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void start() {
        if (videoUri != null) {
            playing = true;
        }
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stopPlayback() {
        playing = false;
        generation++;
    }

    public void release() {
        stopPlayback();
        videoUri = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
