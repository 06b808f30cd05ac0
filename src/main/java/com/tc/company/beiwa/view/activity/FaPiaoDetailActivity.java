/*
 * Shows one invoice passed in the start intent, fills the text views from it, and lets the user
 * open the invoice file, save it to storage or jump to its order. createView reads resultBean
 * once, and onViewClicked returns early when it is null. Both click paths use the same URL test: a
 * URL containing ".png" or ".jpg" is treated as an image, and anything else is opened as a
 * document or link. Saving runs as a chain: storage permission, then loadTu downloads the image
 * with Glide, then saveMyBitmap writes a JPEG and asks the media scanner to index it.
 */
package com.tc.company.beiwa.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.permissions.RxPermissions;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.net.bean.FaPiaoBean;
import com.tc.company.beiwa.utils.GlideUtil;
import com.tc.company.beiwa.utils.PublicStatics;
import com.tc.company.beiwa.utils.StaticMethod;
import com.tc.company.beiwa.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FaPiaoDetailActivity extends BaseActivity {
    @BindView(R.id.kp_status)
    TextView kpStatus;
    @BindView(R.id.kp_price_title)
    TextView kpPriceTitle;
    @BindView(R.id.kp_tv1)
    TextView kpTv1;
    @BindView(R.id.kp_tv2)
    TextView kpTv2;
    @BindView(R.id.kp_tv3)
    TextView kpTv3;
    @BindView(R.id.kp_tv4)
    TextView kpTv4;
    @BindView(R.id.kp_tv5)
    TextView kpTv5;
    @BindView(R.id.kp_tv6)
    TextView kpTv6;
    @BindView(R.id.kp_icon)
    SimpleDraweeView kpIcon;
    @BindView(R.id.kp_icon_num)
    TextView kpIconNum;
    @BindView(R.id.kp_cencer_title)
    TextView kp_cencerTitle;
    @BindView(R.id.kp_order_ordersn)
    TextView kpOrderOrdersn;
    @BindView(R.id.kp_order_type)
    TextView kpOrderType;
    @BindView(R.id.kp_order_productname)
    TextView kpOrderProductname;
    @BindView(R.id.kp_order_btn1)
    TextView kpOrderBtn1;
    @BindView(R.id.kp_order_btn2)
    TextView kpOrderBtn2;
    @BindView(R.id.kp_order_rv)
    MarqueeView kpOrderRv;
    @BindView(R.id.kp_order_money)
    TextView kpOrderMoney;
    @BindView(R.id.kp_order_time)
    TextView kpOrderTime;


    /**
     * Set once in createView from the intent extra; it stays null when the extra is missing, so
     * the page shows no data and both buttons do nothing.
     */
    FaPiaoBean.ResultBean resultBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fapiaodetail;
    }

    @Override
    public String getTitleText() {
        return "  ";
    }

    @Override
    protected void createView() {
        Intent intent = getIntent();
        // The cast expects a FaPiaoBean.ResultBean stored under "resultBean"; a missing extra
        // yields null and skips all the filling below.
        resultBean = (FaPiaoBean.ResultBean) intent.getSerializableExtra("resultBean");
        if (resultBean != null) {
            String invoice_money = resultBean.getInvoice_money();
            kpPriceTitle.setText("已开发票金额:" + invoice_money);
            kp_cencerTitle.setText("增值税" + resultBean.getFp_type());
            kpTv1.setText("发票类型:" + resultBean.getFp_type());
            kpTv2.setText("开票公司:示例科技");
            kpTv3.setText("抬头类型:" + resultBean.getFp_zl());
            kpTv4.setText("抬头名称:" + resultBean.getNickname());
            kpTv5.setText("开票日期:" + resultBean.getAtime());
            kpTv6.setText("申请日期:" + resultBean.getCtime());
            final String url = resultBean.getUrl();
            // Without a URL the icon gets neither an image nor a click listener, so tapping it
            // does nothing.
            if (!TextUtils.isEmpty(url)) {
                // A substring test, so a link such as "a.jpg?v=1" also counts as an image; any
                // other URL leaves the icon without a loaded image but still clickable.
                if (url.contains(".png") || url.contains(".jpg")) {
                    GlideUtil.withDraweeview(mContext, url, kpIcon);
                }
                kpIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Images open in the full-screen viewer as a one-item list at index 0; any
                        // other URL is handed to WebPdfActivity.
                        if (url.contains(".png") || url.contains(".jpg")) {
                            ArrayList<String> infoList = new ArrayList<>();
                            infoList.add(url);
                            Intent intent = new Intent(mContext, ImageViewDetailActivity.class);
                            intent.putStringArrayListExtra("infoList", infoList);
                            intent.putExtra("positon", 0);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, WebPdfActivity.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    }
                });
            }
            // Concatenating with "" turns the value into text, and a null reference would show as
            // "null".
            kpOrderOrdersn.setText("" + resultBean.getOrder_sn());
            int order_status = resultBean.getOrder_status();
            String statusText;
            // Codes 1 and 2 share one label. Code 4 and any other unlisted code fall to the
            // default label.
            switch (order_status) {
                case 0:
                    statusText = "待审核";
                    break;
                case 1:
                case 2:
                    statusText = "审核通过";
                    break;
                case 3:
                    statusText = "审核拒绝";
                    break;
                case 5:
                    statusText = "撤单";
                    break;
                default:
                    statusText = "错误状态";
                    break;
            }
            kpOrderType.setText(statusText);
            List<String> image_url = resultBean.getImage_url();
            if (PublicStatics.listIsNotEmpty(image_url)) {
                // Trims the list in place to its first four URLs. With six URLs the loop runs i
                // from 5 down to 0 and removes indices 5 and 4. Walking from the end means each
                // removal leaves the indices still to be visited unchanged.
                if (image_url.size() > 3) {
                    for (int i = image_url.size() - 1; i >= 0; i--) {
                        if (i > 3) {
                            image_url.remove(i);
                        }
                    }
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                kpOrderRv.setLayoutManager(linearLayoutManager);
                // Each remaining URL is bound to one item_orderimg cell in the horizontal row.
                kpOrderRv.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_orderimg, image_url) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        SimpleDraweeView itemOrderimgDv = helper.getView(R.id.item_orderimg_dv);
                        GlideUtil.withDraweeview(mContext, item, itemOrderimgDv);
                    }
                });
            }

            kpOrderMoney.setText("" + resultBean.getInvoice_money());
            kpOrderTime.setText("" + resultBean.getAtime());
        }
    }

    @OnClick({R.id.kp_order_btn1, R.id.kp_order_btn2})
    public void onViewClicked(View view) {
        // Guards both buttons when the activity was opened without a resultBean.
        if (resultBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.kp_order_btn1:
                final String url = resultBean.getUrl();
                if (!TextUtils.isEmpty(url)) {

                    // Images are saved locally once storage permission is granted; other URLs go
                    // to whichever app handles ACTION_VIEW for them.
                    if (url.contains(".png") || url.contains(".jpg")) {
                        RxPermissions rxPermission = new RxPermissions(this);
                        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        // aBoolean is true only when every requested permission
                                        // was granted.
                                        if (aBoolean) {
                                            loadTu(url);
                                        } else {
                                            ToastUtils.showToast(FaPiaoDetailActivity.this, "未打开存储权限");
                                        }
                                    }
                                });
                    } else {
                        Uri uri = Uri.parse(url);
                        // startActivity throws ActivityNotFoundException if no installed app can
                        // handle this URI.
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                }
                break;
            case R.id.kp_order_btn2:
                // The id is sent as a string extra, so 42 becomes "42".
                int order_id = resultBean.getOrder_id();
                Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
                intent.putExtra("order_id", "" + order_id);
                newActivity(intent);
                break;
        }
    }

    /**
     * Checks StaticMethod.ExistSDCard first and only shows a toast when it returns false.
     * Otherwise it downloads the image and, once ready, shows the progress dialog and passes the
     * converted bitmap to saveMyBitmap.
     */
    private void loadTu(String url) {
        if (StaticMethod.ExistSDCard()) {
            // Glide ties the request to this activity, so if the activity is destroyed first the
            // load is cleared and onResourceReady does not run.
            Glide.with(this)
                    .load(url)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            dialog.show();
                            Bitmap bitmap = StaticMethod.drawable2Bitmap(resource);
                            saveMyBitmap(bitmap);
                        }
                    });
        } else {
            Toast.makeText(this, "没有SD卡，无法保存", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the bitmap as a JPEG into a folder nested inside a folder of the same name on
     * external storage. The file name carries the current time in milliseconds, so repeated saves
     * do not overwrite each other. The dialog opened in loadTu is dismissed on both the success
     * and the caught-failure outcomes.
     */
    public void saveMyBitmap(Bitmap bitmap) {
        String SDPath = Environment.getExternalStorageDirectory() + "/示例发票/";
        File appDir = new File(SDPath, "示例发票");
        if (!appDir.exists()) {
            // mkdirs creates both folder levels when they are missing; its result is not checked,
            // so a failure only shows up when the stream is opened.
            appDir.mkdirs();
        }
        String fileName = "EXAMPLE" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; the encoded bytes go straight into the open
            // stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            dialog.dismissImmediately();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            dialog.dismissImmediately();
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            dialog.dismissImmediately();
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The broadcast asks the media scanner to index the new file so it shows up in gallery
        // apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
        dialog.dismissImmediately();
        Toast.makeText(this, "图片保存成功", Toast.LENGTH_SHORT).show();

    }
}
