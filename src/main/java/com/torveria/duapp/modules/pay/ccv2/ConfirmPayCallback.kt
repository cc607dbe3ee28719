/*
 * Handles the response of the bind-card confirm-pay request for the cashier by logging, tracking
 * and then choosing the next step on CcViewModel. On start and finish it toggles the view model's
 * loading flag. On a business error it records the failure stage and then either refreshes the
 * cashier data or opens the floating cashier. On success it either opens the bank card SMS
 * verification layer or starts polling the pay result. Stage durations are computed from
 * viewModel.payStartTime, which this callback reads but never sets.
 */
package com.torveria.duapp.modules.pay.ccv2

import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.model.pay.ConfirmPayModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTracker

internal class ConfirmPayCallback(
    private val activity: AppCompatActivity,
    private val viewModel: CcViewModel,
    private val bankCardToken: String,
    private val orderNo: String?,
    private val orderType: String?
) : ToastErrorCallback<ConfirmPayModel?>(viewModel) {
    /**
     * Runs the superclass error handling first, then logs the whole error as JSON and reports its
     * code and message to both the pay-click tracker and the HTTP error tracker; the pay way falls
     * back to an empty string when no current pay method is set.
     */
    override fun onBzError(errorMsg: SimpleErrorMsg<ConfirmPayModel?>?) {
        super.onBzError(errorMsg)
        CashierTracker.logError("confirmPay request error, ${GsonHelper.toJson(errorMsg)}")

        CashierTracker.trackTradeOrderPayClick(
            viewModel,
            errorMsg?.code,
            errorMsg?.msg
        )

        CcUtils.trackCashierHttpErrorDefault(
            url = "payment/pay/confirmPay-bindCard",
            errorInfo = GsonHelper.toCompactJson(errorMsg),
            payWay = viewModel.currentPayMethodModelLiveData.value?.currentPayMethod?.methodCode
                ?: "",
            payTraceId = bankCardToken,
            viewModel = viewModel
        )

        // Unlike the success path, the failure time is stored in payEndTime before the
        // confirmPayFailed duration is computed.
        viewModel.payEndTime = SystemClock.elapsedRealtime()
        CashierTracker.trackPayStage(
            viewModel,
            "confirmPayFailed",
            duration = CcUtils.elapsedMillis(viewModel.payStartTime, viewModel.payEndTime)
        )

        // In floating mode the cashier data is refetched only when a bank card token exists;
        // otherwise nothing more happens. Outside floating mode the floating cashier is shown
        // instead.
        if (viewModel.isFloatingMode) {
            // 弹浮层模式
            if (viewModel.hasBankCardToken()) {
                // 拉起收银台，获取最新的支付方式
                CcViewModel.fetchCashierData(payChannelNo = 3, viewModel = viewModel)
            }
        } else {
            CcUtils.showFloatingCashier(activity, viewModel)
        }
    }

    override fun onStart() {
        super.onStart()
        // postValue can be called from any thread but applies later on the main thread. onFinish
        // posts as well, so its value is applied after this one.
        viewModel.loadingShowLiveData.postValue(true)
    }

    override fun onFinish() {
        super.onFinish()
        viewModel.loadingShowLiveData.postValue(false)
    }

    override fun onSuccess(result: ConfirmPayModel?) {
        val model = result
        super.onSuccess(model)
        CashierTracker.logInfo("confirmPay response = ${GsonHelper.toJson(model)}")

        CcUtils.trackCashierHttpSuccessDefault(
            url = "payment/pay/confirmPay-bindCard",
            responseInfo = GsonHelper.toCompactJson(model),
            payWay = viewModel.currentPayMethodModelLiveData.value?.currentPayMethod?.methodCode
                ?: "",
            payTraceId = bankCardToken,
            viewModel = viewModel
        )

        // The success time stays local, so payEndTime is left unchanged on this path.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        CashierTracker.trackPayStage(
            viewModel,
            "confirmPaySuccess",
            duration = CcUtils.elapsedMillis(viewModel.payStartTime, elapsedRealtime)
        )

        // The SMS layer is shown only when the current method is a bank card and the response asks
        // for it; a null model or any other case falls through to polling.
        if (viewModel.isBankCardPay() && model?.isNeedSmsVerify == true) {
            //银行卡绑卡并支付需要加验短信，拉起短信验证码浮层
            CashierTracker.logInfo("银行卡绑卡并支付需要加验短信，拉起短信验证码浮层")
            // The pay log number comes from the last SMS send response held in smsSendLiveData and
            // becomes an empty string when there is none. orderNo is passed as token and orderType
            // as stagingNo, with nulls turned into empty strings.
            val practicalPay = viewModel.smsSendLiveData.value?.dataOrNull() as PaySendModel?
            viewModel.showBankCardSmsVerify(
                activity, practicalPay?.payLogNum ?: "",
                token = orderNo ?: "",
                stagingNo = orderType ?: "",
                riskVerifyPhone = model.riskVerifyPhone,
                riskVerifyPhoneTips = model.riskVerifyPhoneTips
            )
        } else {
            // Polling is bound to the activity as its lifecycle owner.
            viewModel.startPollingPayResult(
                lifecycleOwner = activity
            )
        }
    }
}
