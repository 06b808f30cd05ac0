/*
 * Holds the logged-in user as one shared instance, seeded once from CacheManager when the
 * companion creates it and kept in memory afterwards. save updates both memory and cache, and
 * pushes the user to the LiveData that login hands out, so a screen can open the login activity
 * and observe the user a later save delivers. The ID getters read only the in-memory user and
 * return an empty string whenever isLogin is false. getAdminId and getLoginId branch on the string
 * that getType derives, not on the raw type.
 */
package com.tc.company.beiwa.utils.room

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tc.company.beiwa.net.bean.LoginEntity
import com.tc.company.beiwa.utils.PublicStatics
import com.tc.company.beiwa.view.activity.login.LoginKtActivity

class UserManager private constructor() {
    /**
     * Null means logged out; a user whose token is empty is also treated as logged out by isLogin.
     */
    private var mUser: LoginEntity.ResultBeanXX? = null
    private val userLiveData: MutableLiveData<LoginEntity.ResultBeanXX> = MutableLiveData()

    @Suppress("UNCHECKED_CAST")
    fun save(user: LoginEntity.ResultBeanXX) {
        mUser = user
        CacheManager.save(
            KEY_CACHE_USER,
            user
        )
        // With no observer nothing is posted, so an observer attached later gets no value from
        // this save.
        if (userLiveData.hasObservers()) {
            userLiveData.postValue(user)
        }

    }

    fun login(context: Context): LiveData<LoginEntity.ResultBeanXX> {
        val intent = Intent(context, LoginKtActivity::class.java)
        // Required when the given context is not an Activity, such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return userLiveData
    }

    fun isLogin(): Boolean {
        return mUser != null && !TextUtils.isEmpty(mUser?.token)
    }

    private fun getUser(): LoginEntity.ResultBeanXX? {
        return if (isLogin()) {
            mUser
        } else null
    }

    fun getUserId(): String {
        var userID = ""
        if (isLogin()) {
            // The ID comes from the first entry of kehu.result, and only when kehu is present and
            // PublicStatics.listIsNotEmpty accepts that list.
            if (getUser()!!.kehu != null && getUser()!!.kehu.result.let { PublicStatics.listIsNotEmpty(it) }) {
                userID = getUser()!!.kehu.result[0].user_id.toString()
            }
        }
        return userID
    }

    fun getType(): String {
        var userType = ""
        if (isLogin()) {
            // Raw type 3 is reported as "2" and any other type as its number, e.g. type 1 gives
            // "1", so type 3 users also take the getLoginId path.
            userType = if (mUser!!.type == 3) "2" else mUser!!.type.toString()
        }
        return userType
    }

    fun getAdminId(): String {
        var adminId = ""
        if (isLogin() && getType() == "1") {
            adminId = getUser()!!.admin_id.toString()
        }
        return adminId
    }

    fun getLoginId(): String {
        var loginId = ""
        if (isLogin() && getType() == "2") {
            loginId = getUser()!!.loginid.toString()
        }
        return loginId
    }

    fun logout() {
        CacheManager.delete(
            KEY_CACHE_USER,
            mUser
        )
        // From here isLogin is false and every getter returns an empty string.
        mUser = null
    }

    companion object {
        private val mUserManager: UserManager = UserManager()
        fun get(): UserManager {
            return mUserManager
        }

        private const val KEY_CACHE_USER = "cache_user"
    }

    init {
        // A missing entry or one of another type makes the cast throw, and the catch leaves the
        // user logged out.
        try {
            val cache: LoginEntity.ResultBeanXX =
                CacheManager.getCache<Any>(KEY_CACHE_USER) as LoginEntity.ResultBeanXX
            if (cache != null) {
                mUser = cache
            }
        } catch (e: Exception) {
            mUser = null
        }
    }
}
