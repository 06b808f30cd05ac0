/*
 * Finds the activity's RecyclerView by id under the root view (the decor view for the one-argument
 * constructor) and stores it in the field. unbind clears that field and throws if the binding was
 * already cleared.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class KeHuZiZhiListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KeHuZiZhiListActivity target;

  public KeHuZiZhiListActivity_ViewBinding(KeHuZiZhiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeHuZiZhiListActivity_ViewBinding(KeHuZiZhiListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.kehuzizhiRecycler = Utils.findRequiredViewAsType(source, R.id.kehuzizhi_recycler, "field 'kehuzizhiRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KeHuZiZhiListActivity target = this.target;
    // Setting the target to null below is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kehuzizhiRecycler = null;

    super.unbind();
  }
}
