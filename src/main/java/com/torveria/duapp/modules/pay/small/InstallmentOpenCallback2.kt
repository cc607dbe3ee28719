/*
 * Tracks the installment-open request and shows a loading dialog tagged InstallmentOpenHelper when
 * the request starts. On a business error it removes that dialog, shows the server message as a
 * toast and reopens the floating cashier. On success it passes control to
 * PayFacade.queryProcessStatus, with an InstallmentOpenCallback that has toasts turned off.
 */
package com.torveria.duapp.modules.pay.small

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.dismissDialogByTag
import com.torveria.duapp.modules.du_mall_common.extension.showLoadingDialog
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import app.applystatus.PayFacade
import api.model.SimpleErrorMsg

class InstallmentOpenCallback2(
    private val activity: AppCompatActivity,
    private val ccViewModel: CcViewModel,
    private val bizNo: String,
    private val bizType: String,
    private val source: String
) : BaseNetCallback<String>(activity) {

    override fun onBzError(pBase: SimpleErrorMsg<String>?) {
        super.onBzError(pBase)
        // The tag must match the one used in onStart; otherwise the loading dialog is not found
        // and stays on screen.
        activity.dismissDialogByTag("InstallmentOpenHelper")
        // A null error body or message falls back to an empty string; the toast call is still
        // made.
        ToastUtils.showToast(pBase?.msg ?: "")
        CcUtils.showFloatingCashier(activity, ccViewModel)
    }

    override fun onStart() {
        super.onStart()
        activity.showLoadingDialog(tag = "InstallmentOpenHelper")
    }

    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        PayFacade.queryProcessStatus(
            bizNo,
            bizType,
            callback = InstallmentOpenCallback(
                activity,
                ccViewModel,
                source,
                bizNo,
                bizType
            ).withoutToast()
        )
    }
}
