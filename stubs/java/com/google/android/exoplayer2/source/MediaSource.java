// Stand-in for ExoPlayer2 (com.google.android.exoplayer2): not the real library; only the members this app calls.
package com.google.android.exoplayer2.source;

/** Something a player can be prepared with. */
public interface MediaSource {
}
