/*
 * Acts on the merge-check result. When isEmptyValue is true, it goes straight to createAppoint.
 * Otherwise it shows an AppointMergeDialog that carries the data in its arguments. The dialog's
 * two buttons are wired to a merge-confirm action, which keeps the data, and a merge-cancel
 * action.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import android.os.Bundle
import com.torveria.duapp.common.extension.isEmptyValue
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointMergeDialog
import com.torveria.duapp.modules.seller_order.module.delivery.model.CheckMergeDeliveOrderModel

class MergeCheckObserver(private val fragment: AppointPickUpFragment) : (CheckMergeDeliveOrderModel?) -> Unit {
    override fun invoke(data: CheckMergeDeliveOrderModel?) {
        if (data.isEmptyValue()) {
            fragment.createAppoint()
        } else {
            // A new dialog instance and a new Bundle are built for each non-empty result.
            val dialog = AppointMergeDialog()
            val bundle = Bundle()
            bundle.putParcelable("extra_merge_data", data)
            dialog.arguments = bundle
            // The dialog's confirm click (its positive button) runs onNegativeClick, its right
            // button onPositiveClick.
            dialog.onNegativeClick = MergeConfirmAction(fragment, data)
            dialog.onPositiveClick = MergeCancelAction(fragment)
            // Because it is shown through childFragmentManager, the dialog belongs to this
            // fragment rather than to the hosting activity.
            dialog.show(fragment.childFragmentManager, "AppointMergeDialog")
        }
    }
}
