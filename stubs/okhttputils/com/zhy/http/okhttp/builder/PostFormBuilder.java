// Stand-in for okhttputils (com.zhy.http.okhttp), written for this app.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Builds a multipart POST carrying the files added. */
public class PostFormBuilder {
    private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private String url;

    public PostFormBuilder addFile(String name, String filename, File file) {
        body.addFormDataPart(name, filename, RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return this;
    }

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        // With no file added OkHttp's multipart build throws, where okhttputils sends a plain form
        // body.
        return new RequestCall(new okhttp3.Request.Builder().url(url).post(body.build()).build());
    }
}
