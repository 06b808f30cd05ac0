/*
 * Binds a WeChat openid, passed in by the caller, to a phone account confirmed by an SMS code.
 * Tapping the code label runs inityzm, which checks the phone, posts it to Config.YZM and starts a
 * 60 second countdown when the reply has status 1. The isyzm flag blocks repeat requests until the
 * countdown finishes or the request fails. The bind button runs initBind, which checks phone and
 * code, posts them with the openid to Config.BINDWECHAT and, on status 1, returns result code 34
 * with the openid and closes.
 */
package com.tc.company.beiwa.view.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.tc.company.beiwa.R
import com.tc.company.beiwa.base.BaseActivity
import com.tc.company.beiwa.base.BaseBean
import com.tc.company.beiwa.net.bean.YzmBean
import com.tc.company.beiwa.net.net.RequestCallBack
import com.tc.company.beiwa.utils.Config
import com.tc.company.beiwa.utils.PublicStatics
import kotlinx.android.synthetic.main.activity_bindwechat.*

class BindWeChatActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_bindwechat
    // Created in createView, which must run before any code request so start and cancel reach a
    // real timer.
    var timeCount: TimeCount? = null
    var openid = ""
    // True while a code request is pending or the countdown runs; cleared on a bad phone, a failed
    // request or onFinish.
    var isyzm = false
    override fun getTitleText() = "绑定微信"
    override fun createView() {
        // The caller must put an openid extra; the !! throws if it is absent.
        openid = intent.getStringExtra("openid")!!
        // 60 seconds in total with one tick each second.
        timeCount = TimeCount(60000, 1000)
        bindwechatbtn.setOnClickListener {
            initBind()
        }
        pwd_yzmtv.setOnClickListener {
            // The flag is set before validation so extra taps are ignored, and inityzm clears it
            // on each early return.
            if (!isyzm) {
                isyzm = !isyzm
                inityzm()
            }
        }
    }


    private fun initBind() {
        if (TextUtils.isEmpty(bindwechat_phone.text.toString())) {
            showToast("手机号不能为空")
            return
        }
        if (!PublicStatics.isMobile(bindwechat_phone.text.toString())) {
            showToast("请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(bindwechat_yzmet.text.toString())) {
            showToast("请输入验证码")
            return
        }
        dialog.show()
        var map = hashMapOf<String, String>();
        map.put("username", bindwechat_phone.text.toString())
        map.put("openid", openid)
        map.put("code", bindwechat_yzmet.text.toString())
        postHttpMessage(
            Config.BINDWECHAT, map, BaseBean::class.java, object :
                RequestCallBack<BaseBean>() {
                override fun requestSuccess(json: BaseBean?) {
                    // Status 1 means bound; the same intent goes back to the caller with the
                    // openid under result code 34.
                    if (1 == json!!.status) {
                        intent.putExtra("openid", openid)
                        setResult(34, intent)
                        finish()
                    } else showToast(json.msg)
                }

                override fun requestError(status: Int, msg: String?) {
                    dialog.dismissImmediately()
                    showToast(msg)
                }
            })
    }

    private fun inityzm() {
        if (TextUtils.isEmpty(bindwechat_phone.text.toString())) {
            showToast("手机号不能为空")
            isyzm = false
            return
        }
        if (!PublicStatics.isMobile(bindwechat_phone.text.toString())) {
            showToast("请输入正确的手机号")
            isyzm = false
            return
        }
        dialog.show()
        var map = hashMapOf<String, String>();
        map.put("phone", bindwechat_phone.text.toString())
        postHttpMessage(Config.YZM, map, YzmBean::class.java, object : RequestCallBack<YzmBean>() {
            override fun requestSuccess(json: YzmBean?) {
                dialog.dismissImmediately()
                // A null reply or any status other than 1 counts as failure: the server message is
                // shown and a new request is allowed.
                if (json != null && json.status == 1) {
                    timeCount?.start()
                    showToast("发送成功")
                } else {
                    showToast("${json?.msg}")
                    isyzm = false
                    timeCount?.cancel()
                }
            }

            override fun requestError(status: Int, msg: String) {
                isyzm = false
                showToast("发送失败")
                dialog.dismissImmediately()
                if (timeCount != null) {
                    timeCount?.cancel()
                }
            }
        })

    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // Restores the label and clears the flag so the user can ask for another code.
            pwd_yzmtv.setText("发送验证码")
            if (timeCount != null) {
                timeCount?.cancel()
            }
            isyzm = false
        }

        override fun onTick(millisUntilFinished: Long) {
            // Shows the time left, e.g. 59000 ms becomes "59秒" and the first tick near 60000 ms
            // becomes "1分钟0秒".
            pwd_yzmtv.text = "" + getDistanceTime(millisUntilFinished).toString()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from writing to the label after the activity is gone.
        if (timeCount != null) {
            timeCount?.apply {
                this?.cancel()
            }
        }
    }

    fun getDistanceTime(time: Long): String {
        // Each unit is the whole count minus the larger units already taken, e.g. 3723000 ms gives
        // date 0, hour 1, min 62 - 60 = 2, second 3723 - 3600 - 120 = 3.
        val date: Long = time / (1000 * 60 * 60 * 24)
        val hour: Long = time / (1000 * 60 * 60) - date * 24
        val min: Long = time / (1000 * 60) - date * 24 * 60 - hour * 60
        val second: Long = time / 1000 - date * 24 * 60 * 60 - hour * 60 * 60 - min * 60

        // Leading zero units are dropped but lower ones stay even when zero, so 3600000 ms gives
        // "1小时0分钟0秒" and under one second gives "0秒".
        return if (date != 0L) {
            "$date" + "天" + hour + "小时" + min + "分钟" + second + "秒"
        } else if (hour != 0L) {
            hour.toString() + "小时" + min + "分钟" + second + "秒"
        } else if (min != 0L) {
            min.toString() + "分钟" + second + "秒"
        } else if (second != 0L) {
            second.toString() + "秒"
        } else {
            "0秒"
        }
    }
}
