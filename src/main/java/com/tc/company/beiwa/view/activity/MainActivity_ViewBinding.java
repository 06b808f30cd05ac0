/*
 * Finds the bottom navigation view by id and stores it in the activity's naviMain field; unbind
 * clears that field and the held activity reference.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easynavigation.view.EasyNavigationBar;
import com.tc.company.beiwa.R;

/**
 * Binds the bottom navigation bar.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root view given, the lookup searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if hometabhost is missing or is not an EasyNavigationBar, and the quoted field name
    // appears in that error.
    target.naviMain = Utils.findRequiredViewAsType(source, R.id.hometabhost, "field 'naviMain'", EasyNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.naviMain = null;
  }
}
