// Stand-in for ExoPlayer2 (com.google.android.exoplayer2): not the real library; only the members this app calls.
package com.google.android.exoplayer2.upstream;

/** Where media bytes come from; this app only passes factories around. */
public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
