// Stand-in for ExoPlayer2 (com.google.android.exoplayer2): not the real library; only the members this app calls.
package com.google.android.exoplayer2.trackselection;

/** A choice of tracks; Factory is what track selectors are built from. */
public interface TrackSelection {
    interface Factory {
    }
}
