/*
 * Full-screen image preview. It reads a list of image addresses and a start index from the intent,
 * and puts a fixed image host in front of any address that does not start with http. It then hands
 * the list to an ImageViewer that opens at that index. If there is no list, the list is empty or
 * the index is past the end, it shows a toast and closes the screen. The activity also finishes
 * once the viewer reports its silence status.
 */
package com.tc.company.beiwa.view.activity;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.utils.PhotoLoader;
import com.tc.company.beiwa.utils.ToastUtils;
import com.tc.company.beiwa.utils.Utils;

import indi.liyi.viewer.ImageDrawee;
import indi.liyi.viewer.ImageViewer;
import indi.liyi.viewer.ViewData;
import indi.liyi.viewer.listener.OnBrowseStatusListener;
import indi.liyi.viewer.listener.OnItemChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片放大预览类
 */


public class ImageViewDetailActivity extends Activity {

    @BindView(R.id.zoomimageview)
    ImageViewer imageViewer;
    @BindView(R.id.cencer_imageview)
    LinearLayout cencerImageview;
    /**
     * Screen size in pixels; its x is used as the width of each ViewData target.
     */
    private Point mScreenSize;

    private List<ViewData> mVdList;

    private int positon = 0;//图片位置
    private ArrayList<String> infoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageview);
        ButterKnife.bind(this);
        createView();
    }

    protected void createView() {
        // Replaces the field's initial empty list; this is null when the extra is absent, which
        // the next check handles.
        infoList = getIntent().getStringArrayListExtra("infoList");//图片地址的列表
        positon = getIntent().getIntExtra("positon", 0);//开始查看图片的位置

        if (infoList == null) {
            ToastUtils.showToast(ImageViewDetailActivity.this, "图片异常");
            finish();
            return;
        }

        // Example: with three images, positon 3 fails here because the last valid index is 2.
        if (infoList.size() < 1 || positon > infoList.size() - 1) {
            ToastUtils.showToast(ImageViewDetailActivity.this, "图片异常");
            finish();
            return;
        }

        mScreenSize = Utils.getScreenSize(this);
        mVdList = new ArrayList<>();

        for (int i = 0, size = infoList.size(); i < size; i++) {
            String image = infoList.get(i);//获取图片地址
            //部分图片没有域名，请求时添加域名
            String url = null;//修改传过来的地址头部添加域名
            // Example: "a/b.jpg" is replaced at index i by the host prefix plus "a/b.jpg".
            // Removing and then inserting at i keeps the size and order, so the loop index stays
            // valid. An address starting with http passes through unchanged.
            if (!image.startsWith("http")) {
                url = "https://images.example/" + image;
                infoList.remove(i);
                infoList.add(i, url);
            } else {
                url = image;
            }

            ViewData vd = new ViewData();
            vd.setImageSrc(url);
            vd.setTargetX(0);
            vd.setTargetY(0);
            vd.setTargetWidth(mScreenSize.x);
            // Each target is as wide as the screen and 200 dp tall, converted to pixels.
            vd.setTargetHeight(Utils.dp2px(this, 200.0F));
            mVdList.add(vd);
        }


        // infoList is passed only after the loop, so the viewer gets the rewritten full addresses;
        // all settings are applied before watch opens it.
        imageViewer
                .overlayStatusBar(false)
                .imageData(infoList)//添加图片列表 String类型
                .bindViewGroup(cencerImageview)//设置显示图片的布局
                .playEnterAnim(true)//设置播放动画
                .imageLoader(new PhotoLoader());
        // positon was already checked against the list size above.
        imageViewer.watch(positon);//开始查看图片的位置 int类型


        imageViewer.setOnItemChangedListener(new OnItemChangedListener() { //图片切换监听
            @Override
            public void onItemChanged(int position, ImageDrawee imageDrawee) {
                //keep the destination view visible if we change the image
                if (imageViewer.getViewStatus() == ImageViewer.STATUS_WATCHING) {
                    // mVdList was filled in the same order as infoList, so the viewer's position
                    // indexes the matching entry.
                    mVdList.get(imageViewer.getCurrentPosition()).setTargetX(0);
                }
            }
        }).setOnBrowseStatusListener(new OnBrowseStatusListener() {
            @Override
            public void onBrowseStatus(int status) {
                Log.e("imgstatus", status + "");
                // The silence status (the viewer closed) finishes the activity.
                if (status == ImageViewer.STATUS_SILENCE) {//监听浏览状态
                    finish();
                }
            }
        });
    }
}
