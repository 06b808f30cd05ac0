// Stand-in for OkGo 3.x (com.lzy.okgo), written for this app.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** Receives a call's results: onSuccess once per delivered body (cache and/or network), then onFinish. */
public interface Callback<T> {
    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
