/*
 * Binds the thirteen views of one DingdanCarListAdapter.ViewHolder from a row's view and clears
 * them in unbind. Most lookups use findRequiredViewAsType, which throws an exception naming the
 * field if the id is missing or the view has another type. dividerLine and lastLine use
 * findRequiredView with no cast, since their fields are plain View. The target is held only until
 * unbind, and a second unbind throws.
 */
package com.tc.company.beiwa.view.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;

public class DingdanCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DingdanCarListAdapter.ViewHolder target;

  @UiThread
  public DingdanCarListAdapter$ViewHolder_ViewBinding(DingdanCarListAdapter.ViewHolder target,
      View source) {
    // Stored so unbind can reach the holder's fields later.
    this.target = target;

    target.btnItemSelect = Utils.findRequiredViewAsType(source, R.id.btn_item_select, "field 'btnItemSelect'", ImageButton.class);
    target.imageItemPic = Utils.findRequiredViewAsType(source, R.id.image_item_pic, "field 'imageItemPic'", ImageView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.carItemDelete = Utils.findRequiredViewAsType(source, R.id.car_item_delete, "field 'carItemDelete'", TextView.class);
    target.tvItemChang = Utils.findRequiredViewAsType(source, R.id.tv_item_chang, "field 'tvItemChang'", TextView.class);
    target.tvSpinnerSpec = Utils.findRequiredViewAsType(source, R.id.tv_spinner_spec, "field 'tvSpinnerSpec'", TextView.class);
    target.tvItemPriceRmb = Utils.findRequiredViewAsType(source, R.id.tv_item_price_rmb, "field 'tvItemPriceRmb'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", EditText.class);
    target.etTotal = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'etTotal'", EditText.class);
    // tv_item_count is bound as a LinearLayout, so the layout view must be a LinearLayout or a
    // subclass of it, or the cast fails.
    target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tvItemCount'", LinearLayout.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
    target.lastLine = Utils.findRequiredView(source, R.id.last_line, "field 'lastLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DingdanCarListAdapter.ViewHolder target = this.target;
    // Nulling the reference first makes any later unbind fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnItemSelect = null;
    target.imageItemPic = null;
    target.imgPic = null;
    target.tvItemName = null;
    target.carItemDelete = null;
    target.tvItemChang = null;
    target.tvSpinnerSpec = null;
    target.tvItemPriceRmb = null;
    target.tvItemPrice = null;
    target.etTotal = null;
    target.tvItemCount = null;
    target.dividerLine = null;
    target.lastLine = null;
  }
}
