// Stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib), written for this app.
package com.allenliu.versionchecklib.v2.builder;

/** What the update dialog shows. setStatls is this app's fork member (is_update as text). */
public class UIData {
    private String title;
    private String content;
    private String downloadUrl;
    private String statls;

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UIData setStatls(String statls) {
        this.statls = statls;
        return this;
    }
}
