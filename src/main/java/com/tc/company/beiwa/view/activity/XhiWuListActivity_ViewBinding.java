/*
 * Connects the three view fields of XhiWuListActivity to views in its layout. The constructors
 * look up each view by id under the given root, which defaults to the window's decor view, and
 * fail when a view is missing or has the wrong type. unbind clears the fields and then hands off
 * to the base binding.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class XhiWuListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private XhiWuListActivity target;

  @UiThread
  public XhiWuListActivity_ViewBinding(XhiWuListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XhiWuListActivity_ViewBinding(XhiWuListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.zhiwuCompanyName = Utils.findRequiredViewAsType(source, R.id.zhiwu_company_name, "field 'zhiwuCompanyName'", TextView.class);
    target.kehuRefresh = Utils.findRequiredViewAsType(source, R.id.kehu_refresh, "field 'kehuRefresh'", RecyclerView.class);
    target.kehuSmartrefresh = Utils.findRequiredViewAsType(source, R.id.kehu_smartrefresh, "field 'kehuSmartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XhiWuListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhiwuCompanyName = null;
    target.kehuRefresh = null;
    target.kehuSmartrefresh = null;

    super.unbind();
  }
}
