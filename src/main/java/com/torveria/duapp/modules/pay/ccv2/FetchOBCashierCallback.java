/*
 * Handles the reply to the purchase floating-layer cashier request, following the same LOADING,
 * then SUCCESS or FAILED, sequence as the main cashier fetch. It writes the same shared view model
 * state: cashierLoadStatusLiveData, cashierLiveData, firstCashierKey and fetchCashierFlag.
 * Whichever of the two cashier callbacks finishes last therefore decides what observers see. It
 * differs in tracking the response under the switchPayMethod path and in requesting asynchronous
 * cashier info with the MERGE_FLOATING source value.
 */
package com.torveria.duapp.modules.pay.ccv2;

import androidx.lifecycle.MutableLiveData;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel;
import com.torveria.duapp.modules.pay.ccv2.constants.CashierSourceEnum;
import com.torveria.duapp.modules.pay.ccv2.model.CashierLoadStatus;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import api.model.SimpleErrorMsg;
import app.log2.AppLogger;

import org.jetbrains.annotations.Nullable;

/**
 * fetchOBCashier
 *
 */

public final class FetchOBCashierCallback extends ToastErrorCallback<CashierModel> {

    public final CcViewModel viewModel;

    /**
     * Tag sent with the response tracking to identify what opened this floating-layer cashier.
     */
    public final String source;

    public FetchOBCashierCallback(CcViewModel viewModel, String source) {
        super(viewModel);
        this.viewModel = viewModel;
        this.source = source;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        Integer errorCode = errorMsg != null ? Integer.valueOf(errorMsg.code) : null;
        String errorMsgStr = errorMsg != null ? errorMsg.msg : null;
        AppLogger.info("CashierTrackLog: " +
                "CcViewModel, fetchOBCashierData, onBzError, code = " + errorCode + ", msg = " + errorMsgStr);
        // The raw error object, possibly null, becomes the FAILED status payload with no code
        // substitution.
        viewModel.cashierLoadStatusLiveData.setValue(new CashierLoadStatus<>(CashierLoadStatus.LoadStatus.FAILED, errorMsg));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        AppLogger.info("CashierTrackLog: CcViewModel, fetchOBCashierData, onFinish, 请求完成");
        // The flag is raised after both success and error, and is the same field the main cashier
        // fetch sets.
        viewModel.fetchCashierFlag = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.info("CashierTrackLog: CcViewModel, fetchOBCashierData, onStart, 开始请求购买浮层收银台接口");
        viewModel.cashierLoadStatusLiveData.setValue(new CashierLoadStatus<>(CashierLoadStatus.LoadStatus.LOADING, null));
    }

    @Override
    public void onSuccess(CashierModel result) {
        super.onSuccess(result);
        CashierTracker.logInfo("CcViewModel, fetchOBCashierData, onSuccess, data = " + (result != null));
        // An empty key means no cashier has loaded yet in this view model. Only then is the
        // current cashierKey recorded, whichever cashier callback loads first.
        if (viewModel.firstCashierKey.length() == 0) {
            viewModel.firstCashierKey = viewModel.cashierKey;
        }
        // The model is posted before the null check, so cashierLiveData observers may receive null
        // alongside a FAILED status.
        viewModel.cashierLiveData.setValue(result);
        String code = GsonHelper.toJson(result);
        CcCurrentPayMethodModel value = (CcCurrentPayMethodModel) viewModel.currentPayMethodLiveData.getValue();
        PayMethodEnum currentPayMethod;
        String methodCode;
        if (value != null && (currentPayMethod = value.getCurrentPayMethod()) != null) {
            methodCode = currentPayMethod.getMethodCode();
        } else {
            methodCode = null;
        }
        // Tracked under the switchPayMethod path rather than the cashier path used by the main
        // fetch, with "" when no method is selected.
        CashierTracker.trackHttpResponse(viewModel, "payment/pay/switchPayMethod", code, methodCode == null ? "" : methodCode, source);
        MutableLiveData cashierLoadStatusLiveData = viewModel.cashierLoadStatusLiveData;
        // A reply with no body counts as a failure with code -1 and no follow-up request.
        if (result == null) {
            CashierTracker.logInfo("CcViewModel, fetchOBCashierData, onSuccess, data为空，设置失败状态");
            cashierLoadStatusLiveData.setValue(new CashierLoadStatus<>(CashierLoadStatus.LoadStatus.FAILED, new SimpleErrorMsg(-1, "data为空")));
        } else {
            CashierTracker.logInfo("CcViewModel, fetchOBCashierData, onSuccess, 数据成功，设置成功状态，请求异步接口");
            cashierLoadStatusLiveData.setValue(new CashierLoadStatus<>(CashierLoadStatus.LoadStatus.SUCCESS, null));
            // The MERGE_FLOATING source tells requestAsynCashierInfo that this load came from the
            // floating layer. It is sent only after SUCCESS is published.
            viewModel.requestAsynCashierInfo(CashierSourceEnum.MERGE_FLOATING.getValue());
        }
    }

}
