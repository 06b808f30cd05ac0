// The view properties CommitOrderActivity reads from activity_commit_order (stands in for the
// removed kotlin-android-extensions synthetics).
package kotlinx.android.synthetic.main.activity_commit_order

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tc.company.beiwa.R

/**
 * Each property runs findViewById on every read and caches nothing. The view class is taken from
 * the declared property type, so an id whose view has a different class fails with a
 * ClassCastException when read. Reading a property before the layout is set, or when the id is
 * absent, fails at runtime because the result is not nullable.
 */
val Activity.fkfszfb: TextView get() = findViewById(R.id.fkfszfb)
val Activity.wxzf: TextView get() = findViewById(R.id.wxzf)
val Activity.fkfssx: TextView get() = findViewById(R.id.fkfssx)
val Activity.fkfswlds: TextView get() = findViewById(R.id.fkfswlds)
val Activity.fkfskhsk: TextView get() = findViewById(R.id.fkfskhsk)
val Activity.zjs: TextView get() = findViewById(R.id.zjs)
val Activity.fpzp: TextView get() = findViewById(R.id.fpzp)
val Activity.order_type1: TextView get() = findViewById(R.id.order_type1)
val Activity.order_type2: TextView get() = findViewById(R.id.order_type2)
/**
 * Typed only as View, so callers can change visibility, listeners and other generic view state.
 */
val Activity.od_jiesuan_ll2: View get() = findViewById(R.id.od_jiesuan_ll2)
/**
 * The group and the two buttons below are separate lookups; the group reports its checked button
 * by id.
 */
val Activity.rg: RadioGroup get() = findViewById(R.id.rg)
val Activity.zlws_rb: RadioButton get() = findViewById(R.id.zlws_rb)
val Activity.sczz_rb: RadioButton get() = findViewById(R.id.sczz_rb)
/**
 * These generic names are extensions on every Activity that imports this file. An Activity member
 * or local variable with the same name takes precedence over the extension.
 */
val Activity.name: TextView get() = findViewById(R.id.name)
val Activity.phone: TextView get() = findViewById(R.id.phone)
val Activity.address: TextView get() = findViewById(R.id.address)
val Activity.username: TextView get() = findViewById(R.id.username)
val Activity.od_orderjie: TextView get() = findViewById(R.id.od_orderjie)
val Activity.od_zengpinjie: TextView get() = findViewById(R.id.od_zengpinjie)
val Activity.od_shifujie: TextView get() = findViewById(R.id.od_shifujie)
val Activity.od_jiesuanss: TextView get() = findViewById(R.id.od_jiesuanss)
val Activity.fragment_car_total: TextView get() = findViewById(R.id.fragment_car_total)
val Activity.fragment_car_commit: TextView get() = findViewById(R.id.fragment_car_commit)
val Activity.goodrc: RecyclerView get() = findViewById(R.id.goodrc)
val Activity.pic: RecyclerView get() = findViewById(R.id.pic)
val Activity.kehu_ll: LinearLayout get() = findViewById(R.id.kehu_ll)
val Activity.shouhuozhan_ll: LinearLayout get() = findViewById(R.id.shouhuozhan_ll)
val Activity.kehu_jiantou: ImageView get() = findViewById(R.id.kehu_jiantou)
/**
 * This is the only EditText here, so it is the one field whose type offers editable-text calls
 * such as getText returning Editable.
 */
val Activity.message_info: EditText get() = findViewById(R.id.message_info)
