/*
 * The phone field starts from the phone saved in App.sp. The send button requests an SMS code and
 * then counts down 60 seconds before it can be pressed again. Commit checks every field locally,
 * stops at the first failure, and only then posts the phone, code and new password. A status-1
 * reply closes the screen, and onDestroy cancels any running countdown.
 */
package com.tc.company.beiwa.view.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.tc.company.beiwa.App;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.base.BaseBean;
import com.tc.company.beiwa.net.bean.YzmBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.PublicStatics;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a new password for a phone number after an SMS code check (forgotten or changed password).
 */
public class MyUpdatePwdActivity extends BaseActivity {

    private EditText phone, code, password, again;
    private TextView send;
    /**
     * Created only after a successful send, so it stays null until then, which onDestroy checks.
     */
    private CountDownTimer timer;

    @Override
    protected void createView() {
        phone = findViewById(R.id.pwd_phone);
        code = findViewById(R.id.pwd_code);
        password = findViewById(R.id.pwd_new);
        again = findViewById(R.id.pwd_again);
        send = findViewById(R.id.pwd_send);
        phone.setText(App.sp.getString("phone", ""));
        send.setOnClickListener(v -> sendCode());
        findViewById(R.id.pwd_commit).setOnClickListener(v -> commit());
    }

    /**
     * Every check and request reads the fields through this, so leading and trailing spaces never
     * count.
     */
    private String text(EditText et) {
        return et.getText().toString().trim();
    }

    private void sendCode() {
        if (TextUtils.isEmpty(text(phone))) {
            showToast("手机号不能为空");
            return;
        }
        if (!PublicStatics.isMobile(text(phone))) {
            showToast("请输入正确的手机号");
            return;
        }
        // The button is disabled before the request so repeated taps cannot send again. Each reply
        // path either re-enables it or starts the timer that does.
        send.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("phone", text(phone));
        postHttpMessage(Config.YZM, map, YzmBean.class, new RequestCallBack<YzmBean>() {
            @Override
            public void requestSuccess(YzmBean yzmBean) {
                if (yzmBean.getStatus() == 1) {
                    showToast("发送成功");
                    // Counts 60000 ms in 1000 ms steps, and onFinish restores the label and
                    // re-enables the button.
                    timer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division shows whole seconds left, for example 59999 ms
                            // shows 59秒.
                            send.setText(millisUntilFinished / 1000 + "秒");
                        }

                        @Override
                        public void onFinish() {
                            send.setText("发送验证码");
                            send.setEnabled(true);
                        }
                    }.start();
                } else {
                    send.setEnabled(true);
                    showToast(yzmBean.getMsg());
                }
            }

            @Override
            public void requestError(int errorCode, String msg) {
                send.setEnabled(true);
                showToast("发送失败");
            }
        });
    }

    private void commit() {
        // Checks run in this order and stop at the first failure, so only one message shows.
        if (TextUtils.isEmpty(text(phone))) {
            showToast("手机号不能为空");
        } else if (!PublicStatics.isMobile(text(phone))) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(text(code))) {
            showToast("请输入验证码");
        } else if (text(password).length() < 6 || text(password).length() > 20) {
            showToast("请输入6~20位密码");
        } else if (!text(password).equals(text(again))) {
            showToast("两次输入的密码不一致");
        } else {
            dialog.show();
            Map<String, String> map = new HashMap<>();
            map.put("phone", text(phone));
            map.put("code", text(code));
            map.put("password", text(password));
            postHttpMessage(Config.UPDATAPASSWORD, map, BaseBean.class, new RequestCallBack<BaseBean>() {
                @Override
                public void requestSuccess(BaseBean bean) {
                    // The server's message is shown for any status. Only status 1 closes the
                    // screen, so otherwise the user can correct the input and submit again.
                    showToast(bean.getMsg());
                    if (bean.getStatus() == 1) {
                        finish();
                    }
                }

                @Override
                public void requestError(int errorCode, String msg) {
                    showToast("修改失败");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from touching the button once the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myupdatepwd;
    }

    @Override
    public String getTitleText() {
        return "修改密码";
    }
}
