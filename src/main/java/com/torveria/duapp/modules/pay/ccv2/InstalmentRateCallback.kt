/*
 * Handles the getRate instalment trial request and drives cashierLoadLiveData from LOADING on
 * start to FAILED on a business error or empty data, or SUCCESS otherwise. A successful response
 * is published to instalmentRateMutableLiveData and then merged into any pending cancel-pay dialog
 * that offers JWPAY as its alternative. It is also passed to
 * CcViewModel.applyInstalmentFinanceInfo. Both outcomes are tracked with the current pay method
 * code and the request stage this callback was built with. Setting LiveData.value directly
 * requires these callbacks to run on the main thread.
 */
package com.torveria.duapp.modules.pay.ccv2

import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateModel
import com.torveria.duapp.modules.pay.ccv2.constants.CashierCancelPayDialogStageEnum
import com.torveria.duapp.modules.pay.ccv2.model.CashierLoadStatus
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTracker
import app.log2.AppLogger

class InstalmentRateCallback(
    private val viewModel: CcViewModel,
    private val requestStage: String,
) : ToastErrorCallback<InstalmentRateModel?>(viewModel) {
    override fun onBzError(errorMsg: SimpleErrorMsg<InstalmentRateModel?>?) {
        super.onBzError(errorMsg)

        val code = errorMsg?.code
        val msg = errorMsg?.msg
        AppLogger.info("CashierTrackLog: CcViewModel, fetchJWInstalmentRate, onBzError, code = $code, msg = $msg")

        // A missing error message still yields a FAILED status, with code -1 and a null message.
        viewModel.cashierLoadLiveData.value = CashierLoadStatus(CashierLoadStatus.LoadStatus.FAILED, SimpleErrorMsg(errorMsg?.code ?: -1, errorMsg?.msg))
        val errorDesc = errorMsg?.toString() ?: ""
        val ccCurrentPayMethodModel = viewModel.currentPayMethodLiveData.value
        val currentPayMethod = ccCurrentPayMethodModel?.currentPayMethod
        // An empty method code keeps tracking working when no pay method is selected yet.
        val methodCode = currentPayMethod?.methodCode ?: ""
        CcUtils.trackCashierHttpErrorDefault("payment/pay/getRate", errorDesc, methodCode, requestStage, viewModel = viewModel)
        AppLogger.warn("CashierTrackLog: ${"getRate request error, ${GsonHelper.toJson(errorMsg)}".toString()}")
    }

    override fun onStart() {
        super.onStart()
        AppLogger.info("CashierTrackLog: CcViewModel, fetchJWInstalmentRate, onStart, 开始请求佳物分期试算接口")
        viewModel.cashierLoadLiveData.value = CashierLoadStatus(CashierLoadStatus.LoadStatus.LOADING)
    }

    override fun onSuccess(data: InstalmentRateModel?) {
        super.onSuccess(data)
        CashierTracker.logInfo("CcViewModel, fetchJWInstalmentRate, onSuccess, data = ${data != null}, status = ${data?.status}")
        // Any default SKU is cleared on every successful response, including an empty one.
        viewModel.defaultSkuId = null
        viewModel.instalmentRateMutableLiveData.value = data
        // 如果傍路到佳物分期，则更新弹窗数据
        val cashierCancelPayDialogModel = viewModel.cashierCancelPayDialogModel
        // The dialog is updated only if it already exists and targets JWPAY; the guard checks
        // data, while the copied fields are read back from instalmentRateLiveData.
        if ((cashierCancelPayDialogModel?.alternativePayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode) && data?.asAlternativePayMethodEvneLor != null) {
            CashierTracker.logInfo("CcViewModel, fetchJWInstalmentRate, onSuccess, 更新挽留弹窗数据")
            cashierCancelPayDialogModel?.contentList = viewModel.instalmentRateLiveData.value?.asAlternativePayMethodEvneLor?.contentList
            cashierCancelPayDialogModel?.skuId = viewModel.instalmentRateLiveData.value?.asAlternativePayMethodEvneLor?.skuId
            cashierCancelPayDialogModel?.feature = viewModel.instalmentRateLiveData.value?.asAlternativePayMethodEvneLor?.feature
            // Unlike CancelPayDialogCallback, which checks the stage it was requested with, this
            // checks the stage stored on the dialog model.
            if (cashierCancelPayDialogModel?.stage == CashierCancelPayDialogStageEnum.PAYMENT.value) {
                cashierCancelPayDialogModel?.confirmBtn = viewModel.instalmentRateLiveData.value?.asAlternativePayMethodEvneLor?.confirmBtn
            }
        }
        // This runs before the null check, so applyInstalmentFinanceInfo also receives a null
        // response.
        CcViewModel.applyInstalmentFinanceInfo(viewModel, data)
        val jsonString = GsonHelper.toJsonString(data)
        val ccCurrentPayMethodModel = viewModel.currentPayMethodLiveData.value
        val methodCode = ccCurrentPayMethodModel?.currentPayMethod?.methodCode ?: ""
        CcUtils.trackCashierHttpSuccessDefault("payment/pay/getRate", jsonString, methodCode, requestStage, viewModel)

        // A transport success with no body is treated as a load failure with code -1, so observers
        // never see SUCCESS without rate data.
        if (data == null) {
            CashierTracker.logInfo("CcViewModel, fetchJWInstalmentRate, onSuccess, data为空，设置失败状态")
            CcUtils.trackCashierActivityErrorDefault("CcViewModel", "fetchJWInstalmentRate", message = "getRate接口返回空数据", viewModel = viewModel)
            viewModel.cashierLoadLiveData.value =
                CashierLoadStatus(CashierLoadStatus.LoadStatus.FAILED, SimpleErrorMsg(-1, "data为空"))
        } else {
            CashierTracker.logInfo("CcViewModel, fetchJWInstalmentRate, onSuccess, 数据成功，设置成功状态")
            viewModel.cashierLoadLiveData.value = CashierLoadStatus(CashierLoadStatus.LoadStatus.SUCCESS)
        }

        CashierTracker.logInfo("getRate response = ${GsonHelper.toJson(data)}")
    }
}
