/*
 * Base activity that binds a data-binding layout, creates the view model and turns the view
 * model's LiveData events into progress HUD changes, toasts, view refreshes and closing the
 * screen. onCreate fixes the order: the layout is bound first, then the HUD and view model are
 * created. The binding then gets this activity as lifecycle owner, and only after that do
 * initView, initData and the event observers run. Subclasses supply the layout id, the view model
 * and the two init hooks. The toast, HUD, preference and activity-start helpers are shared by all
 * of them.
 */
package com.tc.company.beiwa.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.bigkoo.svprogresshud.SVProgressHUD
import com.tc.company.beiwa.App
import com.tc.company.beiwa.utils.Config
import com.tc.company.beiwa.utils.PublicStatics
import com.tc.company.beiwa.utils.ToastUtils

//Activity基类
abstract class BaseBindActivity<V : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {
    /**
     * Filled from Config in onCreate rather than from this activity, so use activity where an
     * Activity instance is needed.
     */
    lateinit var context: Context

    lateinit var databind: V

    /**
     * Assigned from initViewMode in onCreate; the observers read it, so it must be set before
     * registorUIChangeLiveDataCallBack runs.
     */
    lateinit var viewmodel: VM

    lateinit var svProgressHUD: SVProgressHUD

    lateinit var activity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = Config.getmContext()
        activity = this
        // Binding happens before initView so subclasses can reach their views there.
        databind = DataBindingUtil.setContentView(activity, initContentView(savedInstanceState))
        svProgressHUD = SVProgressHUD(this)
        viewmodel = initViewMode()
        databind.setVariable(12, initViewMode())
        // Lets LiveData used in the layout update the views only while this activity is active.
        databind.lifecycleOwner = this
        initView()
        initData()
        registorUIChangeLiveDataCallBack()
    }

    abstract fun initContentView(savedInstanceState: Bundle?): Int

    fun String.ShowToast() {
        ToastUtils.showToast(this@BaseBindActivity, this)
    }

    abstract fun initView()

    abstract fun initData()

    abstract fun initViewMode(): VM

    fun String.isEmpty():Boolean{
        return TextUtils.isEmpty(this)
    }

    fun refreshView(text:String){

    }

    fun registorUIChangeLiveDataCallBack() {
        // The text is re-read from the LiveData value, and show is called only when hidden, so
        // repeated events update the text of an open HUD instead of reopening it.
        viewmodel.getShowDialogEvent().observe(this@BaseBindActivity, object : Observer<String?> {
            override fun onChanged(s: String?) {
                svProgressHUD.setText(viewmodel.getShowDialogEvent().value)
                if(!svProgressHUD.isShowing){
                    svProgressHUD.show() //打开弹框
                }
            }
        })
        // Every dismiss event also calls refreshView with an empty string, even when no HUD was
        // showing.
        viewmodel.getDismissDialogEvent().observe(this@BaseBindActivity, object : Observer<Void?> {
            override fun onChanged(unused: Void?) {
                if(svProgressHUD.isShowing){
                    svProgressHUD?.dismissImmediately()
                }
                refreshView("")
            }

        })

        viewmodel.getShowToast().observe(this@BaseBindActivity, Observer{ s: String ->
            s.ShowToast()
        })

        viewmodel.getRefreshViewEvent().observe(this@BaseBindActivity, Observer{
            s:String ->
            refreshView(s)
        })

        // Runs PublicStatics.quit with this activity before finishing it.
        viewmodel.getQuitEvent().observe(this@BaseBindActivity, Observer{
            PublicStatics.quit(
                this@BaseBindActivity
            )
            finish()
        })
    }

    //通过此方法打开或者关闭loading框
    fun showProgressHud(isshow: Boolean) {
        if (isshow)
            svProgressHUD?.show() //打开弹框
        else {
            svProgressHUD?.dismissImmediately() //关闭弹框
        }
    }

    //关闭loading框后弹框提示成功或失败
    fun showDialogText(type:Boolean,text:String) {
        // Any open loading HUD is closed first so the success or error view replaces it under a
        // black mask.
        svProgressHUD?.dismissImmediately()
        if (type) {
            svProgressHUD?.showSuccessWithStatus(text , SVProgressHUD.SVProgressHUDMaskType.Black)  //弹框提示请求成功
        } else {//提示
            svProgressHUD?.showErrorWithStatus(text , SVProgressHUD.SVProgressHUDMaskType.Black) //弹框提示请求失败
        }
    }

    fun getSp(value:String): String {
        // An absent key gives the empty default string.
        return  App.sp.getString(value,"").toString()
    }

    fun newActivity(cls:Class<*>){
        startActivity(Intent(context,cls))
    }
    fun newActivity(intent: Intent){
        startActivity(intent)
    }
    fun newActivity(intent: Intent,requestCode:Int){
        startActivityForResult(intent,requestCode)
    }


}
