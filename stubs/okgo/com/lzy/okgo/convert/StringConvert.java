// Stand-in for OkGo 3.x (com.lzy.okgo), written for this app.
package com.lzy.okgo.convert;

/** Reads the whole response body as a string. */
public class StringConvert implements Converter<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }
}
