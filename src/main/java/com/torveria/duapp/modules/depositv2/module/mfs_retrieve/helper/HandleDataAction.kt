/*
 * Dialog handler that switches the retrieve type: it sets changeToDF on the helper's view model,
 * calls switchRetrieveType, then dismisses the dialog.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

private class HandleDataAction(private val helper: MFSRetrieveSubmitHelper) :
    (CommonDialog2, View) -> Unit {

    override fun invoke(dialog: CommonDialog2, view: View) {
        helper.viewModel.changeToDF.value = true
        helper.viewModel.switchRetrieveType()
        dialog.dismiss()
    }
}
