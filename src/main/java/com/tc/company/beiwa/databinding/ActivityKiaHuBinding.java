/*
 * Holds typed references to the views of the activity_kia_hu layout, plus a bindable KiaHuModel,
 * for a data-binding subclass that implements setModel. Instances come from the static inflate
 * overloads, which inflate the layout, or from bind, which attaches to a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component. Every view
 * reference is assigned once in the constructor and never changes.
 */
package com.tc.company.beiwa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.view.activity.kiahu.KiaHuModel;
import com.tc.company.beiwa.widget.MyTitleView;

import indi.liyi.viewer.ImageViewer;

public abstract class ActivityKiaHuBinding extends ViewDataBinding {

  /**
   * Each field below is a final reference to one view of the layout. It is annotated non-null and
   * set from the constructor argument of the same name.
   */
  @NonNull
  public final TextView baocun;

  @NonNull
  public final TextView baocunTv;

  @NonNull
  public final TextView baocunTv2;

  @NonNull
  public final RecyclerView kaihuRv;

  @NonNull
  public final LinearLayout khKxll;

  @NonNull
  public final TextView khKxname;

  @NonNull
  public final TextView kiahuAddress;

  @NonNull
  public final EditText kiahuAddressDetail;

  @NonNull
  public final EditText kiahuEmail;

  @NonNull
  public final TextView kiahuFapiao;

  @NonNull
  public final TextView kiahuLeixing;

  @NonNull
  public final EditText kiahuLianxinren;

  @NonNull
  public final EditText kiahuName;

  @NonNull
  public final EditText kiahuPhone;

  @NonNull
  public final EditText kiahuRemark;

  @NonNull
  public final TextView kiahuShouhuo;

  @NonNull
  public final EditText kiahuShuihao;

  @NonNull
  public final TextView kiahuTvS0;

  @NonNull
  public final TextView kiahuTvS1;

  @NonNull
  public final TextView kiahuTvS2;

  @NonNull
  public final EditText kiahuWeixin;

  @NonNull
  public final TextView kiahuX1;

  @NonNull
  public final TextView kiahuX10;

  @NonNull
  public final TextView kiahuX11;

  @NonNull
  public final TextView kiahuX12;

  @NonNull
  public final TextView kiahuX13;

  @NonNull
  public final TextView kiahuX2;

  @NonNull
  public final TextView kiahuX3;

  @NonNull
  public final TextView kiahuX4;

  @NonNull
  public final TextView kiahuX5;

  @NonNull
  public final TextView kiahuX6;

  @NonNull
  public final TextView kiahuX7;

  @NonNull
  public final TextView kiahuX8;

  @NonNull
  public final TextView kiahuX9;

  @NonNull
  public final EditText kiahuZlfuzeren;

  @NonNull
  public final LinearLayout kiahull1;

  @NonNull
  public final LinearLayout kiahull10;

  @NonNull
  public final LinearLayout kiahull11;

  @NonNull
  public final LinearLayout kiahull12;

  @NonNull
  public final LinearLayout kiahull13;

  @NonNull
  public final LinearLayout kiahull2;

  @NonNull
  public final LinearLayout kiahull3;

  @NonNull
  public final LinearLayout kiahull4;

  @NonNull
  public final LinearLayout kiahull5;

  @NonNull
  public final LinearLayout kiahull6;

  @NonNull
  public final LinearLayout kiahull7;

  @NonNull
  public final LinearLayout kiahull8;

  @NonNull
  public final LinearLayout kiahull9;

  @NonNull
  public final RecyclerView pic;

  @NonNull
  public final RecyclerView picBg;

  @NonNull
  public final RecyclerView picNd;

  @NonNull
  public final TextView picNdTv;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final TextView tt;

  @NonNull
  public final ImageViewer zoomimageview;

  @Bindable
  protected KiaHuModel mModel;

  /**
   * Arguments arrive in the same order as the fields are declared; _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected ActivityKiaHuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baocun, TextView baocunTv, TextView baocunTv2, RecyclerView kaihuRv,
      LinearLayout khKxll, TextView khKxname, TextView kiahuAddress, EditText kiahuAddressDetail,
      EditText kiahuEmail, TextView kiahuFapiao, TextView kiahuLeixing, EditText kiahuLianxinren,
      EditText kiahuName, EditText kiahuPhone, EditText kiahuRemark, TextView kiahuShouhuo,
      EditText kiahuShuihao, TextView kiahuTvS0, TextView kiahuTvS1, TextView kiahuTvS2,
      EditText kiahuWeixin, TextView kiahuX1, TextView kiahuX10, TextView kiahuX11,
      TextView kiahuX12, TextView kiahuX13, TextView kiahuX2, TextView kiahuX3, TextView kiahuX4,
      TextView kiahuX5, TextView kiahuX6, TextView kiahuX7, TextView kiahuX8, TextView kiahuX9,
      EditText kiahuZlfuzeren, LinearLayout kiahull1, LinearLayout kiahull10,
      LinearLayout kiahull11, LinearLayout kiahull12, LinearLayout kiahull13, LinearLayout kiahull2,
      LinearLayout kiahull3, LinearLayout kiahull4, LinearLayout kiahull5, LinearLayout kiahull6,
      LinearLayout kiahull7, LinearLayout kiahull8, LinearLayout kiahull9, RecyclerView pic,
      RecyclerView picBg, RecyclerView picNd, TextView picNdTv, MyTitleView titleView, TextView tt,
      ImageViewer zoomimageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baocun = baocun;
    this.baocunTv = baocunTv;
    this.baocunTv2 = baocunTv2;
    this.kaihuRv = kaihuRv;
    this.khKxll = khKxll;
    this.khKxname = khKxname;
    this.kiahuAddress = kiahuAddress;
    this.kiahuAddressDetail = kiahuAddressDetail;
    this.kiahuEmail = kiahuEmail;
    this.kiahuFapiao = kiahuFapiao;
    this.kiahuLeixing = kiahuLeixing;
    this.kiahuLianxinren = kiahuLianxinren;
    this.kiahuName = kiahuName;
    this.kiahuPhone = kiahuPhone;
    this.kiahuRemark = kiahuRemark;
    this.kiahuShouhuo = kiahuShouhuo;
    this.kiahuShuihao = kiahuShuihao;
    this.kiahuTvS0 = kiahuTvS0;
    this.kiahuTvS1 = kiahuTvS1;
    this.kiahuTvS2 = kiahuTvS2;
    this.kiahuWeixin = kiahuWeixin;
    this.kiahuX1 = kiahuX1;
    this.kiahuX10 = kiahuX10;
    this.kiahuX11 = kiahuX11;
    this.kiahuX12 = kiahuX12;
    this.kiahuX13 = kiahuX13;
    this.kiahuX2 = kiahuX2;
    this.kiahuX3 = kiahuX3;
    this.kiahuX4 = kiahuX4;
    this.kiahuX5 = kiahuX5;
    this.kiahuX6 = kiahuX6;
    this.kiahuX7 = kiahuX7;
    this.kiahuX8 = kiahuX8;
    this.kiahuX9 = kiahuX9;
    this.kiahuZlfuzeren = kiahuZlfuzeren;
    this.kiahull1 = kiahull1;
    this.kiahull10 = kiahull10;
    this.kiahull11 = kiahull11;
    this.kiahull12 = kiahull12;
    this.kiahull13 = kiahull13;
    this.kiahull2 = kiahull2;
    this.kiahull3 = kiahull3;
    this.kiahull4 = kiahull4;
    this.kiahull5 = kiahull5;
    this.kiahull6 = kiahull6;
    this.kiahull7 = kiahull7;
    this.kiahull8 = kiahull8;
    this.kiahull9 = kiahull9;
    this.pic = pic;
    this.picBg = picBg;
    this.picNd = picNd;
    this.picNdTv = picNdTv;
    this.titleView = titleView;
    this.tt = tt;
    this.zoomimageview = zoomimageview;
  }

  /**
   * Implemented by the concrete binding subclass; a null model is accepted, as the annotation
   * states.
   */
  public abstract void setModel(@Nullable KiaHuModel model);

  /**
   * Returns mModel as it stands, so it is null before any setModel call.
   */
  @Nullable
  public KiaHuModel getModel() {
    return mModel;
  }

  /**
   * Inflates the layout with the default component. When attachToRoot is true and root is
   * non-null, the new view is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityKiaHuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; it passes the layout id to
   * ViewDataBinding.inflateInternal, which builds the concrete binding.
   */
  @NonNull
  @Deprecated
  public static ActivityKiaHuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKiaHuBinding>inflateInternal(inflater, R.layout.activity_kia_hu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ActivityKiaHuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated component variant used by the form above; it always passes a null root and
   * attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityKiaHuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKiaHuBinding>inflateInternal(inflater, R.layout.activity_kia_hu, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from activity_kia_hu, using the default component.
   */
  public static ActivityKiaHuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding returns for this layout id, so the view must come from
   * activity_kia_hu.
   */
  @Deprecated
  public static ActivityKiaHuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityKiaHuBinding)bind(component, view, R.layout.activity_kia_hu);
  }
}
