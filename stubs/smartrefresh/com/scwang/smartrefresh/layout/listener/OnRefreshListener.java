// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), written for this app.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called on the main thread when a refresh starts (pull down or autoRefresh). */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
