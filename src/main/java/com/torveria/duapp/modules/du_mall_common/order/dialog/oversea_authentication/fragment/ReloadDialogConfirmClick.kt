/*
 * Handles the confirm button of a reload dialog. It tracks the click with the button text, then
 * either updates the address certificate name or resets the fragment's upload state.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.fragment

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model.OcUpdateIdModel

internal class ReloadDialogConfirmClick(
    private val fragment: CoRealNameAuthenticationFragment,
    private val exposeId: String,
    private val confirmText: String,
    private val updateIdModel: OcUpdateIdModel
) : Function2<CommonDialog2, View, Unit> {
    override fun invoke(dialog: CommonDialog2, view: View) {
        fragment.realNameAuthModel?.itemDialogClickTrack?.invoke(exposeId, confirmText)
        // failType 2 sends the model's certificate name for the order's address, using 0L and
        // empty strings for missing fields; any other type repeats the reload-button reset.
        if (updateIdModel.failType == 2) {
            MallCommonApi.updateAddressUsername(
                fragment.currentCCModel?.userAddressId ?: 0L,
                updateIdModel.certificateName ?: "",
                fragment.currentCCModel?.addressSign ?: "",
                UpdateCertificateNameCallback(fragment, updateIdModel)
            )
        } else {
            fragment.uploadPaused = true
            fragment.updateIdFragment.dismiss()
            fragment.updateUploadState(false)
            fragment.updateConfirmButton(false)
        }
    }
}
