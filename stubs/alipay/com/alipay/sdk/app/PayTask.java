// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), written for this app. Billing: no
// payment is ever made; every order comes back unpaid, as when the user leaves the cashier.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** The cashier's answer for orderInfo: resultStatus "6001" (cancelled by the user). */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
