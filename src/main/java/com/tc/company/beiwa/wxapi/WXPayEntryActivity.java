/*
 * Receives WeChat's payment callback, lets the SDK parse it, and posts the payment error code as
 * text in a sticky EventBus event, so a screen that subscribes later still gets it. Every pay
 * response is posted, whether it succeeded or not, so the receiver has to interpret the code.
 * Responses of other types are ignored, and the activity finishes once the intent is handled.
 */
package com.tc.company.beiwa.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tc.company.beiwa.net.bean.MyEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * WeChat returns here after a PayReq; the outcome is posted as a sticky MyEvent("支付", errCode)
 * ("0" paid, "-2" cancelled) for the order screen.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // An errCode of -2 is posted as the string "-2".
            EventBus.getDefault().postSticky(new MyEvent("支付", String.valueOf(resp.errCode)));
        }
        finish();
    }
}
