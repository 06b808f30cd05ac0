// Stand-in for OkGo 3.x (com.lzy.okgo), written for this app.
package com.lzy.okgo.cache;

/** The cache policies the app uses (see adapter.Call for what each one does). */
public enum CacheMode {
    NO_CACHE,
    IF_NONE_CACHE_REQUEST,
    FIRST_CACHE_THEN_REQUEST
}
