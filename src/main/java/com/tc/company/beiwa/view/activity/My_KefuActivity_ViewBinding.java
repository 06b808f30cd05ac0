/*
 * Connects My_KefuActivity's annotated fields to views in its layout and sends clicks on the three
 * contact rows to its onViewClicked. The constructor finds and casts each view, stores it in the
 * target and keeps the three clickable rows so that unbind can remove their listeners. unbind then
 * clears every field and may run only once.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class My_KefuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private My_KefuActivity target;

  private View kefuL1View;
  private View kefuL2View;
  private View kefuL3View;

  public My_KefuActivity_ViewBinding(My_KefuActivity target) {
    // The search starts from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public My_KefuActivity_ViewBinding(final My_KefuActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The number labels and name labels are only looked up; none of them gets a click handler.
    target.kefuT1 = Utils.findRequiredViewAsType(source, R.id.kefu_t1, "field 'kefuT1'", TextView.class);
    // The row is found first, then cast and assigned, and is kept in kefuL1View so its listener
    // can be removed later. A missing id throws, naming the field and the method.
    view = Utils.findRequiredView(source, R.id.kefu_l1, "field 'kefuL1' and method 'onViewClicked'");
    target.kefuL1 = Utils.castView(view, R.id.kefu_l1, "field 'kefuL1'", LinearLayout.class);
    kefuL1View = view;
    // All three rows share the same click method, which tells them apart by view id. The
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kefuT2 = Utils.findRequiredViewAsType(source, R.id.kefu_t2, "field 'kefuT2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefu_l2, "field 'kefuL2' and method 'onViewClicked'");
    target.kefuL2 = Utils.castView(view, R.id.kefu_l2, "field 'kefuL2'", LinearLayout.class);
    kefuL2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kefuT3 = Utils.findRequiredViewAsType(source, R.id.kefu_t3, "field 'kefuT3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefu_l3, "field 'kefuL3' and method 'onViewClicked'");
    target.kefuL3 = Utils.castView(view, R.id.kefu_l3, "field 'kefuL3'", LinearLayout.class);
    kefuL3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three name labels are looked up last; the order of lookups has no effect on the result.
    target.kefu1name = Utils.findRequiredViewAsType(source, R.id.kefu_1name, "field 'kefu1name'", TextView.class);
    target.kefu2name = Utils.findRequiredViewAsType(source, R.id.kefu_2name, "field 'kefu2name'", TextView.class);
    target.kefu3name = Utils.findRequiredViewAsType(source, R.id.kefu_3name, "field 'kefu3name'", TextView.class);
  }

  @Override
  public void unbind() {
    My_KefuActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kefuT1 = null;
    target.kefuL1 = null;
    target.kefuT2 = null;
    target.kefuL2 = null;
    target.kefuT3 = null;
    target.kefuL3 = null;
    target.kefu1name = null;
    target.kefu2name = null;
    target.kefu3name = null;

    // Removing the listeners stops the rows from keeping a reference to the activity after
    // unbinding.
    kefuL1View.setOnClickListener(null);
    kefuL1View = null;
    kefuL2View.setOnClickListener(null);
    kefuL2View = null;
    kefuL3View.setOnClickListener(null);
    kefuL3View = null;

    // The base class is unbound after this class's own bindings are cleared.
    super.unbind();
  }
}
