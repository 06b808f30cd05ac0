/*
 * Shows a PDF from the URL in the intent extra "url". createView downloads the file into the cache
 * directory as temp.pdf, and preView then renders it in the PDFView on the UI thread. The "下载"
 * title-bar action opens the same URL in an external app through ACTION_VIEW. url is kept in a
 * field so that action can use it later.
 */
package com.tc.company.beiwa.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity;
import com.tc.company.beiwa.utils.DownloadUtil;

import java.io.File;

public class WebPdfActivity extends BaseActivity {
    private Handler handler = new Handler();

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.pdf_ll)
    FrameLayout pdfLl;


    @Override
    public String getRightText() {
        return "下载";
    }

    @Override
    protected void createView() {
        String path;
        String url=getIntent().getStringExtra("url");//发票地址
        this.url=url;
        // Every open writes to the same cache path, replacing the previous file.
        path = getCacheDir() + "/temp.pdf";
        DownloadUtil.download(url, path, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                Log.e("MainActivity", "onDownloadSuccess: " + path);
                // Rendering touches the view, so it is posted to the UI thread whichever thread
                // the listener runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        preView(path);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                Log.e("MainActivity", "onDownloading: " + progress);
            }

            // A failure is only logged, and the PDF view stays empty.
            @Override
            public void onDownloadFailed(String msg) {
                Log.e("MainActivity", "onDownloadFailed: " + msg);
            }
        });
    }

    private void preView(String path) {
        File file = new File(path);
        // Renders vertically from page 0, with no password, annotations off and no gap between
        // pages.
        pdfView.fromFile(file)
                .enableSwipe(true)//是否可以滑动
                .swipeHorizontal(false)//设置水平滑动
                .enableDoubletap(true)//是否可以双击缩放
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(0)//显示页面间距
                .load();
    }

    @Override
    protected void getRightTextOnClick() {
        super.getRightTextOnClick();
        // Hands the remote URL, not the cached file, to whichever app handles ACTION_VIEW for it.
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf;
    }

    private String url;

    @Override
    public String getTitleText() {
        return "发票详情";
    }

}
