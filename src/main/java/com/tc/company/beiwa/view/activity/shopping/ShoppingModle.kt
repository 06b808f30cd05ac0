/*
 * Holds the state of a product detail screen and fetches it from the server: postData loads the
 * product named by productId and fills goods, issc and visible, while postShouChang toggles the
 * favourite flag for the same id. Both show a loading dialog and close it in either callback. Both
 * read productId with !!, so it must be set to a non-null id before either runs.
 */
package com.tc.company.beiwa.view.activity.shopping

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.lzy.okgo.cache.CacheMode
import com.tc.company.beiwa.base.BaseViewModel
import com.tc.company.beiwa.net.bean.ProductDetailEntity
import com.tc.company.beiwa.net.net.RequestCallBack
import com.tc.company.beiwa.utils.Config
import com.tc.company.beiwa.utils.HttpUtils

class ShoppingModle : BaseViewModel() {

    var productId = ObservableField("")
    /**
     * Stays GONE until a detail load returns status 1.
     */
    var visible = ObservableField<Int>()
    /**
     * Holds 0 or 1: it starts at 0, is taken from result.show on load, then is set by each
     * favourite reply.
     */
    var issc = MutableLiveData<Int>()
    var data = ObservableField<String>("")

    var goods = MutableLiveData<ProductDetailEntity.ResultBean>()

    init {
        issc.value = 0
        visible.set(View.GONE)
    }

    /**
     * 加载商品详细
     */
    fun postData() {
        showDialog("请您等一会")
        val data = HashMap<String, String>()
        data["id"] = productId.get()!!
        // The cache key carries the product id, so each product is cached apart.
        HttpUtils.postHttpMessage("PROJECTDETAILHTTP${productId.get()}", CacheMode.FIRST_CACHE_THEN_REQUEST,
                Config.GOODSINFO, data, ProductDetailEntity::class.java, true, object : RequestCallBack<ProductDetailEntity>() {
            override fun requestSuccess(json: ProductDetailEntity?) {
                dissMissDialog()
                if (json != null) {
                    // Status 1 publishes the result, -2 fires the quit event, and anything else
                    // shows the server message.
                    when (json.status) {
                        1 -> {
                            goods.value = json.result
                            issc.value = json.result.show
                            visible.set(View.VISIBLE)
                        }
                        -2 ->getQuitEvent().call()
                        else ->showToast(json.msg)
                    }
                }
            }

            override fun requestError(status: Int, msg: String?) {
                dissMissDialog()
            }
        })
    }


    /**
     * 收藏
     */
    fun postShouChang() {
        showDialog()
        val map = HashMap<String, String>()

        map["goods_id"] = productId.get()!!
        HttpUtils.postHttpMessage(Config.COLLECTION, map, ProductDetailEntity::class.java, object : RequestCallBack<ProductDetailEntity>() {
            override fun requestSuccess(json: ProductDetailEntity?) {
                dissMissDialog()
                if (json != null) {
                    showToast("操作成功")
                    // The new state is read from the reply text: a message containing "取消" means
                    // 0, and any other message means 1.
                    if (json.msg.contains("取消")) {
                        issc.value = 0
                    } else {
                        issc.value = 1
                    }
                }
            }

            override fun requestError(status: Int, msg: String?) {
                dissMissDialog()
                showToast("请求失败")
            }
        })
    }

}
