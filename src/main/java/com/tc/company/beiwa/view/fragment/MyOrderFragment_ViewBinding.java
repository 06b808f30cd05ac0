/*
 * Binds MyOrderFragment's list, refresh layout and error text to views found in its layout, and
 * routes taps on error_tv to onViewClicked. unbind reverses each binding and can run only once.
 */
package com.tc.company.beiwa.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  /**
   * Keeps the error_tv view so unbind can remove its listener after the fragment's fields are
   * cleared.
   */
  private View view7f080143;

  public MyOrderFragment_ViewBinding(final MyOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type.
    target.rcOrder = Utils.findRequiredViewAsType(source, R.id.rc_order, "field 'rcOrder'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.error_tv, "field 'errorTv' and method 'onViewClicked'");
    target.errorTv = Utils.castView(view, R.id.error_tv, "field 'errorTv'", TextView.class);
    view7f080143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderFragment target = this.target;
    // A second call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcOrder = null;
    target.refresh = null;
    target.errorTv = null;

    // Removing the listener drops the view's reference to the fragment.
    view7f080143.setOnClickListener(null);
    view7f080143 = null;
  }
}
