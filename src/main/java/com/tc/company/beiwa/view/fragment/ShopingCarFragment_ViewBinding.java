/*
 * Binds ShopingCarFragment's cart list, total and saving labels, select-all button, bottom bars,
 * login prompts and refresh layout to views found in its layout. Taps on right_onclick and on
 * newlist both go to the same onViewClicked(View), which receives the tapped view, so that method
 * must tell the two apart. unbind sets every bound field to null, detaches both listeners and
 * fails if it is called twice.
 */
package com.tc.company.beiwa.view.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.R;

public class ShopingCarFragment_ViewBinding implements Unbinder {
  private ShopingCarFragment target;

  /**
   * Keeps the right_onclick view so its listener can be removed in unbind.
   */
  private View view7f0803b9;

  /**
   * Keeps the newlist view for the same purpose.
   */
  private View view7f0802d6;

  /**
   * The layout must contain every id listed here with the expected view class; otherwise the first
   * failing lookup throws, and the fields after it stay unset.
   */
  public ShopingCarFragment_ViewBinding(final ShopingCarFragment target, View source) {
    this.target = target;

    View view;
    target.shoppingCarRec = Utils.findRequiredViewAsType(source, R.id.shoppingCarRec, "field 'shoppingCarRec'", RecyclerView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.btn_item_select_all, "field 'selectAll'", ImageButton.class);
    target.totalMoneytv = Utils.findRequiredViewAsType(source, R.id.fragment_car_total_price, "field 'totalMoneytv'", TextView.class);
    target.fragment_car_commit = Utils.findRequiredViewAsType(source, R.id.fragment_car_commit, "field 'fragment_car_commit'", TextView.class);
    // The description names both the field and the method, so an error message for a missing view
    // shows everything that depends on it.
    view = Utils.findRequiredView(source, R.id.right_onclick, "field 'rightOnclick' and method 'onViewClicked'");
    target.rightOnclick = Utils.castView(view, R.id.right_onclick, "field 'rightOnclick'", TextView.class);
    view7f0803b9 = view;
    // The debouncing listener filters rapid repeat taps and passes the tapped view on, which lets
    // one handler serve both clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four fs text views and their container fsLl are plain lookups with no listeners.
    target.fsTv1 = Utils.findRequiredViewAsType(source, R.id.fs_tv1, "field 'fsTv1'", TextView.class);
    target.fsTv2 = Utils.findRequiredViewAsType(source, R.id.fs_tv2, "field 'fsTv2'", TextView.class);
    target.fsTv3 = Utils.findRequiredViewAsType(source, R.id.fs_tv3, "field 'fsTv3'", TextView.class);
    target.fsTv4 = Utils.findRequiredViewAsType(source, R.id.fs_tv4, "field 'fsTv4'", TextView.class);
    target.fsLl = Utils.findRequiredViewAsType(source, R.id.fs_ll, "field 'fsLl'", LinearLayout.class);
    // newlist is found once and used both as a field and as the second click source, like
    // right_onclick above.
    view = Utils.findRequiredView(source, R.id.newlist, "field 'newlist' and method 'onViewClicked'");
    target.newlist = Utils.castView(view, R.id.newlist, "field 'newlist'", LinearLayout.class);
    view7f0802d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutEmptyShopcart = Utils.findRequiredViewAsType(source, R.id.layout_empty_shopcart, "field 'layoutEmptyShopcart'", LinearLayout.class);
    target.fragmentCarSheep = Utils.findRequiredViewAsType(source, R.id.fragment_car_sheep, "field 'fragmentCarSheep'", TextView.class);
    target.tvMoneySheepBlack = Utils.findRequiredViewAsType(source, R.id.tv_money_sheep_black, "field 'tvMoneySheepBlack'", TextView.class);
    target.tvSaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_save_money, "field 'tvSaveMoney'", TextView.class);
    target.normalBottomView = Utils.findRequiredViewAsType(source, R.id.normal_bottom_view, "field 'normalBottomView'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.carLogin = Utils.findRequiredViewAsType(source, R.id.car_login, "field 'carLogin'", TextView.class);
    target.llTitleTips = Utils.findRequiredViewAsType(source, R.id.ll_title_tips, "field 'llTitleTips'", LinearLayout.class);
    // The refresh layout is looked up by the same id name, refresh, as in MyOrderFragment, but in
    // this fragment's own layout.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rlZhong = Utils.findRequiredViewAsType(source, R.id.rl_zhong, "field 'rlZhong'", RelativeLayout.class);
    target.layout_login = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layout_login'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target before clearing it so the fields can still be set to null below.
    ShopingCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set to null here, so a new binding needs a matching
    // line in this method.
    target.shoppingCarRec = null;
    target.tv_nick = null;
    target.selectAll = null;
    target.totalMoneytv = null;
    target.fragment_car_commit = null;
    target.rightOnclick = null;
    target.fsTv1 = null;
    target.fsTv2 = null;
    target.fsTv3 = null;
    target.fsTv4 = null;
    target.fsLl = null;
    target.newlist = null;
    target.layoutEmptyShopcart = null;
    target.fragmentCarSheep = null;
    target.tvMoneySheepBlack = null;
    target.tvSaveMoney = null;
    target.normalBottomView = null;
    target.rlBottom = null;
    target.carLogin = null;
    target.llTitleTips = null;
    target.refresh = null;
    target.rlZhong = null;
    target.layout_login = null;

    // Both listeners are removed and the kept views are dropped, so neither view keeps a reference
    // to the fragment.
    view7f0803b9.setOnClickListener(null);
    view7f0803b9 = null;
    view7f0802d6.setOnClickListener(null);
    view7f0802d6 = null;
  }
}
