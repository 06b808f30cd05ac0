/*
 * Login screen that validates typed credentials and hands them to LoginViewModel, then routes on
 * the status the model posts to loginEvent. Status 1 opens MainActivity as a new task. Other codes
 * show the returned message, except -6, which opens BindWeChatActivity. WeChat sign-in takes two
 * steps. The button calls regToWx. A sticky EventBus event then brings back a code, which is
 * passed to getAccessToken. When the binding screen returns an openid, login is retried with it.
 * EventBus registration in initView must be matched by the unregister in onDestroy.
 */
package com.tc.company.beiwa.view.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.lzy.okgo.db.CacheManager
import com.tc.company.beiwa.R
import com.tc.company.beiwa.base.BaseBindActivity
import com.tc.company.beiwa.databinding.ActivityLoginKtBinding
import com.tc.company.beiwa.net.bean.LoginEntity
import com.tc.company.beiwa.net.bean.MyEvent
import com.tc.company.beiwa.utils.ToastUtils
import com.tc.company.beiwa.utils.room.UserManager
import com.tc.company.beiwa.view.activity.BindWeChatActivity
import com.tc.company.beiwa.view.activity.MainActivity
import com.tc.company.beiwa.view.activity.MyUpdatePwdActivity
import com.tc.company.beiwa.view.activity.XieYiActivity

import de.greenrobot.event.EventBus

class LoginKtActivity : BaseBindActivity<ActivityLoginKtBinding, LoginViewModel>(),
    View.OnClickListener {

    override fun initViewMode(): LoginViewModel {
        return LoginViewModel()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login_kt
    }

    override fun initView() {
        // Sticky registration lets an event posted before this screen subscribed still reach
        // onEvent.
        EventBus.getDefault().registerSticky(this)
        databind.forgetPassTv.setOnClickListener { newActivity(MyUpdatePwdActivity::class.java) }
        databind.deleteUsername.setOnClickListener { databind.userName.setText("") }
        databind.deletePassword.setOnClickListener { databind.passWord.setText("") }
        // Both document links open XieYiActivity. Only the xieyitype extra differs: 0 here and 1
        // for loginZhengce.
        databind.loginXieyi.setOnClickListener {
            newActivity(
                Intent(context, XieYiActivity::class.java)
                    .putExtra("xieyitype", 0)
            )
        }
        databind.loginZhengce.setOnClickListener {
            newActivity(
                Intent(context, XieYiActivity::class.java)
                    .putExtra("xieyitype", 1)
            )
        }
        databind.loginBtWx.setOnClickListener {
            viewmodel.regToWx(context)
        }
        databind.login.setOnClickListener(this)
        // Runs every time the view is initialised, so any stored user is logged out before a new
        // login starts.
        UserManager.get().logout()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        viewmodel.loginEvent
            .observe(this, Observer { loginEntity: LoginEntity ->
                when (loginEntity.status) {
                    1 -> {
                        CacheManager.getInstance().clear()
                        // CLEAR_TASK with NEW_TASK removes this login screen from the back stack,
                        // so Back from MainActivity does not return here.
                        val intent = Intent(this.activity, MainActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                    -6 -> {
                        // WeChat account not yet bound: open the binding screen with the openid
                        if (!TextUtils.isEmpty(viewmodel.openid.get())) {
                            // Request code 35 is the value onActivityResult checks to recognise
                            // the binding screen's reply.
                            newActivity(
                                Intent(context, BindWeChatActivity::class.java)
                                    .putExtra("openid", viewmodel.openid.get()),
                                35
                            )
                            // The openid is cleared after the handoff, so a later -6 response
                            // without a fresh openid does not reopen binding with the old one.
                            viewmodel.openid.set("")
                        }
                    }
                    else -> ToastUtils.showToast(this, loginEntity.msg)
                }
            })
    }

    fun onEvent(myEvent: MyEvent) {
        // Only events of this exact type are handled. Any other sticky event stays in the bus.
        if ("登录成功" == myEvent.type) {
            val code = myEvent.code
            if (!TextUtils.isEmpty(code)) {
                viewmodel.getAccessToken(code)
            }
            // The sticky event is removed even when the code is empty, so a later registration
            // does not receive it again.
            EventBus.getDefault().removeStickyEvent(myEvent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both values must match: 35 from the request made in initData and 34 as the result code.
        // The data!! on the next line throws if that result arrives without an Intent.
        if (resultCode == 34 && requestCode == 35) {
            val openid = data!!.getStringExtra("openid")
            if (!TextUtils.isEmpty(openid)) {
                viewmodel.openid.set(openid!!)
                viewmodel.login()
            }
        }
    }

    override fun onClick(v: View?) {
        // The checks run in order and stop at the first failure with a toast. For example, a
        // username "a" with password "12345" passes the first two checks, fails the length check
        // (5 < 6) and never calls login. No upper length is enforced here.
        if (databind.userName.text.toString().isEmpty()) {
            "用户名不能为空".ShowToast()
        } else if (databind.passWord.text.toString().isEmpty()) {
            "密码不能为空".ShowToast()
        } else if (databind.passWord.text.toString().length < 6) {
            "请输入6~20位用户名".ShowToast()
        } else {
            // Both fields are stored on the view model before login() is called.
            viewmodel.userName.set(databind.userName.text.toString())
            viewmodel.password.set(databind.passWord.text.toString())
            viewmodel.login()
        }
    }
}
