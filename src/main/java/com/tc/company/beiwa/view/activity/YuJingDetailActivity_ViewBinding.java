/*
 * Connects YuJingDetailActivity's ListView field zzdetailLv and TextView field yujingTitle to
 * their layout ids. A missing or wrongly typed view makes the lookup fail. unbind clears both
 * fields and then calls the base unbind.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class YuJingDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YuJingDetailActivity target;

  @UiThread
  public YuJingDetailActivity_ViewBinding(YuJingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuJingDetailActivity_ViewBinding(YuJingDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.zzdetailLv = Utils.findRequiredViewAsType(source, R.id.zzdetail_lv, "field 'zzdetailLv'", ListView.class);
    target.yujingTitle = Utils.findRequiredViewAsType(source, R.id.yujing_title, "field 'yujingTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    YuJingDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zzdetailLv = null;
    target.yujingTitle = null;

    super.unbind();
  }
}
