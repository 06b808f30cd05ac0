package com.tc.company.beiwa.utils.zhifubao;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment: hands the signed order string to the Alipay SDK off the main thread and reports
 * the outcome on the main thread (resultStatus "9000" is a completed payment).
 */
public class PayUtils {

    private Zhifulistener zhifulistener;

    public void setZhifulistener(Zhifulistener zhifulistener) {
        this.zhifulistener = zhifulistener;
    }

    public void payV2(Activity activity, String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            activity.runOnUiThread(() -> {
                if (zhifulistener == null) {
                    return;
                }
                if ("9000".equals(result.get("resultStatus"))) {
                    zhifulistener.secusse();
                } else {
                    zhifulistener.error();
                }
            });
        }).start();
    }

    public interface Zhifulistener {
        void secusse();

        void error();
    }
}
