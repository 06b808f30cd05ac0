/*
 * Connects KeHuActivity's annotated fields to views found under a root view and routes
 * search-button clicks to onViewClicked; unbind reverses both. The one-argument constructor uses
 * the window's decor view as that root. Every lookup is required, so a missing id or a view of the
 * wrong type fails with a message naming the field.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class KeHuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KeHuActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View baseTopSeekView;

  public KeHuActivity_ViewBinding(KeHuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeHuActivity_ViewBinding(final KeHuActivity target, View source) {
    super(target, source);

    this.target = target;

    target.kehuSearch = Utils.findRequiredViewAsType(source, R.id.kehu_search, "field 'kehuSearch'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", LinearLayout.class);
    // The view is looked up once and used for both the field and the click handler; castView then
    // checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.base_top_seek, "field 'baseTopSeek' and method 'onViewClicked'");
    target.baseTopSeek = Utils.castView(view, R.id.base_top_seek, "field 'baseTopSeek'", TextView.class);
    baseTopSeekView = view;
    // The debouncing listener filters taps that arrive together, so one tap triggers a single
    // onViewClicked and one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.kehuCompanyName = Utils.findRequiredViewAsType(source, R.id.kehu_company_name, "field 'kehuCompanyName'", TextView.class);
    target.kehuCompanyAddress = Utils.findRequiredViewAsType(source, R.id.kehu_company_address, "field 'kehuCompanyAddress'", TextView.class);
    target.kehuRefresh = Utils.findRequiredViewAsType(source, R.id.kehu_refresh, "field 'kehuRefresh'", RecyclerView.class);
    target.kehuSmartrefresh = Utils.findRequiredViewAsType(source, R.id.kehu_smartrefresh, "field 'kehuSmartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KeHuActivity target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws instead of
    // failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kehuSearch = null;
    target.message = null;
    target.baseTopSeek = null;
    target.kehuCompanyName = null;
    target.kehuCompanyAddress = null;
    target.kehuRefresh = null;
    target.kehuSmartrefresh = null;

    // Removing the listener drops the anonymous handler, and with it the handler's reference to
    // the activity.
    baseTopSeekView.setOnClickListener(null);
    baseTopSeekView = null;

    // The base class's bindings are cleared after this class's own fields.
    super.unbind();
  }
}
