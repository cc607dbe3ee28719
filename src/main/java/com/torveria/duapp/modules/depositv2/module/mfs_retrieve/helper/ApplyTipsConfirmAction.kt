/*
 * Dialog button handler that resubmits the retrieve payment with the stored order number, pay type
 * and tips, then dismisses the dialog.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

private class ApplyTipsConfirmAction(
    private val helper: MFSRetrieveSubmitHelper,
    private val orderNo: String,
    private val payType: Int,
    private val tips: String,
) : (CommonDialog2, View) -> Unit {

    override fun invoke(dialog: CommonDialog2, view: View) {
        // Goes through submitRetrieve, so a new RefreshDataEvent is posted as well.
        MFSRetrieveSubmitHelper.submitRetrieve(helper, orderNo, payType, tips)
        dialog.dismiss()
    }
}
