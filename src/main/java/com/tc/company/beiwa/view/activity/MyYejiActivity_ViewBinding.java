/*
 * Connects MyYejiActivity's annotated fields to views in its layout and routes clicks on the two
 * date labels and the query button to its onViewClicked. The constructor finds each required view,
 * casts it, stores it in the target and keeps the clickable ones so their listeners can be removed
 * later. unbind clears every field and listener and may run only once per binding.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class MyYejiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyYejiActivity target;

  private View yejiTime1View;
  private View yejiTime2View;
  private View yejiQueryView;

  public MyYejiActivity_ViewBinding(MyYejiActivity target) {
    // Uses the window's decor view as the root, so the search covers the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public MyYejiActivity_ViewBinding(final MyYejiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The message names both the
    // field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.yeji_time1, "field 'yejiTime1' and method 'onViewClicked'");
    target.yejiTime1 = Utils.castView(view, R.id.yeji_time1, "field 'yejiTime1'", TextView.class);
    yejiTime1View = view;
    // All three clickable views share one handler, which tells them apart by view id. The
    // debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yeji_time2, "field 'yejiTime2' and method 'onViewClicked'");
    target.yejiTime2 = Utils.castView(view, R.id.yeji_time2, "field 'yejiTime2'", TextView.class);
    yejiTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yeji_query, "field 'yejiQuery' and method 'onViewClicked'");
    target.yejiQuery = Utils.castView(view, R.id.yeji_query, "field 'yejiQuery'", TextView.class);
    yejiQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view is only looked up and has no click handler.
    target.yejiLv = Utils.findRequiredViewAsType(source, R.id.yeji_lv, "field 'yejiLv'", ListView.class);
  }

  @Override
  public void unbind() {
    MyYejiActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yejiTime1 = null;
    target.yejiTime2 = null;
    target.yejiQuery = null;
    target.yejiLv = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous handlers.
    yejiTime1View.setOnClickListener(null);
    yejiTime1View = null;
    yejiTime2View.setOnClickListener(null);
    yejiTime2View = null;
    yejiQueryView.setOnClickListener(null);
    yejiQueryView = null;

    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
