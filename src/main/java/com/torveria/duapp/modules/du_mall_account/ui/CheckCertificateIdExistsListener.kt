package com.torveria.duapp.modules.du_mall_account.ui

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_account.model.CheckCertificateIdExistModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

/**
 * Answer of the ID-number check on the two-element real-name page. A new number goes on to face
 * certification; a number already in use first shows the server's tip, whose confirm goes on.
 */
class CheckCertificateIdExistsListener(private val activity: TwoElementRealNameActivity) :
    ToastErrorCallback<CheckCertificateIdExistModel>(activity) {

    override fun onSuccess(data: CheckCertificateIdExistModel?) {
        super.onSuccess(data)
        data ?: return
        if (data.isExists != 1) {
            activity.startIdentityAuth()
            return
        }
        MallDialogFactory.showDialog(
            activity,
            MallDialogBasicModel(
                content = data.tipsMsg.orEmpty(),
                negativeContent = getStringRes(R.string.du_mall_cancel),
                positiveContent = getStringRes(R.string.confirm),
                positiveCallback = TwoElementRealNameActivity.CheckCertificateIdExistsCallback(activity),
                cancelable = true
            )
        )
    }
}
