/*
 * Binds KaiHuScuesse's text views and the bz row by id under a root view. It also routes clicks on
 * the 确定 view to the activity's onViewClicked through a debouncing listener. The clicked view is
 * kept in khQuedingView so that unbind can remove its listener. unbind nulls the fields, detaches
 * that listener and then unbinds the base; it may run only once.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class KaiHuScuesse_ViewBinding extends BaseActivity_ViewBinding {
  private KaiHuScuesse target;

  /**
   * The binding keeps its own reference because the activity's khQueding field is nulled before
   * the listener is detached.
   */
  private View khQuedingView;

  @UiThread
  public KaiHuScuesse_ViewBinding(KaiHuScuesse target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaiHuScuesse_ViewBinding(final KaiHuScuesse target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.khName = Utils.findRequiredViewAsType(source, R.id.kh_name, "field 'khName'", TextView.class);
    target.khLianxiren = Utils.findRequiredViewAsType(source, R.id.kh_lianxiren, "field 'khLianxiren'", TextView.class);
    target.khPhone = Utils.findRequiredViewAsType(source, R.id.kh_phone, "field 'khPhone'", TextView.class);
    target.khWeixin = Utils.findRequiredViewAsType(source, R.id.kh_weixin, "field 'khWeixin'", TextView.class);
    target.khAddress = Utils.findRequiredViewAsType(source, R.id.kh_address, "field 'khAddress'", TextView.class);
    // A single lookup serves both the field and the click method, and the message names both, so a
    // missing view reports every use that failed.
    view = Utils.findRequiredView(source, R.id.kh_queding, "field 'khQueding' and method 'onViewClicked'");
    target.khQueding = Utils.castView(view, R.id.kh_queding, "field 'khQueding'", TextView.class);
    khQuedingView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked once
    // rather than finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.khBz = Utils.findRequiredViewAsType(source, R.id.kh_bz, "field 'khBz'", TextView.class);
    target.khBzLl = Utils.findRequiredViewAsType(source, R.id.kh_bz_ll, "field 'khBzLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KaiHuScuesse target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.khName = null;
    target.khLianxiren = null;
    target.khPhone = null;
    target.khWeixin = null;
    target.khAddress = null;
    target.khQueding = null;
    target.khBz = null;
    target.khBzLl = null;

    // Removing the listener drops its hold on target, which the constructor captured as final for
    // the click callback.
    khQuedingView.setOnClickListener(null);
    khQuedingView = null;

    super.unbind();
  }
}
