/*
 * Receives WeChat's callback intent, passes it to the SDK, and turns a successful authorization
 * response into a sticky EventBus event that carries the authorization code. Because the event is
 * sticky, a subscriber that registers after this activity has finished still receives it. The
 * activity shows nothing and finishes right after handling the intent.
 */
package com.tc.company.beiwa.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tc.company.beiwa.net.bean.MyEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * WeChat returns here after a SendAuth request; an accepted sign-in posts its code as a sticky
 * MyEvent("登录成功", code) for the login screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // Keeps the newest intent so that later getIntent calls return it and not the launch
        // intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types and any non-OK code, such as a user cancel, post nothing; the
        // activity just closes.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().postSticky(new MyEvent("登录成功", ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
