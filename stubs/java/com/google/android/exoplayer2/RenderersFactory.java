// Stand-in for ExoPlayer2 (com.google.android.exoplayer2): not the real library; only the members this app calls.
package com.google.android.exoplayer2;

/** Makes the renderers of a player. This stand-in has no renderers, so it is only a type. */
public interface RenderersFactory {
}
