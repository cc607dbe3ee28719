/*
 * Dialog callback that ignores the CommonDialog2 and View it receives and calls submitAppoint on
 * the fragment.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

class CommonDialogConfirmListener(private val fragment: AppointPickUpFragment) : (CommonDialog2, View) -> Unit {
    override fun invoke(dialog: CommonDialog2, view: View) {
        fragment.submitAppoint()
    }
}
