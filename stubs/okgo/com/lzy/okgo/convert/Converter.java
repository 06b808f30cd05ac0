// Stand-in for OkGo 3.x (com.lzy.okgo), written for this app.
package com.lzy.okgo.convert;

/** Turns an OkHttp response into the request's body type. */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
