/*
 * Connects DingdanActivity to its layout. The constructor finds each required view under the
 * source root and stores it in the matching field of the activity. It also attaches a debounced
 * click listener to the two bottom text views, and both listeners forward to the activity's
 * onViewClicked. unbind reverses this by clearing each field and detaching both listeners, so it
 * must run once, after construction; a second call throws. The two View fields keep the clickable
 * views so their listeners can still be removed after the activity's fields are nulled.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class DingdanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DingdanActivity target;

  /**
   * Holds the fragment_car_total view so unbind can remove its click listener.
   */
  private View view2131231081;

  /**
   * Holds the fragment_car_commit view so unbind can remove its click listener.
   */
  private View view2131231079;

  public DingdanActivity_ViewBinding(DingdanActivity target) {
    // Uses the window's decor view as the root, so every id below is searched for in the whole
    // window hierarchy of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public DingdanActivity_ViewBinding(final DingdanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has another class.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
    target.ivCommonTitle = Utils.findRequiredViewAsType(source, R.id.iv_common_title, "field 'ivCommonTitle'", ImageView.class);
    target.commonRightImage = Utils.findRequiredViewAsType(source, R.id.common_right_image, "field 'commonRightImage'", ImageView.class);
    // popDown is bound as a plain View, so only its presence is checked, not its type.
    target.popDown = Utils.findRequiredView(source, R.id.pop_down, "field 'popDown'");
    target.tvGoShoping = Utils.findRequiredViewAsType(source, R.id.tv_go_shoping, "field 'tvGoShoping'", TextView.class);
    target.llGoodsExist = Utils.findRequiredViewAsType(source, R.id.ll_goods_exist, "field 'llGoodsExist'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    target.shoppingCarRec = Utils.findRequiredViewAsType(source, R.id.shoppingCarRec, "field 'shoppingCarRec'", RecyclerView.class);
    target.ddxq = Utils.findRequiredViewAsType(source, R.id.ddxq, "field 'ddxq'", TextView.class);
    target.ddbh = Utils.findRequiredViewAsType(source, R.id.ddbh, "field 'ddbh'", TextView.class);
    target.ddsj = Utils.findRequiredViewAsType(source, R.id.ddsj, "field 'ddsj'", TextView.class);
    target.psskfp = Utils.findRequiredViewAsType(source, R.id.psskfp, "field 'psskfp'", TextView.class);
    target.ddzje = Utils.findRequiredViewAsType(source, R.id.ddzje, "field 'ddzje'", TextView.class);
    target.zpzje = Utils.findRequiredViewAsType(source, R.id.zpzje, "field 'zpzje'", TextView.class);
    target.sfje = Utils.findRequiredViewAsType(source, R.id.sfje, "field 'sfje'", TextView.class);
    target.llTitleTips = Utils.findRequiredViewAsType(source, R.id.ll_title_tips, "field 'llTitleTips'", LinearLayout.class);
    // Looked up once as a plain View and then cast for the field, so the same instance gets the
    // listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_car_total, "field 'fragmentCarTotal' and method 'onViewClicked'");
    target.fragmentCarTotal = Utils.castView(view, R.id.fragment_car_total, "field 'fragmentCarTotal'", TextView.class);
    view2131231081 = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both bottom views share one handler, which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.fragment_car_commit, "field 'fragmentCarCommit' and method 'onViewClicked'");
    target.fragmentCarCommit = Utils.castView(view, R.id.fragment_car_commit, "field 'fragmentCarCommit'", TextView.class);
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DingdanActivity target = this.target;
    // A null target means unbind already ran; this turns a second call into a clear exception
    // instead of a null dereference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops holding a reference to the activity.
    this.target = null;

    target.tvCommonTitle = null;
    target.commonBack = null;
    target.ivCommonTitle = null;
    target.commonRightImage = null;
    target.popDown = null;
    target.tvGoShoping = null;
    target.llGoodsExist = null;
    target.address = null;
    target.name = null;
    target.dizhi = null;
    target.shoppingCarRec = null;
    target.ddxq = null;
    target.ddbh = null;
    target.ddsj = null;
    target.psskfp = null;
    target.ddzje = null;
    target.zpzje = null;
    target.sfje = null;
    target.llTitleTips = null;
    target.fragmentCarTotal = null;
    target.fragmentCarCommit = null;
    target.rlBottom = null;

    // Listeners are removed through the saved views, because the activity fields that point at the
    // same views were just set to null.
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;

    // The superclass releases its own bindings only after this class has cleared its fields.
    super.unbind();
  }
}
