/*
 * Connects SouSuoActivity's annotated fields to views found under a source view and sends clicks
 * on llBack, baseTopSeek, noText and seekClose to onViewClicked; unbind reverses both. The
 * one-argument constructor uses the activity's decor view as the source. Each lookup throws when
 * the id is absent or the view has the wrong type. Clicks pass through ButterKnife's
 * DebouncingOnClickListener, which drops a repeat click arriving before the previous one has been
 * handled.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.custom.vg.list.CustomListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class SouSuoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private SouSuoActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View llBackView;

  private View baseTopSeekView;

  private View noTextView;

  private View seekCloseView;

  public SouSuoActivity_ViewBinding(SouSuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SouSuoActivity_ViewBinding(final SouSuoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each clickable view follows one pattern: find it, cast it to the field type, remember it,
    // and attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", RelativeLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are found and cast in one call and are not remembered.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.base_top_seek, "field 'baseTopSeek' and method 'onViewClicked'");
    target.baseTopSeek = Utils.castView(view, R.id.base_top_seek, "field 'baseTopSeek'", TextView.class);
    baseTopSeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekSvCustomlv1 = Utils.findRequiredViewAsType(source, R.id.seek_sv_customlv1, "field 'seekSvCustomlv1'", CustomListView.class);
    target.seekSvCustomlv2 = Utils.findRequiredViewAsType(source, R.id.seek_sv_customlv2, "field 'seekSvCustomlv2'", CustomListView.class);
    target.seekSvLinearlayout = Utils.findRequiredViewAsType(source, R.id.seek_sv_linearlayout, "field 'seekSvLinearlayout'", LinearLayout.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", RecyclerView.class);
    target.seekSvHistory = Utils.findRequiredViewAsType(source, R.id.seek_sv_history, "field 'seekSvHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.no_text, "field 'noText' and method 'onViewClicked'");
    target.noText = Utils.castView(view, R.id.no_text, "field 'noText'", TextView.class);
    noTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seek_close, "field 'seekClose' and method 'onViewClicked'");
    target.seekClose = Utils.castView(view, R.id.seek_close, "field 'seekClose'", TextView.class);
    seekCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SouSuoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.etSearch = null;
    target.baseTopSeek = null;
    target.seekSvCustomlv1 = null;
    target.seekSvCustomlv2 = null;
    target.seekSvLinearlayout = null;
    target.myListView = null;
    target.seekSvHistory = null;
    target.noText = null;
    target.seekClose = null;
    target.refresh = null;

    // Detaching the listeners drops the anonymous classes that hold target, so the views stop
    // referencing the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    baseTopSeekView.setOnClickListener(null);
    baseTopSeekView = null;
    noTextView.setOnClickListener(null);
    noTextView = null;
    seekCloseView.setOnClickListener(null);
    seekCloseView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
