/*
 * Connects MyYejiAdapter's row holder to its views. The constructor finds the date, amount and
 * customer text views and the clickable row layout by id, and unbind sets each field back to null.
 */
package com.tc.company.beiwa.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;

public class MyYejiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyYejiAdapter.ViewHolder target;

  public MyYejiAdapter$ViewHolder_ViewBinding(MyYejiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemYijiTime = Utils.findRequiredViewAsType(source, R.id.item_yiji_time, "field 'itemYijiTime'", TextView.class);
    target.itemYejiPrice = Utils.findRequiredViewAsType(source, R.id.item_yeji_price, "field 'itemYejiPrice'", TextView.class);
    target.itemYejiKehu = Utils.findRequiredViewAsType(source, R.id.item_yeji_kehu, "field 'itemYejiKehu'", TextView.class);
    target.itemYejiLl = Utils.findRequiredViewAsType(source, R.id.item_yeji_ll, "field 'itemYejiLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyYejiAdapter.ViewHolder target = this.target;
    // The held target also works as a once-only guard: after the first unbind it is null, and any
    // repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemYijiTime = null;
    target.itemYejiPrice = null;
    target.itemYejiKehu = null;
    target.itemYejiLl = null;
  }
}
