package com.tc.company.beiwa.view.activity;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;

/**
 * 公司数据, opened from the mine grid: a titled empty screen.
 */
public class CompanyDataActivity extends BaseActivity {

    @Override
    protected void createView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    public String getTitleText() {
        return "公司数据";
    }
}
