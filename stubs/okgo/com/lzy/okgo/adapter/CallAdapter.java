// Stand-in for OkGo 3.x (com.lzy.okgo), written for this app.
package com.lzy.okgo.adapter;

/** Turns a Call into whatever the caller consumes (the app's ObservableResponse makes an Observable). */
public interface CallAdapter<T, R> {
    R adapt(Call<T> call, AdapterParam param);
}
