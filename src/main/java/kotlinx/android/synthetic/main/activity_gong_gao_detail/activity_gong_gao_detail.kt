// The view properties GongGaoDetailActivity reads from activity_gong_gao_detail (stands in for the
// removed kotlin-android-extensions synthetics).
package kotlinx.android.synthetic.main.activity_gong_gao_detail

import android.app.Activity
import android.webkit.WebView
import com.tc.company.beiwa.R

val Activity.desc: WebView get() = findViewById(R.id.desc)
