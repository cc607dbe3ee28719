/*
 * Handles the response of the sign-bank confirm-pay request, which may be a biometric payment when
 * bioPay is true, and hands later steps to a shared PollingPayResultViewController. A business
 * error shows the message, records HTTP and stage tracking, and closes the controller's loading
 * view. It then refreshes the cashier data or opens the floating cashier. A success records
 * tracking and asks the view model for alternative pay methods. It then either shows the bank card
 * SMS verification layer or starts result polling through the controller with a
 * CcPayPollingCallback. Each stage event carries the BIO handle type only when bioPay is set.
 */
package com.torveria.duapp.modules.pay.ccv2

import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.model.pay.ConfirmPayModel
import com.torveria.duapp.modules.pay.ccv2.constants.CashierCancelPayDialogStageEnum
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.helper.PollingPayResultViewController
import com.torveria.duapp.modules.pay.util.CashierTrackPayHandleTypeEnum
import com.torveria.duapp.modules.pay.util.CashierTracker

internal class ConfirmSignBankCallback(
    private val activity: AppCompatActivity,
    private val viewModel: CcViewModel,
    private val bankCardToken: String,
    private val bioPay: Boolean,
    private val orderNo: String,
    private val orderType: String?,
    private val pollingController: PollingPayResultViewController
) : ToastErrorCallback<ConfirmPayModel>(activity) {
    override fun onBzError(errorMsg: SimpleErrorMsg<ConfirmPayModel>?) {
        super.onBzError(errorMsg)
        ToastUtils.showToast(errorMsg?.msg)
        CashierTracker.logError("confirmPay request error, ${GsonHelper.toJson(errorMsg)}")

        CcUtils.trackCashierHttpError(
            url = "payment/pay/confirmPay-signBank",
            errorInfo = GsonHelper.toCompactJson(errorMsg),
            payWay = viewModel.currentPayMethodModelLiveData.value?.currentPayMethod?.methodCode.orEmpty(),
            payTraceId = bankCardToken,
            viewModel = viewModel,
            isBio = bioPay
        )

        CashierTracker.trackTradeOrderPayClick(
            viewModel,
            errorMsg?.code,
            errorMsg?.msg
        )

        // This path starts no polling, so the loading view is closed here.
        pollingController.dismissLoading()

        viewModel.payEndTime = SystemClock.elapsedRealtime()
        CashierTracker.trackPayStage(
            viewModel,
            "confirmPayFailed",
            payHandleType = if (bioPay) CashierTrackPayHandleTypeEnum.BIO.type else null,
            duration = CcUtils.elapsedMillis(viewModel.payStartTime, viewModel.payEndTime)
        )

        // In floating mode the cashier data is refetched when a bank card token exists or a pay
        // result is still pending; with neither, nothing more happens. Outside floating mode the
        // floating cashier is shown.
        if (viewModel.isFloatingMode) {
            // 弹浮层模式
            //支付失败拉起收银台厢，获取最新的支付方式
            if (viewModel.hasBankCardToken()) {
                viewModel.fetchCashierData()
            } else if (viewModel.payResultPending) {
                viewModel.fetchCashierData()
            }
        } else {
            CcUtils.showFloatingCashier(activity, viewModel)
        }
    }

    override fun onSuccess(result: ConfirmPayModel?) {
        val model = result
        super.onSuccess(model)
        CashierTracker.logInfo("confirmPay response = ${GsonHelper.toJson(model)}")

        val responseInfo = GsonHelper.toCompactJson(model)
        CcUtils.trackCashierHttpSuccess(
            url = "payment/pay/confirmPay-signBank",
            responseInfo = responseInfo,
            payWay = viewModel.currentPayMethodModelLiveData.value?.currentPayMethod?.methodCode
                ?: "",
            payTraceId = bankCardToken,
            viewModel = viewModel,
            isBio = bioPay
        )

        val elapsedRealtime = SystemClock.elapsedRealtime()
        CashierTracker.trackPayStage(
            viewModel,
            "confirmPaySuccess",
            payHandleType = if (bioPay) CashierTrackPayHandleTypeEnum.BIO.type else null,
            duration = CcUtils.elapsedMillis(viewModel.payStartTime, elapsedRealtime)
        )

        // This consult runs on every success, before the SMS or polling branch, with the PAYMENT
        // stage value and a null second argument.
        viewModel.alternativePayMethodConsult(CashierCancelPayDialogStageEnum.PAYMENT.value, null
        )

        if (viewModel.isBankCardPay() && model?.isNeedSmsVerify == true) {
            //银行卡支付需要加验短信，拉起短信验证码浮层
            CashierTracker.logInfo("银行卡支付需要加验短信，拉起短信验证码浮层")
            // orderNo goes in as the second argument, and the card id resolved with two null
            // arguments becomes the token. The token is an empty string when the card id resolves
            // to null.
            viewModel.showBankCardSmsVerify(
                activity, orderNo,
                token = viewModel.resolveCardId(null, null)?.toString() ?: "",
                riskVerifyPhone = model.riskVerifyPhone,
                riskVerifyPhoneTips = model.riskVerifyPhoneTips,
                orderType = orderType
            )

            // The SMS branch starts no polling, so the loading view is closed here rather than by
            // the polling flow.
            pollingController.dismissLoading()
        } else {
            // pollingStartTime is set right before polling begins, and the pollingRequest stage is
            // sent with a fixed zero duration.
            viewModel.pollingStartTime = SystemClock.elapsedRealtime()
            CashierTracker.trackPayStage(
                viewModel,
                "pollingRequest",
                duration = 0L,
                payHandleType = if (bioPay) CashierTrackPayHandleTypeEnum.BIO.type else null
            )

            // bioPay is handed on to CcPayPollingCallback together with the activity and the view
            // model.
            pollingController.startPolling(
                CcPayPollingCallback(activity, viewModel, bioPay),
                true,
                viewModel
            )
        }
    }
}
