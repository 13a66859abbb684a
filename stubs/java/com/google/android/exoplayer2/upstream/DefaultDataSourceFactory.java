// Stand-in for ExoPlayer2 (com.google.android.exoplayer2): not the real library; only the members this app calls.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** The default DataSource.Factory, made with a context and a user agent. */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }

    /**
     * Reads nothing, unlike ExoPlayer's DefaultDataSource.
     */
    @Override
    public DataSource createDataSource() {
        return new DataSource() {
        };
    }
}
