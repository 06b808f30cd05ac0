/*
 * Binds the login screen's input fields, buttons and links to fields of the activity, searching
 * the given source view by resource id. Three views get debounced click listeners: login_bt_wx,
 * loginXieyi and loginZhengce. All three pass the clicked view to onViewClicked(View), so that
 * method has to tell them apart by id. The other bound views, including login_bt and
 * forget_pass_tv, receive no listener here. unbind clears every field and listener and must be
 * called at most once.
 */
package com.tc.company.beiwa.view.activity;

import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private LoginActivity target;

  /**
   * Retained so unbind can detach the listener placed on this view; the next two fields do the
   * same for the other clickable views.
   */
  private View view2131231175;

  private View view2131231176;

  private View view2131231177;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Convenience entry for an activity: the search starts from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The superclass binds its own fields first, using the same source view.
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view has the
    // wrong type.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextInputEditText.class);
    target.delete_username = Utils.findRequiredViewAsType(source, R.id.delete_username, "field 'delete_username'", RelativeLayout.class);
    target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", TextInputEditText.class);
    target.delete_password = Utils.findRequiredViewAsType(source, R.id.delete_password, "field 'delete_password'", RelativeLayout.class);
    target.login_bt = Utils.findRequiredViewAsType(source, R.id.login_bt, "field 'login_bt'", Button.class);
    View view;
    // The description names both the field and the method because this one view serves both, so an
    // error message identifies either use.
    view = Utils.findRequiredView(source, R.id.login_bt_wx, "field 'login_bt_wx' and method 'onViewClicked'");
    target.login_bt_wx = Utils.castView(view, R.id.login_bt_wx, "field 'login_bt_wx'", Button.class);
    view2131231175 = view;
    // Debounced: once a click is handled, further clicks are dropped until the listener re-enables
    // itself on the next posted runnable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", CheckBox.class);
    target.forget_pass_tv = Utils.findRequiredViewAsType(source, R.id.forget_pass_tv, "field 'forget_pass_tv'", TextView.class);
    // Same find, cast, store and listen sequence as the view above.
    view = Utils.findRequiredView(source, R.id.login_xieyi, "field 'loginXieyi' and method 'onViewClicked'");
    target.loginXieyi = Utils.castView(view, R.id.login_xieyi, "field 'loginXieyi'", TextView.class);
    view2131231176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_zhengce, "field 'loginZhengce' and method 'onViewClicked'");
    target.loginZhengce = Utils.castView(view, R.id.login_zhengce, "field 'loginZhengce'", TextView.class);
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Prevents a double release, which would otherwise call setOnClickListener on null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.delete_username = null;
    target.passWord = null;
    target.delete_password = null;
    target.login_bt = null;
    target.login_bt_wx = null;
    target.rb = null;
    target.forget_pass_tv = null;
    target.loginXieyi = null;
    target.loginZhengce = null;

    // Clearing each listener breaks the reference from the view back to the activity through the
    // captured target.
    view2131231175.setOnClickListener(null);
    view2131231175 = null;
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;

    // Parent bindings are released only after this class's own fields are cleared.
    super.unbind();
  }
}
