/*
 * Binds the item grid RecyclerView to KaiHuKongZiaoActivity.productListRc after the base binding
 * runs. On unbind it nulls that field before unbinding the base. The one-argument constructor
 * searches the whole window through its decor view.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class KaiHuKongZiaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KaiHuKongZiaoActivity target;

  @UiThread
  public KaiHuKongZiaoActivity_ViewBinding(KaiHuKongZiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaiHuKongZiaoActivity_ViewBinding(KaiHuKongZiaoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.productListRc = Utils.findRequiredViewAsType(source, R.id.product_list_rc, "field 'productListRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KaiHuKongZiaoActivity target = this.target;
    // A repeat unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productListRc = null;

    super.unbind();
  }
}
