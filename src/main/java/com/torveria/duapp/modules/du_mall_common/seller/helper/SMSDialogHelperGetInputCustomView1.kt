/*
 * Converts the nullable text with toSafeString, discards the result, and returns Unit for any
 * input.
 */
package com.torveria.duapp.modules.du_mall_common.seller.helper

import android.text.Editable
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString

class SMSDialogHelperGetInputCustomView1 : Function1<Editable?, Unit>{
    override fun invoke(p1: Editable?) {
        p1.toSafeString()
    }
}
