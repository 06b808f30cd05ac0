package com.tc.company.beiwa.view.activity;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;

/**
 * Settings, opened from both mine pages when logged in. Its entry is account deregistration.
 */
public class MySettingActivity extends BaseActivity {

    @Override
    protected void createView() {
        findViewById(R.id.setting_zhuxiao).setOnClickListener(v -> newActivity(ZhuXiaoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mysetting;
    }

    @Override
    public String getTitleText() {
        return "设置";
    }
}
