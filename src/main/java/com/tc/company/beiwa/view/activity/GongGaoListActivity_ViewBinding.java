/*
 * Binds the announcement screen's RecyclerView to GongGaoListActivity.layoutRv after the base
 * binding runs. On unbind it nulls that field before unbinding the base. The one-argument
 * constructor roots the lookup at the window's decor view.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class GongGaoListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GongGaoListActivity target;

  @UiThread
  public GongGaoListActivity_ViewBinding(GongGaoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongGaoListActivity_ViewBinding(GongGaoListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.layoutRv = Utils.findRequiredViewAsType(source, R.id.layout_rv, "field 'layoutRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GongGaoListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRv = null;

    super.unbind();
  }
}
