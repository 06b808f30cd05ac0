/*
 * Collects the opening form for a customer and posts it to KHZZBC. createView builds four picture
 * groups whose lists paths, urls and adapters share a group index, and createDate loads the client
 * types from KONGXIAO. A gallery pick comes back through onActivityResult with request code 188
 * and goes to upload. Only a successful upload appends the local path and the returned url to the
 * group that picGroup recorded. The 控销 selection comes back as 97/98 and the receiving info as
 * 31/32. commit checks the fields in a fixed order, and on status 1 it opens KaiHuScuesse and
 * finishes.
 */
package com.tc.company.beiwa.view.activity.kiahujava;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.base.BaseBean;
import com.tc.company.beiwa.net.bean.PinPaiTypeBean;
import com.tc.company.beiwa.net.bean.ShengShiQuBean;
import com.tc.company.beiwa.net.bean.UpLoadBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.utils.Base64ImageToolUtil;
import com.tc.company.beiwa.utils.Config;
import com.tc.company.beiwa.utils.GetJsonDataUtil;
import com.tc.company.beiwa.utils.JsonUtil;
import com.tc.company.beiwa.utils.PhotoLoader;
import com.tc.company.beiwa.utils.PictureUtil;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.view.activity.KaiHuKongZiaoActivity;
import com.tc.company.beiwa.view.activity.KaiHuScuesse;
import com.tc.company.beiwa.view.activity.ShouHuoActivity;
import com.tc.company.beiwa.view.adapter.UpLoadPictureAdapter;

import indi.liyi.viewer.ImageViewer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 提交新资质: the opening form of a customer (client type with its 控销 varieties, invoice, region,
 * receiving info, four groups of uploaded pictures), sent to KHZZBC; success opens KaiHuScuesse.
 */
public class KaiHuActivity extends BaseActivity {

    @BindView(R.id.kiahu_name)
    EditText kiahuName;
    @BindView(R.id.kiahu_lianxinren)
    EditText kiahuLianxinren;
    @BindView(R.id.kiahu_weixin)
    EditText kiahuWeixin;
    @BindView(R.id.kiahu_address)
    TextView kiahuAddress;
    @BindView(R.id.kiahu_address_detail)
    EditText kiahuAddressDetail;
    @BindView(R.id.kaihu_rv)
    RecyclerView kaihuRv;
    @BindView(R.id.baocun)
    TextView baocun;
    @BindView(R.id.zoomimageview)
    ImageViewer imageViewer;
    @BindView(R.id.kiahu_remark)
    EditText kiahuRemark;
    @BindView(R.id.kh_kxname)
    TextView khKxName;
    @BindView(R.id.kiahu_fapiao)
    TextView kiahuFapiao;
    @BindView(R.id.kh_kxll)
    LinearLayout khKxll;
    @BindView(R.id.pic)
    RecyclerView pic;
    @BindView(R.id.pic_bg)
    RecyclerView picBg;
    @BindView(R.id.kiahu_email)
    EditText kiahuEmail;
    @BindView(R.id.kiahu_leixing)
    TextView kiahuLeixing;
    @BindView(R.id.kiahu_zlfuzeren)
    EditText kiahuZlfuzeren;
    @BindView(R.id.kiahu_shuihao)
    EditText kiahuShuihao;
    @BindView(R.id.kiahu_shouhuo)
    TextView kiahuShouhuo;
    @BindView(R.id.kiahu_tv_s2)
    TextView kiahuTv_s2;
    @BindView(R.id.kiahu_tv_s1)
    TextView kiahuTv_s1;
    @BindView(R.id.kiahu_tv_s0)
    TextView kiahuTv_s0;
    @BindView(R.id.pic_nd_tv)
    TextView picNdtv;
    @BindView(R.id.pic_nd)
    RecyclerView picNd;

    /**
     * The chosen label is sent unchanged as the fapiao parameter.
     */
    private static final String[] FAPIAO = {"普通发票", "增值税专用发票"};
    /** Picture groups in form order; their uploaded urls are sent under these keys. */
    private static final String[] PIC_KEYS = {"zizhi", "nianbao", "biangeng", "qita"};
    /** What ShouHuoActivity returns with result 32, sent under the same names. */
    private static final String[] SHOUHUO_KEYS = {"cq_provinceId", "cq_cityId", "cq_areaId", "cq_detail",
            "sh_provinceId", "sh_cityId", "sh_areaId", "sh_detail", "shouhuodizhi", "shouhuoren", "shouhuophone"};
    /**
     * For group i, paths holds the local files shown by adapter i and urls holds the server urls
     * sent under PIC_KEYS[i]. Both lists grow only in upload and shrink only in delete, so the
     * same position refers to the same picture in both.
     */
    private final List<ArrayList<String>> paths = new ArrayList<>();
    private final List<ArrayList<String>> urls = new ArrayList<>();
    private final List<UpLoadPictureAdapter> adapters = new ArrayList<>();
    /**
     * Set by add() before the gallery opens and read when the picked image comes back, so it
     * tracks one pick at a time.
     */
    private int picGroup;
    /**
     * Stays null until KONGXIAO answers with status 1. Until then, the type button only shows a
     * toast.
     */
    private List<PinPaiTypeBean.ResultBean> types;
    private PinPaiTypeBean.ResultBean type;
    /**
     * Comma-separated ids returned by KaiHuKongZiaoActivity. They are cleared whenever another
     * client type is picked.
     */
    private String kxIds = "";
    private List<ShengShiQuBean.ResultBean> regions;
    /**
     * All three are 0 until the region picker sets them, and commit treats areaId == 0 as no
     * region chosen.
     */
    private int provinceId, cityId, areaId;
    /**
     * The whole result intent from ShouHuoActivity. It stays null until that screen returns, and
     * commit then sends empty values.
     */
    private Intent shouhuo;

    @Override
    protected void createView() {
        // The array order fixes the group index: kaihuRv is group 0 (zizhi, the only required
        // group), picNd is 1, picBg is 2 and pic is 3, matching PIC_KEYS.
        RecyclerView[] views = {kaihuRv, picNd, picBg, pic};
        for (int i = 0; i < views.length; i++) {
            // A final copy of the loop index, so each listener acts on its own group.
            final int group = i;
            paths.add(new ArrayList<>());
            urls.add(new ArrayList<>());
            UpLoadPictureAdapter adapter = new UpLoadPictureAdapter();
            // The adapter shares the list object itself, so changes to paths show up after
            // notifyDataSetChanged without setting the data again.
            adapter.setData(paths.get(i));
            adapter.setOnDeleteClickListener(new UpLoadPictureAdapter.OnAddSickInfoClickListener() {
                @Override
                public void add() {
                    picGroup = group;
                    PictureUtil.INSTANCE.fromGallery(KaiHuActivity.this, 1);
                }

                @Override
                public void delete(int position) {
                    // Removing the same position from both lists keeps paths and urls aligned for
                    // the viewer and for commit.
                    paths.get(group).remove(position);
                    urls.get(group).remove(position);
                    adapters.get(group).notifyDataSetChanged();
                }

                @Override
                public void onItemClick(int position, ImageView imageView) {
                    // The viewer shows this group's server urls, starting at the tapped picture.
                    imageViewer.overlayStatusBar(false).imageData(urls.get(group)).imageLoader(new PhotoLoader());
                    imageViewer.watch(position);
                }
            });
            adapters.add(adapter);
            // Each group is shown as a grid with four columns.
            views[i].setLayoutManager(new GridLayoutManager(this, 4));
            views[i].setAdapter(adapter);
        }
    }

    @Override
    protected void createDate() {
        super.createDate();
        postHttpMessage(Config.KONGXIAO, getPostMap(), PinPaiTypeBean.class, new RequestCallBack<PinPaiTypeBean>() {
            @Override
            public void requestSuccess(PinPaiTypeBean bean) {
                // A status other than 1 or a request error leaves types unchanged, which is null
                // on the first load.
                if (bean.getStatus() == 1) {
                    types = bean.getResult();
                }
            }

            @Override
            public void requestError(int code, String msg) {
            }
        });
    }

    @OnClick({R.id.kiahu_address, R.id.baocun, R.id.kh_kxname, R.id.kiahu_fapiao, R.id.kiahu_leixing, R.id.kiahu_shouhuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kiahu_leixing:
                if (types == null || types.isEmpty()) {
                    showToast("暂无客户类型");
                    break;
                }
                // Names are built in the same order as types, so the dialog's index maps straight
                // back to types.get(which).
                String[] names = new String[types.size()];
                for (int i = 0; i < names.length; i++) names[i] = types.get(i).getName();
                new AlertDialog.Builder(this).setTitle("客户类型").setItems(names, (d, which) -> {
                    type = types.get(which);
                    kiahuLeixing.setText(type.getName());
                    kxIds = "";
                    khKxName.setText("");
                    // The 控销 row is shown only for a type whose list is non-null and non-empty.
                    boolean kx = type.getList() != null && !type.getList().isEmpty();
                    khKxll.setVisibility(kx ? View.VISIBLE : View.GONE);
                }).show();
                break;
            case R.id.kh_kxname:
                // Passes the current type, which may still be null, and the chosen ids. The new
                // selection returns with result code 98.
                startActivityForResult(new Intent(this, KaiHuKongZiaoActivity.class)
                        .putExtra("resultBean", type).putExtra("ids", kxIds), 97);
                break;
            case R.id.kiahu_fapiao:
                new AlertDialog.Builder(this).setTitle("发票类型")
                        .setItems(FAPIAO, (d, which) -> kiahuFapiao.setText(FAPIAO[which])).show();
                break;
            case R.id.kiahu_address:
                showRegionPicker();
                break;
            case R.id.kiahu_shouhuo:
                // Prefills ShouHuoActivity with the region ids, the region label, the detail
                // address and the contact fields. Its answer returns with result code 32.
                startActivityForResult(new Intent(this, ShouHuoActivity.class)
                        .putExtra("provinceId", provinceId).putExtra("cityId", cityId).putExtra("areaId", areaId)
                        .putExtra("sheng", kiahuAddress.getText().toString())
                        .putExtra("detail", text(kiahuAddressDetail))
                        .putExtra("shouhuoren", text(kiahuLianxinren))
                        .putExtra("shouhuophone", text(phone())), 31);
                break;
            case R.id.baocun:
                commit();
                break;
        }
    }

    /**
     * The phone input has no bound field, so it is looked up again on each use.
     */
    private EditText phone() {
        return findViewById(R.id.kiahu_phone);
    }

    private String text(TextView tv) {
        return tv.getText().toString().trim();
    }

    /**
     * The region JSON is parsed once and cached. The city and area lists are rebuilt on each open,
     * with null lists replaced by empty ones, so that they stay index-parallel to regions as the
     * picker requires.
     */
    private void showRegionPicker() {
        if (regions == null) {
            String json = new GetJsonDataUtil().getJson(this, "shengshiqu2.json");
            regions = JsonUtil.jsonToBean(json, ShengShiQuBean.class).getResult();
        }
        List<List<ShengShiQuBean.ResultBean.CityBean>> cities = new ArrayList<>();
        List<List<List<ShengShiQuBean.ResultBean.CityBean.AreaBean>>> areas = new ArrayList<>();
        for (ShengShiQuBean.ResultBean p : regions) {
            List<ShengShiQuBean.ResultBean.CityBean> cs = p.getCity() == null ? new ArrayList<>() : p.getCity();
            List<List<ShengShiQuBean.ResultBean.CityBean.AreaBean>> as = new ArrayList<>();
            for (ShengShiQuBean.ResultBean.CityBean c : cs) {
                as.add(c.getArea() == null ? new ArrayList<>() : c.getArea());
            }
            cities.add(cs);
            areas.add(as);
        }
        // The three option indices select from the same parallel lists. The label joins the three
        // names without a separator, for example "A省" + "B市" + "C区" gives "A省B市C区".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (o1, o2, o3, v) -> {
            ShengShiQuBean.ResultBean.CityBean c = cities.get(o1).get(o2);
            ShengShiQuBean.ResultBean.CityBean.AreaBean a = areas.get(o1).get(o2).get(o3);
            provinceId = regions.get(o1).getId();
            cityId = c.getId();
            areaId = a.getId();
            kiahuAddress.setText(regions.get(o1).getName() + c.getName() + a.getName());
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();
        pvOptions.setPicker(regions, cities, areas);
        pvOptions.show();
    }

    /**
     * The checks stop at the first failure and show its toast. Only name, contact, a valid phone,
     * type, region, detail address and at least one group-0 picture are required. Every other
     * field is sent as its trimmed text, which may be empty.
     */
    private void commit() {
        if (TextUtils.isEmpty(text(kiahuName))) {
            showToast("请输入单位名称");
        } else if (TextUtils.isEmpty(text(kiahuLianxinren))) {
            showToast("请输入联系人");
        } else if (!PublicStatics.isMobile(text(phone()))) {
            showToast("请输入正确的手机号");
        } else if (type == null) {
            showToast("请选择客户类型");
        } else if (areaId == 0) {
            showToast("请选择所在地区");
        } else if (TextUtils.isEmpty(text(kiahuAddressDetail))) {
            showToast("请输入详细地址");
        } else if (urls.get(0).isEmpty()) {
            showToast("请上传开户资质");
        } else {
            Map<String, String> map = getPostMap();
            map.put("name", text(kiahuName));
            map.put("phone", text(phone()));
            map.put("lianxiren", text(kiahuLianxinren));
            map.put("zlfuzeren", text(kiahuZlfuzeren));
            map.put("email", text(kiahuEmail));
            map.put("weixin", text(kiahuWeixin));
            map.put("leixing", type.getId() + "");
            map.put("kongxiao", kxIds);
            map.put("fapiao", text(kiahuFapiao));
            map.put("shuihao", text(kiahuShuihao));
            map.put("province", provinceId + "");
            map.put("city", cityId + "");
            map.put("area", areaId + "");
            map.put("address", text(kiahuAddressDetail));
            map.put("remark", text(kiahuRemark));
            for (String key : SHOUHUO_KEYS) {
                // Each value is converted with String.valueOf, so numeric ids are sent as their
                // decimal text and a key absent from the extras is sent as the text null.
                map.put(key, shouhuo == null ? "" : String.valueOf(shouhuo.getExtras().get(key)));
            }
            for (int i = 0; i < PIC_KEYS.length; i++) {
                // Example: a group holding urls "a" and "b" is sent as "a,b". An empty group is
                // sent as "".
                map.put(PIC_KEYS[i], TextUtils.join(",", urls.get(i)));
            }
            dialog.show();
            postHttpMessage(Config.KHZZBC, map, BaseBean.class, new RequestCallBack<BaseBean>() {
                @Override
                public void requestSuccess(BaseBean bean) {
                    // A status other than 1 shows the server's message and keeps the form open for
                    // another try.
                    if (bean.getStatus() != 1) {
                        showToast(bean.getMsg());
                        return;
                    }
                    // The success screen gets the values as typed, and its address is the region
                    // label followed directly by the detail address.
                    startActivity(new Intent(KaiHuActivity.this, KaiHuScuesse.class)
                            .putExtra("name", text(kiahuName))
                            .putExtra("lianxiren", text(kiahuLianxinren))
                            .putExtra("phone", text(phone()))
                            .putExtra("wx", text(kiahuWeixin))
                            .putExtra("address", text(kiahuAddress) + text(kiahuAddressDetail))
                            .putExtra("bz", text(kiahuRemark)));
                    finish();
                }

                @Override
                public void requestError(int code, String msg) {
                    showToast("提交失败");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 97 && resultCode == 98) {
            // Null data clears both the ids and the names shown.
            kxIds = data == null ? "" : data.getStringExtra("ids");
            khKxName.setText(data == null ? "" : data.getStringExtra("names"));
        } else if (requestCode == 31 && resultCode == 32) {
            // The intent is kept whole because commit later reads all eleven SHOUHUO_KEYS from its
            // extras.
            shouhuo = data;
            kiahuShouhuo.setText(data.getStringExtra("shouhuodizhi"));
        } else if (requestCode == 188) {
            List<LocalMedia> picture = PictureSelector.obtainMultipleResult(data);
            if (picture != null && picture.size() != 0) {
                upload(picGroup, picture.get(0).getPath());
            }
        }
    }

    private void upload(int group, String path) {
        dialog.show();
        Map<String, String> map = getPostMap();
        // The image is sent as base64 text behind a data-URI prefix that includes a space after
        // the comma.
        map.put("picurl", "data:image/jpg;base64, " + Base64ImageToolUtil.ImageToBase64ByLocal(path));
        postHttpMessage(Config.APPUPLOAD, map, UpLoadBean.class, new RequestCallBack<UpLoadBean>() {
            @Override
            public void requestSuccess(UpLoadBean bean) {
                // Nothing is added to the group on failure, so the form never holds a picture that
                // has no server url.
                if (bean.getStatus() == 1) {
                    paths.get(group).add(path);
                    urls.get(group).add("" + bean.getResult());
                    adapters.get(group).notifyDataSetChanged();
                } else {
                    showToast("上传失败");
                }
            }

            @Override
            public void requestError(int code, String msg) {
                showToast("上传失败");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The image viewer gets each key first. The activity handles the key only when the viewer
        // does not consume it.
        return imageViewer.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kia_hu;
    }

    @Override
    public String getTitleText() {
        return "提交新资质";
    }
}
