// Stand-in for OkGo 3.x (com.lzy.okgo), written for this app.
package com.lzy.okgo.request.base;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.Converter;

/** Fluent request settings shared by POST and GET; adapt() hands a Call for them to the adapter. */
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected Object tag;
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private Converter<T> converter;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return self();
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(new Call<>(this), null);
    }

    /** The key defaults to the url when none was given. */
    public String getCacheKey() {
        return cacheKey != null ? cacheKey : url;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public abstract okhttp3.Request generateRequest();

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }
}
