/*
 * Looks up the six views that MyYejiDetailActivity declares from its layout and assigns them to
 * its fields. No click listeners are set up. unbind clears those fields and then unbinds the base
 * class.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class MyYejiDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyYejiDetailActivity target;

  public MyYejiDetailActivity_ViewBinding(MyYejiDetailActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MyYejiDetailActivity_ViewBinding(MyYejiDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup both finds and casts its view. A missing id or wrong view type throws, with a
    // message that names the field.
    target.oneYijiTime = Utils.findRequiredViewAsType(source, R.id.one_yiji_time, "field 'oneYijiTime'", TextView.class);
    target.itemYejiPrice = Utils.findRequiredViewAsType(source, R.id.item_yeji_price, "field 'itemYejiPrice'", TextView.class);
    target.oneYejiKehu = Utils.findRequiredViewAsType(source, R.id.one_yeji_kehu, "field 'oneYejiKehu'", TextView.class);
    target.oneLl = Utils.findRequiredViewAsType(source, R.id.one_ll, "field 'oneLl'", LinearLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.yejidetailLv = Utils.findRequiredViewAsType(source, R.id.yejidetail_lv, "field 'yejidetailLv'", ListView.class);
  }

  @Override
  public void unbind() {
    MyYejiDetailActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneYijiTime = null;
    target.itemYejiPrice = null;
    target.oneYejiKehu = null;
    target.oneLl = null;
    target.two = null;
    target.yejidetailLv = null;

    // Base-class bindings are released after this class's fields.
    super.unbind();
  }
}
