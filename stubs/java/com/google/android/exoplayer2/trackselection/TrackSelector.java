// Stand-in for ExoPlayer2 (com.google.android.exoplayer2): not the real library; only the members this app calls.
package com.google.android.exoplayer2.trackselection;

/** Chooses the tracks a player plays. */
public abstract class TrackSelector {
}
