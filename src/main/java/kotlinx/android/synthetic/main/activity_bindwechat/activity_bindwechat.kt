// The view properties BindWeChatActivity reads from activity_bindwechat (stands in for the removed
// kotlin-android-extensions synthetics).
package kotlinx.android.synthetic.main.activity_bindwechat

import android.app.Activity
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.tc.company.beiwa.R

val Activity.bindwechatbtn: TextView get() = findViewById(R.id.bindwechatbtn)
val Activity.pwd_yzmtv: TextView get() = findViewById(R.id.pwd_yzmtv)
val Activity.bindwechat_phone: TextInputEditText get() = findViewById(R.id.bindwechat_phone)
val Activity.bindwechat_yzmet: TextInputEditText get() = findViewById(R.id.bindwechat_yzmet)
