/*
 * Connects XieYiActivity's xieyiText field to the xieyi_text TextView, under the decor view by
 * default, and sets it back to null on unbind before calling the base unbind.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class XieYiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private XieYiActivity target;

  @UiThread
  public XieYiActivity_ViewBinding(XieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieYiActivity_ViewBinding(XieYiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xieyiText = Utils.findRequiredViewAsType(source, R.id.xieyi_text, "field 'xieyiText'", TextView.class);
  }

  @Override
  public void unbind() {
    XieYiActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xieyiText = null;

    super.unbind();
  }
}
