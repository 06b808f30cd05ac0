// Stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib), written for this app.
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

/** setStatus is this app's fork member (is_update as text); it is kept for the caller only. */
public class RequestVersionBuilder {
    String requestUrl;
    String status;
    RequestVersionListener listener;

    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public RequestVersionBuilder setStatus(String status) {
        this.status = status;
        return this;
    }

    public DownloadBuilder request(RequestVersionListener listener) {
        this.listener = listener;
        return new DownloadBuilder(this);
    }
}
