/*
 * Supplies the themed AppCompatDialog base that AppUpdateReminderWithWifiDialog extends, holding
 * the texts, close flag and click listeners as public @JvmField fields that the subclass copies
 * into its views in onCreate.
 */
package com.torveria.duapp.common.helper.update.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog

// 2131820791: dialog theme resource id
open class BaseUpdateReminderDialog(context: Context) : AppCompatDialog(context, 2131820791) {
    @JvmField
    var negativeClickListener: View.OnClickListener? = null
    @JvmField
    var positiveClickListener: View.OnClickListener? = null
    @JvmField
    var closeClickListener: View.OnClickListener? = null

    @JvmField var title: String? = null
    @JvmField var content: String? = null
    @JvmField var negativeText: String? = null
    @JvmField var positiveText: String? = null
    @JvmField var showClose: Boolean = false
}
