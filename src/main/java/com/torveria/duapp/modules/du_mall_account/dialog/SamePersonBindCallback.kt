/*
 * Handles the reply to a same-person account bind request made while a progress dialog is shown,
 * and drives the warning dialog it was built for. A reply with bindSuccess true logs a
 * confirm-click exposure as success, passes the model to the dialog's confirm listener and closes
 * the dialog. Any other reply or business error logs the exposure as failed and either shows a
 * toast or closes the dialog.
 */
package com.torveria.duapp.modules.du_mall_account.dialog

import androidx.fragment.app.FragmentActivity
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_account.model.ConfirmAuthAccountModel
import com.torveria.duapp.modules.du_mall_account.model.PopupSamePerson
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

class SamePersonBindCallback(
    @JvmField val dialog: ALiBindSamePersonWaringDialog,
    @JvmField val person: PopupSamePerson,
    activity: FragmentActivity,
    msg: String
) : ProgressDialogCallback<ConfirmAuthAccountModel>(activity, false, msg) {
    override fun onBzError(errorMsg: SimpleErrorMsg<ConfirmAuthAccountModel>?) {
        // Code 70008 closes the dialog through onDismissListener2 without a toast; any other code,
        // or a null errorMsg, shows the server message, or an empty one when it is missing.
        if (errorMsg?.code == 70008) {
            dialog.onDismissListener2?.invoke()
            dialog.dismissAllowingStateLoss()
        } else {
            ToastUtils.showToast(errorMsg?.message ?: "")
        }
        dialog.aliBindSamePersonWeakVerificationDialogClickExposure(false, person.popConfirmBtn ?: "")
    }

    override fun onSuccess(model: ConfirmAuthAccountModel?) {
        super.onSuccess(model)
        // A null model or a null bindSuccess counts as a failed bind.
        if (model?.bindSuccess == true) {
            dialog.aliBindSamePersonWeakVerificationDialogClickExposure(true, person.popConfirmBtn ?: "")
            // The listener gets the model before the dialog is dismissed.
            dialog.onConfirmListener?.invoke(model)
            dialog.dismissAllowingStateLoss()
        } else {
            ToastUtils.showToast(2131756013.getStringRes())
            dialog.aliBindSamePersonWeakVerificationDialogClickExposure(false, person.popConfirmBtn ?: "")
        }
    }
}
