package com.torveria.duapp.modules.depositv2.module.inwarehouse.dialog

import androidx.appcompat.app.AppCompatActivity
import api.model.SimpleErrorMsg
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DepositWrongDeliverySettingModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.chain.ChainDialog
import com.torveria.duapp.modules.du_mall_common.dialog.chain.DialogCallback
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel

/**
 * The ship-error dialog of the chain: when the server says to pop it up, it offers the address
 * setting page; otherwise, and on an error, the chain moves on.
 */
class ShipErrorDialog2 : ChainDialog {
    override fun show(activity: AppCompatActivity, callback: DialogCallback) {
        DepositRequests.getDepositDeliveryWrongSettingAlert(object : ToastErrorCallback<DepositWrongDeliverySettingModel>(activity) {
            override fun onBzError(error: SimpleErrorMsg<DepositWrongDeliverySettingModel>?) {
                super.onBzError(error)
                callback.onDismissed()
            }

            override fun onSuccess(data: DepositWrongDeliverySettingModel?) {
                if (data?.isPopup != true) {
                    callback.onDismissed()
                    return
                }
                MallDialogFactory.createDialog(
                    activity,
                    MallDialogBasicModel(
                        title = data.title,
                        content = data.content,
                        negativeContent = data.cancelButtonText,
                        positiveContent = data.settingButtonText,
                        positiveCallback = { _, _ -> ARouter.getInstance().build("/seller/MerchantAddressSettingPage").navigation(activity) }
                    )
                ).apply {
                    dismissListener = AgreementUrlCallback(callback)
                }.show()
            }
        })
    }
}
