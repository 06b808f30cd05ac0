/*
 * Declares the binding type for the activity_shopping_detail layout: final, non-null references to
 * its views plus a ShoppingModle variable. The concrete subclass maps the inflated views and
 * passes them to the constructor positionally. The constructor stores each one once, so the
 * parameter order is a contract between the two classes. The static inflate and bind methods are
 * the ways to obtain an instance: inflating the layout fresh, or binding a view already inflated
 * from it. Each form without a component delegates to the one that takes one, with
 * DataBindingUtil's default component.
 */
package com.tc.company.beiwa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.view.activity.shopping.ShoppingModle;
import com.tc.company.beiwa.widget.MyTitleView;
import com.zhouwei.mzbanner.MZBannerView;

public abstract class ActivityShoppingDetailBinding extends ViewDataBinding {
  /**
   * An MZBannerView; it holds whatever pages the caller gives it, and this class sets none.
   */
  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final TextView baozhuang;

  /**
   * A ConstraintLayout Group changes visibility or elevation for all the views it references at
   * once, so setting it here affects those views together.
   */
  @NonNull
  public final Group beforeLive;

  @NonNull
  public final TextView canshu;

  @NonNull
  public final TextView changjiaDetail;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView cpxx;

  @NonNull
  public final ConstraintLayout detailCl;

  /**
   * glV and glV2 are Guidelines: invisible anchors that other views in the ConstraintLayout are
   * positioned against. Moving them shifts those views.
   */
  @NonNull
  public final Guideline glV;

  @NonNull
  public final Guideline glV2;

  @NonNull
  public final ImageView gouwu;

  @NonNull
  public final TextView jianshu;

  @NonNull
  public final TextView jixing;

  @NonNull
  public final TextView kucun;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View loadingview;

  @NonNull
  public final TextView pizhunwenzi;

  @NonNull
  public final TextView productChangjia;

  /**
   * This RecyclerView and zhengce show nothing until the caller sets a layout manager and an
   * adapter.
   */
  @NonNull
  public final RecyclerView productDetail;

  @NonNull
  public final TextView productDetailName;

  @NonNull
  public final TextView productGuige;

  @NonNull
  public final TextView productLsPrice;

  @NonNull
  public final TextView productLsZhuan;

  @NonNull
  public final TextView productMaolilv;

  @NonNull
  public final TextView productMaolilvTv;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productZhuan;

  @NonNull
  public final TextView stoptime;

  /**
   * A MyTitleView from the app's own widget package, held like any other view reference.
   */
  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView youxiaoqi;

  @NonNull
  public final RecyclerView zhengce;

  /**
   * Written by the subclass's setModel and returned by getModel. It is null until set.
   */
  @Bindable
  protected ShoppingModle mModel;

  /**
   * Every view argument is stored in the field of the same name. The subclass must pass them in
   * exactly this order, because two arguments of the same type, such as tv and tv1, swapped by
   * position would compile and silently trade views.
   */
  protected ActivityShoppingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MZBannerView banner, TextView baozhuang, Group beforeLive, TextView canshu,
      TextView changjiaDetail, TextView code, TextView company, TextView cpxx,
      ConstraintLayout detailCl, Guideline glV, Guideline glV2, ImageView gouwu, TextView jianshu,
      TextView jixing, TextView kucun, View loadingview, TextView pizhunwenzi,
      TextView productChangjia, RecyclerView productDetail, TextView productDetailName,
      TextView productGuige, TextView productLsPrice, TextView productLsZhuan,
      TextView productMaolilv, TextView productMaolilvTv, TextView productName,
      TextView productPrice, TextView productZhuan, TextView stoptime, MyTitleView titleView,
      TextView tv, TextView tv1, View view1, View view2, TextView youxiaoqi, RecyclerView zhengce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.baozhuang = baozhuang;
    this.beforeLive = beforeLive;
    this.canshu = canshu;
    this.changjiaDetail = changjiaDetail;
    this.code = code;
    this.company = company;
    this.cpxx = cpxx;
    this.detailCl = detailCl;
    this.glV = glV;
    this.glV2 = glV2;
    this.gouwu = gouwu;
    this.jianshu = jianshu;
    this.jixing = jixing;
    this.kucun = kucun;
    this.loadingview = loadingview;
    this.pizhunwenzi = pizhunwenzi;
    this.productChangjia = productChangjia;
    this.productDetail = productDetail;
    this.productDetailName = productDetailName;
    this.productGuige = productGuige;
    this.productLsPrice = productLsPrice;
    this.productLsZhuan = productLsZhuan;
    this.productMaolilv = productMaolilv;
    this.productMaolilvTv = productMaolilvTv;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productZhuan = productZhuan;
    this.stoptime = stoptime;
    this.titleView = titleView;
    this.tv = tv;
    this.tv1 = tv1;
    this.view1 = view1;
    this.view2 = view2;
    this.youxiaoqi = youxiaoqi;
    this.zhengce = zhengce;
  }

  /**
   * Left abstract so the concrete binding controls what setting the model triggers.
   */
  public abstract void setModel(@Nullable ShoppingModle Model);

  /**
   * Returns the last stored model, or null if none was set.
   */
  @Nullable
  public ShoppingModle getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityShoppingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_shopping_detail and returns the binding for its
    // root, cast to this type.
    return ViewDataBinding.<ActivityShoppingDetailBinding>inflateInternal(inflater, R.layout.activity_shopping_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShoppingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller attaches binding.getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityShoppingDetailBinding>inflateInternal(inflater, R.layout.activity_shopping_detail, null, false, component);
  }

  public static ActivityShoppingDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id to get the binding for the view, then
    // casts the result.
    return (ActivityShoppingDetailBinding)bind(component, view, R.layout.activity_shopping_detail);
  }
}
