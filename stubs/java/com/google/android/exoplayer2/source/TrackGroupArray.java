// Stand-in for ExoPlayer2 (com.google.android.exoplayer2): not the real library; only the members this app calls.
package com.google.android.exoplayer2.source;

/** The track groups of the media. This app only names the type in a callback. */
public final class TrackGroupArray {
}
