/*
 * A screen with a single button; clicking it shows a fixed toast, and createView does nothing.
 */
package com.tc.company.beiwa.view.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;

public class Weiwei extends BaseActivity {
    @BindView(R.id.btn)
    TextView btn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weiwei;
    }

    @Override
    protected void createView() {

    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        showToast("太美造成系统BUG");
    }
}
