/*
 * Fills five ZhuXiaoActivity fields from the source view and sends clicks on three of them
 * (delete_phone, pwd_yzmtv and tuichu) to one handler, onViewClicked(View). That handler has to
 * tell the sources apart by the view it receives. unbind nulls the fields, removes the three
 * listeners and then calls the base unbind. A second unbind throws.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class ZhuXiaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhuXiaoActivity target;

  /**
   * This and the next two view fields exist only so that unbind can detach the click listeners.
   */
  private View deletePhoneView;

  private View pwdYzmtvView;

  private View tuichuView;

  @UiThread
  public ZhuXiaoActivity_ViewBinding(ZhuXiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuXiaoActivity_ViewBinding(final ZhuXiaoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.pwdPhoneet = Utils.findRequiredViewAsType(source, R.id.pwd_phoneet, "field 'pwdPhoneet'", TextInputEditText.class);
    // The view is looked up untyped first because it serves both as the typed field and as the
    // host of the listener. castView throws an IllegalStateException naming the field if the view
    // has another type.
    view = Utils.findRequiredView(source, R.id.delete_phone, "field 'deletePhone' and method 'onViewClicked'");
    target.deletePhone = Utils.castView(view, R.id.delete_phone, "field 'deletePhone'", RelativeLayout.class);
    deletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one activity method tell the three click sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_yzmtv, "field 'pwdYzmtv' and method 'onViewClicked'");
    target.pwdYzmtv = Utils.castView(view, R.id.pwd_yzmtv, "field 'pwdYzmtv'", TextView.class);
    pwdYzmtvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdYzmet = Utils.findRequiredViewAsType(source, R.id.pwd_yzmet, "field 'pwdYzmet'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tuichu, "field 'tuichu' and method 'onViewClicked'");
    target.tuichu = Utils.castView(view, R.id.tuichu, "field 'tuichu'", TextView.class);
    tuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhuXiaoActivity target = this.target;
    // Fails fast on a second unbind instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdPhoneet = null;
    target.deletePhone = null;
    target.pwdYzmtv = null;
    target.pwdYzmet = null;
    target.tuichu = null;

    // Clearing each listener drops the views' references to listeners that hold the activity.
    deletePhoneView.setOnClickListener(null);
    deletePhoneView = null;
    pwdYzmtvView.setOnClickListener(null);
    pwdYzmtvView = null;
    tuichuView.setOnClickListener(null);
    tuichuView = null;

    super.unbind();
  }
}
