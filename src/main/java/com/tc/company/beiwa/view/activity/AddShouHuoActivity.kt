/*
 * Collects a delivery address from the user and saves it, either as a new record or as an update
 * to the record whose "re_id" came in the launching Intent. On creation a handler message starts a
 * worker thread that parses a bundled province/city/county JSON file into three index-aligned
 * lists for a three-level picker. Meanwhile, if "re_id" is present, the stored address is fetched
 * and its text and region ids are written into the form. The save button checks the fields in a
 * fixed order, then posts every field plus the numeric province, city and county ids to the update
 * or add endpoint.
 */
package com.tc.company.beiwa.view.activity

import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.tc.company.beiwa.App
import com.tc.company.beiwa.R
import com.tc.company.beiwa.base.BaseActivity
import com.tc.company.beiwa.base.BaseBean
import com.tc.company.beiwa.net.bean.AreaEntity
import com.tc.company.beiwa.net.bean.DiZhiDetailBean
import com.tc.company.beiwa.net.bean.ShengShiQuBean
import com.tc.company.beiwa.net.net.RequestCallBack
import com.tc.company.beiwa.utils.Config
import com.tc.company.beiwa.utils.GetJsonDataUtil
import com.tc.company.beiwa.utils.JsonUtil

class AddShouHuoActivity : BaseActivity(),View.OnClickListener {
    // Filled by AddShouHuoActivity_ViewBinding; the screen itself looks its views up with findViewById.
    @JvmField var shouhuoren: EditText? = null
    @JvmField var xianshengImg: ImageView? = null
    @JvmField var xianshengLl: LinearLayout? = null
    @JvmField var nvshiimg: ImageView? = null
    @JvmField var nvshill: LinearLayout? = null
    @JvmField var shouhuodizhi: TextView? = null
    @JvmField var menpai: EditText? = null
    @JvmField var baocun: TextView? = null
    @JvmField var shouhuosanji: TextView? = null
    @JvmField var dianhua: EditText? = null

    // The binding's click targets; createView's listeners replace the binding's ones.
    fun onViewClicked(v: View) {}
    fun onViewClicked() {}
    /**
     * Holds "先生" or "女士"; onClick sets it when either gender row is tapped and swaps the two row
     * images to match.
     */
    var xingbie="先生"
    private var re_id: String? = null
    var isSelect=false//地址信息是否获取成功
    var isCangKuAddress = false
    override fun createView() {
         // Going through the handler instead of starting a thread here means the thread == null
         // guard decides, so the JSON is parsed at most once per activity instance.
         mHandler.sendEmptyMessage(MSG_LOAD_DATA)
         re_id=intent.getStringExtra("re_id")

        val dianhua=findViewById<EditText>(R.id.dianhua)
        // Brings up a numeric keyboard for the phone field.
        dianhua.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        // A non-empty id means edit mode; the prefill request runs independently of the JSON
        // parsing, so it does not wait for the picker data.
        if (!TextUtils.isEmpty(re_id)){
            postReid(re_id!!)
        }
        findViewById<TextView>(R.id.baocun).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.xiansheng_ll).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.nvshill).setOnClickListener(this)
        // isSelect becomes true only at the end of initJsonData, so the picker never opens with
        // partly built lists; before then a toast is shown.
        findViewById<TextView>(R.id.shouhuodizhi).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (isSelect)
                showPickerView()
                else
                    showToast("未获取地址信息")
            }

        })
    }

    /**
     * Copies the stored province, city and county ids as well as the text, so the save button's
     * zero-id check passes without the picker being reopened.
     */
    private fun postReid(re_id: String) {
        var mapParams = HashMap<String, String>();
        mapParams.put("re_id", re_id)
        postHttpMessage(Config.UPDATEDIZHI, mapParams, DiZhiDetailBean::class.java, object : RequestCallBack<DiZhiDetailBean>() {
            override fun requestSuccess(it: DiZhiDetailBean?) {
                // Only status 1 with a result fills the form; any other status, and requestError,
                // leave the form empty and the button text unchanged.
                if (it?.status == 1 && it.result!=null) {
                    findViewById<TextView>(R.id.baocun).text="保存修改"
                    var detail=it.result!!
                        findViewById<TextView>(R.id.shouhuodizhi).text= detail.pccaddress.toString()
                        findViewById<EditText>(R.id.shouhuoren).setText("" + detail.re_name)
                        findViewById<EditText>(R.id.dianhua).setText("" + detail.re_phone)
                        findViewById<EditText>(R.id.menpai).setText(detail.address)
                        provinceId=detail.province
                        cityId=detail.city
                        areaId=detail.county
                }

            }

            override fun requestError(status: Int, msg: String) {
            }

        })

    }
    private var thread: Thread? = null
    private val MSG_LOAD_DATA = 1
    private val MSG_LOAD_SUCCESS = 2
    private val MSG_LOAD_FAILED = 3
    private var shengShiQuBean: ShengShiQuBean? = null
    /**
     * options2Items[i] holds the cities of options1Items[i], and options3Items[i][c] holds the
     * areas of city c in that province; the picker and the selection callback both depend on this
     * index alignment.
     */
    private var options1Items: List<ShengShiQuBean.ResultBean> = ArrayList()
    private val options2Items = ArrayList<ArrayList<ShengShiQuBean.ResultBean.CityBean>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<ShengShiQuBean.ResultBean.CityBean.AreaBean>>>()
    /**
     * Created with the no-argument Handler constructor while the activity is constructed, so
     * messages are handled on the main thread, including the one that initJsonData sends from the
     * worker thread.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> if (thread == null) {//如果已创建就不再重新创建子线程了
                    thread = Thread(Runnable {
                        initJsonData()
                    })
                    thread?.start()
                }
                // isLoaded lives in the companion object, so it is shared by every instance of
                // this screen, and nothing here resets it.
                MSG_LOAD_SUCCESS -> {
                    isLoaded = true
                }
            }
        }
    }
    private fun showPickerView() {// 弹出选择器
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            if (options1<=options1Items.size&&options2<=options2Items.size&&options3<=options3Items.size){
            // Example: picking (2, 0, 1) takes the name of province 2, city 0 of that province and
            // area 1 of that city, and the field shows them joined with no separator.
            sheng = if (options1Items.size > 0) options1Items.get(options1).name else ""
            shi = if (options2Items.size > 0 && options2Items.get(options1).size > 0) options2Items[options1][options2].name else ""
            // A city whose area list is empty yields qu = "", so only province and city names
            // appear in the field.
            qu = if (options2Items.size > 0 && options3Items.get(options1).size > 0 && options3Items[options1][options2].size > 0) options3Items[options1][options2][options3].name else ""
            provinceId = options1Items.get(options1).id
            // getOrNull turns a missing city or area into id 0; for a city with no areas areaId
            // becomes 0, and the save button then rejects the address with "未获取地址信息,请重新选择".
            cityId = options2Items[options1].getOrNull(options2)?.id ?: 0
            areaId = options3Items[options1].getOrNull(options2)?.getOrNull(options3)?.id ?: 0
            findViewById<TextView>(R.id.shouhuodizhi).text = sheng + shi + qu
            }else{
                showToast("指定日期参数错误，请重新选择")
            }
        })
                .setTitleText("城市选择")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .build()
        pvOptions.setPicker(options1Items, options2Items, options3Items)//三级选择器
        pvOptions.show()

    }

    /**
     * 0 means no region is chosen yet; the ids are set either by postReid or by the picker
     * callback.
     */
    var provinceId = 0
    var cityId = 0
    var areaId = 0
    private var sheng: String? = null
    private var shi: String? = null
    private var qu: String? = null

    /**
     * Only reached when re_id is non-empty, so the !! below holds; the type, admin_id and user_id
     * values fall back to "" when missing from preferences.
     */
    private fun postUpdateDate() {
        dialog.show()
        var mapParams = HashMap<String, String>();
        val type = App.sp.getString("type","")!!
        mapParams.put("type",type)
        mapParams.put("re_id",re_id!!)
        val admin_id = App.sp.getString("admin_id","")!!
        mapParams.put("admin_id",admin_id)
        val user_id = App.sp.getString("user_id","")!!
        mapParams.put("user_id",user_id)
        mapParams.put("re_phone", findViewById<EditText>(R.id.dianhua).text.toString() + "")
        mapParams.put("re_name", findViewById<EditText>(R.id.shouhuoren).text.toString() + "")
        mapParams.put("address", findViewById<EditText>(R.id.menpai).text.toString() + "")
        mapParams.put("pccaddress", findViewById<TextView>(R.id.shouhuodizhi).text.toString() + "")
        mapParams.put("province", "" + provinceId.toString())
        mapParams.put("city", "" + cityId.toString())
        mapParams.put("county", "" + areaId.toString())
        // Status 1 shows a toast and closes the screen; any other status shows the server's msg;
        // requestError only dismisses the loading dialog.
        postHttpMessage(Config.POSTUPDATEDIZHI, mapParams, BaseBean::class.java, object : RequestCallBack<BaseBean>() {
            override fun requestSuccess(it: BaseBean?) {
                dialog.dismissImmediately()
                L_e("添加地址", "" + it)
                if (it?.status == 1) {
                    showToast("修改成功")
                    finish()
                } else
                    showToast(it?.msg + "")
            }

            override fun requestError(status: Int, msg: String) {

                dialog.dismissImmediately()


            }


        })
    }

    /**
     * Sends the same fields as postUpdateDate, minus re_id, to the add endpoint.
     */
    private fun postDate() {
        dialog.show()
        var mapParams = HashMap<String, String>();
        // With no stored token it returns without sending any request.
        if (TextUtils.isEmpty(App.sp.getString("token", ""))) {
            return
        } else {
            val type = App.sp.getString("type","")!!
            mapParams.put("type",type)
            val admin_id = App.sp.getString("admin_id","")!!
            mapParams.put("admin_id",admin_id)
            val user_id = App.sp.getString("user_id","")!!
            mapParams.put("user_id",user_id)
            mapParams.put("re_phone", findViewById<EditText>(R.id.dianhua).text.toString() + "")
            mapParams.put("re_name", findViewById<EditText>(R.id.shouhuoren).text.toString() + "")
            mapParams.put("address", findViewById<EditText>(R.id.menpai).text.toString() + "")
            mapParams.put("pccaddress", findViewById<TextView>(R.id.shouhuodizhi).text.toString() + "")
            mapParams.put("province", "" + provinceId.toString())
            mapParams.put("city", "" + cityId.toString())
            mapParams.put("county", "" + areaId.toString())
            postHttpMessage(Config.ADDDIZHI, mapParams, BaseBean::class.java, object : RequestCallBack<BaseBean>() {
                override fun requestSuccess(it: BaseBean?) {
                    dialog.dismissImmediately()
                    L_e("添加地址", "" + it)
                    if (it?.status == 1) {
                        showToast("添加成功")
                        finish()
                    } else
                        showToast(it?.msg + "")
                }

                override fun requestError(status: Int, msg: String) {

                    dialog.dismissImmediately()


                }


            })
        }

    }
    var areadata: AreaEntity? = null
    /**
     * Runs on the worker thread started by mHandler. It appends one city list and one area list
     * per province, even an empty one, so the three lists keep the same length. For example, a
     * province whose city is null adds [] to options2Items and [] to options3Items at its index.
     */
    internal fun initJsonData() {//解析数据
        val JsonData = GetJsonDataUtil().getJson(this, "shengshiqu2.json")//获取assets目录下的json文件数据

        shengShiQuBean = JsonUtil.jsonToBean(JsonData, ShengShiQuBean::class.java)
        options1Items = shengShiQuBean!!.result

        for (i in options1Items.indices) {//遍历省份
            val CityList = ArrayList<ShengShiQuBean.ResultBean.CityBean>()//该省的城市列表（第二级）
            val Province_AreaList = ArrayList<ArrayList<ShengShiQuBean.ResultBean.CityBean.AreaBean>>()//该省的所有地区列表（第三极）

            // 没有城市数据的省份加入空的第二、三级列表，各级列表与省份一一对应
            if (options1Items.get(i).city != null) {
                for (c in options1Items.get(i).city.indices) {//遍历该省份的所有城市
                    CityList.add(options1Items[i].city[c])
                    // One area list is added per city, even when it is empty, so
                    // options3Items[i][c] exists for every city c.
                    val City_AreaList = ArrayList<ShengShiQuBean.ResultBean.CityBean.AreaBean>()//该城市的所有地区列表
                    //无地区数据时保持为空列表
                    if (options1Items.get(i).city[c].area != null && options1Items[i].city[c].area.size != 0) {
                        City_AreaList.addAll(options1Items.get(i).city[c].area)//添加该城市所有地区数据
                    }
                    Province_AreaList.add(City_AreaList)//添加该省所有地区数据
                }
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList)

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList)

        }
        // Set only after the loop finishes, so the address field's click handler sees complete
        // lists.
        isSelect=true
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }

    companion object {

        var isLoaded = false
    }

    /**
     * Clears pending messages so MSG_LOAD_SUCCESS is not handled after destruction; the parsing
     * thread itself is not stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.xiansheng_ll->{
                findViewById<ImageView>(R.id.nvshiimg).setImageResource(R.mipmap.pharmacy_quan)
                findViewById<ImageView>(R.id.xiansheng_img).setImageResource(R.mipmap.pharmacy_quan3)
                xingbie="先生"
            }
            R.id.nvshill->{
                findViewById<ImageView>(R.id.xiansheng_img).setImageResource(R.mipmap.pharmacy_quan)
                findViewById<ImageView>(R.id.nvshiimg).setImageResource(R.mipmap.pharmacy_quan3)
                xingbie="女士"
            }
            // The checks run in order (name, region text, phone, region ids, detail address), and
            // the first failure shows its toast and stops the save.
            R.id.baocun -> {
              if (TextUtils.isEmpty(findViewById<EditText>(R.id.shouhuoren).text.toString())){
                  showToast("请输入收货人姓名")
                  return
              }
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.shouhuodizhi).text.toString())){
                    showToast("请输入收货地址")
                    return
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.dianhua).text.toString())){
                    showToast("请输入收货电话")
                    return
                }
                // A region text can be filled while an id is still 0, for example a city without
                // areas picked in the picker, so this check is separate from the text check above.
                if (provinceId == 0 || cityId == 0 || areaId == 0) {
                    showToast("未获取地址信息,请重新选择")
                    return
                }
              if (TextUtils.isEmpty(findViewById<EditText>(R.id.menpai).text.toString())){
                  showToast("请输入详细地址地址")
                  return
              }

                // The same re_id test as createView picks the endpoint, so an address loaded for
                // editing is always saved through the update request.
                if (!TextUtils.isEmpty(re_id))
                    postUpdateDate()
                else
                postDate()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_addshouhuo
    }

    override fun getTitleText(): String {
        return "编辑收货地址"
    }
}
