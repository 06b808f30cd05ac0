/*
 * Shows a product detail screen: the product id from the launching intent is stored in the view
 * model, postData is called, and the layout is filled whenever the view model's goods and issc
 * LiveData emit. initView wires the clicks and the banner settings, and initData then starts
 * loading and observing. Each goods emission first runs initActivity, which rebuilds the activity
 * list and returns the price that may replace chuhuojia. The add-to-cart button reuses one popup,
 * which reports progress and results through callbacks. The banner and the image list share one
 * list of full image URLs.
 */
package com.tc.company.beiwa.view.activity.shopping

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.tc.company.beiwa.R
import com.tc.company.beiwa.base.BaseBindActivity
import com.tc.company.beiwa.databinding.ActivityShoppingDetailBinding
import com.tc.company.beiwa.net.AddShopingCat
import com.tc.company.beiwa.net.bean.ActiveBean
import com.tc.company.beiwa.net.bean.ProductDetailEntity
import com.tc.company.beiwa.utils.Config
import com.tc.company.beiwa.utils.PublicStatics
import com.tc.company.beiwa.view.activity.ImageViewDetailActivity
import com.tc.company.beiwa.view.adapter.MyBannerViewHolder
import com.tc.company.beiwa.view.adapter.ShopZhengCeAdapter
import com.tc.company.beiwa.widget.AddShoppingPopWin
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZHolderCreator

class ShoppingDetailActivity : BaseBindActivity<ActivityShoppingDetailBinding, ShoppingModle>() {
    /**
     * Rebuilt by initActivity on each goods emission. It is created on first use and cleared after
     * that, so entries never pile up across reloads.
     */
    lateinit var shopactiveBeans: ArrayList<ActiveBean>
    /**
     * Created on the first cart tap and reused afterwards, so its focus, background and input mode
     * are set only once.
     */
    private var popWin: AddShoppingPopWin? = null

    override fun initView() {
        databind.setModel(viewmodel)
        databind.titleView.tv_title.text = "商品详情"
        databind.titleView.back.setOnClickListener { finish() }
        databind.banner.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER)
        // Pages advance every 3000 ms.
        databind.banner.setDelayedTime(3000)
        databind.banner.setIndicatorVisible(true)
        databind.banner.setIndicatorRes(R.drawable.banner_up, R.drawable.banner_p)
        databind.titleView.tv_right_image.visibility = View.VISIBLE
        databind.titleView.tv_right_image.setOnClickListener {
            // The icon is not changed here; it follows the issc observer in initData, where 0
            // shows sc and any other value shows shouccctianc.
            viewmodel.postShouChang()
        }
        databind.gouwu.setOnClickListener {
            // Does nothing until goods has been loaded.
            viewmodel.goods.value?.let { showAddpop(it) }
        }
    }

    override fun initData() {
        // The id is stored before postData is called. A missing extra stores null.
        viewmodel.productId.set(intent.getStringExtra("id"))
        viewmodel.postData()
        viewmodel.issc.observe(this, Observer<Int> {
            databind.titleView.tv_right_image.setImageResource(if (it == 0) R.mipmap.sc else R.mipmap.shouccctianc)
        })
        viewmodel.goods.observe(this, Observer<ProductDetailEntity.ResultBean> {
            databind.loadingview.visibility=View.GONE
            // This must run before productPrice is set below, because its return value decides
            // which price is shown.
            val miaoshajia = initActivity(it)
            databind.productName.text = it.goods_name
            databind.stoptime.text = it.stoptime
            databind.code.text = it.code
            databind.productGuige.text = "商品规格: ${(it.guige)}"
            databind.productChangjia.text = it.changjia
            // Stock above 3000 shows a capped label and exactly 0 shows the shortage text; any
            // other value shows the count. For example, 5000 gives "库存:>3000" and 120 gives
            // "库存:120".
            databind.kucun.text = if (it.kucun>3000) "库存:>3000"
            else{
                if (it.kucun==0){
                    ">库存不足"
                }else{
                    "库存:${it.kucun}"
                }
            }
            databind.jianshu.text = it.xiangshu
            databind.productDetailName.text =it.goods_name
            if (PublicStatics.listIsNotEmpty(it.picurls)) {
                initBanner(it.picurls)
            }
            databind.productLsPrice.text = it.price
            // If miaoshajia is above zero, for example 12.5, "12.5" is shown. Otherwise the
            // chuhuojia string is shown unchanged.
            databind.productPrice.text = if (miaoshajia > 0) miaoshajia.toString() else it.chuhuojia
            // gross margin in percent
            databind.productMaolilv.text ="${(((it.price.toDouble() - it.chuhuojia.toDouble()) / it.price.toDouble()) * 100).toInt()}%"
            // The stored type picks the label. "1" always shows 抱团价, and "2" shows 秒杀价 only when
            // activity has entries. Any other value hides both the price and its label.
            when (getSp("type")) {
                "1" -> {
                    databind.tv.text="抱团价"
                }
                "2" -> {
                    databind.tv.text = if (PublicStatics.listIsNotEmpty(it.activity)) "秒杀价" else "抱团价"
                }
                else -> {
                    databind.productPrice.visibility = View.GONE
                    databind.tv.visibility = View.GONE
                }
            }
            // Uses the same difference as the margin, formatted to two decimals, so "20" and "15"
            // give "5.00".
            databind.productLsZhuan.text = String.format("%.2f",it.price.toDouble() - it.chuhuojia.toDouble())
            // yxq "1" means the validity is counted in days and any other value means months. For
            // example, validity 24 with yxq "2" reads "24月".
            databind.youxiaoqi.text = "${it.validity}${if ("1" == it.yxq) "天" else "月"}"
            databind.jixing.text = it.jixing
            databind.changjiaDetail.text = it.changjia
            databind.pizhunwenzi.text = it.piwen
            databind.baozhuang.text = it.pack

        })

    }

    /**
     * Builds the popup once. On every call it passes the current bean with a fresh callback, then
     * shows the popup at the bottom centre of detailCl.
     */
    private fun showAddpop(bean: ProductDetailEntity.ResultBean) {
        if (popWin == null) {
            popWin = AddShoppingPopWin(this)
            popWin!!.isFocusable = true
            popWin!!.setBackgroundDrawable(BitmapDrawable())
            popWin!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        popWin!!.setDate(bean, object : AddShopingCat() {
            override fun onstart() {
                showProgressHud(true)
            }

            override fun success(status: Int, msg: String) {
                showProgressHud(false)
                // The refresh flag is set on every success callback, whatever the status. The
                // status only chooses which dialog variant is shown.
                Config.REFRESHSHOOPINGFRAGMENT=1
                showDialogText(1 == status, msg)
            }

            override fun error(msg: String) {
                // Errors only hide the progress HUD, and msg is not shown.
                showProgressHud(false)
            }

        })
        popWin?.showAtLocation(databind.detailCl, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Flattens fullgift, puregift and activity, in that order, into shopactiveBeans tagged with
     * activeType "2", "3" and "1" and the matching prom_type. It returns 0.0 when there are no
     * activity entries.
     */
    private fun initActivity(it: ProductDetailEntity.ResultBean): Double {
        if (!this::shopactiveBeans.isInitialized)
            shopactiveBeans = ArrayList()
        else shopactiveBeans.clear()
        if (PublicStatics.listIsNotEmpty(it.fullgift)) {
            for (bean in it.fullgift) {
                val activeBean = ActiveBean()
                activeBean.activeType = "2"
                activeBean.prom_type = 2
                activeBean.intro = bean.intro
                activeBean.starttime = bean.starttime
                activeBean.endtime = bean.endtime
                activeBean.title = bean.title
                activeBean.id = bean.id
                shopactiveBeans.add(activeBean)
            }
        }
        if (PublicStatics.listIsNotEmpty(it.puregift)) {
            for (bean in it.puregift) {
                // puregift entries copy no intro, and activity entries copy description instead of
                // intro.
                val activeBean = ActiveBean()
                activeBean.activeType = "3"
                activeBean.prom_type = 3
                activeBean.starttime = bean.starttime
                activeBean.endtime = bean.endtime
                activeBean.id = bean.id
                activeBean.title = bean.title
                shopactiveBeans.add(activeBean)
            }
        }
        var miaoshajia: Double = 0.0
        if (PublicStatics.listIsNotEmpty(it.activity)) {
            for (bean in it.activity) {
                val activeBean = ActiveBean()
                activeBean.activeType = "1"
                activeBean.prom_type = 1
                activeBean.description = bean.description
                // Each activity overwrites miaoshajia, so the last entry's miaoshajia is the one returned;
                // it replaces chuhuojia on screen only when above zero.
                miaoshajia = bean.miaoshajia
                activeBean.starttime = bean.starttime
                activeBean.endtime = bean.endtime
                activeBean.id = bean.id
                activeBean.title = bean.title
                shopactiveBeans.add(activeBean)
            }
        }

        // The list adapter is set only when at least one entry was collected. With none, nothing
        // is attached here.
        if (PublicStatics.listIsNotEmpty(shopactiveBeans)) {
            val adapter = ShopZhengCeAdapter(R.layout.item_zhengce)
            val recyclerView = findViewById<RecyclerView>(R.id.zhengce)
            recyclerView.adapter = adapter
            adapter.setNewData(shopactiveBeans)
        }
        return miaoshajia
    }


    /**
     * Prefixes each path with Config.HOST. The one resulting list then feeds the image list, the
     * banner pages and the infoList extra, so a tapped position indexes the same list in the
     * viewer.
     */
    private fun initBanner(it: List<String>) {
        val list = ArrayList<String>()
        for (s in it) {
            list.add(Config.HOST + s)
        }
        databind.productDetail.adapter = ShoppingDetailImgAdapter().apply {
            this.data.addAll(list)
        }
        (databind.productDetail.adapter as ShoppingDetailImgAdapter).setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@ShoppingDetailActivity, ImageViewDetailActivity::class.java)
            intent.putStringArrayListExtra("infoList", list)
            // The viewer must read this exact "positon" key.
            intent.putExtra("positon", position)
            startActivity(intent)
        }
        databind.banner.setBannerPageClickListener { view, position ->
            val intent = Intent(this@ShoppingDetailActivity, ImageViewDetailActivity::class.java)
            intent.putStringArrayListExtra("infoList", list)
            intent.putExtra("positon", position)
            startActivity(intent)
        }
        databind.banner.setPages(list, MZHolderCreator<MyBannerViewHolder> { MyBannerViewHolder() })
        // Autoplay starts only after the pages are set.
        databind.banner.start()
    }

    override fun initViewMode() = ShoppingModle()

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_shopping_detail

}
