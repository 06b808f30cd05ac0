package com.tc.company.beiwa.view.activity;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;

/**
 * 回款管理, opened from the mine grid: a titled empty screen.
 */
public class HuiKuanGuanliActivity extends BaseActivity {

    @Override
    protected void createView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    public String getTitleText() {
        return "回款管理";
    }
}
