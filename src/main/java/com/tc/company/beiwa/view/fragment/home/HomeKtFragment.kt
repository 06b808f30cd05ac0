/*
 * Drives the app's home screen: it wires the header, search, shortcut and picker clicks, then
 * loads the home feed into a banner, a rolling announcement list, a flash-sale strip, a brand
 * strip and a two-column product grid. Pulling to refresh runs selectCustomers, selectGuanli and
 * postHttp together. Login state, the chosen customer and the zhuwu selection live in App.sp
 * preferences, and every click reads them again. Picker activities opened with request codes 99
 * and 101 report back through onActivityResult, which writes the choice to preferences and, for a
 * customer, reloads the feed. The isselect flag blocks the picker clicks while the customer and
 * identity checks are in flight.
 */
package com.tc.company.beiwa.view.fragment.home

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.db.CacheManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tc.company.beiwa.App
import com.tc.company.beiwa.R
import com.tc.company.beiwa.base.BaseBindingFragment
import com.tc.company.beiwa.databinding.FragmentHomeKtBinding
import com.tc.company.beiwa.net.AddShopingCat
import com.tc.company.beiwa.net.bean.EventBean
import com.tc.company.beiwa.net.bean.HomeInfoEntity
import com.tc.company.beiwa.net.bean.KeHuEntity
import com.tc.company.beiwa.net.bean.ProductDateBean
import com.tc.company.beiwa.net.bean.ShenfeEntity
import com.tc.company.beiwa.net.net.RequestCallBack
import com.tc.company.beiwa.utils.Config
import com.tc.company.beiwa.utils.GlideUtil
import com.tc.company.beiwa.utils.HttpUtils
import com.tc.company.beiwa.utils.PublicStatics
import com.tc.company.beiwa.utils.SpUtils
import com.tc.company.beiwa.utils.ToastUtils
import com.tc.company.beiwa.view.activity.CommonScanActivity
import com.tc.company.beiwa.view.activity.KeHuActivity
import com.tc.company.beiwa.view.activity.GongGaoListActivity
import com.tc.company.beiwa.view.activity.MainActivity
import com.tc.company.beiwa.view.activity.MarqueeView
import com.tc.company.beiwa.view.activity.ProductListActivity
import com.tc.company.beiwa.view.activity.SouSuoActivity
import com.tc.company.beiwa.view.activity.TaoCanListActivity
import com.tc.company.beiwa.view.activity.XhiWuListActivity
import com.tc.company.beiwa.view.activity.login.LoginKtActivity
import com.tc.company.beiwa.view.activity.shopping.ShoppingDetailActivity
import com.tc.company.beiwa.view.adapter.AutoVerticalRollingRecycleAdapter
import com.tc.company.beiwa.view.adapter.IsAqAdapter
import com.tc.company.beiwa.view.adapter.MyBannerViewHolder
import com.tc.company.beiwa.view.adapter.PurpleAdapter
import com.tc.company.beiwa.view.adapter.PurpleAdapter2
import com.tc.company.beiwa.view.adapter.SerachSelectDialog
import com.tc.company.beiwa.view.adapter.XlAdapter
import com.tc.company.beiwa.widget.AddShoppingPopWin
import com.tc.company.beiwa.widget.AutoVerticalRollRecyclerView
import com.zhouwei.mzbanner.MZBannerView

import de.greenrobot.event.EventBus

/**
 * Every listener and callback here looks up views through mRootView, so initView must run before
 * initData. Otherwise the lateinit field throws when it is first read.
 */
class HomeKtFragment : BaseBindingFragment<FragmentHomeKtBinding>() {


    /**
     * Created once per initView and only handed to the data-binding layout. The fragment fills its
     * views directly through findViewById rather than through this model.
     */
    private lateinit var viewModel: HomeViewModel
    private lateinit var mRootView: View


    /**
     * Built on the first successful feed load and reused afterwards. Its click handlers read the
     * adapter's current data at the clicked position, so they always match the latest list.
     */
    var xlAdapter: XlAdapter? = null

    /**
     * Created in initData. postHttp dereferences it with !! when articles arrive, so the feed must
     * never load before initData has run.
     */
    var gongGaoAdapter: AutoVerticalRollingRecycleAdapter? = null

    /**
     * Built on the first showAddpop call and kept. Each later call passes a new product to the
     * same window.
     */
    var popWin: AddShoppingPopWin? = null


    /**
     * Copied from SpUtils once in initData and not read again. isToken reads "type" straight from
     * App.sp instead, so the two can differ if the preference changes while this view lives.
     */
    private var type = ""

    /**
     * Gates the customer and identity pickers. initData sets it false, and the refresh listener
     * sets it true once its requests are sent. selectCustomers and selectGuanli set it false
     * before their requests and true on success. A failed request in either leaves it false until
     * some later success, so the pickers keep showing the loading toast.
     */
    var isselect = true
    /**
     * Both lists are cleared and refilled on each banner load. Only images is passed to the banner
     * pages.
     */
    var images: ArrayList<String> = ArrayList()
    var titles: ArrayList<String> = ArrayList()


    /**
     * purpleAdapter drives the brand strip and purpleAdapter2 the flash-sale strip. Like
     * xlAdapter, each is created on first use inside postHttp and reused on later loads.
     */
    var purpleAdapter: PurpleAdapter? = null
    var purpleAdapter2: PurpleAdapter2? = null

    override fun initContentView(): Int {
        return R.layout.fragment_home_kt
    }

    /**
     * Keeps the inflated root so that the lookups in initData and in the asynchronous callbacks
     * all reach the same view tree.
     */
    override fun initView(mRootView: View) {
        this.mRootView = mRootView
        viewModel = HomeViewModel()
        dataBinding.model = viewModel
    }

    override fun initData() {
        // Sticky registration also delivers events posted before this call, for example a
        // "selectCustomers" event. The isRegistered check stops a second registration if initData
        // runs again. onDestroyView removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().registerSticky(this)
        // Starts closed. The picker clicks show the loading toast until the refresh that initData
        // triggers at its end has started.
        isselect = false
        val window = activity!!.window
        // ADJUST_NOTHING keeps the home layout from resizing or panning when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        type = SpUtils.getType()
        // The banner advances every 3000 ms, with centred indicators drawn from the two given
        // drawables.
        mRootView.findViewById<MZBannerView>(R.id.banner).setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER);
        mRootView.findViewById<MZBannerView>(R.id.banner).setDelayedTime(3000)
        mRootView.findViewById<MZBannerView>(R.id.banner).setIndicatorVisible(true);//设置指示器是否可见

        mRootView.findViewById<MZBannerView>(R.id.banner).setIndicatorRes(R.drawable.banner_up, R.drawable.banner_p);


        mRootView.findViewById<LinearLayout>(R.id.search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Search needs a token first. For type "1" it also needs a customerid. In that
                // case it posts a sticky "selectCustomers" event, which this fragment's own
                // onEvent receives, and that opens the customer picker.
                if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    "请登录".ShowToast()
                    newActivity(LoginKtActivity::class.java)
                    return
                }
                if (type == "1" && TextUtils.isEmpty(App.sp.getString("customerid", ""))) {
                    EventBus.getDefault().postSticky(EventBean("selectCustomers", "", 0))
                    return
                }
                newActivity(SouSuoActivity::class.java)
            }

        })
        mRootView.findViewById<SmartRefreshLayout>(R.id.refresh_home).visibility = View.VISIBLE
        // One pull runs three loads in parallel. postHttp finds the layout already refreshing, so
        // it does not start a second auto-refresh. The last line sets isselect true right after
        // the requests go out, which overrides the false that the two select methods set.
        mRootView.findViewById<SmartRefreshLayout>(R.id.refresh_home).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                selectCustomers(false)
                selectGuanli(false)
                postHttp()
                isselect = true
            }
        })

        mRootView.findViewById<TextView>(R.id.tv_more_product).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Unlike search, this check looks at user_id, not customerid. The extra
                // miaoshatype=1 is the only difference from the other product-list shortcuts.
                if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    if (type == "1" && TextUtils.isEmpty(App.sp.getString("user_id", ""))) {
                        ToastUtils.showToast(context, "请选择客户")
                        startActivity(Intent(context, KeHuActivity::class.java))
                        return
                    }
                    val intent = Intent(activity, ProductListActivity::class.java)
                    intent.putExtra("miaoshatype", 1)
                    startActivity(intent)
                } else {
                    startActivity(Intent(activity, LoginKtActivity::class.java))
                }
            }
        })

        mRootView.findViewById<View>(R.id.home_taocao_mote).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // This shortcut opens the package list without any login or customer check.
                startActivity(Intent(activity, TaoCanListActivity::class.java))
            }

        })
        mRootView.findViewById<TextView>(R.id.tv_buard_baokuan).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Follows the same rule as tv_more_product, but reads the token and user id
                // through SpUtils getters instead of App.sp.
                if (SpUtils.getToKen().length > 0) {
                    if (type == "1") {
                        if (SpUtils.getUserId().length == 0) {
                            "请选择客户".ShowToast()
                            startActivity(Intent(context, KeHuActivity::class.java))
                            return
                        }
                    }
                    startActivity(Intent(activity, ProductListActivity::class.java))
                } else {
                    startActivity(Intent(activity, LoginKtActivity::class.java))
                }
            }
        })

        mRootView.findViewById<ImageView>(R.id.bwhc_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The image is set by postHttp only when there is no flash-sale list but a
                // fallback image URL exists. Clicks on it follow the login and customer rule of
                // the shortcuts above.
                if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    if (type == "1" && TextUtils.isEmpty(App.sp.getString("user_id", ""))) {

                        "请选择客户".ShowToast()
                        startActivity(Intent(context, KeHuActivity::class.java))
                        return
                    }

                    startActivity(Intent(activity, ProductListActivity::class.java))
                } else {
                    startActivity(Intent(activity, LoginKtActivity::class.java))
                }
            }
        })

        mRootView.findViewById<TextView>(R.id.message).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    val mainActivity = activity as MainActivity?
                } else {
                    startActivity(Intent(activity, LoginKtActivity::class.java))
                }
            }
        })

        // Only type "1" users can change identity here. isNotFastClick(2000) drops taps that come
        // within two seconds of the last one. The picker returns under request code 101, which
        // onActivityResult handles.
        mRootView.findViewById<LinearLayout>(R.id.shenfen_rl).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    ToastUtils.showToast(activity, "请登录")
                    startActivity(Intent(context, LoginKtActivity::class.java))
                } else {
                    if (type == "1") {
                        if (PublicStatics.isNotFastClick(2000)) {
                            if (!isselect) {
                                "加载中,请稍后".ShowToast()

                                return
                            }
                            val intent = Intent(context, XhiWuListActivity::class.java)
                            startActivityForResult(intent, 101)
                        }
                    }
                }
            }
        })

        mRootView.findViewById<LinearLayout>(R.id.customer_rl).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    ToastUtils.showToast(activity, "请登录")
                    startActivity(Intent(context, LoginKtActivity::class.java))
                } else {
                    // Type "1" opens the customer picker only when zhuwuid is not "-1". Type "2"
                    // opens it with no such condition. Any other case just dismisses the progress
                    // HUD. Both open paths use request code 99.
                    if (type == "1" && App.sp.getString("zhuwuid", "") != "-1") {
                        if (PublicStatics.isNotFastClick(2000)) {
                            if (!isselect) {
                                "加载中,请稍后".ShowToast()
                                return
                            }

                            val intent = Intent(context, KeHuActivity::class.java)
                            startActivityForResult(intent, 99)
                        }
                    } else if (type == "2") {
                        if (PublicStatics.isNotFastClick(2000)) {
                            if (!isselect) {
                                "加载中,请稍后".ShowToast()
                                return
                            }
                            val intent = Intent(context, KeHuActivity::class.java)
                            startActivityForResult(intent, 99)
                        }
                    } else {
                        svProgressHUD.dismissImmediately()
                    }
                }
            }
        })


        mRootView.findViewById<ImageView>(R.id.homet3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Without the camera permission, the tap only asks for it under request code 0.
                // The scanner opens only when the permission is already granted, and its result
                // comes back as request code 888.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.CAMERA), 0)
                } else {
                    val startIntent = Intent(context, CommonScanActivity::class.java)
                    startActivityForResult(startIntent, 888)
                }
            }
        })
        mRootView.findViewById<ImageView>(R.id.homet4).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Posts the sticky string "vp" for whatever subscriber listens for it. This
                // fragment's own onEvent takes only EventBean, so it ignores it.
                EventBus.getDefault().postSticky("vp")
            }
        })
        // This layout manager scrolls vertically only, which the rolling announcement view relies
        // on.
        mRootView.findViewById<AutoVerticalRollRecyclerView>(R.id.gonggao_rc).layoutManager = object : LinearLayoutManager(activity) {
            override fun canScrollVertically(): Boolean {
                return true
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }

        gongGaoAdapter = AutoVerticalRollingRecycleAdapter(context)
        mRootView.findViewById<AutoVerticalRollRecyclerView>(R.id.gonggao_rc).adapter = gongGaoAdapter
        mRootView.findViewById<RelativeLayout>(R.id.search_gwc).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A logged-out user is sent to login. Otherwise the sticky string "gwc" is posted,
                // and other subscribers handle it.
                if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
                    newActivity(LoginKtActivity::class.java)
                    return
                }
                EventBus.getDefault().postSticky("gwc")
            }

        })

        // Fills the header from stored preferences before the network runs. The auto-refresh below
        // fires only if the layout is not already refreshing.
        initUser()
        if (mRootView.findViewById<SmartRefreshLayout>(R.id.refresh_home) != null) {
            if (!mRootView.findViewById<SmartRefreshLayout>(R.id.refresh_home).isRefreshing) {
                mRootView.findViewById<SmartRefreshLayout>(R.id.refresh_home).autoRefresh()
            }
        }
    }

    private fun selectGuanli(is_OnClick: Boolean) {
        // Only type "1" has a zhuwu list to check. For any other type this returns without
        // touching isselect.
        if (type != "1")
            return
        isselect = false
        val params = HashMap<String, String>()
        HttpUtils.postHttpMessage(Config.ZHIWU, params, ShenfeEntity::class.java, object : RequestCallBack<ShenfeEntity?>() {
            override fun requestSuccess(myJsonDto: ShenfeEntity?) {
                isselect = true
                // A non-1 status does nothing further. The stored zhuwuname and the header stay as
                // they were.
                if (myJsonDto!!.status == 1) {
                    // Every call in this file passes false, so the flow below always applies. An
                    // empty stored name goes straight to the picker.
                    if (is_OnClick) {
                        selectShenFen(myJsonDto.result)
                        return
                    }
                    val tvnick = App.sp.getString("zhuwuname", "")
                    if (TextUtils.isEmpty(tvnick)) {
                        selectShenFen(myJsonDto.result)
                        return
                    }
                    // isexit stays true unless some returned name equals the stored one. For
                    // example, stored "A" against returned names ["B","C"] stays true: the header
                    // resets to the placeholder, the name is cleared and the picker opens. If "A"
                    // is found, the header simply shows it.
                    var isexit = true
                    myJsonDto.result.forEach {
                        if (tvnick == it.name) {
                            isexit = false
                        }
                    }
                    if (isexit) {
                        mRootView.findViewById<TextView>(R.id.tv_nick).text = "请选择"
                        App.sp.edit().putString("zhuwuname", "").apply()
                        selectShenFen(myJsonDto.result);
                    } else {
                        mRootView.findViewById<TextView>(R.id.tv_nick).text = tvnick
                    }
                }
            }

            // On failure isselect stays false from the line above, so the identity and customer
            // clicks keep showing the loading toast.
            override fun requestError(status: Int, msg: String) {
            }
        })
    }


    /**
     * The list argument is not used. This always opens the full customer picker under request code
     * 99.
     */
    fun selectKeHu(datas: List<KeHuEntity.ResultBean?>?) {
        val intent = Intent(context, KeHuActivity::class.java)
        startActivityForResult(intent, 99)
    }


    //选择客户
    private fun selectCustomers(is_OnClick: Boolean) {
        // Checks that the stored customer still exists on the server. A logged-out user is skipped
        // with no change to isselect. If no customer name is stored, the picker opens without any
        // request.
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            return
        }
        val keyword: String? = App.sp.getString("customername", "")
        if (TextUtils.isEmpty(keyword)) {
            selectKeHu(null)
            return
        }
        isselect = false
        val params = HashMap<String, String>()
        var url = ""
        // Type "1" limits the search to the current zhuwuid. Type "2" uses the other endpoint with
        // no such limit. Both search by the stored customer name on page 1.
        if (type == "1") {
            params["shenfenid"] = App.sp.getString("zhuwuid", "")!!
            url = Config.SELECTCUSTOMERS
        } else if (type == "2") {
            url = Config.SELECTCUSTOMERSS
        }
        params["keyword"] = keyword!!
        params["page"] = "1"
        HttpUtils.postHttpMessage(url, params, KeHuEntity::class.java, object : RequestCallBack<KeHuEntity?>() {

            override fun requestSuccess(myJsonDto: KeHuEntity?) {
                isselect = true
                // A non-empty result leaves the current selection alone. An empty or null result
                // means the stored customer is gone: the customer keys are cleared, the classify
                // and all-product refresh flags are set, and the picker opens.
                if (myJsonDto!!.status == 1) {
                    val datas = myJsonDto.result
                    if (null == datas || datas.size <= 0) {
                        App.sp.edit().putString("customerid", "").apply()
                        App.sp.edit().putString("user_id", "").apply()
                        App.sp.edit().putString("customername", "").apply()
                        App.sp.edit().putString("classifyrefresh", "1").apply()
                        App.sp.edit().putString("allproductrefresh", "1").apply()
                        mRootView.findViewById<TextView>(R.id.tv_nick_address).text = "请选择客户"
                        selectKeHu(myJsonDto.result)
                    }
                }
            }

            // On error nothing is cleared and isselect stays false.
            override fun requestError(status: Int, msg: String) {
            }
        })
    }


    private fun postHttp() {
        // When called outside a pull, for example after a customer is chosen or an add-to-cart
        // fails, this shows the refresh header. The check skips the call if a refresh is already
        // running.
        if (mRootView.findViewById<SmartRefreshLayout>(R.id.refresh_home) != null) {
            if (!mRootView.findViewById<SmartRefreshLayout>(R.id.refresh_home).isRefreshing) {
                mRootView.findViewById<SmartRefreshLayout>(R.id.refresh_home).autoRefresh()
            }
        }
        var islogin = false
        val params = HashMap<String, String>()
        // A logged-in request sends an empty map. An anonymous one sends a fixed user_id, so the
        // two cases also get different cache keys.
        if (!TextUtils.isEmpty(App.sp.getString("token", ""))) {//已登录
            islogin = true
        } else {//未登录
            params.put("user_id", "27241")
        }
        // The cache key is "HOMEHTTP" plus the map's text, so logged-in and anonymous feeds are
        // cached apart. With OkGo's first-cache-then-request mode, a cached copy can arrive before
        // the network copy, so everything below must be safe to run twice.
        HttpUtils.postHttpMessage("HOMEHTTP" + params, CacheMode.FIRST_CACHE_THEN_REQUEST, Config.HOMEINDEX, params, HomeInfoEntity::class.java, true, object : RequestCallBack<HomeInfoEntity?>() {
            override fun requestSuccess(it: HomeInfoEntity?) {
                // The refresh is finished before anything else, so even a null body or a thrown
                // exception leaves the header closed.
                if (mRootView.findViewById<SmartRefreshLayout>(R.id.refresh_home) != null) {
                    mRootView.findViewById<SmartRefreshLayout>(R.id.refresh_home).finishRefresh()
                }
                if (it == null) return

                // Status -2 wipes every preference with a blocking commit and clears OkGo's cache.
                // It then restarts MainActivity in a fresh task that replaces the current one, so
                // no screen keeps stale login data.
                if (it.status == -2) {
                    it.msg.ShowToast()
                    App.sp.edit().apply {
                        clear()
                        commit()
                    }
                    CacheManager.getInstance().clear()

                    val intent = Intent(context, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                    startActivity(intent)

                    return
                }
                // Reaching here means the feed is usable. The logged-out placeholder is hidden and
                // the scroll content is shown.
                isselect = true
                mRootView.findViewById<RelativeLayout>(R.id.layout_login).visibility = View.GONE
                mRootView.findViewById<NestedScrollView>(R.id.home_scrollview).visibility = View.VISIBLE
                // Any exception from here on, including a null result reaching the dereferences
                // below, is caught and shown as the load-failure toast.
                try {
                    if (it.result != null) {
                        // The feed's start_amount is stored as order_price for use elsewhere.
                        App.sp.edit().putString("order_price", it.result!!.start_amount).apply()

                    }

                    // A logged-in feed with is_lz "0" also wipes the preferences. It restarts
                    // MainActivity with the extra login="1" and skips the rest of this feed.
                    if (islogin && "0" == it.result.is_lz) {
                        App.sp.edit().apply {
                            clear()
                            commit()
                        }
                        CacheManager.getInstance().all
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("login", "1")
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        return
                    }

                    // Announcements go to App and to the rolling list. The "more" link is wired
                    // only when at least one article exists.
                    if (it.result.article != null && it.result.article.size > 0) {
                        App.setArticle(it.result.article)
                        gongGaoAdapter!!.setData(it.result.article)
                        mRootView.findViewById<TextView>(R.id.tv_detail_rt).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                newActivity(Intent(context, GongGaoListActivity::class.java))
                            }
                        })
                    }
                    // A missing or empty banner list hides the banner. Otherwise both lists are
                    // rebuilt, with each image URL prefixed by Config.HOST.
                    if (it.result.banner == null || it.result.banner.size <= 0) {
                        mRootView.findViewById<MZBannerView>(R.id.banner).visibility = View.GONE
                    } else {

                        mRootView.findViewById<MZBannerView>(R.id.banner).visibility = View.VISIBLE

                        images.clear()
                        titles.clear()
                        it.result.banner.forEach {
                            images.add(Config.HOST + it.picurl)
                            titles.add(it.name)
                        }
                        // The click listener captures this load's banner list, and pos indexes
                        // into it. The listener is replaced on every load, so it always matches
                        // the pages that setPage builds below.
                        val banner = it.result.banner
                        mRootView.findViewById<MZBannerView>(R.id.banner).setBannerPageClickListener(object : MZBannerView.BannerPageClickListener {
                            override fun onPageClick(view: View?, pos: Int) {
                                // isToken returns true after it has already sent the user to login
                                // or to the customer picker, so the click stops there.
                                if (isToken()) {
                                    return
                                }
                                val goodsid = banner[pos].goods_ids
                                if (TextUtils.isEmpty(goodsid)) {
                                    return
                                }
                                // Type 1 with cat_id 1 opens the product detail by goods_ids. Type
                                // 1 with any other cat_id shows the out-of-range dialog. Any other
                                // type only shows a toast. A banner without goods_ids does
                                // nothing.
                                if (banner[pos].type == 1) {//跳商品
                                    if (banner[pos].cat_id == 1) {
                                        startActivity(Intent(activity, ShoppingDetailActivity::class.java).putExtra("id", goodsid))
                                    } else {
                                        showTcPop("该药品不在您的售卖范围")
                                    }
                                } else { // 跳分类
                                    ToastUtils.showToast(context, "去分类列表")
                                }
                            }

                        })
                        // Builds one banner page per image URL through the given holder factory,
                        // then starts auto-play.
                        PublicStatics.setPage(mRootView.findViewById(R.id.banner), images) { MyBannerViewHolder() }
                        mRootView.findViewById<MZBannerView>(R.id.banner).start();
                    }


                    val miaoshaBean = it.result.activity
                    val zituImageUrl = it.result.miaoshaimgurl
                    // There are three outcomes. No flash-sale items but an image URL shows the
                    // image and hides the strip. Neither hides the whole section. Items present
                    // fill the strip and hide the image.
                    if (miaoshaBean == null || miaoshaBean.miaosha == null || miaoshaBean.miaosha.size <= 0) {
                        if (!TextUtils.isEmpty(zituImageUrl)) {
                            GlideUtil.with(context, zituImageUrl, mRootView.findViewById<ImageView>(R.id.bwhc_iv))
                            mRootView.findViewById<RelativeLayout>(R.id.homemiaoshall).visibility = View.VISIBLE
                            mRootView.findViewById<MarqueeView>(R.id.rc_purple_2).visibility = View.GONE
                        } else {
                            mRootView.findViewById<ImageView>(R.id.bwhc_iv).visibility = View.GONE
                            mRootView.findViewById<RelativeLayout>(R.id.homemiaoshall).visibility = View.GONE
                            mRootView.findViewById<MarqueeView>(R.id.rc_purple_2).visibility = View.GONE
                        }
                    } else {
                        val miaosha = it.result.activity.miaosha
                        // The horizontal strip and its adapter are set up once. The click handler
                        // opens the detail of goods.goods_id for the item at the tapped position.
                        if (purpleAdapter2 == null) {
                            val mLinearLayoutManager1 = LinearLayoutManager(activity)
                            mLinearLayoutManager1.orientation = LinearLayoutManager.HORIZONTAL
                            mRootView.findViewById<MarqueeView>(R.id.rc_purple_2).layoutManager = mLinearLayoutManager1

                            purpleAdapter2 = PurpleAdapter2(R.layout.item_purple)
                            mRootView.findViewById<MarqueeView>(R.id.rc_purple_2).adapter = purpleAdapter2
                            purpleAdapter2!!.setOnItemClickListener { baseQuickAdapter, view, i ->
                                if (isToken()) {
                                    return@setOnItemClickListener
                                }
                                startActivity(Intent(activity, ShoppingDetailActivity::class.java).putExtra("id", "" + purpleAdapter2!!.data.get(i).goods.goods_id))
                            }
                        }

                        purpleAdapter2!!.setNewData(miaosha)
                        mRootView.findViewById<ImageView>(R.id.bwhc_iv).visibility = View.GONE
                        mRootView.findViewById<RelativeLayout>(R.id.homemiaoshall).visibility = View.VISIBLE
                        mRootView.findViewById<MarqueeView>(R.id.rc_purple_2).visibility = View.VISIBLE


                    }
                    // A non-null brand shows its title and ad image. Its product strip is shown
                    // only when the list is non-empty after the check below.
                    if (it.result.brand != null) {
                        mRootView.findViewById<RelativeLayout>(R.id.home_pinpai_title).visibility = View.VISIBLE
                        GlideUtil.with(context, it.result.brand.picurl, mRootView.findViewById<ImageView>(R.id.brand_ad))
                        val brand = it.result.brand
                        if (brand.list != null && brand.list.size > 0) {

                            mRootView.findViewById<MarqueeView>(R.id.rc_purple_1).visibility = View.VISIBLE
                            val list = brand.list
                            // The loop runs backwards so that removing an item does not shift the
                            // ones not yet visited. For example, [a, null, b] keeps b at index 2,
                            // drops index 1 and keeps a, which leaves [a, b].
                            for (i in list.size - 1 downTo 0) {
                                if (list[i] == null) {
                                    list.removeAt(i)
                                }
                            }

                            // The brand adapter is built once. A tap opens the detail of goods_id
                            // at that position.
                            if (purpleAdapter == null) {
                                val mLinearLayoutManager = LinearLayoutManager(activity)
                                mLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                                mRootView.findViewById<MarqueeView>(R.id.rc_purple_1).layoutManager = mLinearLayoutManager

                                purpleAdapter = PurpleAdapter(R.layout.item_purple2)
                                mRootView.findViewById<MarqueeView>(R.id.rc_purple_1).adapter = purpleAdapter
                                purpleAdapter!!.setOnItemClickListener { baseQuickAdapter, view, i ->
                                    if (isToken()) {
                                        return@setOnItemClickListener
                                    }
                                    startActivity(Intent(activity, ShoppingDetailActivity::class.java).putExtra("id", "" + purpleAdapter!!.data.get(i).goods_id))
                                }
                            }

                            purpleAdapter!!.setNewData(list)
                        } else {
                            mRootView.findViewById<MarqueeView>(R.id.rc_purple_1).visibility = View.GONE
                        }
                    } else {
                        mRootView.findViewById<MarqueeView>(R.id.rc_purple_1).visibility = View.GONE
                        mRootView.findViewById<ImageView>(R.id.brand_ad).visibility = View.GONE
                        mRootView.findViewById<RelativeLayout>(R.id.home_pinpai_title).visibility = View.GONE
                    }
                    // This two-column grid refuses to scroll in either direction, so the
                    // surrounding NestedScrollView does all the scrolling.
                    if (xlAdapter == null) {
                        mRootView.findViewById<RecyclerView>(R.id.xl_rc).layoutManager = object : GridLayoutManager(activity, 2) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }

                            override fun canScrollHorizontally(): Boolean {
                                return false
                            }
                        }
                        xlAdapter = XlAdapter(R.layout.item_xl_home)

                        mRootView.findViewById<RecyclerView>(R.id.xl_rc).adapter = xlAdapter
                        xlAdapter!!.setOnItemClickListener { baseQuickAdapter, view, i ->
                            if (isToken()) {
                                return@setOnItemClickListener
                            }
                            startActivity(Intent(activity, ShoppingDetailActivity::class.java).putExtra("id", "" + xlAdapter!!.data.get(i).goods_id))
                        }
                        // The cart icon in a row opens the add-to-cart popup for that product. It
                        // is limited to one tap per two seconds and needs the same login and
                        // customer check as a row tap.
                        xlAdapter!!.setOnItemChildClickListener { baseQuickAdapter, view, i ->
                            if (isToken()) {
                                return@setOnItemChildClickListener
                            }
                            when (view.id) {
                                R.id.gowuche -> {
                                    if (PublicStatics.isNotFastClick(2000)) {
                                        showAddpop(xlAdapter!!.data.get(i))
                                    }

                                }
                            }
                        }
                    }
                    // Out-of-stock items are removed in place from the response's own list,
                    // iterating backwards. For example, kucun values [3, 0, -1, 5] leave the items
                    // with 3 and 5. A null element throws at !! and ends in the catch below.
                    val list: MutableList<ProductDateBean?> = it.result.top
                    for (i in list.size - 1 downTo 0) {
                        if ((list.get(i))!!.kucun <= 0) {
                            list.removeAt(i)
                        }
                    }

                    xlAdapter!!.setNewData(list)
                } catch (e: Exception) {
                    "加载失败".ShowToast()
                    if (mRootView.findViewById<SmartRefreshLayout>(R.id.refresh_home) != null) {
                        mRootView.findViewById<SmartRefreshLayout>(R.id.refresh_home).finishRefresh()
                    }
                }
            }

            // A failed load only closes the refresh header. Views and isselect keep their previous
            // state.
            override fun requestError(status: Int, msg: String) {
                if (mRootView.findViewById<SmartRefreshLayout>(R.id.refresh_home) != null) {
                    mRootView.findViewById<SmartRefreshLayout>(R.id.refresh_home).finishRefresh()
                }

            }

        })

    }

    private fun initUser() {
        // A logged-out user sees the guest label and an empty address line. Any type other than
        // "1" or "2" leaves the header untouched.
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            mRootView.findViewById<TextView>(R.id.tv_nick).text = "游客"
            mRootView.findViewById<TextView>(R.id.tv_nick_address).text = ""
            return
        }
        if (type == "2") {
            // Type "2" shows the stored representative and customer name. The dialog text starts
            // with the stored nickname.
            val user = App.sp.getString("representative", "")
            mRootView.findViewById<TextView>(R.id.tv_nick).text = user
            mRootView.findViewById<TextView>(R.id.tv_nick_address).text = App.sp.getString("customername", "")
            val isgq = App.sp.getString("isgq", "")
            val isgqcontent = App.sp.getString("isgqcontent", "")
            // An isgq of "1", or none stored while no customer is chosen, suppresses the dialog.
            if ("1" != isgq && !TextUtils.isEmpty(isgq) && isgqcontent != null) {
                showIsGq(App.sp.getString("nickname", "") + "", isgqcontent)
            }
        } else if (type == "1") {
            // Type "1" shows the zhuwu name above the customer name. The dialog is titled with the
            // customer name and uses the stored content.
            val user = App.sp.getString("zhuwuname", "")
            mRootView.findViewById<TextView>(R.id.tv_nick).text = user
            mRootView.findViewById<TextView>(R.id.tv_nick_address).text = App.sp.getString("customername", "")
            val isgq = App.sp.getString("isgq", "")
            val isgqcontent = App.sp.getString("isgqcontent", "")
            if ("1" != isgq && !TextUtils.isEmpty(isgq)) {
                showIsGq(App.sp.getString("customername", "") + "", isgqcontent!!)
            }
        }
    }

    internal fun showAddpop(dateBean: ProductDateBean) {
        // The popup is created once. It is focusable, has a background and resizes for the
        // keyboard so its input fields stay visible.
        if (popWin == null) {
            popWin = AddShoppingPopWin(activity)
            popWin!!.isFocusable = true

            popWin!!.setBackgroundDrawable(BitmapDrawable())
            popWin!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        // onstart shows the HUD, and error hides it. On success, the dialog reports whether status
        // was 1. Any other status also reloads the home feed.
        popWin!!.setDate(dateBean, object : AddShopingCat() {
            override fun onstart() {
                svProgressHUD!!.show()
            }

            override fun success(status: Int, msg: String) {
                showDialogText(status == 1, msg)
                if (1 != status) {
                    postHttp()
                }
            }

            override fun error(msg: String) {
                svProgressHUD.dismissImmediately()
            }
        })
        // Anchored to home_ll at the bottom centre with no offset.
        popWin!!.showAtLocation(mRootView.findViewById<LinearLayout>(R.id.home_ll), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Returns true when it has redirected: to login when there is no token, or, for type "1" with
     * no user_id, to the customer picker under code 99. Callers return as soon as it is true.
     */
    internal fun isToken(): Boolean {
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            ToastUtils.showToast(context, "请登录")
            startActivity(Intent(context, LoginKtActivity::class.java))
            return true
        } else {
            if (App.sp.getString("type", "") == "1" && TextUtils.isEmpty(App.sp.getString("user_id", ""))) {
                ToastUtils.showToast(context, "请选择客户")
                val intent = Intent(context, KeHuActivity::class.java)
                startActivityForResult(intent, 99)
                return true
            }
        }
        return false

    }

    // 选择身份
    fun selectShenFen(datas: List<ShenfeEntity.ResultBean?>) {
        // The list argument is not used. This always opens the identity picker under request code
        // 101, and onActivityResult handles the result.
        val intent = Intent(context, XhiWuListActivity::class.java)
        startActivityForResult(intent, 101)
    }

    /**
     * Only one out-of-range dialog shows at a time. A call while it is showing is ignored, and
     * otherwise a new dialog replaces the old reference.
     */
    var tcdialog: Dialog? = null


    internal fun showTcPop(content: String) {

        if (tcdialog != null) {
            if (tcdialog!!.isShowing) {
                return
            }
        }
        val view = View.inflate(activity, R.layout.dialog_tanchuang, null)
        // The dialog is shown first. Its content is then set to the full display width and height.
        tcdialog = Dialog(activity!!, R.style.dialog)
        tcdialog?.show()
        val windowManager = activity!!.windowManager
        val display = windowManager.defaultDisplay
        val width = display.width
        val height = display.height
        val layoutParams = ViewGroup.LayoutParams(width, height)
        tcdialog!!.setContentView(view, layoutParams)
        val txcontent = view.findViewById<TextView>(R.id.tanchuang_content)
        view.findViewById<TextView>(R.id.tanchuang_ok).text = "返回首页"

        txcontent.text = "" + content

        // The only button just closes the dialog.
        view.findViewById<View>(R.id.tanchuang_ok).setOnClickListener {
            tcdialog!!.dismiss()
        }


    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the sticky registration in initData, so no events arrive after the view is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives EventBean posts through EventBus's onEvent naming. "homevp" with index 0 redraws
     * the header from preferences. "selectCustomers" opens the customer picker. Each consumed
     * event is removed from the sticky store, so it is not delivered again when this fragment next
     * registers.
     */
    fun onEvent(event: EventBean) {

        if ("homevp" == event.key && event.index == 0) {
            initUser()

            EventBus.getDefault().removeStickyEvent(event)
        }
        if ("selectCustomers" == event.key) {
            EventBus.getDefault().removeStickyEvent(event)
            val intent = Intent(context, KeHuActivity::class.java)
            startActivityForResult(intent, 99)
        }


    }


    private fun showIsGq(name: String, content: String) {

        // Each call builds a new dialog with the given title.
        val dialog = SerachSelectDialog(activity, R.style.selectDialog)
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_home_isgq, null)
        val lvContent = view.findViewById<ListView>(R.id.listviewgq)

        val tvtitle = view.findViewById<TextView>(R.id.tv_dialog_select_titlegq)
        tvtitle.text = name
        // The content is split on "-" and each piece becomes one list row: "a-b" gives two rows.
        // Empty content leaves the list without an adapter.
        if (!TextUtils.isEmpty(content)) {
            val contents = content.split("-".toRegex()).toTypedArray()
            val mAdapter = IsAqAdapter(activity, contents)
            lvContent.adapter = mAdapter
        }

        dialog.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        view.findViewById<View>(R.id.imb_dialog_select_closegq).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker that returns no Intent changes nothing, whatever its result code.
        if (data == null) {
            return;
        }
        // Scanner results come back under code 888. Only result code 100 is handled, and it just
        // shows the scanned text.
        if (requestCode == 888) {
            when (resultCode) {
                100 -> {
                    val bundle = data.extras
                    val scanResult = bundle?.getString("result")
                    ToastUtils.showToast(activity, scanResult)
                }
            }
        }
        // An identity chosen under code 101 with result 102 is saved as the zhuwu name, city and
        // id. Changing identity also clears the customer selection, sets the refresh flags and
        // blanks the address line. The feed is not reloaded here.
        if (requestCode == 101) {
            when (resultCode) {
                102 -> {
                    val zhiwubean: ShenfeEntity.ResultBean? = data.getSerializableExtra("zhiwubean") as ShenfeEntity.ResultBean;

                    if (zhiwubean != null) {
                        val name = zhiwubean.name
                        val id = zhiwubean.id
                        val city = zhiwubean.city
                        mRootView.findViewById<TextView>(R.id.tv_nick).text = name
                        App.sp.edit().putString("zhuwuname", name).apply()
                            App.sp.edit().putString("zhuwuadress", city).apply()
                            App.sp.edit().putString("zhuwuid", ""+ id.toString()).apply()
                            Config.REFRESHSHOOPINGFRAGMENT = 1
                            App.sp.edit().putString("user_id", "").apply()

                            App.sp.edit().putString("customeradress", "").apply()
                            App.sp.edit().putString("customername", "").apply()
                            App.sp.edit().putString("customerid", "").apply()
                            App.sp.edit().putString("classifyrefresh", "1").apply()
                            App.sp.edit().putString("allproductrefresh", "1").apply()
                            mRootView.findViewById<TextView>(R.id.tv_nick_address).text = ""
                    }

                }
            }
        }


        // A customer chosen under code 99 with result 100 updates the address line. Its id is
        // stored under both customerid and user_id. A null id is stored as the text "null", which
        // the empty checks elsewhere treat as a chosen customer.
        if (requestCode == 99) {
            when (resultCode) {
                100 -> {
                    val kehubean: KeHuEntity.ResultBean? = data.getSerializableExtra("kehubean") as KeHuEntity.ResultBean;
                    if (kehubean != null) {
                        val nickname = kehubean?.nickname
                        val user_id = kehubean?.user_id
                        mRootView.findViewById<TextView>(R.id.tv_nick_address).text = nickname
                        Config.REFRESHSHOOPINGFRAGMENT = 1
                        App.sp.edit().putString("customeradress", "" + kehubean?.address).apply()
                        App.sp.edit().putString("customerid", "" + user_id.toString()).apply()
                        App.sp.edit().putString("user_id", "" + user_id.toString()).apply()

                        App.sp.edit().putString("customername", "" + nickname).apply()
                        val is_gq = kehubean.is_gq
                        val content = kehubean.content
                        // The notice dialog opens whenever is_gq is not "1". is_gq and content are
                        // stored so that initUser can show the same dialog again later. The feed
                        // then reloads for the new customer.
                        if ("1" != is_gq) {
                            showIsGq(nickname + "", content)
                        }
                        App.sp.edit().putString("isgq", "" + is_gq).apply()
                        App.sp.edit().putString("isgqcontent", "" + content).apply()
                        App.sp.edit().putString("classifyrefresh", "1").apply()
                        App.sp.edit().putString("allproductrefresh", "1").apply()
                        postHttp()
                    }
                }
            }
        }
    }
}
