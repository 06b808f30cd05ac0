/*
 * Looks up the forgot-password screen's views by id under a root view and stores them in the
 * activity's fields, then clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor runs the base binding first and
 * then binds the seven screen fields. unbind may run only once: a second call throws, and the base
 * is unbound only after these fields are nulled.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class ForgetPassWordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPassWordActivity target;

  @UiThread
  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    // Rooting the lookup at the decor view means each id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.common_back = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'common_back'", RelativeLayout.class);
    target.iv_common_title = Utils.findRequiredViewAsType(source, R.id.iv_common_title, "field 'iv_common_title'", ImageView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.common_right_image = Utils.findRequiredViewAsType(source, R.id.common_right_image, "field 'common_right_image'", ImageView.class);
    // pop_down is kept as a plain View, so no type check is made for it.
    target.pop_down = Utils.findRequiredView(source, R.id.pop_down, "field 'pop_down'");
    target.get_phone_code = Utils.findRequiredViewAsType(source, R.id.get_phone_code, "field 'get_phone_code'", TextView.class);
    target.phone_num = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPassWordActivity target = this.target;
    // target is nulled by the first unbind, so a repeat call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_back = null;
    target.iv_common_title = null;
    target.tv_common_title = null;
    target.common_right_image = null;
    target.pop_down = null;
    target.get_phone_code = null;
    target.phone_num = null;

    super.unbind();
  }
}
