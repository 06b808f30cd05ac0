/*
 * Connects the seven view fields of XiaShuYeActivity to views in its layout: the error container
 * and its text, the ListView, the three summary TextViews and the order-count TextView. Each
 * lookup fails if the id is missing or the view has the wrong type. unbind clears every field and
 * then calls the base unbind.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class XiaShuYeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private XiaShuYeActivity target;

  @UiThread
  public XiaShuYeActivity_ViewBinding(XiaShuYeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaShuYeActivity_ViewBinding(XiaShuYeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.layoutErrorView = Utils.findRequiredViewAsType(source, R.id.layout_error_view, "field 'layoutErrorView'", LinearLayout.class);
    target.yjListview = Utils.findRequiredViewAsType(source, R.id.yj_listview, "field 'yjListview'", ListView.class);
    target.layoutErrorText = Utils.findRequiredViewAsType(source, R.id.layout_error_text, "field 'layoutErrorText'", TextView.class);
    target.xsyj1 = Utils.findRequiredViewAsType(source, R.id.xsyj1, "field 'xsyj1'", TextView.class);
    target.xsyj2 = Utils.findRequiredViewAsType(source, R.id.xsyj2, "field 'xsyj2'", TextView.class);
    target.xsyj3 = Utils.findRequiredViewAsType(source, R.id.xsyj3, "field 'xsyj3'", TextView.class);
    target.xiadanNum = Utils.findRequiredViewAsType(source, R.id.xiadannum, "field 'xiadanNum'", TextView.class);
  }

  @Override
  public void unbind() {
    XiaShuYeActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutErrorView = null;
    target.yjListview = null;
    target.layoutErrorText = null;
    target.xsyj1 = null;
    target.xsyj2 = null;
    target.xsyj3 = null;
    target.xiadanNum = null;

    super.unbind();
  }
}
