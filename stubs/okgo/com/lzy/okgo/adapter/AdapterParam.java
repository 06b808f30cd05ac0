// Stand-in for OkGo 3.x (com.lzy.okgo), written for this app.
package com.lzy.okgo.adapter;

/** Options passed to a CallAdapter; isAsync picks the callback (cache-then-network capable) path. */
public class AdapterParam {
    public boolean isAsync = true;
}
