// Stand-in for MZBannerView (com.zhouwei.mzbanner), written for this app.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** One banner page: createView makes the page view, onBind fills it with the item at position. */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
