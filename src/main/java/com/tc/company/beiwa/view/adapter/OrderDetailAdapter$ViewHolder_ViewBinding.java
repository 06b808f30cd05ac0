/*
 * Connects the thirteen views of one order-detail row to the fields of
 * OrderDetailAdapter.ViewHolder, and later releases them. The constructor looks each view up by id
 * in the inflated row and stores it, cast to the field's type, directly in the holder. unbind
 * nulls those same fields and the stored holder. Construction must come first, and unbind may run
 * only once per instance.
 */
package com.tc.company.beiwa.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;

public class OrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private OrderDetailAdapter.ViewHolder target;

  public OrderDetailAdapter$ViewHolder_ViewBinding(OrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the row or
    // the view is not of the given class, so the layout must contain all thirteen ids.
    target.miaoshaIntor = Utils.findRequiredViewAsType(source, R.id.miaosha_intor, "field 'miaoshaIntor'", TextView.class);
    target.miaoshall = Utils.findRequiredViewAsType(source, R.id.miaoshall, "field 'miaoshall'", LinearLayout.class);
    target.titleType = Utils.findRequiredViewAsType(source, R.id.title_type, "field 'titleType'", TextView.class);
    target.titleIntor = Utils.findRequiredViewAsType(source, R.id.title_intor, "field 'titleIntor'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.iv_top_img, "field 'ivTopImg'", ImageView.class);
    target.itemOdTitle = Utils.findRequiredViewAsType(source, R.id.item_od_title, "field 'itemOdTitle'", TextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.itemOdGuige = Utils.findRequiredViewAsType(source, R.id.item_od_guige, "field 'itemOdGuige'", TextView.class);
    target.itemOdShuliang = Utils.findRequiredViewAsType(source, R.id.item_od_shuliang, "field 'itemOdShuliang'", TextView.class);
    target.itemOdChangjia = Utils.findRequiredViewAsType(source, R.id.item_od_changjia, "field 'itemOdChangjia'", TextView.class);
    target.itemZongjiage = Utils.findRequiredViewAsType(source, R.id.item_zongjiage, "field 'itemZongjiage'", TextView.class);
    target.rc2 = Utils.findRequiredViewAsType(source, R.id.rc2, "field 'rc2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDetailAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this check and throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miaoshaIntor = null;
    target.miaoshall = null;
    target.titleType = null;
    target.titleIntor = null;
    target.titleLl = null;
    target.ivTopImg = null;
    target.itemOdTitle = null;
    target.jiage = null;
    target.itemOdGuige = null;
    target.itemOdShuliang = null;
    target.itemOdChangjia = null;
    target.itemZongjiage = null;
    target.rc2 = null;
  }
}
