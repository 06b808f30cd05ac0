/*
 * Every check reads the xieyitype extra through isZhengce, so the body text set in createView and
 * the title from getTitleText always agree. Any value other than 1, including a missing extra,
 * shows the agreement.
 */
package com.tc.company.beiwa.view.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;

/**
 * The user agreement (extra xieyitype 0) or the privacy policy (1), shown from local text.
 */
public class XieYiActivity extends BaseActivity {

    @BindView(R.id.xieyi_text)
    TextView xieyiText;

    private boolean isZhengce() {
        return getIntent().getIntExtra("xieyitype", 0) == 1;
    }

    @Override
    protected void createView() {
        xieyiText.setText(isZhengce()
                ? "隐私政策\n\n我们仅收集提供订货服务所必需的信息（账号、手机号、收货地址、订单与资质资料），用于登录验证、下单配送、开具发票和资质审核，不向第三方出售您的个人信息。您可以在“我的”中查看、修改或注销账号。"
                : "用户协议\n\n本应用面向已开户的药品经营企业及其业务员，提供商品浏览、下单、支付与订单查询服务。您应妥善保管账号和密码，账号下的操作视为您本人的行为。商品价格、库存与促销以下单时页面显示为准。");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xieyi;
    }

    @Override
    public String getTitleText() {
        return isZhengce() ? "隐私政策" : "用户协议";
    }
}
