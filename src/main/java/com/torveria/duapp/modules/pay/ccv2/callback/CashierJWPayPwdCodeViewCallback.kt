package com.torveria.duapp.modules.pay.ccv2.callback

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.extension.InsetsAndResultListener
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.financialstagesdk.ui.activity.BindCardResultCallback
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.ccv2.ConfirmPayCallback
import com.torveria.duapp.modules.pay.util.CashierTracker
import events.JwPayTypeEvent

/**
 * 佳物分期交易密码/刷脸CallBack: JwPayTypeEvent starts the face check ([faceLauncher]), the
 * trade password setup ([setPwdLauncher]) or the trade password keyboard; the password or the
 * face's certifyId then confirms the pay.
 */
class CashierJWPayPwdCodeViewCallback(activity: AppCompatActivity) :
    CashierBaseViewCallback(activity) {

    @JvmField
    var faceLauncher: ActivityResultLauncher<Intent>? = null

    @JvmField
    var setPwdLauncher: ActivityResultLauncher<Intent>? = null

    /** The password keyboard now shown, closed once a password is sent. */
    var pwdDialog: FinanceBottomTransactionPwdDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        faceLauncher = createActivityLauncher(BindCardResultCallback(this, 2))
        setPwdLauncher = createActivityLauncher(InsetsAndResultListener(this))
        PageEventBus.getInstanceFromOwner(activity)
            .of(JwPayTypeEvent::class.java)
            .observe(this, JwPayEventObserver(this))
    }

    private fun paySendModel(): PaySendModel? = viewModel.paySendResult.value.dataOrNull()

    /** The instalment sku that the pay was sent with. */
    private fun instalmentSkuId(): String = viewModel.jwSelectedLiveData.value?.skuId ?: viewModel.skuId

    /** confirmPay of the JW pay log with the trade password that was entered. */
    fun payWithPassword(orderNo: String?, payLogNum: String?, password: String) {
        CashierTracker.logInfo("佳物分期交易密码确认支付")
        pwdDialog?.dismiss()
        pwdDialog = null
        CashierPayFacade.confirmPay(
            payLogNum = payLogNum ?: "",
            payMethodCode = instalmentSkuId(),
            bankCode = password,
            bizNo = orderNo ?: viewModel.orderNum,
            cashierSource = viewModel.cashierSource ?: "",
            orderNo = orderNo ?: viewModel.orderNum,
            callback = ConfirmPayCallback(activity, viewModel, "", orderNo, null)
        )
    }

    /**
     * Sends the supplementary check of [jwVerifyType] ("4": face, with its [certifyId]); a
     * [password] goes the trade password way instead.
     */
    fun submitVerify(jwVerifyType: String, certifyId: String?, password: String?) {
        val sendModel = paySendModel()
        if (password != null) {
            payWithPassword(viewModel.orderNum, sendModel?.payLogNum, password)
            return
        }
        CashierPayFacade.upload360FaceInfo(
            sendModel?.payLogNum, instalmentSkuId(), sendModel?.verifyToken ?: "", certifyId ?: "",
            jwVerifyType.toIntOrNull() ?: 0,
            ConfirmPayCallback(activity, viewModel, "", viewModel.orderNum, null)
        )
    }

    companion object {
        /** Shows the trade password keyboard for the pay log that appSend created. */
        @JvmStatic
        fun showPayPwdDialog(callback: CashierJWPayPwdCodeViewCallback) {
            val dialog = FinanceBottomTransactionPwdDialog.create(callback.activity.supportFragmentManager)
            dialog.passwordListener = PayPwdInputListener(
                callback, callback.viewModel.orderNum, callback.paySendModel()?.payLogNum ?: callback.viewModel.payLogNum
            )
            dialog.closeListener = PayPwdCloseListener(callback)
            callback.pwdDialog = dialog
            dialog.showDialog()
        }

        /** The trade password was just set: the pay goes on with it. */
        @JvmStatic
        fun continuePay(callback: CashierJWPayPwdCodeViewCallback) = showPayPwdDialog(callback)
    }
}
