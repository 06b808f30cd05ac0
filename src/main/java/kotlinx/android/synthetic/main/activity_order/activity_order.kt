/*
 * Extension getters for the activity_order pager, tabs, back control and title. Each read is a
 * fresh findViewById, and !! throws a NullPointerException when the activity's content has no view
 * with that id.
 */
package kotlinx.android.synthetic.main.activity_order

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tc.company.beiwa.R

// Views of layout activity_order, as the synthetic import names them.
val Activity.vp: ViewPager get() = findViewById<ViewPager>(R.id.vp)!!
val Activity.tab: TabLayout get() = findViewById<TabLayout>(R.id.tab)!!
val Activity.common_back: View get() = findViewById<View>(R.id.common_back)!!
val Activity.tv_common_title: TextView get() = findViewById<TextView>(R.id.tv_common_title)!!
