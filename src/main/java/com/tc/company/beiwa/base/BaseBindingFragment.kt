/*
 * Base fragment that inflates a data-binding layout in onCreateView, keeps the host activity and a
 * progress HUD, and hands the root view to initView before returning it. initData runs later, in
 * onActivityCreated, and only while isinit is false. The binding reference is cleared in
 * onDestroyView. Subclasses provide the layout id and the two init hooks, and get shared toast,
 * HUD and activity-start helpers.
 */
package com.tc.company.beiwa.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.bigkoo.svprogresshud.SVProgressHUD
import com.tc.company.beiwa.utils.ToastUtils

abstract class BaseBindingFragment<VB : ViewDataBinding> : Fragment() {
    /**
     * Nullable holder for the current view's binding, cleared in onDestroyView; dataBinding keeps
     * a non-null reference for subclasses.
     */
    private var _binding: VB? = null
    lateinit var dataBinding: VB

    lateinit var activity: Activity

    lateinit var svProgressHUD: SVProgressHUD

    private var isinit : Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, initContentView(), container, false)
        dataBinding = _binding!!
//        初始化
        activity = getActivity()!!
        svProgressHUD = SVProgressHUD(context)
//        初始化view
        val view = _binding!!.root
        initView(view)

        return _binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if(!isinit){
            initData()
        }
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


    fun String.ShowToast() {
        ToastUtils.showToast(context, this)
    }
    abstract fun initContentView(): Int

    abstract fun initView(view:View)

    abstract fun initData()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    //关闭loading框后弹框提示成功或失败
    fun showDialogText(type:Boolean,text:String) {
        svProgressHUD?.dismissImmediately()
        if (type) {
            svProgressHUD?.showSuccessWithStatus(text , SVProgressHUD.SVProgressHUDMaskType.Black)  //弹框提示请求成功
        } else {//提示
            svProgressHUD?.showErrorWithStatus(text , SVProgressHUD.SVProgressHUDMaskType.Black) //弹框提示请求失败
        }
    }
}
