/*
 * Takes a CommonDialog2 and a View, ignores both, and passes true to the wrapped callback on every
 * call.
 */
package com.torveria.duapp.modules.du_seller_bid.common

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

class AutoFollowPriceConfirmAction(private val callback:(Boolean)->Unit) : (CommonDialog2, View) -> Unit {
    override fun invoke(dialog: CommonDialog2, v: View) {
        callback.invoke(true)
    }

}
