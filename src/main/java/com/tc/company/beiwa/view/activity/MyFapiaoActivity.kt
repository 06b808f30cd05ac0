/*
 * Lists the user's invoices and lets each row open its invoice detail or its order detail.
 * createView reads type, admin_id and user_id from the launching intent, and uses the stored
 * App.sp values for any that are empty. It then attaches the adapter and calls postDate. postDate
 * sends those three values to Config.FAPIAOLIST, and its callback fills the adapter or shows
 * error_tv. Pull-to-refresh calls postDate again, and setNewData replaces the list rather than
 * appending to it.
 */
package com.tc.company.beiwa.view.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.tc.company.beiwa.App
import com.tc.company.beiwa.R
import com.tc.company.beiwa.base.BaseActivity
import com.tc.company.beiwa.net.bean.FaPiaoBean
import com.tc.company.beiwa.net.net.RequestCallBack
import com.tc.company.beiwa.utils.Config
import com.tc.company.beiwa.utils.GlideUtil
import com.tc.company.beiwa.utils.PublicStatics
import kotlinx.android.synthetic.main.activity_myfapiao.*

class MyFapiaoActivity : BaseActivity() {
    // These three values are set once in createView and sent unchanged as request parameters on
    // every postDate call, including refreshes.
    var type: String? = null
    var admin_id: String? = null
    var user_id: String? = null

    // Each row binds one ResultBean into item_fapiao, and its two buttons are registered as child
    // clicks so the listener set in createView receives them.
    private val adapter: BaseQuickAdapter<FaPiaoBean.ResultBean, BaseViewHolder> =
        object : BaseQuickAdapter<FaPiaoBean.ResultBean, BaseViewHolder>(R.layout.item_fapiao) {
            override fun convert(
                helper: BaseViewHolder,
                item: FaPiaoBean.ResultBean
            ) {
                helper.addOnClickListener(R.id.item_kp_btn1)
                helper.addOnClickListener(R.id.item_kp_btn2)
                helper.setText(R.id.item_kp_productname, "" + item.goods_name.toString())
                helper.setText(R.id.item_kp_orderid, "订单编号: " + item.order_sn.toString())
                helper.setText(R.id.item_kp_producttime, "开票时间: " + item.atime.toString())
                helper.setText(R.id.item_kp_productnum, "x" + item.goods_num)
                helper.setText(R.id.item_kp_price, "￥" + item.invoice_money)
                val list: List<String> = item.image_url;
                // The first image URL is loaded only when listIsNotEmpty returns true and that URL is
                // non-empty, so list.get(0) is never read without that check.
                if (PublicStatics.listIsNotEmpty(list) && !TextUtils.isEmpty(list.get(0))) {
                    val item_kykm_image = helper.getView<SimpleDraweeView>(R.id.item_kp_producticon)
                    GlideUtil.withDraweeview(mContext, list.get(0), item_kykm_image)
                }
                val buy_name: String? = item.nickname;
                // The type line joins fp_type and fp_zl with a hyphen, so the values "A" and "B"
                // display as "A-B".
                helper.setText(R.id.item_kp_type, ""+item.fp_type+"-"+item.fp_zl)
                helper.setText(R.id.item_kp_taitou, "" + buy_name)
            }

        }

    override fun getLayoutId(): Int {
        return R.layout.activity_myfapiao
    }

    override fun getTitleText(): String {
        return "我的发票"
    }

    override fun createView() {
        admin_id = intent.getStringExtra("admin_id")
        type = intent.getStringExtra("type")
        user_id = intent.getStringExtra("user_id")
        // Each value missing or empty in the intent falls back to the same key in App.sp, with an
        // empty string when that key is not stored either.
        if (TextUtils.isEmpty(type)) {
            type = App.sp.getString("type", "")
        }
        if (TextUtils.isEmpty(admin_id)) {
            admin_id = App.sp.getString("admin_id", "")
        }
        if (TextUtils.isEmpty(user_id)) {
            user_id = App.sp.getString("user_id", "")
            // The title changes only when user_id did not come from the intent.
            myTitleView.tv_title.setText("查看发票")
        }

        // Load-more is disabled because each request returns the whole list; a pull only repeats
        // postDate.
        refresh.setEnableLoadmore(false)
        refresh.setOnRefreshListener { refreshLayout -> postDate() }
        val manager = LinearLayoutManager(mContext)
        manager.orientation = OrientationHelper.VERTICAL
        rc_fapiao.layoutManager = manager
        rc_fapiao.adapter = adapter
        // Button 1 passes the whole bean to FaPiaoDetailActivity, and button 2 passes only
        // order_id, as a string, to MyOrderDetailActivity. Assigning to intent replaces the
        // activity's own intent, which createView read its extras from.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val resultBean =
                adapter.data[position] as FaPiaoBean.ResultBean ?: return@setOnItemChildClickListener
            if (R.id.item_kp_btn1 == view.id) {
                intent = Intent(mContext, FaPiaoDetailActivity::class.java)
                intent.putExtra("resultBean", resultBean)
                newActivity(intent)
            } else if (R.id.item_kp_btn2 == view.id) {
                val order_id = resultBean.order_id
                intent = Intent(mContext, MyOrderDetailActivity::class.java)
                intent.putExtra("order_id", order_id.toString())
                newActivity(intent)
            }
        }
        // The first load runs only after the adapter is attached, so setNewData in the callback
        // has a list to fill.
        postDate()
    }


    // The dialog shown here is dismissed by both callbacks, and both also stop the refresh
    // animation, so a pull or the first load never stays spinning.
    fun postDate() {
        dialog.show()
        var map = postMap
        map["type"] = type
        map["admin_id"] = admin_id
        map["user_id"] = user_id
        postHttpMessage(
            Config.FAPIAOLIST, map,
            FaPiaoBean::class.java, false,
            object : RequestCallBack<FaPiaoBean>() {
                override fun requestSuccess(json: FaPiaoBean?) {
                    if (refresh != null) {
                        refresh.finishRefresh()
                    }
                    dialog.dismissImmediately()
                    if (json != null) {
                        // Only status 1 changes the views; a null body or any other status just
                        // closes the dialog and leaves the last list visible.
                        if (1 == json.status) {
                            var result = json.result
                            // This is the same listIsNotEmpty test as in convert: a true result shows
                            // the list, and anything else shows error_tv with whatever text it
                            // already has.
                            if (PublicStatics.listIsNotEmpty(result)) {
                                refresh.visibility = View.VISIBLE
                                error_tv.visibility = View.GONE
                                adapter.setNewData(result)
                            } else {
                                refresh.visibility = View.GONE
                                error_tv.visibility = View.VISIBLE
                            }

                        }
                    }
                }

                override fun requestError(status: Int, msg: String?) {
                    dialog.dismissImmediately()
                    if (refresh != null) {
                        refresh.finishRefresh()
                    }
                    // A failed request hides the list and shows the server message in its place;
                    // the next successful non-empty response shows the list again.
                    refresh.visibility = View.GONE
                    error_tv.visibility = View.VISIBLE
                    error_tv.text = msg
                }


            }
        )


    }

}
