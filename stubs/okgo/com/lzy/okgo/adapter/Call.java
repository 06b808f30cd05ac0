// Stand-in for OkGo 3.x (com.lzy.okgo), written for this app.
package com.lzy.okgo.adapter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

/**
 * One request run under its cache mode. NO_CACHE: network only. IF_NONE_CACHE_REQUEST: the cached
 * body if any, else the network body (stored). FIRST_CACHE_THEN_REQUEST: the cached body if any,
 * then the network body (stored).
 */
public class Call<T> {
    private final Request<T, ?> request;
    private volatile okhttp3.Call rawCall;
    private volatile boolean canceled;

    public Call(Request<T, ?> request) {
        this.request = request;
    }

    /** Blocking: a single result, the cached one only under IF_NONE_CACHE_REQUEST. */
    public Response<T> execute() {
        Response<T> cached = cached();
        if (cached != null && request.getCacheMode() == CacheMode.IF_NONE_CACHE_REQUEST) {
            return cached;
        }
        try (okhttp3.Response raw = newRawCall().execute()) {
            return parse(raw);
        } catch (Throwable e) {
            return Response.error(e);
        }
    }

    /** The cached body (if the mode allows) on the calling thread, then the network one from OkHttp's thread. */
    public void execute(final Callback<T> callback) {
        Response<T> cached = cached();
        if (cached != null) {
            callback.onSuccess(cached);
            if (request.getCacheMode() == CacheMode.IF_NONE_CACHE_REQUEST) {
                callback.onFinish();
                return;
            }
        }
        okhttp3.Call call;
        try {
            call = newRawCall();
        } catch (RuntimeException e) {
            callback.onError(Response.<T>error(e));
            callback.onFinish();
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.onError(Response.<T>error(e));
                callback.onFinish();
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response raw) {
                Response<T> response;
                try (raw) {
                    response = parse(raw);
                }
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    public void cancel() {
        canceled = true;
        okhttp3.Call call = rawCall;
        if (call != null) {
            call.cancel();
        }
    }

    @SuppressWarnings("unchecked")
    private Response<T> cached() {
        if (request.getCacheMode() == CacheMode.NO_CACHE) {
            return null;
        }
        Object body = CacheManager.getInstance().get(request.getCacheKey());
        return body == null ? null : Response.success((T) body);
    }

    private okhttp3.Call newRawCall() {
        okhttp3.Call call = OkGo.getInstance().getOkHttpClient().newCall(request.generateRequest());
        rawCall = call;
        if (canceled) {
            call.cancel();
        }
        return call;
    }

    /** Converts a network response; the body is stored under the cache key unless the mode is NO_CACHE. */
    private Response<T> parse(okhttp3.Response raw) {
        try {
            if (!raw.isSuccessful()) {
                return Response.error(new IOException("HTTP " + raw.code()));
            }
            T body = request.getConverter().convertResponse(raw);
            if (request.getCacheMode() != CacheMode.NO_CACHE) {
                CacheManager.getInstance().put(request.getCacheKey(), body);
            }
            return Response.success(body);
        } catch (Throwable e) {
            return Response.error(e);
        }
    }
}
