/*
 * Handles the reply to the main cashier data request and publishes its progress through
 * cashierLoadStatusLiveData as LOADING, then SUCCESS or FAILED. onSuccess remembers the first
 * cashier key seen, posts the model to cashierLiveData, tracks the response and, when data is
 * present, asks the view model for the asynchronous cashier info with a null source. onBzError
 * marks the load FAILED with the server error. onFinish then sets fetchCashierFlag.
 */
package com.torveria.duapp.modules.pay.ccv2;

import androidx.lifecycle.MutableLiveData;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel;
import com.torveria.duapp.modules.pay.ccv2.model.CashierLoadStatus;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import api.model.SimpleErrorMsg;
import app.log2.AppLogger;

import org.jetbrains.annotations.Nullable;

/**
 * fetchCashier
 *
 */

public final class FetchCashierCallback extends ToastErrorCallback<CashierModel> {

    public final CcViewModel viewModel;

    /**
     * Tag sent with the response tracking to identify what triggered this fetch.
     */
    public final String source;

    public FetchCashierCallback(CcViewModel viewModel, String source) {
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
                "CcViewModel, fetchCashierData, onBzError, code = " + errorCode + ", msg = " + errorMsgStr);
        // The received error object is stored as is and may be null, so observers must handle a
        // FAILED status with no error detail.
        viewModel.cashierLoadStatusLiveData.setValue(new CashierLoadStatus<>(CashierLoadStatus.LoadStatus.FAILED, errorMsg));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        AppLogger.info("CashierTrackLog: CcViewModel, fetchCashierData, onFinish, 请求完成");
        // Set in onFinish, so the flag becomes true after both success and business error once the
        // base finish handling has run.
        viewModel.fetchCashierFlag = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.info("CashierTrackLog: CcViewModel, fetchCashierData, onStart, 开始请求收银台接口");
        viewModel.cashierLoadStatusLiveData.setValue(new CashierLoadStatus<>(CashierLoadStatus.LoadStatus.LOADING, null));
    }

    @Override
    public void onSuccess(CashierModel result) {
        super.onSuccess(result);
        CashierTracker.logInfo("CcViewModel, fetchCashierData, onSuccess, data = " + (result != null));

        // An empty firstCashierKey means no cashier has loaded yet. Only the first successful load
        // copies cashierKey, and later refetches with another key leave it alone. The field must
        // be non-null.
        if (viewModel.firstCashierKey.length() == 0) {
            viewModel.firstCashierKey = viewModel.cashierKey;
        }

        // The model is posted before the null check, so cashierLiveData observers can receive null
        // even though the status then becomes FAILED.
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
        CashierTracker.trackHttpResponse(viewModel, "payment/pay/cashier", code, methodCode == null ? "" : methodCode, source);
        MutableLiveData cashierLoadStatusLiveData = viewModel.cashierLoadStatusLiveData;
        // A success reply with no body is treated as a failure with code -1.
        if (result == null) {
            CashierTracker.logInfo("CcViewModel, fetchCashierData, onSuccess, data为空，设置失败状态");
            cashierLoadStatusLiveData.setValue(new CashierLoadStatus<>(CashierLoadStatus.LoadStatus.FAILED, new SimpleErrorMsg(-1, "data为空")));
        } else {
            CashierTracker.logInfo("CcViewModel, fetchCashierData, onSuccess, 数据成功，设置成功状态，请求异步接口");
            cashierLoadStatusLiveData.setValue(new CashierLoadStatus<>(CashierLoadStatus.LoadStatus.SUCCESS, null));
            // The async info request starts only after SUCCESS is published. The null source is
            // what separates this from the floating-layer fetch, which passes the MERGE_FLOATING
            // value.
            viewModel.requestAsynCashierInfo(null);
        }
    }
}
