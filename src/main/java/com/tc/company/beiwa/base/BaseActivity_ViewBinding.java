/*
 * Fills BaseActivity's six annotated view fields by looking up each id under a source view, which
 * is the window's decor view by default, and fails with the field name if a view is missing.
 * unbind clears those fields and throws if called a second time.
 */
package com.tc.company.beiwa.base;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", FrameLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", ConstraintLayout.class);
    target.base_viewstub = Utils.findRequiredViewAsType(source, R.id.base_viewstub, "field 'base_viewstub'", ViewStub.class);
    target.base_errsub = Utils.findRequiredViewAsType(source, R.id.base_errsub, "field 'base_errsub'", ViewStub.class);
    target.titleview_bg = Utils.findRequiredView(source, R.id.title_view_bg, "field 'titleview_bg'");
    target.guideline = Utils.findRequiredViewAsType(source, R.id.gl_v, "field 'guideline'", Guideline.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.home = null;
    target.base_viewstub = null;
    target.base_errsub = null;
    target.titleview_bg = null;
    target.guideline = null;
  }
}
