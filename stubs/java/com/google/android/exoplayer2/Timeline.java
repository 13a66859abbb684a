// Stand-in for ExoPlayer2 (com.google.android.exoplayer2): not the real library; only the members this app calls.
package com.google.android.exoplayer2;

/** The structure of the media being played. This app only names the type in a callback. */
public abstract class Timeline {
}
