/*
 * Connects MineOtherFragment's annotated fields to views from its layout and sends clicks on
 * detail_ll, my_jingli and my_kehu to onViewClicked. The constructor does every lookup and
 * listener setup at once. It keeps the three clickable views in fields so unbind can detach their
 * listeners later. unbind reverses that work and may run only once per binding object.
 */
package com.tc.company.beiwa.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;

public class MineOtherFragment_ViewBinding implements Unbinder {
  private MineOtherFragment target;

  private View detailLlClick;
  private View myJingliClick;
  private View myKehuClick;

  /**
   * Each required lookup throws, naming the field, if the layout lacks the id or the view has
   * another type. A broken layout therefore fails at bind time rather than as a later null.
   */
  public MineOtherFragment_ViewBinding(final MineOtherFragment target, View source) {
    this.target = target;

    View view;
    target.logOut = Utils.findRequiredViewAsType(source, R.id.log_out, "field 'logOut'", TextView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.mineOtherRc = Utils.findRequiredViewAsType(source, R.id.mine_other_rc, "field 'mineOtherRc'", RecyclerView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_ll, "field 'detailLl' and method 'onViewClicked'");
    target.detailLl = Utils.castView(view, R.id.detail_ll, "field 'detailLl'", LinearLayout.class);
    detailLlClick = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on detail_ll opens
    // MyYejiActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myCall = Utils.findRequiredViewAsType(source, R.id.my_call, "field 'myCall'", LinearLayout.class);
    target.myYeji1 = Utils.findRequiredViewAsType(source, R.id.my_yeji1, "field 'myYeji1'", TextView.class);
    target.myYeji2 = Utils.findRequiredViewAsType(source, R.id.my_yeji2, "field 'myYeji2'", TextView.class);
    target.myYeji3 = Utils.findRequiredViewAsType(source, R.id.my_yeji3, "field 'myYeji3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_jingli, "field 'myJingli' and method 'onViewClicked'");
    target.myJingli = Utils.castView(view, R.id.my_jingli, "field 'myJingli'", TextView.class);
    myJingliClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_kehu, "field 'myKehu' and method 'onViewClicked'");
    target.myKehu = Utils.castView(view, R.id.my_kehu, "field 'myKehu'", TextView.class);
    myKehuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineOtherFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be collected while the fragment object lives on.
    target.logOut = null;
    target.setting = null;
    target.ivUserHead = null;
    target.userName = null;
    target.mineOtherRc = null;
    target.detail = null;
    target.detailLl = null;
    target.myCall = null;
    target.myYeji1 = null;
    target.myYeji2 = null;
    target.myYeji3 = null;
    target.myJingli = null;
    target.myKehu = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them target, reachable.
    detailLlClick.setOnClickListener(null);
    detailLlClick = null;
    myJingliClick.setOnClickListener(null);
    myJingliClick = null;
    myKehuClick.setOnClickListener(null);
    myKehuClick = null;
  }
}
