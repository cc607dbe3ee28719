/*
 * Bridges a LiveData of cashier load status to a suspended coroutine. When the load reports
 * SUCCESS, it resumes the continuation with the AsAlternativePayMethodEvneLor taken from the view
 * model's current instalment rate; on FAILED it resumes with null. After either outcome it removes
 * the observer stored on the owning callback from cashierLoadStatus and clears that slot. Other
 * statuses and null values are ignored, so the coroutine stays suspended.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_mall_common.model.pay.AsAlternativePayMethodEvneLor;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateModel;
import com.torveria.duapp.modules.pay.ccv2.model.CashierLoadStatus;

import kotlinx.coroutines.CancellableContinuation;

/**
 * @Description: 分期利率请求完毕监听
 */
public final class InstalmentRateContinuationObserver implements Observer<CashierLoadStatus<CashierModel>> {

    /**
     * Coroutine waiting for the instalment rate result; only a SUCCESS or FAILED status resumes
     * it.
     */
    public final CancellableContinuation<AsAlternativePayMethodEvneLor> continuation;
    /**
     * Owner that holds the view model and the reference to the registered observer.
     */
    public final CashierPayErrorSwitchPayMethodCallback callback;

    public InstalmentRateContinuationObserver(
            CancellableContinuation<AsAlternativePayMethodEvneLor> continuation,
            CashierPayErrorSwitchPayMethodCallback callback
    ) {
        this.continuation = continuation;
        this.callback = callback;
    }

    @Override
    public void onChanged(CashierLoadStatus<CashierModel> status) {
        CashierLoadStatus.LoadStatus loadStatus = status != null ? status.getStatus() : null;
        if (loadStatus == CashierLoadStatus.LoadStatus.SUCCESS) {
            AsAlternativePayMethodEvneLor asAlternativePayMethodEvneLor = null;
            // Read from the view model after the load succeeds; if no rate model is set, the
            // continuation gets null, the same value a failure sends.
            InstalmentRateModel instalmentRateModel = (InstalmentRateModel) callback.getViewModel()
                    .instalmentRateLiveData.getValue();
            if (instalmentRateModel != null) {
                asAlternativePayMethodEvneLor = instalmentRateModel.asAlternativePayMethodEvneLor;
            }

            continuation.resumeWith(asAlternativePayMethodEvneLor);
            // 清理监听器
            if (callback.getInstalmentObserver() != null) {
                // Removal uses the observer stored on the callback, so it detaches this instance
                // only when that is what was registered; otherwise later SUCCESS or FAILED values
                // would resume the continuation again.
                LiveData<CashierLoadStatus<CashierModel>> liveData = callback.getViewModel().cashierLoadStatus;
                if (liveData != null) {
                    liveData.removeObserver(callback.getInstalmentObserver());
                }
                callback.setInstalmentObserver(null);
            }
        } else if (status != null && status.getStatus() == CashierLoadStatus.LoadStatus.FAILED) {
            // 请求失败
            continuation.resumeWith(null);
            // 清理监听器
            if (callback.getInstalmentObserver() != null) {
                LiveData<CashierLoadStatus<CashierModel>> liveData = callback.getViewModel().cashierLoadStatus;
                if (liveData != null) {
                    liveData.removeObserver(callback.getInstalmentObserver());
                }
                callback.setInstalmentObserver(null);
            }
        }
    }
}
