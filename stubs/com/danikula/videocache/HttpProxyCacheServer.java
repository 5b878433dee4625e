// Stand-in for danikula's AndroidVideoCache (not served by any registry). No local caching proxy
// runs: the player is handed the original URL and streams it directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    /**
     * The context is ignored and no cache folder is made, unlike the library, which keeps its
     * cache on the device's storage.
     */
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
