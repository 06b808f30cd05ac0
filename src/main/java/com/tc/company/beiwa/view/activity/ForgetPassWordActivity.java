/*
 * Lets the user request a password-reset SMS code. A tap on the code button checks the phone
 * number, posts it to the login sendcode endpoint and starts a countdown during which the button
 * cannot be tapped. The countdown does not depend on the request result, so the button comes back
 * only when the timer ends. onDestroy cancels the timer so it stops touching the view.
 */
package com.tc.company.beiwa.view.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.SmsBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPassWordActivity extends BaseActivity {

    @BindView(R.id.pop_down)
    View pop_down;

    @BindView(R.id.iv_common_title)
    ImageView iv_common_title;

    @BindView(R.id.common_back)
    RelativeLayout common_back;

    @BindView(R.id.tv_common_title)
    TextView tv_common_title;

    @BindView(R.id.common_right_image)
    ImageView common_right_image;

    @BindView(R.id.phone_num)
    TextView phone_num;

    @BindView(R.id.get_phone_code)
    TextView get_phone_code;

    /**
     * Holds the running countdown so onDestroy can cancel it; it is null until the first send.
     */
    CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pass_word;
    }

    @Override
    protected void createView() {
    }

    @Override
    protected void createDate() {
        super.createDate();
        tv_common_title.setText("找回密码");
        common_back.setOnClickListener(v -> {
            finish();
        });
        get_phone_code.setOnClickListener(v -> {

            // The text is trimmed first, so a number made only of spaces counts as empty and
            // nothing is sent.
            if (TextUtils.isEmpty(phone_num.getText().toString().trim())) {
                ToastUtils.showToast(getApplicationContext(), "手机号不能为空");
                return;
            }
            // Disabled before the request so a second tap cannot start a second request and a
            // second timer.
            get_phone_code.setClickable(false);
            Map<String, String> params = new HashMap<>();
            params.put("mobile", phone_num.getText().toString().trim());
            postHttpMessage(Config.HOST + "index.php?m=api&c=login&a=sendcode", params, SmsBean.class, new RequestCallBack<SmsBean>() {
                @Override
                public void requestSuccess(SmsBean value) {
                    // Code 0 and any other code both show the server's message, so the user sees
                    // the same kind of feedback either way.
                    if (value.getCode() != 0) {
                        Toast.makeText(ForgetPassWordActivity.this, value.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ForgetPassWordActivity.this, value.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                // Request errors show nothing; the button still unlocks when the countdown
                // finishes.
                @Override
                public void requestError(int code, String msg) {
                }
            });
            // 30 s resend cooldown, ticking once per second
            countDownTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 29999 ms remaining shows as "29s".
                    get_phone_code.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    get_phone_code.setText("获取验证码");
                    get_phone_code.setClickable(true);
                }
            };
            countDownTimer.start();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls once the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
