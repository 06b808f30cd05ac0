/*
 * Binds the views of the order screen's layout into fields of a MyOrderActivity and routes their
 * clicks to the activity's onViewClicked handlers, then undoes all of it in unbind. The
 * constructor looks up each view by id under a root view and assigns it to a field on the target.
 * For each clickable view it attaches a debouncing click listener and keeps the view in a private
 * field, so unbind can detach that listener later. unbind may run only once after construction; it
 * clears the target's fields and listeners before handing off to the base class.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class MyOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields; set to null by unbind, which is how a second
   * unbind is detected.
   */
  private MyOrderActivity target;

  /**
   * These twelve fields hold each view that got a click listener, so unbind can remove exactly
   * those listeners; views bound without a listener have no entry here.
   */
  private View tab1Click;
  private View tab2Click;
  private View tab3Click;
  private View tab4Click;
  private View dd1Click;
  private View dd2Click;
  private View jtBackClick;
  private View yejiTime1Click;
  private View yejiTime2Click;
  private View yejiQueryClick;
  private View errorTvClick;
  private View orderSearchClick;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    // The base class binds its own views first, before this class binds the views specific to this
    // screen.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TabLayout; the quoted text is used only to name the field in that error.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    View view;
    // The found view is used three times: cast into the field, remembered for unbind, and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", TextView.class);
    tab1Click = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
    // trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, so one handler serves every listed view and can tell them apart
        // by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", TextView.class);
    tab2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onViewClicked'");
    target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", TextView.class);
    tab3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'onViewClicked'");
    // Unlike the other three tabs, tab4 must be a RelativeLayout; castView throws if the layout
    // uses another type for this id.
    target.tab4 = Utils.castView(view, R.id.tab4, "field 'tab4'", RelativeLayout.class);
    tab4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dd1, "field 'dd1' and method 'onViewClicked'");
    target.dd1 = Utils.castView(view, R.id.dd1, "field 'dd1'", TextView.class);
    dd1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dd2, "field 'dd2' and method 'onViewClicked'");
    target.dd2 = Utils.castView(view, R.id.dd2, "field 'dd2'", TextView.class);
    dd2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, with no listener, so it has no click field to clear in unbind.
    target.xiashuLl = Utils.findRequiredViewAsType(source, R.id.xiashu_ll, "field 'xiashuLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jt_back, "field 'jtBack' and method 'onViewClicked'");
    target.jtBack = Utils.castView(view, R.id.jt_back, "field 'jtBack'", RelativeLayout.class);
    jtBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yeji_time1, "field 'yejiTime1' and method 'onViewClicked'");
    target.yejiTime1 = Utils.castView(view, R.id.yeji_time1, "field 'yejiTime1'", TextView.class);
    yejiTime1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yeji_time2, "field 'yejiTime2' and method 'onViewClicked'");
    target.yejiTime2 = Utils.castView(view, R.id.yeji_time2, "field 'yejiTime2'", TextView.class);
    yejiTime2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yeji_query, "field 'yejiQuery' and method 'onViewClicked'");
    target.yejiQuery = Utils.castView(view, R.id.yeji_query, "field 'yejiQuery'", TextView.class);
    yejiQueryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are bound without listeners; only their fields are set.
    target.timetitleLl = Utils.findRequiredViewAsType(source, R.id.timetitle_ll, "field 'timetitleLl'", LinearLayout.class);
    target.rcOrder = Utils.findRequiredViewAsType(source, R.id.rc_order, "field 'rcOrder'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.error_tv, "field 'errorTv' and method 'onViewClicked'");
    target.errorTv = Utils.castView(view, R.id.error_tv, "field 'errorTv'", TextView.class);
    errorTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike every other listener here, this one calls the no-argument onViewClicked, so the
        // activity must declare that overload as well, and the handler is not told which view was
        // clicked.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_search, "field 'orderSearch' and method 'onViewClicked'");
    target.orderSearch = Utils.castView(view, R.id.order_search, "field 'orderSearch'", RelativeLayout.class);
    orderSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // Guards against unbinding twice, for example after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so that any later call hits the guard above.
    this.target = null;

    // After this, the activity's view fields are null, so code that runs after unbind must not use
    // them.
    target.tab = null;
    target.vp = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.dd1 = null;
    target.dd2 = null;
    target.xiashuLl = null;
    target.jtBack = null;
    target.yejiTime1 = null;
    target.yejiTime2 = null;
    target.yejiQuery = null;
    target.timetitleLl = null;
    target.rcOrder = null;
    target.refresh = null;
    target.errorTv = null;
    target.orderSearch = null;

    // Removing each listener drops its anonymous instance, which captures the target, from the
    // view; each field is then nulled so this binding stops referencing the view.
    tab1Click.setOnClickListener(null);
    tab1Click = null;
    tab2Click.setOnClickListener(null);
    tab2Click = null;
    tab3Click.setOnClickListener(null);
    tab3Click = null;
    tab4Click.setOnClickListener(null);
    tab4Click = null;
    dd1Click.setOnClickListener(null);
    dd1Click = null;
    dd2Click.setOnClickListener(null);
    dd2Click = null;
    jtBackClick.setOnClickListener(null);
    jtBackClick = null;
    yejiTime1Click.setOnClickListener(null);
    yejiTime1Click = null;
    yejiTime2Click.setOnClickListener(null);
    yejiTime2Click = null;
    yejiQueryClick.setOnClickListener(null);
    yejiQueryClick = null;
    errorTvClick.setOnClickListener(null);
    errorTvClick = null;
    orderSearchClick.setOnClickListener(null);
    orderSearchClick = null;

    // The base class's bindings are released last, the reverse of the constructor, where super ran
    // first.
    super.unbind();
  }
}
