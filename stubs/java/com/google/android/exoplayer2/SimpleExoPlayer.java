// Stand-in for ExoPlayer2 (com.google.android.exoplayer2): not the real library; only the members this app calls.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

/**
 * A player that decodes nothing. It records its state and reports it plainly: prepare() moves to
 * STATE_BUFFERING and then, posted on the main looper (so listeners added right after prepare hear
 * it), to STATE_READY. It never reaches STATE_ENDED and the position does not advance by itself.
 * Changes of playWhenReady, stop() and seekTo() are reported at once.
 */
public class SimpleExoPlayer implements Player {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private int videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    private MediaSource mediaSource;
    private boolean released;
    /** Bumped by prepare/stop/release so a pending "ready" report from an older prepare is dropped. */
    private int generation;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        if (released) {
            return;
        }
        this.mediaSource = mediaSource;
        positionMs = 0;
        final int prepared = ++generation;
        setState(STATE_BUFFERING);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && prepared == generation) {
                    setState(STATE_READY);
                }
            }
        });
    }

    public void setVideoScalingMode(int videoScalingMode) {
        // Only stored; the library passes the mode to its video renderers.
        this.videoScalingMode = videoScalingMode;
    }

    public int getVideoScalingMode() {
        return videoScalingMode;
    }

    @Override
    public void addListener(EventListener listener) {
        if (!released && listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            this.playWhenReady = playWhenReady;
            return;
        }
        this.playWhenReady = playWhenReady;
        for (EventListener l : new ArrayList<>(listeners)) {
            l.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        if (released) {
            return;
        }
        this.positionMs = Math.max(0, positionMs);
        for (EventListener l : new ArrayList<>(listeners)) {
            l.onSeekProcessed();
        }
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public void stop() {
        if (released) {
            return;
        }
        generation++;
        mediaSource = null;
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        generation++;
        released = true;
        mediaSource = null;
        playbackState = STATE_IDLE;
        listeners.clear();
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (EventListener l : new ArrayList<>(listeners)) {
            l.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
