/*
 * Drives the cashier's bottom submit button: it sets the button's text and enabled state from the
 * selected pay method, sends clicks to the view model's payConfirmClick, and reports a throttled
 * exposure event. updateSubmitButton runs each time cashierPriceLiveData emits, and it writes the
 * chosen text both to the button and to viewModel.buttonText. trackPayExposure later reads
 * viewModel.buttonText as the block title. Exposure is reported on each resume and after the JWPAY
 * text is set. Those calls share lastClickTime, so repeats within 500 ms are dropped.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.doOnResume
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.CashierPayMethodObserver
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CashierBottomAgreementTypeEnum
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.event.CashierSubmitPayType
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.databinding.FragmentCashierBinding
import events.CashierSubmitEvent

/**
 * 功能描述：底部按钮区域回调, 包含底部按钮展示, 点击事件
 */
class CashierSubmitButtonViewCallback(
    fragment: Fragment,
    val binding: FragmentCashierBinding
) : CashierFragmentBaseViewCallback(fragment) {

    /**
     * Holds the elapsedRealtime of the last exposure event actually sent, not of a click, and
     * stays 0 until the first event.
     */
    var lastClickTime = 0L

    override fun initView(savedInstanceState: Bundle?) {
        // Subscribes a CashierPayMethodObserver to CashierSubmitEvent on the bus obtained for the
        // host activity.
        PageEventBus.getInstanceFromOwner(fragment.requireActivity()).of(CashierSubmitEvent::class.java)
            .observe(this, CashierPayMethodObserver(this, 1))
        this.viewModel.cashierPriceLiveData.observeSafely(this) {
            updateSubmitButton(it.currentPayMethodModel)
        }
        binding.textPrimary.setDefaultClickListener {
            // confirmPending is reset before every bottom-button click, and payConfirmClick is
            // then told that the submit came from this button.
            viewModel.confirmPending = false
            viewModel.payConfirmClick(fragment.requireActivity(), CashierSubmitPayType.CASHIER_SUBMIT_BOTTON.value)
        }

        doOnResume {
            trackPayExposure()
        }
    }


    fun updateSubmitButton(model: CcCurrentPayMethodModel) {
        // ERROR means there is no usable method, so the button is disabled, an error is tracked,
        // and the button's previous text is left in place.
        if (model.currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_ERROR) {
            binding.textPrimary.isEnabled = false
            CcUtils.trackCashierActivityErrorDefault(
                className = simpleName,
                methodName = "updateCommitMsg",
                message = "没有可用的支付方式",
                viewModel = viewModel
            )
            return
        }
        // The button is re-enabled for any other method. If findPayMethod then returns null, the
        // method returns with the button enabled but with its text and buttonText unchanged.
        binding.textPrimary.isEnabled = true
        val currentPayMethod = viewModel.findPayMethod(model.currentPayMethod) ?: return

        // The branches are checked in order and the first match sets the text and returns. Because
        // JWPAY is checked first, its text wins even when a later condition, such as a missing
        // instalment card, also holds.
        if (model.currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_JWPAY) {
            val payMethod = viewModel.findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_JWPAY)
            // The quick-pay text is used only when the agreement type is JW_QUICK_PAY_OPEN and
            // quick pay is also open. A missing method or detail yields empty text.
            val isJwQuickPay =
                viewModel.bottomAgreementType == CashierBottomAgreementTypeEnum.JW_QUICK_PAY_OPEN && viewModel.isJwQuickPayOpen
            val submitText = if (isJwQuickPay) {
                payMethod?.jwQuickPayAgreementDetail?.selectedButtonContent ?: ""
            } else {
                payMethod?.buttonContent ?: ""
            }
            binding.textPrimary.text = submitText
            viewModel.buttonText = submitText

            // This is the only branch that triggers exposure tracking, and it runs after
            // buttonText is updated, so the event carries the new title.
            trackPayExposure()
            return
        } else if (viewModel.isInstalmentCardMissing()) {
            // Falls back from selectedButtonContent to buttonContent and then to a string
            // resource.
            val text =
                currentPayMethod.selectedButtonContent
                    ?: currentPayMethod.buttonContent
                    ?: getStringRes(R.string.du_pay_auto_gen_211)
            binding.textPrimary.text = text
            // buttonText is read back from the button, so it always matches what the view shows.
            viewModel.buttonText = binding.textPrimary.text?.toString()
            return
        } else if (
            model.currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_SIGNPAY
            && !viewModel.signPayEnabled
        ) {
            val text =
                currentPayMethod.selectedButtonContent
                    ?: currentPayMethod.buttonContent
                    ?: getStringRes(R.string.du_pay_auto_gen_171)
            binding.textPrimary.text = text
            viewModel.buttonText = binding.textPrimary.text?.toString()
            return
        } else if (
            viewModel.isBankCardNeedSignUp() == false
            && viewModel.isBankCardQuickPayOpen()
            && binding.checkBox.isChecked
        ) {
            val text =
                currentPayMethod.selectedButtonContent
                    ?: currentPayMethod.buttonContent
                    ?: getStringRes(R.string.du_pay_auto_gen_205)
            binding.textPrimary.text = text
            viewModel.buttonText = binding.textPrimary.text?.toString()
            return
        } else if (
            currentPayMethod.methodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode
        ) {
            // For bank-card sign pay, only selectedButtonContent is consulted, and buttonContent
            // is skipped.
            val text =
                currentPayMethod.selectedButtonContent
                    ?: getStringRes(R.string.du_pay_auto_gen_83)
            binding.textPrimary.text = text
            viewModel.buttonText = binding.textPrimary.text?.toString()
            return
        } else if (
            currentPayMethod.methodCode == PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY.methodCode
        ) {
            // For credit-card instalment, only buttonContent is consulted, and
            // selectedButtonContent is skipped.
            val text =
                currentPayMethod.buttonContent
                    ?: getStringRes(R.string.du_pay_auto_gen_325)
            binding.textPrimary.text = text
            viewModel.buttonText = binding.textPrimary.text?.toString()
            return
        }

        // The default text is used for every method that no branch above matched.
        binding.textPrimary.text =
            currentPayMethod.buttonContent ?: getStringRes(R.string.du_pay_auto_gen_2)

        viewModel.buttonText = binding.textPrimary.text?.toString()
    }

    /**
     * 支付渠道相关的曝光埋点, 500ms 内只上报一次
     */
    fun trackPayExposure() {
        // Nothing is reported while the button is hidden, and lastClickTime is also left
        // unchanged.
        if (binding.textPrimary.visibility != View.VISIBLE) {
            return
        }
        // Only the credit and loan pay methods report exposure.
        if (!(viewModel.isJwCreditPayMethod() || viewModel.isJwLoanPayMethod())) {
            return
        }
        // Example: an event sent at 10000 ms sets lastClickTime; a call at 10300 ms (300 ms later)
        // is dropped, while a call at 10600 ms is reported and moves lastClickTime forward.
        val lastClickIntervalTime = SystemClock.elapsedRealtime() - lastClickTime
        if (lastClickIntervalTime < 500L) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // block_content_title 支付按钮标题
        val itemId = viewModel.buttonText ?: ""
        // sku_id
        val contentId = viewModel.skuId
        val orderId = viewModel.resolveOrderKey()
        // spu_id
        val spuId = viewModel.spuId
        // pay_page_type 支付类型
        var payPageType = ""
        // Uses the same first-match order as the bind-card navigation, so isJw06c outranks every
        // other flag.
        if (viewModel.isJw06c) {
            payPageType = "7"
        } else if (viewModel.isJw24) {
            payPageType = "8"
        } else if (viewModel.isCreditPay) {
            payPageType = if (viewModel.isJw06b) "5" else "2"
        } else if (viewModel.paySource == 4) {
            payPageType = "9"
        } else {
            payPageType = "6"
        }
        // finance_entrance 金融流程行为标识
        val financeEntrance =
            if (viewModel.isJw06c) "jw-06c"
            else if (viewModel.isJw24) "jw-24"
            else if (viewModel.isJw06b) "jw-06b"
            else "jw-06"
        // finance_info
        val financeInfo = viewModel.resolveFinanceInfo() ?: ""
        // block_content_code 贷款-loan 白条-credit
        var blockContentCode = ""
        // Credit takes precedence if both checks are true. Because of the earlier guard, one of
        // them always holds, so the code is never left empty.
        if (viewModel.isJwCreditPayMethod()) {
            blockContentCode = "credit"
        } else if (viewModel.isJwLoanPayMethod()) {
            blockContentCode = "loan"
        }

        val map = TrackMapFactory.newArrayMap(
            8,
            "block_content_title", itemId,
            "sku_id", contentId
        )
        map.put("order_id", orderId)
        map.put("spu_id", spuId)
        map.put("pay_page_type", payPageType)
        map.put("finance_entrance", financeEntrance)
        map.put("finance_info", financeInfo)
        map.put("block_content_code", blockContentCode)
        // The map carries eight keys, filling the capacity of 8 requested above.
        SensorTracker.track(
            "trade_order_pay_exposure", "400002", "1588",
            map
        )
    }

}
