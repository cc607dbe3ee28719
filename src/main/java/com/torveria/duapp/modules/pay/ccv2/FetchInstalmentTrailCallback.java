/*
 * Handles the reply to the instalment trial-rate request. It reports progress on
 * cashierLoadLiveData, which is a different LiveData from the cashierLoadStatusLiveData used by
 * the cashier fetch callbacks. onStart sets LOADING. onBzError sets FAILED, then tracks and logs
 * the error. onSuccess clears defaultSkuId, publishes the rate model, applies it through
 * CcViewModel.applyInstalmentFinanceInfo, tracks the response, and finally sets SUCCESS or FAILED
 * depending on whether data came back. There is no onFinish override, so only the base finish
 * handling runs when the request ends.
 */
package com.torveria.duapp.modules.pay.ccv2;

import androidx.lifecycle.MutableLiveData;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateModel;
import com.torveria.duapp.modules.pay.ccv2.model.CashierLoadStatus;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;

import api.model.SimpleErrorMsg;
import app.log2.AppLogger;

import org.jetbrains.annotations.Nullable;

public final class FetchInstalmentTrailCallback extends ToastErrorCallback<InstalmentRateModel> {

    /**
     * Shared view model whose live data and instalment fields this callback updates.
     */
    public final CcViewModel viewModel;
    /**
     * Tag passed to success and error tracking to identify what triggered the trial request.
     */
    public final String source;

    public FetchInstalmentTrailCallback(CcViewModel viewModel, String source) {
        super(viewModel);
        this.viewModel = viewModel;
        this.source = source;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        MutableLiveData cashierLoadLiveData = viewModel.cashierLoadLiveData;
        // A new SimpleErrorMsg is built from the received code and message. When no error object
        // arrives, the status still carries an error, with code -1 and a null message, so
        // observers never see a null error here.
        cashierLoadLiveData.setValue(new CashierLoadStatus<>(CashierLoadStatus.LoadStatus.FAILED, errorMsg != null ? new SimpleErrorMsg(errorMsg.code, errorMsg.msg) : new SimpleErrorMsg(-1, null)));
        String responseStr = errorMsg != null ? errorMsg.toString() : null;
        String methodCode = null;
        CcCurrentPayMethodModel value = (CcCurrentPayMethodModel) viewModel.currentPayMethodLiveData.getValue();
        if (value != null) {
            PayMethodEnum currentPayMethod = value.getCurrentPayMethod();
            if (currentPayMethod != null) {
                methodCode = currentPayMethod.getMethodCode();
            }
        }
        // Null response text and method code become "" before tracking, the same as in the other
        // payment callbacks.
        CcUtils.trackHttpError("payment/pay/trail", responseStr == null ? "" : responseStr, methodCode == null ? "" : methodCode, source, viewModel);
        AppLogger.warn("CashierTrackLog: " +
                "trail request error, " + GsonHelper.toJsonString(errorMsg));
    }

    @Override
    public void onStart() {
        super.onStart();
        MutableLiveData cashierLoadLiveData = viewModel.cashierLoadLiveData;
        cashierLoadLiveData.setValue(new CashierLoadStatus<>(CashierLoadStatus.LoadStatus.LOADING, null));
    }

    @Override
    public void onSuccess(InstalmentRateModel result) {
        super.onSuccess(result);
        // defaultSkuId is cleared on every success reply, including one with no data, before the
        // new rate is stored.
        viewModel.defaultSkuId = null;
        viewModel.instalmentRateMutableLiveData.setValue(result);
        // The rate is applied to the view model before any status is published, so status
        // observers run after this call has finished.
        CcViewModel.applyInstalmentFinanceInfo(viewModel, result);
        CcCurrentPayMethodModel value = (CcCurrentPayMethodModel) viewModel.currentPayMethodLiveData.getValue();
        PayMethodEnum currentPayMethod;
        String methodCode;
        if (value != null && (currentPayMethod = value.getCurrentPayMethod()) != null) {
            methodCode = currentPayMethod.getMethodCode();
        } else {
            methodCode = null;
        }
        CcUtils.trackHttpSuccess("payment/pay/trail", GsonHelper.toJson(result), methodCode == null ? "" : methodCode, source, viewModel);
        MutableLiveData<CashierLoadStatus<CashierModel>> cashierLoadLiveData = viewModel.cashierLoadLiveData;
        // A null body still reaches instalmentRateMutableLiveData and applyInstalmentFinanceInfo
        // above. Only the load status, with code -1, and the error report mark it as a failure.
        if (result == null) {
            CcUtils.reportError("CcViewModel", "fetchJWInstalmentTrail", "trail接口返回空数据", viewModel);
            cashierLoadLiveData.setValue(new CashierLoadStatus<>(CashierLoadStatus.LoadStatus.FAILED, new SimpleErrorMsg(-1, "data为空")));
        } else {
            cashierLoadLiveData.setValue(new CashierLoadStatus<>(CashierLoadStatus.LoadStatus.SUCCESS, null));
        }
        // The full response is logged last, after the status is set, whether or not data came
        // back.
        AppLogger.info("CashierTrackLog: " +
                "trail response = " + GsonHelper.toJsonString(result));
    }
}
