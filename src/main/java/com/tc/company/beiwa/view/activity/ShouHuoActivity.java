/*
 * Edits the receiving contact and two addresses, a warehouse one and a receiving one, and hands
 * them back to the caller as an activity result. createView fills the fields from the launching
 * intent's extras and posts MSG_LOAD_DATA. The handler then starts one background thread that
 * parses the province-city-district asset into three parallel lists and sets isSelect. Only after
 * that do the two address views open the three-level picker, whose choice writes the cq_ or sh_
 * ids depending on dizhitype. The save button runs isBaoCun first, then returns the ids, details,
 * name and phone under result code 32.
 */
package com.tc.company.beiwa.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.ShengShiQuBean;
import com.tc.company.beiwa.utils.GetJsonDataUtil;
import com.tc.company.beiwa.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ShouHuoActivity extends BaseActivity {


    @BindView(R.id.kiahu_shuihao)
    EditText kiahuShuihao;
    @BindView(R.id.kiahu_shouhuophone)
    EditText kiahuShouhuophone;
    @BindView(R.id.kiahu_cangku)
    TextView kiahuCangku;
    @BindView(R.id.kiahu_cangku_detail)
    EditText kiahuCangkuDetail;
    @BindView(R.id.kiahu_shouhuo)
    TextView kiahuShouhuo;
    @BindView(R.id.kiahu_shouhuo_detail)
    EditText kiahuShouhuoDetail;
    @BindView(R.id.shouhuo_baocun)
    TextView shouhuoBaocun;
    /**
     * Region ids for the receiving (sh_) and warehouse (cq_) addresses; both sets start from the
     * same intent extras and default to 0 when an extra is absent.
     */
    int sh_provinceId;
    int cq_provinceId;
    int cq_cityId;
    int sh_cityId;
    int sh_areaId;
    int cq_areaId;
    private String sheng;
    private String shi;
    private String qu;
    /**
     * Region text of the receiving address as last shown, taken from the sheng extra or from the
     * latest receiving picker choice; on save it is prefixed to the receiving detail to form
     * shouhuodizhi.
     */
    private String shouhuodizhi;
    /**
     * Picker data filled by initJsonData: index i of options2Items and options3Items belongs to
     * province i of options1Items, and options3Items[i][c] belongs to city c of that province.
     */
    private List<ShengShiQuBean.ResultBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<ShengShiQuBean.ResultBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ShengShiQuBean.ResultBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Which address the next picker choice updates: 1 for the warehouse, 2 for the receiving
     * address; it is set by the click that opens the picker.
     */
    private int dizhitype = 0;
    /**
     * Becomes true once the region lists are built; until then both address clicks only show a
     * toast.
     */
    boolean isSelect=false;

    @Override
    protected void createView() {
        // Both address sets are seeded from the same provinceId, cityId and areaId extras, so with
        // provinceId 5 both sh_provinceId and cq_provinceId start at 5 until a picker choice
        // changes one of them.
        sh_provinceId = getIntent().getIntExtra("provinceId", 0);
        cq_provinceId = getIntent().getIntExtra("provinceId", 0);
        cq_cityId = getIntent().getIntExtra("cityId", 0);
        sh_cityId = getIntent().getIntExtra("cityId", 0);
        sh_areaId = getIntent().getIntExtra("areaId", 0);
        cq_areaId = getIntent().getIntExtra("areaId", 0);

        // Both detail fields, and both region labels below, also start from the same detail and
        // sheng extras.
        kiahuCangkuDetail.setText(getIntent().getStringExtra("detail"));
        kiahuShouhuoDetail.setText(getIntent().getStringExtra("detail"));

        kiahuCangku.setText(getIntent().getStringExtra("sheng"));
        kiahuShouhuo.setText(getIntent().getStringExtra("sheng"));
        shouhuodizhi=getIntent().getStringExtra("sheng");
        String shouhuoren = getIntent().getStringExtra("shouhuoren");
        String shouhuophone = getIntent().getStringExtra("shouhuophone");
        if (!TextUtils.isEmpty( shouhuoren)){
            kiahuShuihao.setText(shouhuoren);

        }
        if (!TextUtils.isEmpty(shouhuophone)){
            kiahuShouhuophone.setText(shouhuophone);

        }
        // Starts the asynchronous region load; the handler creates the parsing thread only when
        // none exists yet.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shouhuoxinxi;
    }

    @Override
    public String getTitleText() {
        return "收货信息";
    }


    /**
     * Click handler for the two region labels and the save button, wired to the views through the
     * view binding.
     */
    @OnClick({R.id.kiahu_cangku, R.id.kiahu_shouhuo, R.id.shouhuo_baocun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kiahu_cangku:
                if (isSelect){
                    dizhitype = 1;
                    showPickerView();
                }else {
                    showToast("未获取地址信息");
                }
                break;
            case R.id.kiahu_shouhuo:
                if (isSelect){
                    dizhitype = 2;
                    showPickerView();
                }else {
                    showToast("未获取地址信息");
                }
                break;
            case R.id.shouhuo_baocun:
                // isBaoCun returns true when something is missing, so the result is sent only when
                // all four fields are filled.
                if (!isBaoCun()) {
                    // The launching intent is reused as the result, so its incoming extras travel
                    // back along with the new keys.
                    Intent intent = getIntent();
                    intent.putExtra("cq_provinceId", cq_provinceId);
                    intent.putExtra("cq_cityId", cq_cityId);
                    intent.putExtra("cq_areaId", cq_areaId);
                    intent.putExtra("cq_detail", kiahuCangkuDetail.getText().toString().trim());
                    intent.putExtra("sh_provinceId", sh_provinceId);
                    intent.putExtra("sh_cityId", sh_cityId);
                    intent.putExtra("sh_areaId", sh_areaId);
                    intent.putExtra("sh_detail", kiahuShouhuoDetail.getText().toString().trim());


                    intent.putExtra("shouhuoren", kiahuShuihao.getText().toString().trim());
                    intent.putExtra("shouhuophone", kiahuShouhuophone.getText().toString().trim());
                    // Region text from the picker is joined to the trimmed receiving detail with
                    // no separator between them.
                    intent.putExtra("shouhuodizhi", shouhuodizhi+kiahuShouhuoDetail.getText().toString().trim());

                    // 32 is the result code the caller receives with these extras; finish then
                    // returns control to the caller.
                    setResult(32, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Checks name, phone, warehouse detail and receiving detail in that order; the first one that
     * is empty after trimming gets its toast and true is returned. So with a name but a blank
     * phone, only the phone prompt appears. False means all four are filled.
     */
    private boolean isBaoCun() {
        if (TextUtils.isEmpty(kiahuShuihao.getText().toString().trim())) {
            showToast("请输入收货人姓名");
            return true;
        }
        if (TextUtils.isEmpty(kiahuShouhuophone.getText().toString().trim())) {
            showToast("请输入收货电话");
            return true;
        }
        if (TextUtils.isEmpty(kiahuCangkuDetail.getText().toString().trim())) {
            showToast("请输入仓库地址");
            return true;
        }
        if (TextUtils.isEmpty(kiahuShouhuoDetail.getText().toString().trim())) {
            showToast("请输入收货地址");
            return true;
        }
        return false;
    }

    /**
     * Builds a new three-level picker over the parsed lists on each call; its listener writes the
     * choice into the address set chosen by dizhitype.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // options1, options2 and options3 are the province, city and district positions; the
            // names read here are joined into the label text.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 <= options1Items.size() && options2 <= options2Items.size() && options3 <= options3Items.size()) {

                    // Names fall back to "" when a level is empty, and the ids below to 0.
                    sheng = options1Items.size() > 0
                            ? options1Items.get(options1).getName() : "";

                    shi = options2Items.size() > 0
                            && options2Items.get(options1).size() > 0
                            ? options2Items.get(options1).get(options2).getName() : "";

                    qu = options2Items.size() > 0
                            && options3Items.get(options1).size() > 0
                            && options3Items.get(options1).get(options2).size() > 0
                            ? options3Items.get(options1).get(options2).get(options3).getName() : "";
                    // A blank city or district name stores id 0, so a province with no cities
                    // yields cityId 0 and areaId 0, while provinceId still comes from the list.
                    if (dizhitype == 1) {
                        cq_provinceId = options1Items.get(options1).getId();
                        cq_cityId = TextUtils.isEmpty(shi) ? 0 : options2Items.get(options1).get(options2).getId();
                        cq_areaId = TextUtils.isEmpty(qu) ? 0 : options3Items.get(options1).get(options2).get(options3).getId();
                        kiahuCangku.setText(sheng + shi + qu);
                    } else {
                        sh_provinceId = options1Items.get(options1).getId();
                        sh_cityId = TextUtils.isEmpty(shi) ? 0 : options2Items.get(options1).get(options2).getId();
                        sh_areaId = TextUtils.isEmpty(qu) ? 0 : options3Items.get(options1).get(options2).get(options3).getId();
                        kiahuShouhuo.setText(sheng + shi + qu);
                        // Only the receiving choice updates shouhuodizhi, which later prefixes the
                        // saved receiving address.
                        shouhuodizhi=sheng + shi + qu;
                    }


                } else {
                    showToast("指定日期参数错误，请重新选择");
                }
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)//设置滚轮文字大小
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    /**
     * Runs on the worker thread: it reads the asset text, maps it to ShengShiQuBean and flattens
     * the nested city and area lists into the picker lists.
     */
    private void initJsonData() {//解析数据

        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "shengshiqu2.json");//获取assets目录下的json文件数据
        ShengShiQuBean shengShiQuBeans = JsonUtil.jsonToBean(JsonData,ShengShiQuBean.class);


        // The province list is taken directly from the parsed bean and becomes the first picker
        // level.
        options1Items = shengShiQuBeans.getResult();

        /**
         * 添加城市数据
         */
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份

            ArrayList<ShengShiQuBean.ResultBean.CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<ShengShiQuBean.ResultBean.CityBean.AreaBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // A province with a null city list adds empty entries, so the lists stay parallel.
            if (options1Items.get(i).getCity() != null)
            for (int c = 0; c < options1Items.get(i).getCity().size(); c++) {//遍历该省份的所有城市

                CityList.add(options1Items.get(i).getCity().get(c));//添加城市

                // Each city gets its own area list, left empty when the city has none, so every
                // city position has a matching third-level entry.
                ArrayList<ShengShiQuBean.ResultBean.CityBean.AreaBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表


                if (options1Items.get(i).getCity().get(c).getArea() != null
                        && options1Items.get(i).getCity().get(c).getArea().size() != 0) {
                    City_AreaList.addAll(options1Items.get(i).getCity().get(c).getArea());//添加该城市所有地区数据
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Set only after all lists are appended, which enables the address clicks.
        isSelect=true;

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }



    /**
     * Only MSG_LOAD_DATA has a case here; other message codes pass through without any action.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {// 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending message and callback on this handler, so no
            // queued message is handled after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
