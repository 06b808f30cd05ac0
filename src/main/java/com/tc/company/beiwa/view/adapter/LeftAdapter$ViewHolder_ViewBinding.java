/*
 * Binds and releases the three view references of LeftAdapter's row holder. The constructor looks
 * each one up in the row view by id, and unbind clears them so the holder no longer keeps the
 * views.
 */
package com.tc.company.beiwa.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;

public class LeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeftAdapter.ViewHolder target;

  public LeftAdapter$ViewHolder_ViewBinding(LeftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTypeName = Utils.findRequiredViewAsType(source, R.id.item_type_name, "field 'itemTypeName'", TextView.class);
    target.itemOutFl = Utils.findRequiredViewAsType(source, R.id.item_out_fl, "field 'itemOutFl'", RelativeLayout.class);
    target.leftview = Utils.findRequiredView(source, R.id.left_view, "field 'leftview'");
  }

  @Override
  public void unbind() {
    LeftAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTypeName = null;
    target.itemOutFl = null;
    target.leftview = null;
  }
}
