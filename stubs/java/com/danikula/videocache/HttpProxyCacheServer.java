// Stand-in for AndroidVideoCache (com.danikula.videocache): not the real library; only the members this app calls.
package com.danikula.videocache;

import android.content.Context;

/** A pass-through: there is no local proxy or cache, so the original url is handed back. */
public class HttpProxyCacheServer {
    private final Context context;

    public HttpProxyCacheServer(Context context) {
        this.context = context;
    }

    public String getProxyUrl(String url) {
        return url;
    }

    /** Nothing to stop: there is no proxy thread. */
    public void shutdown() {
    }
}
