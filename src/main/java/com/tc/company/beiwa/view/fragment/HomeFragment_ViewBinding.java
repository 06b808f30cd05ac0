/*
 * Binds the views of the home screen layout into fields of a HomeFragment and releases them again.
 * The constructor looks up each view by id under the given root and stores it directly into the
 * fragment's fields. It must therefore run after that layout exists and before the fragment
 * touches any of those fields. unbind() later nulls every field the constructor set, so the
 * fragment no longer holds the view tree, and it may be called only once per binding.
 */
package com.tc.company.beiwa.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.view.activity.MarqueeView;
import com.tc.company.beiwa.widget.AutoVerticalRollRecyclerView;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Implements Unbinder so the fragment can keep this object and call unbind() when its view is torn
 * down.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled. It is non-null from construction until the first unbind()
   * and null afterwards, which is how a second unbind() is detected.
   */
  private HomeFragment target;

  /**
   * source is the root of the inflated home layout, and every id looked up below must be found
   * inside it.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class. The quoted field name only appears in that error text, so a layout change breaks
    // binding at once instead of leaving a null field behind.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_nick_address = Utils.findRequiredViewAsType(source, R.id.tv_nick_address, "field 'tv_nick_address'", TextView.class);
    target.gonggao_rc = Utils.findRequiredViewAsType(source, R.id.gonggao_rc, "field 'gonggao_rc'", AutoVerticalRollRecyclerView.class);
    target.tv_buard_baokuan = Utils.findRequiredViewAsType(source, R.id.tv_buard_baokuan, "field 'tv_buard_baokuan'", TextView.class);
    target.bwhc_iv = Utils.findRequiredViewAsType(source, R.id.bwhc_iv, "field 'bwhc_iv'", ImageView.class);
    target.rc_purple = Utils.findRequiredViewAsType(source, R.id.rc_purple, "field 'rc_purple'", MarqueeView.class);
    target.rc_purple2 = Utils.findRequiredViewAsType(source, R.id.rc_purple2, "field 'rc_purple2'", MarqueeView.class);
    target.xl_rc = Utils.findRequiredViewAsType(source, R.id.xl_rc, "field 'xl_rc'", RecyclerView.class);
    target.pinpaititle = Utils.findRequiredViewAsType(source, R.id.pinpaititle, "field 'pinpaititle'", RelativeLayout.class);
    target.brand_ad = Utils.findRequiredViewAsType(source, R.id.brand_ad, "field 'brand_ad'", ImageView.class);
    target.refresh_home = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'refresh_home'", SmartRefreshLayout.class);
    target.shenfen_rl = Utils.findRequiredViewAsType(source, R.id.shenfen_rl, "field 'shenfen_rl'", LinearLayout.class);
    target.customer_rl = Utils.findRequiredViewAsType(source, R.id.customer_rl, "field 'customer_rl'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
    target.searchGwc = Utils.findRequiredViewAsType(source, R.id.search_gwc, "field 'searchGwc'", RelativeLayout.class);
    target.homemiaoshall = Utils.findRequiredViewAsType(source, R.id.homemiaoshall, "field 'homemiaoshall'", RelativeLayout.class);
    target.tvDetailRt = Utils.findRequiredViewAsType(source, R.id.tv_detail_rt, "field 'tvDetailRt'", TextView.class);
    target.homeTopLl = Utils.findRequiredViewAsType(source, R.id.home_top_ll, "field 'homeTopLl'", LinearLayout.class);
    target.homeLl = Utils.findRequiredViewAsType(source, R.id.home_ll, "field 'homeLl'", LinearLayout.class);
    target.dengluLl = Utils.findRequiredViewAsType(source, R.id.denglu_ll, "field 'dengluLl'", LinearLayout.class);
    target.homet3 = Utils.findRequiredViewAsType(source, R.id.homet3, "field 'homet3'", ImageView.class);
    target.homet4 = Utils.findRequiredViewAsType(source, R.id.homet4, "field 'homet4'", ImageView.class);
    target.tvMoreProduct = Utils.findRequiredViewAsType(source, R.id.tv_more_product, "field 'tvMoreProduct'", TextView.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", RelativeLayout.class);
    target.homeScrollview = Utils.findRequiredViewAsType(source, R.id.home_scrollview, "field 'homeScrollview'", NestedScrollView.class);
    target.homeTaocaoTitle = Utils.findRequiredViewAsType(source, R.id.home_taocao_title, "field 'homeTaocaoTitle'", RelativeLayout.class);
    // Unlike the others, this view is looked up without a type check, so the field gets whatever
    // View sits at that id.
    target.home_taocao_mote = Utils.findRequiredView(source, R.id.home_taocao_mote, "field 'home_taocao_mote'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call on the same binding throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as spent; the local copy is used for the rest of the
    // method.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. A field added there
    // must also be cleared here, or the fragment keeps a reference into the destroyed layout.
    target.banner = null;
    target.message = null;
    target.tv_nick = null;
    target.tv_nick_address = null;
    target.gonggao_rc = null;
    target.tv_buard_baokuan = null;
    target.bwhc_iv = null;
    target.rc_purple = null;
    target.rc_purple2 = null;
    target.xl_rc = null;
    target.pinpaititle = null;
    target.brand_ad = null;
    target.refresh_home = null;
    target.shenfen_rl = null;
    target.customer_rl = null;
    target.search = null;
    target.searchGwc = null;
    target.homemiaoshall = null;
    target.tvDetailRt = null;
    target.homeTopLl = null;
    target.homeLl = null;
    target.dengluLl = null;
    target.homet3 = null;
    target.homet4 = null;
    target.tvMoreProduct = null;
    target.layoutLogin = null;
    target.homeScrollview = null;
    target.homeTaocaoTitle = null;
    target.home_taocao_mote = null;
  }
}
