// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), written for this app.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called on the main thread when a load-more starts (pull up or autoLoadmore). */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
