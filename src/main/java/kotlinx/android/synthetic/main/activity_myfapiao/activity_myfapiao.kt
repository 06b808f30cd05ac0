/*
 * Kotlin extension getters that find the activity_myfapiao views on any Activity. Each read calls
 * findViewById again, and !! throws a NullPointerException if the current content view lacks that
 * id.
 */
package kotlinx.android.synthetic.main.activity_myfapiao

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tc.company.beiwa.R

// Views of layout activity_myfapiao, as the synthetic import names them.
val Activity.refresh: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.refresh)!!
val Activity.rc_fapiao: RecyclerView get() = findViewById<RecyclerView>(R.id.rc_fapiao)!!
val Activity.error_tv: TextView get() = findViewById<TextView>(R.id.error_tv)!!
