package com.torveria.duapp.common.helper.update.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog

// 2131820791: dialog theme resource id
open class BaseUpdateReminderDialog(context: Context) : AppCompatDialog(context, 2131820791) {
    /**
     * Set these before the first show(). AppUpdateReminderWithWifiDialog copies them into its
     * views only once, in onCreate.
     */
    @JvmField
    var negativeClickListener: View.OnClickListener? = null
    @JvmField
    var positiveClickListener: View.OnClickListener? = null
    @JvmField
    var closeClickListener: View.OnClickListener? = null

    var title: String? = null
    var content: String? = null
    var negativeText: String? = null
    var positiveText: String? = null
    var showClose: Boolean = false
}
