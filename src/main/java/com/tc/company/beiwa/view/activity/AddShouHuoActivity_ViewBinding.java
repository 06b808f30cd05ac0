/*
 * Looks up views in the activity's layout by resource id and stores each one in the matching field
 * of the activity. Four of them also get debounced click listeners that forward to the activity's
 * onViewClicked handlers. Those four views are also kept in this object's own fields so that
 * unbind can detach their listeners. The constructor must run before the activity reads any bound
 * field. unbind may run only once: a second call throws because target has already been cleared.
 */
package com.tc.company.beiwa.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class AddShouHuoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null as the already-released marker.
   */
  private AddShouHuoActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the next three View fields
   * serve the same purpose.
   */
  private View view2131231666;

  private View view2131231240;

  private View view2131231462;

  private View view2131230781;

  @UiThread
  public AddShouHuoActivity_ViewBinding(AddShouHuoActivity target) {
    // Uses the window's decor view as the search root, so every id below must be found somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShouHuoActivity_ViewBinding(final AddShouHuoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws with the quoted description if the id is absent or the view is not of the given
    // class, so a layout mismatch fails here rather than as a later null.
    target.shouhuoren = Utils.findRequiredViewAsType(source, R.id.shouhuoren, "field 'shouhuoren'", EditText.class);
    target.xianshengImg = Utils.findRequiredViewAsType(source, R.id.xiansheng_img, "field 'xianshengImg'", ImageView.class);
    View view;
    // Fetched as a plain View first so that the same instance can both fill the field and receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.xiansheng_ll, "field 'xianshengLl' and method 'onViewClicked'");
    target.xianshengLl = Utils.castView(view, R.id.xiansheng_ll, "field 'xianshengLl'", LinearLayout.class);
    view2131231666 = view;
    // After one click, further clicks are ignored until the listener re-enables itself on a posted
    // runnable, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nvshiimg = Utils.findRequiredViewAsType(source, R.id.nvshiimg, "field 'nvshiimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nvshill, "field 'nvshill' and method 'onViewClicked'");
    target.nvshill = Utils.castView(view, R.id.nvshill, "field 'nvshill'", LinearLayout.class);
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouhuodizhi, "field 'shouhuodizhi' and method 'onViewClicked'");
    target.shouhuodizhi = Utils.castView(view, R.id.shouhuodizhi, "field 'shouhuodizhi'", TextView.class);
    view2131231462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other three listeners, this one calls the no-argument onViewClicked overload,
        // so the activity is not told which view was tapped.
        target.onViewClicked();
      }
    });
    target.menpai = Utils.findRequiredViewAsType(source, R.id.menpai, "field 'menpai'", EditText.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shouhuosanji = Utils.findRequiredViewAsType(source, R.id.shouhuosanji, "field 'shouhuosanji'", TextView.class);
    target.dianhua = Utils.findRequiredViewAsType(source, R.id.dianhua, "field 'dianhua'", EditText.class);
  }

  @Override
  public void unbind() {
    AddShouHuoActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouhuoren = null;
    target.xianshengImg = null;
    target.xianshengLl = null;
    target.nvshiimg = null;
    target.nvshill = null;
    target.shouhuodizhi = null;
    target.menpai = null;
    target.baocun = null;
    target.shouhuosanji = null;
    target.dianhua = null;

    // The anonymous listeners capture target, so removing them before dropping the view references
    // stops the views from keeping the activity reachable.
    view2131231666.setOnClickListener(null);
    view2131231666 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131231462.setOnClickListener(null);
    view2131231462 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;

    // The base binding is released last, after this class's own references.
    super.unbind();
  }
}
