/*
 * Sets up the cashier activity's result launchers and its pay-result event listener, and exposes
 * two static helpers. initView registers a launcher for the pay-result page, whose result is
 * discarded, and a launcher for the bank-apply page, handled by DepositApplyCallback. It also
 * subscribes a CashierSubmitObserver to CashierPayResultEvent. startCreditFlow builds finance
 * extra info from the view model and hands it, with the failure-return value, to
 * CreditFlowFacade2. interceptPayClick blocks a pay click once the view model reports that the
 * click has timed out.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.depositv2.module.apply.DepositApplyCallback
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.CashierSubmitObserver
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.small.CreditGuideCallback
import com.torveria.duapp.modules.pay.util.CashierTracker
import app.applystatus.CreditFlowFacade2
import events.CashierPayResultEvent

/**
 * 说明: 收银台支付生命周期回调
 */
class CashierSubmitPayViewCallback(activity: AppCompatActivity) : CashierBaseViewCallback(activity) {

    /**
     * Both launchers are assigned only in initView, so reading either one before initView runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var payResultLauncher: ActivityResultLauncher<Intent>
    lateinit var bankApplyLauncher: ActivityResultLauncher<Intent>

    override fun initView(savedInstanceState: Bundle?) {
        // The pay-result page's result is not read (a launcher with an empty callback).
        payResultLauncher = createActivityLauncher(ActivityResultCallback<ActivityResult> { })
        bankApplyLauncher =
            createActivityLauncher(DepositApplyCallback(this, 2))
        // The pay-result events come from the bus obtained for this activity, and each one is
        // delivered to a CashierSubmitObserver bound to this callback.
        PageEventBus.getInstanceFromOwner(activity)
            .of(CashierPayResultEvent::class.java)
            .observe(this, CashierSubmitObserver(this, 1))
    }

    companion object {
        @JvmStatic
        fun startCreditFlow(callback: CashierSubmitPayViewCallback, failBack: String) {
            val ccViewModel = callback.viewModel
            // The skuId and fqNum arguments become null when epaiRateLiveData holds no value.
            val financeInfo = FinanceExtraInfoHelper.toFinanceExtraInfoJson(
                callback.viewModel.bizNo,
                callback.viewModel.instalmentNum,
                callback.viewModel.epaiRateLiveData.value?.skuId,
                callback.viewModel.epaiRateLiveData.value?.fqNum,
                callback.viewModel.resolveFinanceInfo(),
                true,
                trialUuid = callback.viewModel.trialUuid
            )
            // The view model, the finance info, failBack and the order number are bundled into a
            // CreditGuideCallback, which is bound to the callback's activity.
            CreditFlowFacade2.creditFlowSwitch(
                CreditGuideCallback(
                    callback.activity,
                    ccViewModel, financeInfo, failBack,
                    callback.viewModel.orderNo,
                )
            )
        }

        @JvmStatic
        fun interceptPayClick(callback: CashierSubmitPayViewCallback, from: String): Boolean {
            // Returning true tells the caller to stop the click. Before that, a toast is shown and
            // the stage is tracked with `from` as the submit type.
            if (callback.viewModel.isPayClickTimeOut) {
                ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_283))
                CashierTracker.trackPayStage(
                    callback.viewModel,
                    "payClickOutTime",
                    submitPayType = from,
                )
                return true
            }
            // When the click has not timed out, the click goes ahead and nothing is shown or
            // tracked.
            return false
        }
    }
}
