/*
 * Deregisters an account. The user requests a verification code for a phone number, types the
 * code, and the phone and code are posted to Config.ZHUXIAO. After a successful code request, a
 * 60-second TimeCount counts down on the send button. The isyzm flag blocks new code requests
 * until the request fails or the countdown ends. When deregistration succeeds, all shared
 * preferences and the OkGo cache are cleared and MainActivity starts in a fresh task.
 */
package com.tc.company.beiwa.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.lzy.okgo.db.CacheManager;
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

public class ZhuXiaoActivity extends BaseActivity {


    @BindView(R.id.pwd_phoneet)
    TextInputEditText pwdPhoneet;
    @BindView(R.id.delete_phone)
    RelativeLayout deletePhone;
    @BindView(R.id.pwd_yzmtv)
    TextView pwdYzmtv;
    @BindView(R.id.pwd_yzmet)
    TextInputEditText pwdYzmet;
    @BindView(R.id.tuichu)
    TextView tuichu;

    /**
     * Created in createView with a total of 60000 ms and a tick every 1000 ms; cancelled in
     * onDestroy.
     */
    TimeCount timeCount;
    /**
     * True from the start of a code request until that request fails or the countdown finishes.
     * While it is true, taps on the send button do nothing.
     */
    boolean isyzm;

    @Override
    protected void createView() {
        timeCount = new TimeCount(60000, 1000);//构造CountDownTimer对象

        String phone = App.sp.getString("phone","");
        // A stored phone is shown read-only and the clear button is hidden, so the code goes to
        // that number. With no stored phone, the user types one.
        if (!TextUtils.isEmpty(phone)) {
            pwdPhoneet.setText(phone);
            pwdPhoneet.setFocusable(false);
            pwdPhoneet.setFocusableInTouchMode(false);
            deletePhone.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.delete_phone, R.id.pwd_yzmtv, R.id.tuichu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The clear button has no action here.
            case R.id.delete_phone:
                break;
            case R.id.pwd_yzmtv:
                //从input框里获取到用户输入的phone
                String phone = pwdPhoneet.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (!PublicStatics.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                } else {
                    // The flag is set before the request, so a second tap while the request is
                    // running cannot send another code.
                    if (!isyzm) {
                        isyzm = !isyzm;
                        inityzm(phone);
                    }
                }
                break;
            case R.id.tuichu:
                String inyzm = pwdYzmet.getText().toString().trim();
                if (TextUtils.isEmpty(inyzm)) {
                    showToast("请输入验证码");
                } else {
                    // The server checks the code sent to this phone and deregisters the account.
                    Map<String, String> params = new HashMap<>();
                    params.put("phone", pwdPhoneet.getText().toString().trim());
                    params.put("code", inyzm);
                    postHttpMessage(Config.ZHUXIAO, params, BaseBean.class, new RequestCallBack<BaseBean>() {
                        @Override
                        public void requestSuccess(BaseBean bean) {
                            // A non-1 status shows the server's message and keeps the user on this
                            // screen.
                            if (bean.getStatus() != 1) {
                                showToast(bean.getMsg());
                                return;
                            }
                            showToast("注销成功");
                            SharedPreferences.Editor edit = App.sp.edit();
                            // commit writes synchronously, so the cleared preferences are saved
                            // before MainActivity starts.
                            edit.clear();
                            edit.commit();

                            CacheManager.getInstance().clear();
                            Intent intent = new Intent(mContext, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every activity in the
                            // current task, so Back cannot return to screens from before
                            // deregistration.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void requestError(int code, String msg) {
                            showToast("注销失败");
                        }
                    });
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown keeps onTick from updating views after the activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * 初始化获取验证请求
     */
    private void inityzm(String phone) {
        dialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        postHttpMessage(Config.YZM, params, YzmBean.class, new RequestCallBack<YzmBean>() {
            @Override
            public void requestSuccess(YzmBean yzmBean) {

                dialog.dismissImmediately();
                // The countdown starts only on status 1. Otherwise isyzm is reset so the button
                // can send again.
                if (yzmBean.getStatus() == 1) {
                    timeCount.start();//开始计时
                    showToast("发送成功");
                } else {
                    showToast("发送失败");
                    isyzm = false;
                    if (timeCount != null) {
                        timeCount.cancel();
                    }
                }
            }

            @Override
            public void requestError(int code, String msg) {
                // A network error resets the flag the same way as a failed status, so the user can
                // retry at once.
                isyzm = false;
                showToast("发送失败");
                dialog.dismissImmediately();
                if (timeCount != null) {
                    timeCount.cancel();
                }

            }
        });
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the button label and clears isyzm so a new code can be requested.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            pwdYzmtv.setText("发送验证码");
            isyzm = false;
            timeCount.cancel();

        }

        /**
         * Each tick shows the remaining time; for example, 59000 ms is shown as 59秒.
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            pwdYzmtv.setText(getDistanceTime(millisUntilFinished) + "");
        }
    }

    //根据毫秒数得到“天、小时、分钟、秒”形式的剩余时间，省略为零的高位单位
    public String getDistanceTime(long millis) {
        // Each unit subtracts the larger units already taken, and integer division drops leftover
        // milliseconds. For example, 3725000 ms gives day 0, hour 1, min 62 - 60 = 2, s 3725 -
        // 3600 - 120 = 5, so "1小时2分钟5秒"; 999 ms gives s 0 and "0秒".
        long day = millis / (24 * 60 * 60 * 1000);
        long hour = millis / (60 * 60 * 1000) - day * 24;
        long min = ((millis / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (millis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        // The first non-zero unit decides the format, and the smaller units are always printed
        // even when they are zero. For example, 3600000 ms gives "1小时0分钟0秒".
        if (day != 0) {
            return day + "天" + hour + "小时" + min + "分钟" + s + "秒";
        } else if (hour != 0) {
            return hour + "小时" + min + "分钟" + s + "秒";
        } else if (min != 0) {
            return min + "分钟" + s + "秒";
        } else if (s != 0) {
            return s + "秒";
        }
        return "0秒";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuxiao;
    }

    @Override
    public String getTitleText() {
        return "注销帐户";
    }
}
