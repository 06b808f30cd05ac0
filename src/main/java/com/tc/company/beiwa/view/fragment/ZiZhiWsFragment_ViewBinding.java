/*
 * Assigns ZiZhiWsFragment's thirteen bound view fields by looking each one up by id in the given
 * root view, and sets them all back to null on unbind. The fragment creates it through
 * ButterKnife.bind in onCreateView and releases it in onDestroyView.
 */
package com.tc.company.beiwa.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;

public class ZiZhiWsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and then set to null, which also marks the binding as already released.
   */
  private ZiZhiWsFragment target;

  public ZiZhiWsFragment_ViewBinding(ZiZhiWsFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type.
    // The quoted field name goes into that error.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.keuleixing_tv = Utils.findRequiredViewAsType(source, R.id.keuleixing_tv, "field 'keuleixing_tv'", TextView.class);
    target.kehufenlei = Utils.findRequiredViewAsType(source, R.id.kehufenlei, "field 'kehufenlei'", FrameLayout.class);
    target.representative = Utils.findRequiredViewAsType(source, R.id.representative, "field 'representative'", TextView.class);
    target.zhucedizhi_tv = Utils.findRequiredViewAsType(source, R.id.zhucedizhi_tv, "field 'zhucedizhi_tv'", TextView.class);
    target.zhucesizhi = Utils.findRequiredViewAsType(source, R.id.zhucesizhi, "field 'zhucesizhi'", FrameLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.shouhuoman = Utils.findRequiredViewAsType(source, R.id.shouhuoman, "field 'shouhuoman'", TextView.class);
    target.shoutel = Utils.findRequiredViewAsType(source, R.id.shoutel, "field 'shoutel'", TextView.class);
    target.cangkudizhi_tv = Utils.findRequiredViewAsType(source, R.id.cangkudizhi_tv, "field 'cangkudizhi_tv'", TextView.class);
    target.cangkudizhi = Utils.findRequiredViewAsType(source, R.id.cangkudizhi, "field 'cangkudizhi'", FrameLayout.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", Button.class);
  }

  @Override
  public void unbind() {
    ZiZhiWsFragment target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding object no longer refers to the fragment.
    this.target = null;

    target.nickname = null;
    target.keuleixing_tv = null;
    target.kehufenlei = null;
    target.representative = null;
    target.zhucedizhi_tv = null;
    target.zhucesizhi = null;
    target.address = null;
    target.shouhuoman = null;
    target.shoutel = null;
    target.cangkudizhi_tv = null;
    target.cangkudizhi = null;
    target.address1 = null;
    target.commit = null;
  }
}
