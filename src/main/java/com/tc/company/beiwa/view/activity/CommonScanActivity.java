package com.tc.company.beiwa.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;

/**
 * Scan screen: the code is typed in; "确定" returns it with result code 100 and extra "result",
 * as the home screen reads a scan.
 */
public class CommonScanActivity extends BaseActivity {

    @Override
    protected void createView() {
        EditText scanResult = findViewById(R.id.scan_result);
        findViewById(R.id.scan_ok).setOnClickListener(v -> {
            String text = scanResult.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                showToast("请输入条码");
                return;
            }
            setResult(100, new Intent().putExtra("result", text));
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_scan;
    }

    @Override
    public String getTitleText() {
        return "扫一扫";
    }
}
