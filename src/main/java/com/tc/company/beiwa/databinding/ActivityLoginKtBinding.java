/*
 * Declares the binding type for the login layout: a fixed set of non-null view fields, from the
 * container and the two text inputs to the buttons and text links, plus a LoginViewModel variable.
 * The fields are final and filled once by the constructor from views the subclass has already
 * mapped. Callers obtain an instance either by inflating R.layout.activity_login_kt or by binding
 * a view already inflated from it. Both routes go through ViewDataBinding with the default
 * component unless one is passed in. The subclass must supply setModel, which decides what storing
 * the model does.
 */
package com.tc.company.beiwa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.view.activity.login.LoginViewModel;

public abstract class ActivityLoginKtBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout deletePassword;

  @NonNull
  public final RelativeLayout deleteUsername;

  @NonNull
  public final TextView forgetPassTv;

  @NonNull
  public final Button login;

  @NonNull
  public final Button loginBtWx;

  @NonNull
  public final LinearLayout loginLl1;

  @NonNull
  public final LinearLayout loginLl2;

  @NonNull
  public final LinearLayout loginLl3;

  @NonNull
  public final TextView loginTvWx;

  @NonNull
  public final TextView loginXieyi;

  @NonNull
  public final TextView loginZhengce;

  @NonNull
  public final TextInputEditText passWord;

  @NonNull
  public final TextInputEditText userName;

  /**
   * Read by getModel and written by the subclass's setModel. It stays null until setModel or
   * setVariable with BR.model is called.
   */
  @Bindable
  protected LoginViewModel mModel;

  /**
   * The view parameters must arrive in exactly this order, because the subclass passes them
   * positionally from its bindings array. _localFieldCount sizes the table of observed fields in
   * ViewDataBinding.
   */
  protected ActivityLoginKtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RelativeLayout deletePassword, RelativeLayout deleteUsername,
      TextView forgetPassTv, Button login, Button loginBtWx, LinearLayout loginLl1,
      LinearLayout loginLl2, LinearLayout loginLl3, TextView loginTvWx, TextView loginXieyi,
      TextView loginZhengce, TextInputEditText passWord, TextInputEditText userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.deletePassword = deletePassword;
    this.deleteUsername = deleteUsername;
    this.forgetPassTv = forgetPassTv;
    this.login = login;
    this.loginBtWx = loginBtWx;
    this.loginLl1 = loginLl1;
    this.loginLl2 = loginLl2;
    this.loginLl3 = loginLl3;
    this.loginTvWx = loginTvWx;
    this.loginXieyi = loginXieyi;
    this.loginZhengce = loginZhengce;
    this.passWord = passWord;
    this.userName = userName;
  }

  /**
   * Abstract so the concrete binding decides whether storing the model also marks bindings dirty.
   */
  public abstract void setModel(@Nullable LoginViewModel Model);

  @Nullable
  public LoginViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityLoginKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component. root and
    // attachToRoot mean what they do for LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding attached to its root,
    // cast to this type.
    return ViewDataBinding.<ActivityLoginKtBinding>inflateInternal(inflater, R.layout.activity_login_kt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginKtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add binding.getRoot() to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityLoginKtBinding>inflateInternal(inflater, R.layout.activity_login_kt, null, false, component);
  }

  public static ActivityLoginKtBinding bind(@NonNull View view) {
    // Binds a view that was inflated from R.layout.activity_login_kt, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginKtBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id to get the binding for the view,
    // then casts the result.
    return (ActivityLoginKtBinding)bind(component, view, R.layout.activity_login_kt);
  }
}
