/*
 * Plays a local video file inside a caller-supplied LinearLayout by inflating a PlayerView into it
 * and driving a SimpleExoPlayer. The constructor chooses the file: when conversion is requested
 * and no converted ".mov" sibling exists yet, it runs FFMpegConvert and builds the player only
 * from the success callback; otherwise it builds the player at once. setPlayer creates the player
 * and a listener that toggles the progress bar. On end or error, the listener shows the caller's
 * theme image and play button again, hides the container and calls releasePlayer. releasePlayer
 * empties the container, so the inflated views are gone once playback ends.
 */
package com.midelin.www.exoplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

import net.torbevan.app2.exoplayer.R;

public class ExoPlayer {
    private final PlayerView playView;
    private final Context m_context;
    /**
     * Container that receives the inflated layout; it is hidden and emptied when playback ends or
     * fails.
     */
    private LinearLayout m_llPlayer;
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    /**
     * Caller's placeholder views, made visible again whenever playback ends or fails so the user
     * can start over.
     */
    private final ImageView m_ivTheme;
    private final ImageView m_ivPlayBtn;
    private final ProgressBar m_progress;
    private Toast m_toast;
    /**
     * Passed to setPlayWhenReady, so false prepares the video but leaves it paused.
     */
    private final boolean m_bAutoPlay;

    /**
     * str is a local file path; needConvert asks for a cropped copy made by FFMpegConvert before
     * playing.
     */
    public ExoPlayer(final Context context, String str, boolean bAutoPlay, boolean needConvert, LinearLayout llPlayer, ImageView ivTheme, ImageView ivPlayBtn) {
        releasePlayer();

        m_ivTheme = ivTheme;
        m_ivPlayBtn = ivPlayBtn;
        m_context = context;
        m_llPlayer = llPlayer;
        m_bAutoPlay = bAutoPlay;

        // Inflating with llPlayer as root attaches the layout to it, so the player_view and
        // progress_bar lookups find views that now sit inside the caller's container.
        final View playerView = LayoutInflater.from(context).inflate(R.layout.activity_video_player, llPlayer);
        playView = playerView.findViewById(R.id.player_view);
        ViewGroup.LayoutParams layoutParams = playView.getLayoutParams();
        layoutParams.width = llPlayer.getWidth();
        playView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        playView.setUseController(false);
        playView.requestFocus();
        m_progress = playerView.findViewById(R.id.progress_bar);

        // Every "mp4" in the path becomes "mov", e.g. /data/clip.mp4 gives /data/clip.mov, the
        // same name FFMpegConvert writes its output to.
        final String movPath = str.replace("mp4", "mov");
        // Conversion runs only when asked for and no earlier output exists, so an existing .mov is
        // reused instead of being converted again.
        final boolean isNeedConvert = !new File(movPath).exists() && needConvert;
        if (isNeedConvert) {
            m_progress.setVisibility(View.VISIBLE);
            FFMpegConvert convert = new FFMpegConvert(context, str);
            convert.setOnEventCompletedListener(new FFMpegConvert.OnEventCompletedListener() {
                @Override
                public void onCompleted() {
                    // The player is built only after conversion succeeds, because setPlayer
                    // returns silently if the .mov file is not there yet.
                    setPlayer(movPath, true);
                    m_progress.setVisibility(View.GONE);
                }

                @Override
                public void onFailed() {
                    showToast(m_context.getString(R.string.data_error));
                    m_ivTheme.setVisibility(View.VISIBLE);
                    m_ivPlayBtn.setVisibility(View.VISIBLE);
                    m_progress.setVisibility(View.GONE);
                    m_llPlayer.setVisibility(View.GONE);
                    releasePlayer();
                }
            });
            convert.startConversion();
        } else {
            // Cases: needConvert true with the .mov present plays the .mov scaled to fit;
            // needConvert false plays str even when a .mov exists.
            boolean isConverted = new File(movPath).exists() && needConvert;
            setPlayer(isConverted ? movPath : str, isConverted);
        }
    }

    /**
     * Returns without building a player if the file is missing, leaving the view empty and firing
     * no callback; isConverted only selects the scaling mode.
     */
    private void setPlayer(String str, boolean isConverted){
        final File file = new File(str);
        if(!file.exists()){
            return;
        }

        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(m_context, Util.getUserAgent(m_context, "torbevan"));
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        RenderersFactory renderersFactory = new DefaultRenderersFactory(m_context);
        // The previous instance is released before the reference is replaced, so its resources are
        // freed rather than dropped.
        if (player != null) {
            player.release();
        }
        player = ExoPlayerFactory.newSimpleInstance(m_context, renderersFactory, trackSelector);
        player.setPlayWhenReady(m_bAutoPlay);
        // Converted files are fitted whole inside the view; original files fill it and are cropped
        // at the edges.
        player.setVideoScalingMode(isConverted ? C.VIDEO_SCALING_MODE_SCALE_TO_FIT : C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(str));
        // prepare starts loading the source; with playWhenReady true, playback begins as soon as
        // the player is ready.
        player.prepare(mediaSource);
        playView.setPlayer(player);

        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            }
            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            }
            @Override
            public void onLoadingChanged(boolean isLoading) {
                // The progress bar follows the player's loading flag, covering both the initial
                // load and later buffering.
                if(isLoading){
                    m_progress.setVisibility(View.VISIBLE);
                }else{
                    m_progress.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        break;
                    // When playback finishes, the UI returns to its pre-play state; releasePlayer
                    // then empties m_llPlayer, so this instance shows nothing afterwards.
                    case Player.STATE_ENDED:
                        m_ivTheme.setVisibility(View.VISIBLE);
                        m_ivPlayBtn.setVisibility(View.VISIBLE);
                        m_llPlayer.setVisibility(View.GONE);
                        releasePlayer();
                        break;
                    case Player.STATE_IDLE:
                        break;
                    case Player.STATE_READY:
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }
            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Any playback error takes the same reset path as the end of the video, with a
                // toast added.
                showToast(m_context.getString(R.string.play_error));
                m_ivTheme.setVisibility(View.VISIBLE);
                m_ivPlayBtn.setVisibility(View.VISIBLE);
                m_llPlayer.setVisibility(View.GONE);
                releasePlayer();
            }
            @Override
            public void onPositionDiscontinuity(int reason) {
            }
            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }
            @Override
            public void onSeekProcessed() {
            }
        });
    }

    @SuppressLint("ShowToast")
    private void showToast(String strMessage) {
        // A single Toast is reused, so a new message replaces the text of the one on screen
        // instead of queueing another; centre gravity is set only when it is created.
        if (m_toast == null) {
            m_toast = Toast.makeText(m_context, strMessage, Toast.LENGTH_LONG);
            m_toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            m_toast.setText(strMessage);
        }
        m_toast.show();
    }

    /**
     * Does nothing if no player exists. Otherwise it frees the player and removes every child of
     * m_llPlayer, including the inflated player layout, which nothing in this class inflates
     * again.
     */
    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            trackSelector = null;
            m_llPlayer.removeAllViews();
        }
    }

    /**
     * Unlike releasePlayer, this keeps the player and its views: it pauses, stops and seeks to 0,
     * leaving them attached.
     */
    public void stopPlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.seekTo(0);
        }
    }
}
