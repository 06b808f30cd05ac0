/*
 * Shows a summary of an opened account taken from intent extras: name, contact, phone, WeChat id
 * and address. It also shows the bz note, but only when that extra is non-empty. Tapping the 确定
 * view closes the screen.
 */
package com.tc.company.beiwa.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;

public class KaiHuScuesse extends BaseActivity {

    @BindView(R.id.kh_name)
    TextView khName;
    @BindView(R.id.kh_lianxiren)
    TextView khLianxiren;
    @BindView(R.id.kh_phone)
    TextView khPhone;
    @BindView(R.id.kh_weixin)
    TextView khWeixin;
    @BindView(R.id.kh_address)
    TextView khAddress;
    @BindView(R.id.kh_queding)
    TextView khQueding;
    @BindView(R.id.kh_bz)
    TextView khBz;
    @BindView(R.id.kh_bz_ll)
    LinearLayout khBzLl;

    @Override
    protected void createView() {
        // A missing extra gives null, which TextView.setText shows as empty text.
        khName.setText(getIntent().getStringExtra("name"));
        khLianxiren.setText(getIntent().getStringExtra("lianxiren"));
        khPhone.setText(getIntent().getStringExtra("phone"));
        khWeixin.setText(getIntent().getStringExtra("wx"));
        khAddress.setText(getIntent().getStringExtra("address"));
        String bangzhu = getIntent().getStringExtra("bz");

        // Only when bz holds text is its row made visible and filled; with a null or empty bz the
        // row keeps the visibility the layout gives it.
        if (!TextUtils.isEmpty(bangzhu)) {
            khBzLl.setVisibility(View.VISIBLE);
            khBz.setText(bangzhu);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kiahuscusse;
    }


    @Override
    public String getTitleText() {
        return "开户";
    }

    @OnClick(R.id.kh_queding)
    public void onViewClicked() {
        finish();
    }
}
