package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.DialogHandle

private class ApplyTipsConfirmAction(
    private val helper: MFSRetrieveSubmitHelper,
    private val orderNo: String,
    private val payType: Int,
    private val tips: String,
) : (DialogHandle, View) -> Unit {

    /**
     * Confirming the tips runs the same submit as a direct call, then closes the tips dialog.
     */
    override fun invoke(dialog: DialogHandle, view: View) {
        MFSRetrieveSubmitHelper.submitRetrieve(helper, orderNo, payType, tips)
        dialog.dismiss()
    }
}
