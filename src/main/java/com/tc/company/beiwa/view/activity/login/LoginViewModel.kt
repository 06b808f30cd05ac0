/*
 * Drives the login screen by posting either a WeChat openid or the entered username and password
 * to the login endpoint. It then copies the returned account data into the App.sp preferences and
 * the user database, and emits it through loginEvent. WeChat sign-in takes two steps: regToWx asks
 * the installed WeChat client for an authorization code, and getAccessToken trades that code over
 * OkHttp for an openid. Because the OkHttp callback runs off the main thread, it stores the openid
 * and sends a message to handle, and handle calls login, which then takes the openid branch.
 */
package com.tc.company.beiwa.view.activity.login

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log

import androidx.databinding.ObservableField

import com.tc.company.beiwa.App
import com.tc.company.beiwa.base.BaseViewModel
import com.tc.company.beiwa.net.SingleLiveEvent
import com.tc.company.beiwa.net.bean.LoginEntity
import com.tc.company.beiwa.net.net.RequestCallBack
import com.tc.company.beiwa.utils.Config
import com.tc.company.beiwa.utils.HttpUtils
import com.tc.company.beiwa.utils.room.UserManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.IOException

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class LoginViewModel : BaseViewModel() {
    /**
     * Two-way bound form fields that start as empty strings; login reads them with !!, so they
     * must not be set to null.
     */
    var userName = ObservableField("")
    var password = ObservableField("")
    var loginEvent = SingleLiveEvent<LoginEntity>()
    /**
     * Stays empty for password login; getAccessToken fills it, and once it is non-empty every
     * later login call sends only the openid.
     */
    var openid = ObservableField("")
    /**
     * A Handler built without a Looper uses the looper of the thread that creates the view model,
     * which lets getAccessToken's worker-thread callback get back onto that thread.
     */
    val handle = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The message content is ignored, so any message sent here starts a login.
            login()
        }
    }

    fun login() {
        showDialog()
        val map = HashMap<String, String>()
        // The openid takes precedence: with openid "abc" the map is just {openid=abc}, and
        // username and password are not sent.
        if (!TextUtils.isEmpty(openid.get())) {
            map["openid"] = openid.get()!!
        } else {
            map["username"] = userName.get()!!
            map["password"] = password.get()!!
        }
        HttpUtils.postHttpMessage(
            Config.LOGIN,
            map,
            LoginEntity::class.java,
            object : RequestCallBack<LoginEntity>() {
                // On non-null data the result is emitted first, then written to preferences, then
                // saved to the database; on null data only the toast is shown.
                override fun requestSuccess(data: LoginEntity?) {
                    dissMissDialog()
                    if (data != null) {
                        loginEvent.value = data
                        initSp(data.result)
                        UserManager.get().save(data.result) //存到数据库
                    } else {
                        showToast("接口数据异常")
                    }
                }

                // A failed request only closes the dialog, and loginEvent is not emitted.
                override fun requestError(code: Int, message: String?) {
                    dissMissDialog()
                }
            })
    }

    /**
     * Each key is written through its own edit().apply(), so every preference is committed
     * separately.
     */
    private fun initSp(result: LoginEntity.ResultBeanXX) {
        App.sp.edit().putString("token", result.token).apply()
        // Type 3 stores the zuanyuan flag "1" and is then treated as type 2: it saves "type" as
        // "2" and runs the type-2 branch.
        var type = result.type
        //3是转员账号，2是转员
        if (type == 3) {
            App.sp.edit().putString("zuanyuan", "1").apply()
            type = 2
        }
        App.sp.edit().putString("type", "$type").apply()
        // The phone comes from the username field rather than the response, so after a WeChat
        // login it holds whatever that field contains.
        App.sp.edit().putString("phone", userName.get()).apply()
        App.sp.edit().putString("nickname", result.nickname).apply()
        App.sp.edit().putString("representative", result.representative).apply()
        if (1 == type) {
            //主务
            var zhuwuname: String? = null
            var zhuwuid = 0
            // Takes the first role whose is_this is 2; if none matches, zhuwuname stays null and
            // zhuwuid stays 0.
            if (result.shenfe != null) {
                if (result.shenfe.result != null) {
                    for (role in result.shenfe.result) {
                        if (role.is_this == 2) {
                            zhuwuname = role.name
                            zhuwuid = role.id
                            break
                        }
                    }
                }
            }
            var nickname: String
            var user_id: Int
            var is_gq: String
            var content: String
            var address: String
            if (result.kehu != null) {
                if (result.kehu.result != null) {
                    // Only the first customer is used; an empty list skips every customer key, so
                    // values from an earlier login stay in place.
                    if (result.kehu.result != null && result.kehu.result?.size!! > 0) {
                        nickname = result.kehu.result!![0].nickname  //客户姓名
                        user_id = result.kehu.result!![0].user_id  //客户id
                        is_gq = result.kehu.result!![0].is_gq  //客户拜访
                        content = result.kehu.result!![0].content
                        address = result.kehu.result!![0].address
                        App.sp.edit().putString("user_id", "$user_id").apply()
                        App.sp.edit().putString("isgq", "$is_gq").apply()
                        App.sp.edit().putString("isgqcontent", "$content").apply()
                        App.sp.edit().putString("customeradress", "$address").apply()
                        //刷新数据
                        App.sp.edit().putString("classifyrefresh", "1").apply()
                        App.sp.edit().putString("allproductrefresh", "1").apply()

                        //是否有客户
                        App.sp.edit().putString("customerid", "$user_id").apply() //客户id
                        App.sp.edit().putString("customername", nickname).apply() //客户姓名
                    }
                }
            }
            // Only the type-1 branch writes admin_id, zhuwuname and zhuwuid.
            App.sp.edit().putString("admin_id", "${result.admin_id}").apply()
            App.sp.edit().putString("zhuwuname", zhuwuname).apply()
            //为0代表没有主务
            App.sp.edit().putString("zhuwuid", "$zhuwuid").apply()
        } else if (2 == type) {
            //销售个人
            var nickname: String
            var user_id: Int
            var is_gq: String
            var content: String
            // The type-2 branch clears admin_id, stores login_id and, unlike type 1, writes no
            // customeradress.
            App.sp.edit().putString("admin_id", "").apply()
            App.sp.edit().putString("login_id", result.loginid).apply()
            if (result.kehu != null) {
                if (result.kehu.result != null) {
                    if (result.kehu.result != null && result.kehu.result?.size!! > 0) {
                        nickname = result.kehu.result!![0].nickname  //客户姓名
                        user_id = result.kehu.result!![0].user_id  //客户id
                        is_gq = result.kehu.result!![0].is_gq  //客户拜访
                        content = result.kehu.result!![0].content
                        App.sp.edit().putString("user_id", "$user_id").apply()
                        App.sp.edit().putString("isgq", "$is_gq").apply()
                        App.sp.edit().putString("isgqcontent", "$content").apply()

                        //刷新数据
                        App.sp.edit().putString("classifyrefresh", "1").apply()
                        App.sp.edit().putString("allproductrefresh", "1").apply()

                        //是否有客户
                        App.sp.edit().putString("customerid", "$user_id").apply() //客户id
                        App.sp.edit().putString("customername", nickname).apply()//客户姓名
                    }
                }
            }
        }
        // Runs for every type, including types other than 1, 2 and 3, which skip both branches.
        App.sp.edit().putString("zhuwuadress", "").apply()
    }

    //申请微信授权登录
    fun regToWx(context: Context) {
        // Builds a new API object on each call and stops with a toast when WeChat is not
        // installed.
        val wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        val isWXAppInstalled: Boolean = wxapi.isWXAppInstalled
        if (!isWXAppInstalled) {
            showToast("您的设备未安装微信客户端")
            return
        }
        // The authorization code that WeChat returns for this request is the input that
        // getAccessToken takes.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        wxapi.sendReq(req) //向微信发送请求
    }


    //授权成功回调，获取access_token
    fun getAccessToken(code: String) {

        showDialog()

        // The URL is joined by plain concatenation, so code is inserted without URL encoding.
        val url =
            Config.WXHOST + "sns/oauth2/access_token?appid=" + "YOUR_WECHAT_APP_ID" + "&secret=" + "YOUR_WECHAT_APP_SECRET" + "&code=" + code + "&grant_type=authorization_code"
        // 获取到权限后访问接口获取access_token
        val client = OkHttpClient()
        val request: Request = Request.Builder()
            .url(url)
            .get()
            .build()
        val call: Call = client.newCall(request)
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, which is why
        // dialog and login work is routed through handle.
        call.enqueue(object : okhttp3.Callback {
            //获取access_token调用成功
            override fun onResponse(call: Call, response: Response) {

                val responseData = response.body()!!.string()
                val msg: Message = Message.obtain()
                var access_token: String? = null
                var openid: String? = null
                Log.d("微信登录", "onResponse: Success")
                // getString throws when a key is missing, so a response without access_token
                // leaves openid null even if openid is present, because access_token is read
                // first.
                try {
                    val json = JSONObject(responseData)
                    access_token = json.getString("access_token")
                    openid = json.getString("openid")
                    Log.d("微信登录", "onResponse:$openid")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // On success the dialog is left open, because login shows it again and its own
                // callback closes it; otherwise only the dialog is closed on the handler's thread.
                if (!TextUtils.isEmpty(openid)) {
                    openid?.let { this@LoginViewModel.openid.set(it) }
                    msg.obj = ""
                    handle.sendMessage(msg)
                } else handle.post { dissMissDialog() }
            }

            //获取access_token调用失败
            override fun onFailure(call: Call, e: IOException) {

                // Network failure only closes the dialog, and the error is not shown to the user.
                Log.d("微信登录", "onFailure: Fail")
                handle.post { dissMissDialog() }
            }
        })
    }
}
