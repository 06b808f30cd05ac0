/*
 * Handles sign-in by username and password or by WeChat, then stores the session in App.sp and
 * opens MainActivity. The password path validates the fields and calls initLogin(null). The WeChat
 * path starts at regToWx, which sends a SendAuth request. A MyEvent carrying a code reaches
 * onEvent, getAccessToken swaps that code for an openid, and initLogin runs with it. When the
 * server answers status -6 for an openid, BindWeChatActivity opens with request code 35, and a
 * result code of 34 hands an openid back for another initLogin. The sticky EventBus registration
 * in createView is paired with unregister in onDestroy.
 */
package com.tc.company.beiwa.view.activity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.lzy.okgo.db.CacheManager
import com.tc.company.beiwa.App
import com.tc.company.beiwa.R
import com.tc.company.beiwa.base.BaseActivity
import com.tc.company.beiwa.net.bean.LoginEntity
import com.tc.company.beiwa.net.bean.MyEvent
import com.tc.company.beiwa.net.net.RequestCallBack
import com.tc.company.beiwa.utils.Config
import com.tc.company.beiwa.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import de.greenrobot.event.EventBus
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class LoginActivity : BaseActivity() {
    // Filled by LoginActivity_ViewBinding; the screen itself looks its views up in createDate.
    @JvmField var userName: TextInputEditText? = null
    @JvmField var delete_username: RelativeLayout? = null
    @JvmField var passWord: TextInputEditText? = null
    @JvmField var delete_password: RelativeLayout? = null
    @JvmField var login_bt: Button? = null
    @JvmField var login_bt_wx: Button? = null
    @JvmField var rb: CheckBox? = null
    @JvmField var forget_pass_tv: TextView? = null
    @JvmField var loginXieyi: TextView? = null
    @JvmField var loginZhengce: TextView? = null

    // The binding's click target; createDate's listeners replace the binding's ones.
    fun onViewClicked(v: View) {}


    override fun createView() {
        // Sticky registration also delivers a MyEvent that was posted before this screen
        // registered, so an auth code sent while the activity was being created is not lost.
        EventBus.getDefault().registerSticky(this)

        // Restores the fields from the keys "usrename", "password" and "ischeck" as spelled here;
        // nothing in this class writes those keys.
        findViewById<TextInputEditText>(R.id.userName).setText(App.sp.getString("usrename", ""))
        findViewById<TextInputEditText>(R.id.passWord).setText(App.sp.getString("password", ""))
        findViewById<CheckBox>(R.id.rb).isChecked = App.sp.getBoolean("ischeck", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Wires every click handler after the base class's own setup has run.
     */
    override fun createDate() {
        super.createDate()
        findViewById<TextView>(R.id.forget_pass_tv).setOnClickListener {
            newActivity(MyUpdatePwdActivity::class.java)
        }
        findViewById<RelativeLayout>(R.id.delete_username).setOnClickListener {
            findViewById<TextInputEditText>(R.id.userName).setText("")
        }

        findViewById<RelativeLayout>(R.id.delete_password).setOnClickListener {
            findViewById<TextInputEditText>(R.id.passWord).setText("")
        }

        // The checks run in order (empty name, empty password, then a name shorter than 6
        // characters), and only the first failure shows a toast. For example, "abc12" has 5
        // characters and stops at the third check.
        findViewById<Button>(R.id.login_bt).setOnClickListener {
            val name = findViewById<TextInputEditText>(R.id.userName)
            if (TextUtils.isEmpty(name.text)) {
                showToast("用户名不能为空")
                return@setOnClickListener
            }
            val pass = findViewById<TextInputEditText>(R.id.passWord)
            if (TextUtils.isEmpty(pass.text)) {
                showToast("密码不能为空")
                return@setOnClickListener
            }
            val user = findViewById<TextInputEditText>(R.id.userName).text
            if (user!!.length < 6) {
                showToast("请输入6~20位用户名")
                return@setOnClickListener
            }
            // The dialog shown here is dismissed in both requestSuccess and requestError of
            // initLogin.
            dialog.show()
            initLogin(null)

        }

        findViewById<TextView>(R.id.login_xieyi).setOnClickListener {
            // The two links open the same screen and differ only in the "xieyitype" extra: 0 here
            // and 1 for the other link.
            newActivity(Intent(mContext, XieYiActivity::class.java).putExtra("xieyitype", 0))
        }

        findViewById<TextView>(R.id.login_zhengce).setOnClickListener {
            newActivity(Intent(mContext, XieYiActivity::class.java).putExtra("xieyitype", 1))
        }

        findViewById<Button>(R.id.login_bt_wx).setOnClickListener {
            regToWx()
        }
    }


    /**
     * Sends only "openid" when one is given. A null or empty openid falls back to the username and
     * password typed in the fields.
     */
    private fun initLogin(openid: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(openid)) {
            map["openid"] = openid!!
        } else {
            map["username"] = findViewById<TextInputEditText>(R.id.userName).text.toString()
            map["password"] = findViewById<TextInputEditText>(R.id.passWord).text.toString()
        }
        postHttpMessage(Config.LOGIN, map, LoginEntity::class.java, false, object : RequestCallBack<LoginEntity?>() {
            override fun requestSuccess(info: LoginEntity?) {
                dialog.dismissImmediately()
                // Status 1 is the success path. Status -6 matters only for an openid login. Any
                // other status, or a null info, shows info?.msg.
                if (info != null && info.status == 1) {
                    val result = info.result
                    App.sp.edit().putString("token", result.token).apply()
                    var type = result.type
                    // Type 3 is stored as "zuanyuan" = "1" and is then treated as type 2. It takes
                    // the customer branch below, and "type" is saved as "2".
                    if (type == 3) {
                        App.sp.edit().putString("zuanyuan", "1").apply()
                        type = 2
                    }
                    App.sp.edit().putString("type", "" + type).apply()
                    // Saves whatever is in the username field, including on an openid login, where
                    // the field holds only the restored text.
                    App.sp.edit().putString("phone", findViewById<TextInputEditText>(R.id.userName).text.toString()).apply()
                    App.sp.edit().putString("nickname", result.nickname).apply()
                    App.sp.edit().putString("representative", result.representative).apply()
                    if (1 == type) {
                        //主务
                        var name: String? = null
                        var id = 0
                        if (result.shenfe != null && result.shenfe.result != null) {
                            // Takes the first role whose is_this is 2. If there is none, name
                            // stays null and id stays 0, so "zhuwuid" is saved as "0".
                            for (role in result.shenfe.result) {
                                if (role.is_this == 2) {
                                    name = role.name
                                    id = role.id
                                    break
                                }
                            }
                        }
                        if (result.kehu != null && result.kehu.result != null) {
                            val resultlist = result.kehu.result
                            // Only the first kehu entry is used, and it becomes the default
                            // customer. An empty list leaves these keys as they were.
                            if (resultlist != null && resultlist.size > 0) {
                                val nickname = resultlist[0].nickname
                                val userId = resultlist[0].user_id
                                val is_gq = resultlist[0].is_gq
                                val content = resultlist[0].content
                                val address = resultlist[0].address
                                // Each "" + value concatenation turns a null field into the text
                                // "null".
                                App.sp.edit().putString("user_id", "" + userId).apply()
                                App.sp.edit().putString("isgq", "" + is_gq).apply()
                                App.sp.edit().putString("isgqcontent", "" + content).apply()
                                App.sp.edit().putString("customeradress", "" + address).apply()
                                App.sp.edit().putString("classifyrefresh", "1").apply()
                                App.sp.edit().putString("allproductrefresh", "1").apply()
                                //默认一开始 是第一个客户  相当于有个默认值了
                                App.sp.edit().putString("customerid", "" + userId).apply()
                                App.sp.edit().putString("customername", nickname).apply()
                            }
                        }
                        App.sp.edit().putString("admin_id", "" + result.admin_id).apply()
                        App.sp.edit().putString("zhuwuname", name).apply()
                        App.sp.edit().putString("zhuwuid", "" + id).apply()
                    } else if (2 == type) {
                        //2为客户
                        App.sp.edit().putString("admin_id", "").apply()
                        App.sp.edit().putString("login_id", info.result.loginid).apply()
                        //如果是客户，需要把公桥的属性和客户ID缓存起来
                        if (result.kehu != null && result.kehu.result != null) {
                            val resultlist = result.kehu.result
                            if (resultlist != null && resultlist.size > 0) {
                                val nickname = resultlist[0].nickname
                                val userId = resultlist[0].user_id
                                val is_gq = resultlist[0].is_gq
                                val content = resultlist[0].content
                                App.sp.edit().putString("user_id", "" + userId).apply()
                                App.sp.edit().putString("isgq", "" + is_gq).apply()
                                App.sp.edit().putString("isgqcontent", "" + content).apply()
                                //变化监听
                                App.sp.edit().putString("classifyrefresh", "1").apply()
                                App.sp.edit().putString("allproductrefresh", "1").apply()
                                //默认一开始 是第一个客户  相当于有个默认值了
                                App.sp.edit().putString("customerid", "" + userId).apply()
                                App.sp.edit().putString("customername", nickname).apply()
                            }
                        }
                    }
                    // Runs for every successful login, whatever the type.
                    App.sp.edit().putString("zhuwuadress", "").apply()

                    //缓存清除
                    CacheManager.getInstance().clear()

                    val intent = Intent(this@LoginActivity, MainActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes this activity and everything
                    // beneath it, so Back from MainActivity does not return here.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                } else if (info != null && info.status == -6) {
                    if (!TextUtils.isEmpty(openid)) {
                        // Request code 35 is the one onActivityResult checks. A -6 answer to a
                        // password login does nothing.
                        newActivity(Intent(mContext, BindWeChatActivity::class.java).putExtra("openid", openid), 35)
                    }
                } else {
                    showToast(info?.msg)
                }
            }

            override fun requestError(status: Int, msg: String) {
                dialog.dismissImmediately()
                showToast(msg)
            }
        })
    }


    /**
     * EventBus calls this by its onEvent name. Only the matching type string with a non-empty code
     * leads to the token exchange.
     */
    fun onEvent(event: MyEvent) {
        if ("登录成功" == event.type) {
            val code = event.code
            if (!TextUtils.isEmpty(code)) {
                getAccessToken(code)
            }
        }
    }

    /**
     * Builds the WeChat OAuth token URL on Config.WXHOST from the code and sends it asynchronously
     * with a new OkHttpClient.
     */
    private fun getAccessToken(code: String) {
        val client = OkHttpClient()
        val url = Config.WXHOST + "sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code"
        val request = Request.Builder()
                .url(url)
                .get()
                .build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                Log.d("微信登录", "onFailure: Fail")
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body()!!.string()
                Log.d("微信登录", "onResponse: Success")
                var openid: String? = null
                try {
                    val jsonObject = JSONObject(responseBody)
                    // a response without an access token counts as failed
                    jsonObject.getString("access_token")
                    // The openid is read only after access_token is found. getString throws
                    // JSONException for a missing key, which leaves openid null.
                    openid = jsonObject.getString("openid")
                    Log.d("微信登录", "onResponse:  $openid")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // A network failure or a JSON error is only logged. No toast or login attempt
                // follows.
                if (!TextUtils.isEmpty(openid))
                    initLogin(openid)
            }


        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match: result 34 from the bind screen and request 35 from initLogin. A
        // retried openid can answer -6 again and reopen the bind screen.
        if (resultCode == 34) {
            if (requestCode == 35) {
                val openid = data!!.getStringExtra("openid")
                if (!TextUtils.isEmpty(openid)) {
                    initLogin(openid)
                }
            }
        }

    }

    /**
     * Requests the WeChat profile for a token and openid and logs the raw body through L_e.
     * Failures are ignored.
     */
    private fun getUserInfo(access: String, openid: String) {
        val client = OkHttpClient()
        val url = Config.WXHOST + "sns/userinfo?access_token=$access&openid=$openid"
        val request = Request.Builder()
                .url(url)
                .get()
                .build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body()!!.string()
                L_e("微信用户信息", body)
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Shows a toast if the WeChat client is missing. Otherwise it asks for the snsapi_userinfo
     * scope, and the resulting auth code is consumed in onEvent.
     */
    private fun regToWx() {
        val wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID")

        if (!wxapi.isWXAppInstalled) {
            ToastUtils.showToast(this, "您的设备未安装微信客户端")
        } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            wxapi.sendReq(req)
        }
    }

}
