/*
 * Queries whether the Alipay repayment authorisation has been signed and reports the outcome to an
 * optional callback. The constructor registers a lifecycle observer on the activity. Whenever that
 * observer fires while isChecking is set, it clears the flag and runs checkSignResult. The query
 * shows a loading dialog on start and dismisses it on finish. In between, it calls onSuccess only
 * for a non-null, signed status and onFailure in every other case.
 */
package com.torveria.duapp.modules.pay.helper

import androidx.appcompat.app.AppCompatActivity
import app.log2.AppLogger
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.api.CardCenterApi
import com.torveria.duapp.modules.du_mall_common.extension.dismissLoading
import com.torveria.duapp.modules.du_mall_common.extension.observeLifecycle
import com.torveria.duapp.modules.du_mall_common.extension.showLoadingDialogWithDefaults
import com.torveria.duapp.modules.du_mall_common.model.pay.CardCenterSignStatusModel
import com.torveria.duapp.modules.pay.ui.PaySelectorAlipaySignCallback

/**
 * 支付宝循环还钱授权签约
 */
class AlipayFinanceRepaySignHelper(
    activity: AppCompatActivity,
    callback: PaySelectorAlipaySignCallback?
) {
    /**
     * Callers set this before the user leaves for signing. Because the observer clears it before
     * querying, each time it is set yields at most one status check.
     */
    @JvmField var isChecking = false

    @JvmField val activity: AppCompatActivity
    val callback: SignCallback?

    interface SignCallback {
        fun onSuccess()
        fun onFailure()
    }

    init {
        this.activity = activity
        this.callback = callback
        // The observer only acts while isChecking is true, so other lifecycle notifications are
        // no-ops.
        activity.observeLifecycle {
            if (isChecking) {
                isChecking = false
                checkSignResult()
            }
        }
    }

    /**
     * Callable directly or from the lifecycle observer; callback may be null, in which case
     * results are only logged.
     */
    fun checkSignResult(){
        AppLogger.log("CashierTrackLog: " + "AlipayFinanceRepaySignHelper checkSignResult 调用签约结果查询接口")
        CardCenterApi.fetchCardCenterSignStatus("FINANCIAL_REPAYMENTS",1,"",viewHandler = object : ToastErrorCallback<CardCenterSignStatusModel>(activity) {
            override fun onStart() {
                super.onStart()
                showLoadingDialogWithDefaults(activity, false, 11)
            }

            override fun onSuccess(data: CardCenterSignStatusModel?) {
                super.onSuccess(data)
                AppLogger.log("CashierTrackLog: " + "AlipayFinanceRepaySignHelper checkSignResult 签约结果查询接口调用成功 data = ${GsonHelper.toJson(data)}")
                // A null body is treated like an unsigned result, so the callback still gets
                // onFailure.
                if (data != null){
                    if (data.isSignSuccess()){
                        callback?.onSuccess()
                    }else {
                        callback?.onFailure()
                    }
                }else{
                    callback?.onFailure()
                }
            }

            // Business errors also end in onFailure after the base class handling runs.
            override fun onBzError(data: SimpleErrorMsg<CardCenterSignStatusModel>?) {
                super.onBzError(data)
                AppLogger.log("CashierTrackLog: " + "AlipayFinanceRepaySignHelper checkSignResult 签约结果查询接口调用失败 data = ${GsonHelper.toJson(data)}")
                callback?.onFailure()
            }

            // Pairs with the loading dialog shown in onStart, closing it whether the request
            // succeeded or failed.
            override fun onFinish() {
                super.onFinish()
                activity.dismissLoading()
            }
        })
    }
}
