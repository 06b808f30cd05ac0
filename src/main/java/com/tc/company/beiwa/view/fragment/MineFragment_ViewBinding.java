/*
 * Binds a MineFragment's layout to its fields and routes its clicks. The constructor looks up each
 * required view in the given source view by resource id and casts it to its widget type before
 * storing it on the fragment. For thirteen of those views it also keeps its own reference and
 * attaches a debouncing click listener that forwards to the fragment's onViewClicked. unbind
 * reverses this by clearing the fragment's view fields and detaching those listeners, and it may
 * succeed only once per binding.
 */
package com.tc.company.beiwa.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tc.company.beiwa.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null; a null value here is how a repeated
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * Each of these View fields keeps a clickable view so that unbind can still remove its listener
   * after the matching fragment field has been nulled.
   */
  private View viewPersonalCenter;

  private View viewSetting;

  private View viewAllOrder;

  private View viewMine1;

  private View viewMine2;

  private View viewMine3;

  private View viewMine4;

  private View viewMineAddress;

  private View viewMinePwdpassword;

  private View viewMineZizhi;

  private View viewMineUpdateversion;

  private View viewMineFapiao;

  private View viewMineKefu;

  /**
   * Precondition: source must contain every id looked up below, or the lookup fails with an
   * exception whose message uses the quoted description. All thirteen listeners call the same
   * onViewClicked, so the fragment must tell clicks apart by the view passed in, for example by
   * its id.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, because each one is needed three times: for
    // the fragment field, for this binding's own field, and for the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.personal_center, "field 'personalCenter' and method 'onViewClicked'");
    target.personalCenter = Utils.castView(view, R.id.personal_center, "field 'personalCenter'", TextView.class);
    viewPersonalCenter = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept here, because
    // unbind only has to null the fragment's field for them.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_order, "field 'allOrder' and method 'onViewClicked'");
    target.allOrder = Utils.castView(view, R.id.all_order, "field 'allOrder'", LinearLayout.class);
    viewAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.waitPayNum = Utils.findRequiredViewAsType(source, R.id.wait_pay_num, "field 'waitPayNum'", TextView.class);
    // mine1 through mine4 follow the same pattern as allOrder: find, cast to LinearLayout, keep,
    // and forward clicks.
    view = Utils.findRequiredView(source, R.id.mine1, "field 'mine1' and method 'onViewClicked'");
    target.mine1 = Utils.castView(view, R.id.mine1, "field 'mine1'", LinearLayout.class);
    viewMine1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.waitReceiveNum = Utils.findRequiredViewAsType(source, R.id.wait_receive_num, "field 'waitReceiveNum'", TextView.class);
    target.mine_Versionnum = Utils.findRequiredViewAsType(source, R.id.mine_versionnum, "field 'mine_Versionnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine2, "field 'mine2' and method 'onViewClicked'");
    target.mine2 = Utils.castView(view, R.id.mine2, "field 'mine2'", LinearLayout.class);
    viewMine2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine3, "field 'mine3' and method 'onViewClicked'");
    target.mine3 = Utils.castView(view, R.id.mine3, "field 'mine3'", LinearLayout.class);
    viewMine3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine4, "field 'mine4' and method 'onViewClicked'");
    target.mine4 = Utils.castView(view, R.id.mine4, "field 'mine4'", LinearLayout.class);
    viewMine4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining LinearLayout entries down to mine_kefu repeat the same four steps, each with
    // its own keep field that unbind needs.
    view = Utils.findRequiredView(source, R.id.mine_address, "field 'mineAddress' and method 'onViewClicked'");
    target.mineAddress = Utils.castView(view, R.id.mine_address, "field 'mineAddress'", LinearLayout.class);
    viewMineAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_pwdpassword, "field 'minePwdpassword' and method 'onViewClicked'");
    target.minePwdpassword = Utils.castView(view, R.id.mine_pwdpassword, "field 'minePwdpassword'", LinearLayout.class);
    viewMinePwdpassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_zizhi, "field 'mine_Zizhi' and method 'onViewClicked'");
    target.mine_Zizhi = Utils.castView(view, R.id.mine_zizhi, "field 'mine_Zizhi'", LinearLayout.class);
    viewMineZizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_updateversion, "field 'mineUpdateversion' and method 'onViewClicked'");
    target.mineUpdateversion = Utils.castView(view, R.id.mine_updateversion, "field 'mineUpdateversion'", LinearLayout.class);
    viewMineUpdateversion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fapiao, "field 'mineFapiao' and method 'onViewClicked'");
    target.mineFapiao = Utils.castView(view, R.id.mine_fapiao, "field 'mineFapiao'", LinearLayout.class);
    viewMineFapiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_kefu, "field 'mine_Kefu' and method 'onViewClicked'");
    target.mine_Kefu = Utils.castView(view, R.id.mine_kefu, "field 'mine_Kefu'", LinearLayout.class);
    viewMineKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Stored as a plain View with no cast and no listener, so only the fragment field needs
    // clearing later.
    target.mineAddressView = Utils.findRequiredView(source, R.id.mine_address_view, "field 'mineAddressView'");
  }

  /**
   * Must run after the constructor, since the listener-removal steps below dereference the keep
   * fields the constructor filled. After a successful call, the fragment's nineteen view fields
   * and this binding's thirteen view fields are all null.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of dereferencing the keep fields,
    // which would then be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first while the local copy is still used below, so even if a later step
    // fails, another call is rejected.
    this.target = null;

    // Nulling the fragment's references lets the views be collected when the fragment outlives its
    // view hierarchy.
    target.personalCenter = null;
    target.setting = null;
    target.ivUserHead = null;
    target.userName = null;
    target.allOrder = null;
    target.waitPayNum = null;
    target.mine1 = null;
    target.waitReceiveNum = null;
    target.mine_Versionnum = null;
    target.mine2 = null;
    target.mine3 = null;
    target.mine4 = null;
    target.mineAddress = null;
    target.minePwdpassword = null;
    target.mine_Zizhi = null;
    target.mineUpdateversion = null;
    target.mineFapiao = null;
    target.mine_Kefu = null;
    target.mineAddressView = null;

    // Each anonymous listener captured the fragment, so removing it stops the views from holding
    // the fragment alive through their click listeners.
    viewPersonalCenter.setOnClickListener(null);
    viewPersonalCenter = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewMine1.setOnClickListener(null);
    viewMine1 = null;
    viewMine2.setOnClickListener(null);
    viewMine2 = null;
    viewMine3.setOnClickListener(null);
    viewMine3 = null;
    viewMine4.setOnClickListener(null);
    viewMine4 = null;
    viewMineAddress.setOnClickListener(null);
    viewMineAddress = null;
    viewMinePwdpassword.setOnClickListener(null);
    viewMinePwdpassword = null;
    viewMineZizhi.setOnClickListener(null);
    viewMineZizhi = null;
    viewMineUpdateversion.setOnClickListener(null);
    viewMineUpdateversion = null;
    viewMineFapiao.setOnClickListener(null);
    viewMineFapiao = null;
    viewMineKefu.setOnClickListener(null);
    viewMineKefu = null;
  }
}
