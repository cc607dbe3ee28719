/*
 * Dialog click handler that calls AppointPickUpFragment.submitAppoint, whichever dialog or view
 * was clicked.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

class ConfirmPayListener(val fragment: AppointPickUpFragment) : Function2<CommonDialog2, View, Unit> {
    override fun invoke(dialog: CommonDialog2, view: View) {
        fragment.submitAppoint()
    }
}
