// Stand-in for ExoMedia (com.devbrackets.android.exomedia): not the real library; only the members this app calls.
package com.devbrackets.android.exomedia.listener;

/** Told when the video is ready to play. */
public interface OnPreparedListener {
    void onPrepared();
}
