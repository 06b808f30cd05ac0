/*
 * Shows an announcement's HTML, passed in the "desc" extra, inside the desc WebView. createDate
 * turns on JavaScript, automatic image loading and single-column layout, then loads the HTML
 * against a base URL. MyWebViewClient keeps followed links inside the view and, after each page
 * finishes, runs a script that shrinks wide images to the view width.
 */
package com.tc.company.beiwa.view.activity

import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.tc.company.beiwa.R
import com.tc.company.beiwa.base.BaseActivity
import kotlinx.android.synthetic.main.activity_gong_gao_detail.*

class GongGaoDetailActivity : BaseActivity() {
    override fun getLayoutId()=R.layout.activity_gong_gao_detail

    override fun getTitleText() = "公告详情"

    override fun createView() {
    }

    override fun createDate() {
        super.createDate()
        val localSettings: WebSettings = desc.getSettings()
        // Needed for the javascript: URL that imgReset loads.
        localSettings.setJavaScriptEnabled(true)
        localSettings.setSupportZoom(false)
        localSettings.setLoadsImagesAutomatically(true)
        desc.setWebViewClient(MyWebViewClient())
        localSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        localSettings.setLoadWithOverviewMode(true)
        // Relative links and images in the HTML resolve against the base URL; the desc extra must
        // be present or the !! throws.
        desc.loadDataWithBaseURL(
            "https://app.example/", intent.getStringExtra("desc")!!,
            "text/html", "utf-8", null
        )
    }
    inner class MyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Runs after every finished page, including pages reached through links.
            imgReset()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            // Loading the URL here and returning true keeps navigation in this view; a null URL is
            // ignored.
            if (url != null) {
                view!!.loadUrl(url)
            }
            return true
        }

        // 对图片进行重置大小，宽度就是手机屏幕宽度，高度根据宽度比便自动缩放
        fun imgReset() {
            // Only maxWidth is set, so images already narrower than the view keep their own size.
            desc.loadUrl(
                "javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{" +
                        "var img = objs[i];    " +
                        "img.style.maxWidth = '100%';img.style.height='auto';" +
                        "}" +
                        "})()"
            )
        }
    }
}
