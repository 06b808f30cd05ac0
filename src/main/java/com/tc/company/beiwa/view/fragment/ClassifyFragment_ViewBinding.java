/*
 * Finds each view the fragment's @BindView fields name in the inflated layout and assigns it to
 * the matching ClassifyFragment field. It also routes error_view clicks to onViewClicked. unbind
 * reverses this: it nulls every field, detaches that one listener, and may run only once.
 */
package com.tc.company.beiwa.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tc.company.beiwa.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings are already
   * cleared.
   */
  private ClassifyFragment target;

  /**
   * Holds the error view so unbind can remove the click listener attached in the constructor.
   */
  private View view2131231044;

  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.pyType = Utils.findRequiredViewAsType(source, R.id.py_type, "field 'pyType'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recycler_view, "field 'rightRecyclerView'", RecyclerView.class);
    target.rightRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.right_recycler_view2, "field 'rightRecyclerView2'", RecyclerView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", LinearLayout.class);
    target.listLl = Utils.findRequiredViewAsType(source, R.id.list_ll, "field 'listLl'", LinearLayout.class);
    target.classifyLl = Utils.findRequiredViewAsType(source, R.id.classify_ll, "field 'classifyLl'", LinearLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    // The error view is bound both to a field and to a click method, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.error_view, "field 'errorView' and method 'onViewClicked'");
    target.errorView = Utils.castView(view, R.id.error_view, "field 'errorView'", LinearLayout.class);
    view2131231044 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before passing one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rightErrorLl = Utils.findRequiredViewAsType(source, R.id.right_error_ll, "field 'rightErrorLl'", LinearLayout.class);
    target.refreshClassify = Utils.findRequiredViewAsType(source, R.id.refresh_classify, "field 'refreshClassify'", SmartRefreshLayout.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", RelativeLayout.class);
    target.searchGwc = Utils.findRequiredViewAsType(source, R.id.search_gwc, "field 'searchGwc'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind call throws IllegalStateException instead of acting on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pyType = null;
    target.rightRecyclerView = null;
    target.rightRecyclerView2 = null;
    target.message = null;
    target.listLl = null;
    target.classifyLl = null;
    target.errorText = null;
    target.errorView = null;
    target.rightErrorLl = null;
    target.refreshClassify = null;
    target.layoutLogin = null;
    target.searchGwc = null;

    // Removing the listener stops it from calling onViewClicked on a fragment whose fields are now
    // null.
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
  }
}
