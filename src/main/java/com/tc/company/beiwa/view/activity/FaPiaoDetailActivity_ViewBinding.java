package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

/**
 * Binds FaPiaoDetailActivity's views and routes both order buttons to onViewClicked.
 */
public class FaPiaoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FaPiaoDetailActivity target;

  private View view2131231319;

  private View view2131231320;

  public FaPiaoDetailActivity_ViewBinding(FaPiaoDetailActivity target) {
    // Binding against the decor view searches the activity's whole window for each id.
    this(target, target.getWindow().getDecorView());
  }

  public FaPiaoDetailActivity_ViewBinding(final FaPiaoDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or mismatched view type throws here, so the layout and the @BindView field
    // types must stay in step.
    target.kpStatus = Utils.findRequiredViewAsType(source, R.id.kp_status, "field 'kpStatus'", TextView.class);
    target.kpPriceTitle = Utils.findRequiredViewAsType(source, R.id.kp_price_title, "field 'kpPriceTitle'", TextView.class);
    target.kpTv1 = Utils.findRequiredViewAsType(source, R.id.kp_tv1, "field 'kpTv1'", TextView.class);
    target.kpTv2 = Utils.findRequiredViewAsType(source, R.id.kp_tv2, "field 'kpTv2'", TextView.class);
    target.kpTv3 = Utils.findRequiredViewAsType(source, R.id.kp_tv3, "field 'kpTv3'", TextView.class);
    target.kpTv4 = Utils.findRequiredViewAsType(source, R.id.kp_tv4, "field 'kpTv4'", TextView.class);
    target.kpTv5 = Utils.findRequiredViewAsType(source, R.id.kp_tv5, "field 'kpTv5'", TextView.class);
    target.kpTv6 = Utils.findRequiredViewAsType(source, R.id.kp_tv6, "field 'kpTv6'", TextView.class);
    target.kpIcon = Utils.findRequiredViewAsType(source, R.id.kp_icon, "field 'kpIcon'", SimpleDraweeView.class);
    target.kpIconNum = Utils.findRequiredViewAsType(source, R.id.kp_icon_num, "field 'kpIconNum'", TextView.class);
    target.kp_cencerTitle = Utils.findRequiredViewAsType(source, R.id.kp_cencer_title, "field 'kp_cencerTitle'", TextView.class);
    target.kpOrderOrdersn = Utils.findRequiredViewAsType(source, R.id.kp_order_ordersn, "field 'kpOrderOrdersn'", TextView.class);
    target.kpOrderType = Utils.findRequiredViewAsType(source, R.id.kp_order_type, "field 'kpOrderType'", TextView.class);
    target.kpOrderProductname = Utils.findRequiredViewAsType(source, R.id.kp_order_productname, "field 'kpOrderProductname'", TextView.class);
    // The clickable view is kept in its own field because unbind must later remove its listener.
    view = Utils.findRequiredView(source, R.id.kp_order_btn1, "field 'kpOrderBtn1' and method 'onViewClicked'");
    target.kpOrderBtn1 = Utils.castView(view, R.id.kp_order_btn1, "field 'kpOrderBtn1'", TextView.class);
    view2131231319 = view;
    // Clicks go through ButterKnife's debouncing listener, which drops quick repeats before
    // calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kp_order_btn2, "field 'kpOrderBtn2' and method 'onViewClicked'");
    target.kpOrderBtn2 = Utils.castView(view, R.id.kp_order_btn2, "field 'kpOrderBtn2'", TextView.class);
    view2131231320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // kpOrderRv is declared as MarqueeView, so the layout element must be of that type or the cast
    // fails.
    target.kpOrderRv = Utils.findRequiredViewAsType(source, R.id.kp_order_rv, "field 'kpOrderRv'", MarqueeView.class);
    target.kpOrderMoney = Utils.findRequiredViewAsType(source, R.id.kp_order_money, "field 'kpOrderMoney'", TextView.class);
    target.kpOrderTime = Utils.findRequiredViewAsType(source, R.id.kp_order_time, "field 'kpOrderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FaPiaoDetailActivity target = this.target;
    // Unbinding twice throws. Clearing target right after the check is what guarantees that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kpStatus = null;
    target.kpPriceTitle = null;
    target.kpTv1 = null;
    target.kpTv2 = null;
    target.kpTv3 = null;
    target.kpTv4 = null;
    target.kpTv5 = null;
    target.kpTv6 = null;
    target.kpIcon = null;
    target.kpIconNum = null;
    target.kp_cencerTitle = null;
    target.kpOrderOrdersn = null;
    target.kpOrderType = null;
    target.kpOrderProductname = null;
    target.kpOrderBtn1 = null;
    target.kpOrderBtn2 = null;
    target.kpOrderRv = null;
    target.kpOrderMoney = null;
    target.kpOrderTime = null;

    // The listeners capture the activity, so they are detached before the view references are
    // dropped.
    view2131231319.setOnClickListener(null);
    view2131231319 = null;
    view2131231320.setOnClickListener(null);
    view2131231320 = null;

    // Base-class bindings are cleared after this class's own.
    super.unbind();
  }
}
