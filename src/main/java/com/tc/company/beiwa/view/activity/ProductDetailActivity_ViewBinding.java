/*
 * Looks up each required view of the product detail layout inside the source view and stores it in
 * the matching field of ProductDetailActivity. It then puts a debounced click listener on the
 * gouwu view that calls the activity's onViewClicked(). unbind undoes this in reverse: it clears
 * the target, nulls every bound field, detaches the listener and then hands over to the base
 * binding. Create one binding per bound activity and unbind it once, because a second call throws.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Binds the detail fields of activity_product_detail and wires the cart icon (gouwu) to
 * onViewClicked.
 */
public class ProductDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled in. It is cleared in unbind, and that null value is what
   * marks the binding as already released.
   */
  private ProductDetailActivity target;

  /**
   * The cart view has no field on the activity. It is kept here only so that unbind can remove its
   * click listener.
   */
  private View gouwuView;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set.
   * Otherwise every required lookup fails.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    // The base binding runs first, so the views bound by BaseActivity_ViewBinding are in place
    // before this class fills its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from the source view or the view has another type. A layout change therefore fails at
    // bind time rather than at first use.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.stoptime = Utils.findRequiredViewAsType(source, R.id.stoptime, "field 'stoptime'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.product_guige = Utils.findRequiredViewAsType(source, R.id.product_guige, "field 'product_guige'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.product_maolilv = Utils.findRequiredViewAsType(source, R.id.product_maolilv, "field 'product_maolilv'", TextView.class);
    target.product_ls_price = Utils.findRequiredViewAsType(source, R.id.product_ls_price, "field 'product_ls_price'", TextView.class);
    target.product_ls_zhuan = Utils.findRequiredViewAsType(source, R.id.product_ls_zhuan, "field 'product_ls_zhuan'", TextView.class);
    target.product_zhuan = Utils.findRequiredViewAsType(source, R.id.product_zhuan, "field 'product_zhuan'", TextView.class);
    target.product_zhongzhuang = Utils.findRequiredViewAsType(source, R.id.product_zhongzhuang, "field 'product_zhongzhuang'", TextView.class);
    target.product_changjia = Utils.findRequiredViewAsType(source, R.id.product_changjia, "field 'product_changjia'", TextView.class);
    target.product_code = Utils.findRequiredViewAsType(source, R.id.product_code, "field 'product_code'", TextView.class);
    target.changjia = Utils.findRequiredViewAsType(source, R.id.changjia, "field 'changjia'", TextView.class);
    target.kucun = Utils.findRequiredViewAsType(source, R.id.kucun, "field 'kucun'", TextView.class);
    target.product_detail = Utils.findRequiredViewAsType(source, R.id.product_detail, "field 'product_detail'", RecyclerView.class);
    target.zhengce = Utils.findRequiredViewAsType(source, R.id.zhengce, "field 'zhengce'", RecyclerView.class);
    target.product_detail_name = Utils.findRequiredViewAsType(source, R.id.product_detail_name, "field 'product_detail_name'", TextView.class);
    target.youxiaoqi = Utils.findRequiredViewAsType(source, R.id.youxiaoqi, "field 'youxiaoqi'", TextView.class);
    target.jianshu = Utils.findRequiredViewAsType(source, R.id.jianshu, "field 'jianshu'", TextView.class);
    target.jixing = Utils.findRequiredViewAsType(source, R.id.jixing, "field 'jixing'", TextView.class);
    target.suoshubumen = Utils.findRequiredViewAsType(source, R.id.suoshubumen, "field 'suoshubumen'", TextView.class);
    target.changjia_detail = Utils.findRequiredViewAsType(source, R.id.changjia_detail, "field 'changjia_detail'", TextView.class);
    target.pizhunwenzi = Utils.findRequiredViewAsType(source, R.id.pizhunwenzi, "field 'pizhunwenzi'", TextView.class);
    target.baozhuang = Utils.findRequiredViewAsType(source, R.id.baozhuang, "field 'baozhuang'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.productContentLl = Utils.findRequiredViewAsType(source, R.id.product_content_ll, "field 'productContentLl'", LinearLayout.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // The description string is used only in the exception message if R.id.gouwu is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.gouwu, "method 'onViewClicked'");
    gouwuView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Fails fast on a second unbind instead of nulling fields of an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops pointing at the activity
    // even if a later step throws.
    this.target = null;

    target.banner = null;
    target.product_name = null;
    target.stoptime = null;
    target.code = null;
    target.product_guige = null;
    target.product_price = null;
    target.product_maolilv = null;
    target.product_ls_price = null;
    target.product_ls_zhuan = null;
    target.product_zhuan = null;
    target.product_zhongzhuang = null;
    target.product_changjia = null;
    target.product_code = null;
    target.changjia = null;
    target.kucun = null;
    target.product_detail = null;
    target.zhengce = null;
    target.product_detail_name = null;
    target.youxiaoqi = null;
    target.jianshu = null;
    target.jixing = null;
    target.suoshubumen = null;
    target.changjia_detail = null;
    target.pizhunwenzi = null;
    target.baozhuang = null;
    target.company = null;
    target.productContentLl = null;
    target.layoutLogin = null;
    target.tv = null;
    target.tv1 = null;

    // Removing the listener drops the view's reference to the anonymous listener, which in turn
    // holds the activity.
    gouwuView.setOnClickListener(null);
    gouwuView = null;

    // The base unbind runs last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
