// Stand-in for okhttputils (com.zhy.http.okhttp), written for this app.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/** Sends the built request asynchronously and reports to the callback on the main thread. */
public class RequestCall {
    private final okhttp3.Request request;

    public RequestCall(okhttp3.Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        // The id handed to the callback is fixed at 0; okhttputils passes the id set through the
        // builder's id().
        OkHttpUtils.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                OkHttpUtils.runOnMain(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try (response) {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, 0);
                    OkHttpUtils.runOnMain(() -> callback.onResponse(result, 0));
                } catch (final Exception e) {
                    OkHttpUtils.runOnMain(() -> callback.onError(call, e, 0));
                }
            }
        });
    }
}
