/*
 * Connects ZhengceDetailActivity's zcRecycler field to the zc_recycler RecyclerView, under the
 * decor view by default, and sets it to null on unbind before calling the base unbind.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class ZhengceDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhengceDetailActivity target;

  @UiThread
  public ZhengceDetailActivity_ViewBinding(ZhengceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhengceDetailActivity_ViewBinding(ZhengceDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.zcRecycler = Utils.findRequiredViewAsType(source, R.id.zc_recycler, "field 'zcRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhengceDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zcRecycler = null;

    super.unbind();
  }
}
