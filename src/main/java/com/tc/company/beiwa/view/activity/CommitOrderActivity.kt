/*
 * Builds and submits an order confirmation screen from the cart data passed in the launching
 * Intent. createView picks which payment buttons appear from the stored "type" value, and
 * createDate fills the goods list, prices, invoice type and consignee fields, then starts a
 * background fetch of the customer's saved address. Click listeners change shared state: ordertype
 * for the address source, payType for the payment button, other for extra materials, and the
 * images and upLoadPath lists for proof pictures. On submit, the commit button checks that state
 * and then calls either httppost, which places the order directly, or httpzhifu, which requests
 * Alipay or WeChat Pay parameters. Payment and order success both end with setResult(1010) and
 * finish(); sticky EventBus MyEvent results are handled in onEvent.
 */
package com.tc.company.beiwa.view.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.permissions.RxPermissions
import com.tc.company.beiwa.App
import com.tc.company.beiwa.R
import com.tc.company.beiwa.base.BaseActivity
import com.tc.company.beiwa.net.bean.CommitOrderEntity
import com.tc.company.beiwa.net.bean.DiZhiListBean
import com.tc.company.beiwa.net.bean.MyEvent
import com.tc.company.beiwa.net.bean.OrderSnBean
import com.tc.company.beiwa.net.bean.ShopingCarBean
import com.tc.company.beiwa.net.bean.UpLoadBean
import com.tc.company.beiwa.net.net.RequestCallBack
import com.tc.company.beiwa.utils.Base64ImageToolUtil
import com.tc.company.beiwa.utils.Config
import com.tc.company.beiwa.utils.PictureUtil
import com.tc.company.beiwa.utils.ToastUtils
import com.tc.company.beiwa.utils.zhifubao.PayUtils
import com.tc.company.beiwa.view.adapter.CommitOrderAdapter
import com.tc.company.beiwa.view.adapter.UpLoadPictureAdapter
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import de.greenrobot.event.EventBus

import kotlinx.android.synthetic.main.activity_commit_order.*

class CommitOrderActivity : BaseActivity() {


    // Single reusable popup for validation messages; showTcPop only builds a new one when this one
    // is null or not showing.
    internal var tcdialog: Dialog? = null
    //地址类型判断客户收货
    var ordertype: Int = 1
    //购物车商品数据
    val commitOrderadapter by lazy { CommitOrderAdapter() }
    //上传图片适配器
    val adapter = UpLoadPictureAdapter()

    //订单号
    var order_sn: String = ""

    //发票类型
    var fpType = 0

    //地址信息
    var provinceId = 0
    // Province, city and area ids stay 0 until an address comes back from DiZhiListActivity in
    // onActivityResult, and are sent as province, city and district.
    var areaId = 0
    var cityId = 0

    //从购物车传来的收货人信息
    var address1 = ""
    // Consignee details from the cart screen, restored into the address views whenever order_type1
    // (ordertype 1) is chosen.
    var name1 = ""
    var phone1 = ""

    var address2 = ""
    var name2 = ""
    var phone2 = ""


    // 客户收货地址相关
    var xiangxidizhi = ""
    // Address used when ordertype is 2. It is seeded with the first entry from httpPostDiZhi and
    // overwritten by a picked address, and it stays null if neither happened.
    var resultbean: DiZhiListBean.ResultBean? = null


    // Limits parsed from the "ywy" and "bumen" extras, defaulting to 0. They are compared with
    // jiesuanprice only to choose the label on fkfssx.
    var ywy = 0.0f
    var bumen = 0.0f
    var zengPrice: String? = null//增品价
    var jiesuanprice: String? = null//结算价
    // Set to 1 once an address has been picked from the list screen.
    var bianjitype = 0
    var totalPrice: String? = null
    // -1 means no payment button chosen yet. Buttons set 0 (fkfszfb), 1 (fkfssx), 2 (fkfswlds), 3
    // (fkfskhsk) or 4 (wxzf), and the value is sent as paycode.
    var payType = -1
    // Parallel lists: images holds local paths shown by the adapter and upLoadPath holds the
    // server result for the same index. Entries are added together on upload success and removed
    // together on delete.
    var images: ArrayList<String> = ArrayList()//上传图片
    var upLoadPath: ArrayList<String> = ArrayList()//图片地址
    // Toggled between 0 and 1 by zjs and sent as other_materials.
    var other = 0   //是否需要其他材料
    var sumPrice: String? = null
    // Cart ids from the "cartid" extra. Both request methods send it as cartid with !!, so it must
    // be present before submitting.
    var cat_id: String? = null

    // Registers for sticky events here so a MyEvent posted before registration is still delivered
    // to onEvent.
    override fun createView() {
        //注册EventBus的Activity接受数据,因为需要回传数据
        EventBus.getDefault().registerSticky(this)
        // When the stored type is "1", the fkfswlds option replaces the Alipay and WeChat buttons.
        // Otherwise fkfssx, the od_jiesuan_ll2 row and both address-type buttons are hidden, so
        // ordertype stays at its default of 1.
        if ("1" == App.sp.getString("type", "")) {
            fkfszfb.visibility = View.GONE
            wxzf.visibility = View.GONE
            fkfswlds.visibility = View.VISIBLE
        } else {
            fkfszfb.visibility = View.VISIBLE
            wxzf.visibility = View.VISIBLE
            fkfssx.visibility = View.GONE
            od_jiesuan_ll2.visibility = View.GONE
            order_type1.visibility = View.GONE
            order_type2.visibility = View.GONE
        }
    }

    // Reads all cart extras into fields and views, then wires every click handler. Submitting
    // depends on the fields set here: order_sn, cat_id, the four price strings, fpType and the
    // consignee texts.
    override fun createDate() {
        super.createDate()
        zlws_rb.isChecked = true
        rg.setOnCheckedChangeListener { radioGroup, checkedId ->
            if (checkedId == R.id.zlws_rb) {
                zlws_rb.isChecked = true
            } else {
                sczz_rb.isChecked = true
            }
        }
        //获取从购物车传来的数据
        name.text = intent.getStringExtra("name")
        val data = intent.getStringExtra("data")
        //1 专票  否则普票
        val ratepayer = intent.getStringExtra("ratepayer")
        val shouhuoman = intent.getStringExtra("shouhuoman")
        // A ratepayer of "1" gives fpType 1 and the label 专票. Any other value, including a missing
        // extra, gives fpType 2 and 普票. fpType is sent as invoice_category.
        if ("1" == ratepayer) {
            this.fpzp.text = "专票"
            fpType = 1
        } else {
            this.fpzp.text = "普票"
            fpType = 2
        }
        fpzp.setBackgroundResource(R.drawable.makesureorderselect)
        fpzp.setTextColor(resources.getColor(R.color.user_blue))

        //适配器数据需要
        val gson = Gson()
        // The "data" extra is a JSON array of cart items, and it is parsed into the adapter's item
        // type through a TypeToken so that the generic list type survives.
        val goodsList = gson.fromJson<ArrayList<ShopingCarBean.ResultBean.DataBean>>(
                data, object : TypeToken<List<ShopingCarBean.ResultBean.DataBean>>() {}.type)
        // Scrolling is turned off in both directions so the goods list does not scroll separately
        // from the page.
        goodrc.layoutManager = object : LinearLayoutManager(this@CommitOrderActivity) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        goodrc.adapter = commitOrderadapter
        commitOrderadapter.setNewData(goodsList)


        phone1 = intent.getStringExtra("phone").toString()
        phone.text = phone1
        address1 = intent.getStringExtra("address").toString()
        address.text = address1
        totalPrice = intent.getStringExtra("totalPrice")
        sumPrice = intent.getStringExtra("zongjia")
        od_orderjie.text = "￥" + sumPrice
        //赠品价
        zengPrice = intent.getStringExtra("zengpinjia")
        jiesuanprice = intent.getStringExtra("jiesuanjia")
        od_zengpinjie.text = "￥" + zengPrice
        od_shifujie.text = "￥" + totalPrice
        cat_id = intent.getStringExtra("cartid")
        val ywyStr = intent.getStringExtra("ywy")
        // A missing extra makes !! throw and non-numeric text makes toFloat throw. Both land in
        // the catch, so ywy becomes 0. For example, "1200" gives 1200f and "abc" gives 0f.
        ywy = try {
            ywyStr!!.toFloat()
        } catch (e: Exception) {
            0f
        }

        val bumenStr = intent.getStringExtra("bumen")
        bumen = try {
            bumenStr!!.toFloat()
        } catch (e: Exception) {
            0f
        }

        // Defaults to empty when the extra is absent, and the commit handler then refuses to
        // submit.
        order_sn = intent.getStringExtra("order_sn") ?: ""
        //上个界面传来的收货人信息
        name1 = if (!TextUtils.isEmpty(shouhuoman)) shouhuoman.toString() else App.sp.getString("nickname", "")!!

        // The department limit is checked first, then the "ywy" limit. For example, bumen 500, ywy
        // 800 and jiesuanprice "600" fail the first test (500 > 600 is false) and pass the second,
        // so the label is 业务员授信. With both at 0 the label is 客户授信.
        if (bumen > jiesuanprice!!.toFloat()) {
            this.fkfssx.text = "部门授信"
        } else {
            if(ywy>jiesuanprice!!.toFloat()){
                this.fkfssx.text = "业务员授信"
            }else{
                this.fkfssx.text = "客户授信"
            }
        }

        // Shows the settlement price with two decimals, so "300" is shown as ￥300.00. The
        // unformatted string is what gets sent as js_price.
        val jiesuanText = String.format("%.2f", jiesuanprice!!.toFloat())
        od_jiesuanss.text =  "￥" + jiesuanText
        username.text = name1
        fragment_car_total.text = totalPrice

        // Fetched up front so resultbean is usually ready before the user switches to ordertype 2.
        httpPostDiZhi()

        // ordertype 1 restores the cart-supplied name, phone and address, and hides the arrow
        // because the address cannot be picked in this mode.
        order_type1.setOnClickListener {
            ordertype = 1
            kehu_ll.visibility = View.VISIBLE
            shouhuozhan_ll.visibility = View.GONE
            order_type1.setBackgroundResource(R.drawable.orderright12)
            order_type2.setBackgroundResource(R.drawable.orderright21)
            order_type2.setTextColor(Color.parseColor("#7596DD"))
            order_type1.setTextColor(Color.WHITE)

            phone.text = phone1
            address.text = address1
            username.text = name1
            kehu_jiantou.visibility=View.GONE
        }

        // ordertype 2 first clears the consignee views, then fills them from resultbean if one
        // exists. Otherwise it shows shouhuozhan_ll as an empty prompt to pick an address.
        order_type2.setOnClickListener {
            kehu_jiantou.visibility=View.VISIBLE
            ordertype = 2
            order_type1.setBackgroundResource(R.drawable.orderright11)
            order_type2.setBackgroundResource(R.drawable.orderright22)
            order_type1.setTextColor(Color.parseColor("#7596DD"))
            order_type2.setTextColor(Color.WHITE)

            phone.text = ""
            address.text = ""
            username.text = ""

            if (resultbean == null) {
                kehu_ll.visibility = View.GONE
                shouhuozhan_ll.visibility = View.VISIBLE
            } else {
                kehu_ll.visibility = View.VISIBLE
                shouhuozhan_ll.visibility = View.GONE
                phone.text = resultbean!!.re_phone
                // The shown address is the region text followed by the detail, so "Province City "
                // + "No.5 Road" is shown as one string.
                address.text = resultbean!!.pccaddress + resultbean!!.address
                username.text = resultbean!!.re_name
            }
        }


        //选择客户收货地址
        kehu_ll.setOnClickListener {
            // The picker opens only in ordertype 2. Its reply is matched in onActivityResult by
            // request code 0xe9 and result code 12.
            if (ordertype == 2) {
                val intent = Intent(mContext, DiZhiListActivity::class.java)
                intent.putExtra("type", "order")
                startActivityForResult(intent, 0xe9)
            }
        }
        //选择客户收货地址
        shouhuozhan_ll.setOnClickListener {
            if (ordertype == 2) {
                val intent = Intent(mContext, DiZhiListActivity::class.java)
                intent.putExtra("type", "order")
                startActivityForResult(intent, 0xe9)
            }
        }

        //设置其他增加项目点击
        zjs.setOnClickListener {
            // Flips other and restyles zjs to match the selected (1) or unselected (0) state.
            if (other == 0) {
                other = 1
                zjs.setBackgroundResource(R.drawable.makesureorderselect)
                zjs.setTextColor(resources.getColor(R.color.user_blue))
            } else {
                other = 0
                zjs.setBackgroundResource(R.drawable.makesureorderunselect)
                zjs.setTextColor(resources.getColor(R.color.black))
            }
        }

        //选择支付方式
        fkfszfb.setOnClickListener {
            // Each payment button sets its payType and styles itself as selected while resetting
            // the other four, so only one appears chosen at a time.
            payType = 0
            fkfszfb.setBackgroundResource(R.drawable.makesureorderselect)
            fkfszfb.setTextColor(resources.getColor(R.color.user_blue))
            fkfssx.setBackgroundResource(R.drawable.makesureorderunselect)
            fkfssx.setTextColor(resources.getColor(R.color.black))
            wxzf.setBackgroundResource(R.drawable.makesureorderunselect)
            wxzf.setTextColor(resources.getColor(R.color.black))
            fkfswlds.setBackgroundResource(R.drawable.makesureorderunselect)
            fkfswlds.setTextColor(resources.getColor(R.color.black))
            fkfskhsk.setBackgroundResource(R.drawable.makesureorderunselect)
            fkfskhsk.setTextColor(resources.getColor(R.color.black))
        }

        wxzf.setOnClickListener {
            payType = 4
            fkfszfb.setBackgroundResource(R.drawable.makesureorderunselect)
            fkfszfb.setTextColor(resources.getColor(R.color.black))
            wxzf.setBackgroundResource(R.drawable.makesureorderselect)
            wxzf.setTextColor(resources.getColor(R.color.user_blue))
            fkfssx.setBackgroundResource(R.drawable.makesureorderunselect)
            fkfssx.setTextColor(resources.getColor(R.color.black))
            fkfswlds.setBackgroundResource(R.drawable.makesureorderunselect)
            fkfswlds.setTextColor(resources.getColor(R.color.black))
            fkfskhsk.setBackgroundResource(R.drawable.makesureorderunselect)
            fkfskhsk.setTextColor(resources.getColor(R.color.black))
        }

        fkfssx.setOnClickListener {
            payType = 1
            fkfssx.setBackgroundResource(R.drawable.makesureorderselect)
            fkfssx.setTextColor(resources.getColor(R.color.user_blue))
            fkfszfb.setBackgroundResource(R.drawable.makesureorderunselect)
            fkfszfb.setTextColor(resources.getColor(R.color.black))
            fkfswlds.setBackgroundResource(R.drawable.makesureorderunselect)
            fkfswlds.setTextColor(resources.getColor(R.color.black))
            wxzf.setBackgroundResource(R.drawable.makesureorderunselect)
            wxzf.setTextColor(resources.getColor(R.color.black))
            fkfskhsk.setBackgroundResource(R.drawable.makesureorderunselect)
            fkfskhsk.setTextColor(resources.getColor(R.color.black))
        }

        fkfswlds.setOnClickListener {
            payType = 2
            fkfswlds.setBackgroundResource(R.drawable.makesureorderselect)
            fkfswlds.setTextColor(resources.getColor(R.color.user_blue))
            fkfszfb.setBackgroundResource(R.drawable.makesureorderunselect)
            fkfszfb.setTextColor(resources.getColor(R.color.black))
            fkfssx.setBackgroundResource(R.drawable.makesureorderunselect)
            fkfssx.setTextColor(resources.getColor(R.color.black))
            wxzf.setBackgroundResource(R.drawable.makesureorderunselect)
            wxzf.setTextColor(resources.getColor(R.color.black))
            fkfskhsk.setBackgroundResource(R.drawable.makesureorderunselect)
            fkfskhsk.setTextColor(resources.getColor(R.color.black))
        }
        fkfskhsk.setOnClickListener {
            payType = 3
            fkfskhsk.setBackgroundResource(R.drawable.makesureorderselect)
            fkfskhsk.setTextColor(resources.getColor(R.color.user_blue))
            fkfszfb.setBackgroundResource(R.drawable.makesureorderunselect)
            fkfszfb.setTextColor(resources.getColor(R.color.black))
            fkfssx.setBackgroundResource(R.drawable.makesureorderunselect)
            fkfssx.setTextColor(resources.getColor(R.color.black))
            wxzf.setBackgroundResource(R.drawable.makesureorderunselect)
            wxzf.setTextColor(resources.getColor(R.color.black))
            fkfswlds.setBackgroundResource(R.drawable.makesureorderunselect)
            fkfswlds.setTextColor(resources.getColor(R.color.black))
        }

        // A four-column grid of proof pictures, with scrolling turned off for the same reason as
        // the goods list.
        pic.layoutManager = object : GridLayoutManager(this@CommitOrderActivity, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        pic.adapter = adapter
        // The adapter is given the images list. Later mutations to images are shown through
        // notifyDataSetChanged.
        adapter.setData(images)
        adapter.setOnDeleteClickListener(object : UpLoadPictureAdapter.OnAddSickInfoClickListener {
            // The preview receives the uploaded server results rather than the local paths, plus
            // the tapped index under the key "positon".
            override fun onItemClick(position: Int, fiv: ImageView?) {
                val intent = Intent(mContext, ImageViewDetailActivity::class.java)
                intent.putStringArrayListExtra("infoList", upLoadPath)
                intent.putExtra("positon", position)
                startActivity(intent)
            }

            // Removes the same index from both lists so they stay aligned.
            override fun delete(position: Int) {
                images.removeAt(position)
                upLoadPath.removeAt(position)
                adapter.notifyDataSetChanged()
            }

            // Asks for camera and storage permissions, then opens the gallery for one picture. The
            // result returns through onActivityResult with request code 0xbc.
            override fun add() {
                RxPermissions(this@CommitOrderActivity).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { PictureUtil.fromGallery(this@CommitOrderActivity, 1) }
            }
        })

        //提交订单数据
        fragment_car_commit.setOnClickListener {
            // An order number from the cart screen is needed by both request methods.
            if (TextUtils.isEmpty(order_sn)) {
                showToast("未获取订单号,请重试")
                return@setOnClickListener
            }

            // Joins the uploaded results with a comma after each, so ["a.jpg", "b.jpg"] becomes
            // "a.jpg,b.jpg," and an empty list gives "". The string is sent as picurl.
            val sb = StringBuilder()
            for (s in upLoadPath) {
                sb.append("${s},")
            }

            if (TextUtils.isEmpty(order_sn)) {
                showToast("未获取订单号,请重试")
                return@setOnClickListener
            }

            //预付款发货 上传凭证
            if (payType == 3 && upLoadPath.size < 1) {
                // payType 3 must carry at least one uploaded proof picture.
                showTcPop("预付款发货请上传凭证")
                return@setOnClickListener
            }

            //收货地址信息必填
            if (TextUtils.isEmpty(username.text.toString()) || TextUtils.isEmpty(phone.text.toString()) || TextUtils.isEmpty(address.text.toString())
            ) {
                //单独判断 收货地址信息  两种情况提示不一样
                if (ordertype == 2) {
                    showTcPop("请上传收货地址")
                    return@setOnClickListener
                } else if (ordertype == 1) {
                    showTcPop("未在系统中查询到完整的客户收货地址请跟相关人员核实或选择到货站方式选择完整地址信息提交订单")
                    return@setOnClickListener
                }
            }

            // Blocks submission until a payment button has been pressed.
            if (payType == -1) {
                showToast("请选择支付方式")
                return@setOnClickListener
            }

            //选择自己支付流程
            if (payType == 0) {
                // Alipay (payType 0) and WeChat (payType 4) go through httpzhifu with pay_status 1
                // or 4. Every other choice submits the order directly with pay_status 0.
                httpzhifu(1, sb.toString())
            } else if (payType == 4) {
                httpzhifu(4, sb.toString())
            } else if (payType == 1) {
                httppost(0, sb.toString())
            } else {
                httppost(0, sb.toString())
            }

        }
    }

    // Removing all sticky events keeps a payment result from this screen from reaching the next
    // subscriber.
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * 处理支付后的回调内容
     *
     * @param myEvent 对应bean
     */
    fun onEvent(myEvent: MyEvent) {
        // Reacts to a MyEvent by its code: "0" shows the dialog and, after 3 seconds, toasts
        // success and closes with result 1010. "1" reports a parameter error, and any other code
        // is treated as a cancel.
        myEvent.type
        val code = myEvent.code
        if ("0" == code) {
            dialog.show()
            Handler().postDelayed(Runnable {
                showToast("支付成功")
                dialog.dismiss()
                setResult(1010)
                finish()
            }, 3000)

        } else if ("1" == code) {
            showToast("支付失败,参数错误")
        } else {
            showToast("取消支付")
        }
        // Removed after handling so the same sticky result is not delivered again.
        EventBus.getDefault().removeStickyEvent(myEvent)
    }

    override fun getTitleText(): String {
        return "确认订单"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_commit_order
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
    }

    // Handles two replies: an address picked from DiZhiListActivity (0xe9 with result code 12) and
    // a gallery pick (0xbc).
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //选择收货地址
        if (requestCode == 0xe9 && resultCode == 12) {
            // The picker returns the name, the region text (dizhi), the phone, the detail
            // (xiangxidizhi) and three region ids.
            val name = data?.getStringExtra("name")
            val dizhi = data?.getStringExtra("dizhi")
            val dianhua = data?.getStringExtra("dianhua")

            // Switches to the filled address row, because a picked address replaces the empty
            // prompt.
            kehu_ll.visibility = View.VISIBLE
            shouhuozhan_ll.visibility = View.GONE
            xiangxidizhi = data?.getStringExtra("xiangxidizhi").toString()

            // Region text plus detail, for example "Province City " + "Room 3" is shown as
            // "Province City Room 3".
            address.text = dizhi + xiangxidizhi
            username.text = name
            phone.text = dianhua
            provinceId = data?.getIntExtra("provinceId", 0)!!
            cityId = data!!.getIntExtra("cityId", 0)
            areaId = data!!.getIntExtra("areaId", 0)
            bianjitype = 1

            // Copies the picked address into resultbean so that switching back to ordertype 2
            // shows this address rather than the fetched default.
            if (resultbean == null) {
                resultbean = DiZhiListBean.ResultBean()
            }
            resultbean!!.re_name = data?.getStringExtra("name")
            resultbean!!.address = data?.getStringExtra("xiangxidizhi")
            resultbean!!.re_phone = data?.getStringExtra("dianhua")
            resultbean!!.pccaddress = data?.getStringExtra("dizhi")
            resultbean!!.province = data?.getIntExtra("provinceId", 0)
            resultbean!!.city = data?.getIntExtra("cityId", 0)
            resultbean!!.county = data?.getIntExtra("areaId", 0)
        }

        //相册回调
        if (requestCode == 0xbc) {
            // Only the first selected picture is uploaded, and an empty or null selection does
            // nothing.
            val picture = PictureSelector.obtainMultipleResult(data)
            if (picture != null && picture.size != 0) {
                dialog.show()
                // Sends the image as a base64 data URI with the prefix "data:image/jpg;base64, ".
                postHttpMessage(Config.APPUPLOAD,
                        hashMapOf("picurl" to "data:image/jpg;base64, " + Base64ImageToolUtil.ImageToBase64ByLocal(picture[0].path)),
                        UpLoadBean::class.java, object : RequestCallBack<UpLoadBean>() {
                    override fun requestSuccess(bean: UpLoadBean) {
                        // Both lists grow only on status 1, so a failed upload leaves them
                        // aligned.
                        if (bean.status == 1) {
                            images.add(picture[0].path)
                            upLoadPath.add("${bean.result}")
                            adapter.notifyDataSetChanged()
                        }
                    }

                    override fun requestError(status: Int, msg: String) {
                    }
                })
            }
        }
    }


    /**
     * 提交订单数据上传
     *
     * @param pay_status 支付状态
     * @param sb     支付凭证图片地址
     */
    fun httppost(pay_status: Int, sb: String) {
        // Submits the order without online payment, using the same fields as httpzhifu plus
        // login_id. pay_status is the value passed in, which is 0 from the commit handler.
        dialog.show()
        postHttpMessage(Config.ADDORDER,
                hashMapOf("user_id" to App.sp.getString("user_id", "")!!, "type" to App.sp.getString("type", "")!!,
                        "admin_id" to App.sp.getString("admin_id", "")!!,
                        "zhiwu" to App.sp.getString("zhuwuid", "")!!, "cartid" to cat_id!!, "order_sn" to order_sn,
                        "sf_price" to totalPrice!!, "js_price" to jiesuanprice!!, "zp_price" to zengPrice!!,
                        "order_amount" to sumPrice!!,
                        "invoice_category" to "$fpType", "type_address" to "$ordertype",
                        "mobile" to "${phone.text}",
                        "consignee" to "${username.text}", "province" to "$provinceId",
                        "address" to "${address.text}", "city" to "$cityId", "district" to "$areaId",
                        "pay_status" to "$pay_status", "login_id" to App.sp.getString("login_id", "")!!,
                        "paycode" to "$payType", "other_materials" to "$other",
                        "message" to "${message_info.text}", "picurl" to sb).apply {
                    // "loginid" is added alongside "login_id" only when a login id is stored.
                    val loginId = App.sp.getString("login_id", "")
                    if (!TextUtils.isEmpty(loginId)) put("loginid", loginId!!)
                }, CommitOrderEntity::class.java,
                object : RequestCallBack<CommitOrderEntity>() {
                    override fun requestSuccess(status: CommitOrderEntity) {
                        //提交成功  回跳
                        if (status.status == 1) {
                            // Status 1 closes the screen with result 1010. The server message is
                            // toasted either way.
                            setResult(1010)
                            finish()
                        }
                        ToastUtils.showToast(this@CommitOrderActivity,status.msg)
                    }

                    override fun requestError(status: Int, msg: String) {
                    }
                })
    }

    /**
     * 获取客户地址列表
     */
    fun httpPostDiZhi() {
        // Loads the customer's saved addresses using the stored user, admin and type values.
        dialog.show()
        postHttpMessage(Config.KEHUCAIHOU,
                hashMapOf("user_id" to App.sp.getString("user_id", "")!!,
                        "admin_id" to App.sp.getString("admin_id", "")!!, "type" to App.sp.getString("type", "")!!), DiZhiListBean::class.java,
                object : RequestCallBack<DiZhiListBean>() {
                    override fun requestSuccess(bean: DiZhiListBean) {
                        //如果返回了数据且不为空 取第一条数据作为客户收货地址
                        if (bean.status == 1 && bean.result != null && bean.result.size > 0) {
                            // Only the first returned address is kept, as the default for
                            // ordertype 2.
                            dialog.dismiss()
                            resultbean = bean.result[0]
                        }
                    }

                    override fun requestError(status: Int, msg: String) {
                    }
                })
    }

    /**
     * 支付流程
     */
    fun httpzhifu(pay_status: Int, sb: String) {
        // Sends the order fields to the payment endpoint. pay_status chooses how the response is
        // used: 1 starts Alipay from result.sign and 4 starts WeChat Pay from result.wx. A non-1
        // status shows the server message.
        dialog.show()
        postHttpMessage(Config.ZHIFU,
                hashMapOf("user_id" to App.sp.getString("user_id", "")!!, "type" to App.sp.getString("type", "")!!,
                        "admin_id" to App.sp.getString("admin_id", "")!!,
                        "zhiwu" to App.sp.getString("zhuwuid", "")!!, "cartid" to cat_id!!, "order_sn" to order_sn,
                        "sf_price" to totalPrice!!, "js_price" to jiesuanprice!!, "zp_price" to zengPrice!!,
                        "order_amount" to sumPrice!!,
                        "invoice_category" to "$fpType", "type_address" to "$ordertype",
                        "mobile" to "${phone.text}",
                        "consignee" to "${username.text}", "province" to "$provinceId",
                        "address" to "${address.text}", "city" to "$cityId", "district" to "$areaId",
                        "pay_status" to "$pay_status",
                        "paycode" to "$payType", "other_materials" to "$other",
                        "message" to "${message_info.text}", "picurl" to sb).apply {
                    val loginId = App.sp.getString("login_id", "")
                    if (!TextUtils.isEmpty(loginId)) put("loginid", loginId!!)
                }, OrderSnBean::class.java,
                object : RequestCallBack<OrderSnBean>() {
                    override fun requestSuccess(status: OrderSnBean) {
                        if (status.status == 1) {
                            if (pay_status == 1) {
                                //自己支付流程
                                val sign = status.result.sign
                                if (!TextUtils.isEmpty(sign)) {
                                    // PayUtils reports the Alipay outcome through the listener. On
                                    // success the screen waits 3 seconds and then closes with
                                    // result 1010, the same as onEvent.
                                    val payUtils = PayUtils()
                                    payUtils.setZhifulistener(object : PayUtils.Zhifulistener {
                                        override fun secusse() {
                                            dialog.show()
                                            showToast("支付成功")
                                            Handler().postDelayed(Runnable {
                                                dialog.dismiss()
                                                setResult(1010)
                                                finish()
                                            }, 3000)
                                        }

                                        override fun error() {
                                            showToast("支付失败")
                                        }
                                    })
                                    payUtils.payV2(mActivity, sign)
                                } else {
                                    showToast("未获取支付宝参数")
                                }
                            } else if (pay_status == 4) {
                                //自己支付流程
                                val wx = status.result.wx
                                // A missing wx object means the server sent no WeChat parameters,
                                // so only a toast is shown.
                                if (wx != null) {
                                    val msgApi =
                                            WXAPIFactory.createWXAPI(mContext, wx.appid, false)
                                    // The app id must be registered with the WeChat API before a
                                    // PayReq can be sent.
                                    msgApi.registerApp(wx.appid)
                                    val request = PayReq()
                                    request.appId = wx.appid
                                    request.partnerId = wx.partnerid
                                    request.prepayId = wx.prepayid
                                    request.nonceStr = wx.noncestr
                                    request.timeStamp = wx.timestamp
                                    // "Sign=WXPay" is the fixed package value that WeChat Pay
                                    // expects for app payments.
                                    request.packageValue = "Sign=WXPay"
                                    request.sign = wx.sign
                                    // sendReq only says whether the request was handed to WeChat,
                                    // so the result is logged rather than treated as payment
                                    // success.
                                    if (msgApi.sendReq(request)) {
                                        Log.e("微信支付调用结果", "成功")
                                    } else {
                                        Log.e("微信支付调用结果", "失败")
                                    }
                                } else {
                                    showToast("未获取微信参数")
                                }
                            }
                        } else {
                            showToast("${status.msg}")
                        }
                    }

                    override fun requestError(status: Int, msg: String) {
                    }
                })

    }

    //相机权限申请
    private fun requestCamera(): Boolean {
        // On Android M and above, a missing camera permission triggers a request with code 1 and
        // returns false. Otherwise it returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
            return false
        }
        return true
    }

    private fun showTcPop(content: String) {
        // Returns early while a popup is already showing, so repeated taps do not stack dialogs.
        if (tcdialog != null && tcdialog!!.isShowing) {
            return
        }
        val inflate = View.inflate(this@CommitOrderActivity, R.layout.dialog_tanchuang, null)
        tcdialog = Dialog(this@CommitOrderActivity, R.style.dialog)
        tcdialog!!.show()
        //设置弹窗的宽高
        val width = windowManager.defaultDisplay.width
        val height = windowManager.defaultDisplay.height
        // Sizes the popup content to the full display width and height.
        val params = ViewGroup.LayoutParams(width, height)//(x,y ) 决定弹出框布局大小
        tcdialog!!.setContentView(inflate, params)//设置弹出框的布局
        inflate.findViewById<TextView>(R.id.tanchuang_content).text = "" + content
        // The OK button only dismisses the popup, leaving the form as it was.
        inflate.findViewById<View>(R.id.tanchuang_ok).setOnClickListener { tcdialog!!.dismiss() }
    }
}
