// Stand-in for okhttputils (com.zhy.http.okhttp), written for this app.
package com.zhy.http.okhttp.callback;

/** Delivers the response body as a string. */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(okhttp3.Response response, int id) throws Exception {
        return response.body().string();
    }
}
