/*
 * Binds the name text, price text and clickable row layout of MyKeHuCaiGouAdapter's holder from a
 * row view, and unbind nulls them again so the holder drops those views.
 */
package com.tc.company.beiwa.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;

public class MyKeHuCaiGouAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyKeHuCaiGouAdapter.ViewHolder target;

  public MyKeHuCaiGouAdapter$ViewHolder_ViewBinding(MyKeHuCaiGouAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyKeHuCaiGouAdapter.ViewHolder target = this.target;
    // Because target is cleared first, any later unbind call reaches this check and throws rather
    // than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemPrice = null;
    target.itemLl = null;
  }
}
