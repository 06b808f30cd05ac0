/*
 * Connects AllProductFragment's annotated fields to views found in the given root view. It also
 * routes clicks on search, product_tv1 and product_tv2 to onViewClicked through debouncing
 * listeners. The constructor must run before the fragment touches those fields. unbind then clears
 * every field and detaches the three listeners, and may be called only once.
 */
package com.tc.company.beiwa.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.R;

public class AllProductFragment_ViewBinding implements Unbinder {
  private AllProductFragment target;

  /**
   * The three views that have click listeners are kept here only so unbind can remove those
   * listeners.
   */
  private View view2131231703;

  private View view2131231596;

  private View view2131231597;

  public AllProductFragment_ViewBinding(final AllProductFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws, naming the field in its message, if the id is missing
    // from the layout or the view has a different type.
    target.productListRc = Utils.findRequiredViewAsType(source, R.id.product_list_rc, "field 'productListRc'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", LinearLayout.class);
    view2131231703 = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled, which keeps rapid taps from repeating the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchGwc = Utils.findRequiredViewAsType(source, R.id.search_gwc, "field 'searchGwc'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.product_tv1, "field 'productTv1' and method 'onViewClicked'");
    target.productTv1 = Utils.castView(view, R.id.product_tv1, "field 'productTv1'", TextView.class);
    view2131231596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_tv2, "field 'productTv2' and method 'onViewClicked'");
    target.productTv2 = Utils.castView(view, R.id.product_tv2, "field 'productTv2'", TextView.class);
    view2131231597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productView1 = Utils.findRequiredView(source, R.id.product_view1, "field 'productView1'");
    target.productView2 = Utils.findRequiredView(source, R.id.product_view2, "field 'productView2'");
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", RelativeLayout.class);
    target.allproductLl = Utils.findRequiredViewAsType(source, R.id.allproduct_ll, "field 'allproductLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllProductFragment target = this.target;
    // A second call finds target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productListRc = null;
    target.refresh = null;
    target.search = null;
    target.searchGwc = null;
    target.productTv1 = null;
    target.productTv2 = null;
    target.productView1 = null;
    target.productView2 = null;
    target.layoutLogin = null;
    target.allproductLl = null;

    // Removing the listeners stops these views from holding a reference to the fragment after
    // unbinding.
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
    view2131231596.setOnClickListener(null);
    view2131231596 = null;
    view2131231597.setOnClickListener(null);
    view2131231597 = null;
  }
}
