/*
 * Decides what to do after a payment fails or is cancelled: it may show a retention dialog
 * recommending another payment method and, if the user confirms, switch to that method and pay. A
 * CashierRateEvent from the page bus enters trySwitchPayMethodOnPayError. If the stored dialog
 * model asks for it, a coroutine first re-requests the dialog data under a timeout, may wait for
 * instalment data through an observer, and then calls the same method again with isCancel true.
 * The view model's isAlreadyShowKeepDialog flag is the shared guard: once set, later events return
 * at once. switchAndPay selects the recommended method, then submits the order on every path
 * except the bank-card one.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.log2.AppLogger
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.api.isSuccess
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.model.pay.AsAlternativePayMethodEvneLor
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.ccv2.CashierFragment
import com.torveria.duapp.modules.pay.ccv2.DefaultPaySendCallback
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.constants.CashierCancelPayDialogStageEnum
import com.torveria.duapp.modules.pay.ccv2.event.CashierSubmitPayType
import com.torveria.duapp.modules.pay.ccv2.model.CashierLoadStatus
import com.torveria.duapp.modules.pay.ccv2.model.CcBasePayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel
import com.torveria.duapp.modules.pay.dialog.CashierCancelPayMethodDialog
import com.torveria.duapp.modules.pay.model.CashierCancelPayDialogModel
import com.torveria.duapp.modules.pay.model.isDialogEmpty
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import events.CashierDismissEvent
import events.CashierLoginEvent
import events.CashierRateEvent
import events.PayMethodEvent

class CashierPayErrorSwitchPayMethodCallback(
    val cashierFragment: CashierFragment
) : CashierFragmentBaseViewCallback(cashierFragment) {

    /**
     * Reassigned whenever a consult result recommends JWPAY. That instance is registered on
     * cashierLoadStatus, and the suspended coroutine resumes only through the continuation handed
     * to it.
     */
    var instalmentObserver: Observer<CashierLoadStatus<CashierModel>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bus is activity-scoped, but observation is tied to viewLifecycleOwner, so events
        // stop once the fragment's view is destroyed. Every bus event enters with isCancel false,
        // which permits the refresh branch below.
        PageEventBus.getInstanceFromOwner(fragment.requireActivity())
            .of(CashierRateEvent::class.java)
            .observe(fragment.viewLifecycleOwner) { event ->
                trySwitchPayMethodOnPayError(event as CashierRateEvent, false)
            }
    }

    fun dismissCashier() {
        // Two-in-one mode closes through closeListener and does nothing if it is null. Other modes
        // post a dismiss event on the activity bus instead.
        if (viewModel.isTwoInOne) {
            cashierFragment.closeListener?.also { it.onStatusChanged(true) }
        } else {
            PageEventBus.getInstanceFromOwner(fragment.requireActivity()).post(CashierDismissEvent())
        }
    }

    fun trySwitchPayMethodOnPayError(event: CashierRateEvent, isCancel: Boolean) {

        // Only one dialog attempt is made per view model: both the empty-model path and the
        // shown-dialog path set this flag.
        if (viewModel.isAlreadyShowKeepDialog) {
            AppLogger.info("CashierTrackLog: CashierPayErrorSwitchPayMethodCallback, trySwitchPayMethodOnPayError, isAlreadyShowKeepDialog = true 不显示退挽")
            return
        }

        val dialogModel = viewModel.cancelPayDialogModel
        //支付未成功时先重新请求退挽弹窗数据
        if (!isCancel && dialogModel != null && dialogModel.payNotSucEvneLorFlag) {

            // The currently selected method decides whether finance info is sent: only JWPAY sends
            // it.
            val methodCode =
                (viewModel.currentPayMethodModel?.value as? CcCurrentPayMethodModel)?.currentPayMethod?.methodCode

            fragment.viewLifecycleOwner.lifecycleScope.launch {

                // If timeout is null or 0, the block does not run and res is null. A consult that
                // outlasts the timeout also gives null.
                val res = withTimeoutOrNull(dialogModel.timeout ?: 0L) {
                    CashierPayFacade.alternativePayMethodConsult(
                        viewModel.payCallFrom,
                        viewModel.bizNo,
                        dialogModel.requestStage ?: "",
                        dialogModel.requestPayMethodCode ?: "",
                        viewModel.flowType,
                        viewModel.flowSource,
                        if (methodCode == PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode) {
                            viewModel.resolveFinanceInfo()
                        } else {
                            null
                        },
                        viewModel.behaviorId,
                        viewModel.autoOrderCreate,
                        when {
                            // Three-in-one wins first. Other scene strings apply only when
                            // hasCashierScene is true. For example, two-in-one that is not the
                            // after-order float gives "cashier_pre_order_two_in_one", and
                            // hasCashierScene false gives "".
                            viewModel.isThreeInOne -> "cashier_pre_order_three_in_one"
                            viewModel.hasCashierScene -> when {
                                viewModel.isTwoInOne -> when {
                                    viewModel.isAfterOrderFloat -> "cashier_after_order_float"
                                    else -> "cashier_pre_order_two_in_one"
                                }

                                viewModel.comeFrom == "orderconfirm" -> "cashier_normal_by_downgrade"
                                viewModel.flowSource == "payImmediately" -> "cashier_pay_immediately"
                                else -> ""
                            }

                            else -> ""
                        },
                        false,
                        if (viewModel.isZjBarcodePayBack) 1 else 0,
                        if (viewModel.isPayByPassword) 1 else 0,
                        if (viewModel.isPayByAppAction) 1 else 0
                    )
                }
                // On failure the existing model is marked for overtime recovery and the method
                // re-enters with isCancel true. That skips this branch, so the old dialog data is
                // used and the consult is not retried in a loop.
                if (!res.isSuccess()) {
                    viewModel.cancelPayDialogModel?.isOvertimeRecovery = "1"
                    trySwitchPayMethodOnPayError(event, true)
                    return@launch
                }

                // The consult result replaces the stored model, so the recursive call below reads
                // the new data.
                viewModel.cancelPayDialogModel = res.dataOrNull()
                if (res.dataOrNull()?.alternativePayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode) {
                    // Suspends until the observer resumes the continuation. If it never does, the
                    // coroutine waits until lifecycleScope is cancelled.
                    val evneLor = suspendCancellableCoroutine<AsAlternativePayMethodEvneLor?> { continuation ->
                        instalmentObserver = InstalmentRateContinuationObserver(continuation, this@CashierPayErrorSwitchPayMethodCallback)
                        instalmentObserver?.also {
                            viewModel.cashierLoadStatus?.observe(fragment.viewLifecycleOwner, it)
                        }
                    }

                    // A null result leaves the new model's fields untouched. confirmBtn is copied
                    // only when the old model's requestStage was PAYMENT.
                    if (evneLor != null) {
                        viewModel.cancelPayDialogModel?.contentList = evneLor.contentList
                        viewModel.cancelPayDialogModel?.skuId = evneLor.skuId
                        viewModel.cancelPayDialogModel?.feature = evneLor.feature
                        if (dialogModel.requestStage == CashierCancelPayDialogStageEnum.PAYMENT.value) {
                            viewModel.cancelPayDialogModel?.confirmBtn = evneLor.confirmBtn
                        }
                    }
                }
                // Re-entering with isCancel true sends the refreshed model through the display
                // checks below.
                viewModel.cancelPayDialogModel?.isOvertimeRecovery = "0"
                trySwitchPayMethodOnPayError(event, true)
            }
            // Returns right away because the dialog, if any, is decided inside the coroutine.
            return
        }

        AppLogger.info("CashierTrackLog: CashierPayErrorSwitchPayMethodCallback, trySwitchPayMethodOnPayError, dialogModel = $dialogModel")

        // A missing or empty model still sets the flag, so no later event retries.
        if (dialogModel == null || (dialogModel.isDialogEmpty())) {
            viewModel.isAlreadyShowKeepDialog = true
            AppLogger.info("CashierTrackLog: CashierPayErrorSwitchPayMethodCallback, trySwitchPayMethodOnPayError, dialogModel为空 return")
            return
        }
        //推荐分期支付时，需要校验期数是否存在
        if (dialogModel.alternativePayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode) {
            val rateModel = viewModel.instalmentRateModel.value
            val skuId = dialogModel.skuId
            // Looks for the calList entry whose skuId equals the dialog's skuId. With no rate
            // model or no match, no dialog is shown, and a cashier-cancel dialog whose event is
            // not yet handled closes the cashier instead.
            val instalmentRate = viewModel.instalmentRateModel.value
                ?.calList
                ?.firstOrNull { it.skuId == skuId }
            //期数为空
            if (instalmentRate == null) {
                AppLogger.info("CashierTrackLog: CashierPayErrorSwitchPayMethodCallback, trySwitchPayMethodOnPayError, 推荐分期支付，但是期数不存在，不显示退挽弹窗")
                if (!event.isHandled && dialogModel.isCashierCancelDialog()) {
                    viewModel.isAlreadyShowKeepDialog = true
                    dismissCashier()
                }
                return
            }
        }

        val dialog = CashierCancelPayMethodDialog()
        // Not cancelable, so the dialog closes only through its own buttons, and the listener
        // always decides the outcome.
        dialog.isCancelable = false
        val bundle = Bundle()
        bundle.putParcelable("model", dialogModel)
        dialog.arguments = bundle

        dialog.listener = object : CashierCancelPayMethodDialog.PayDialogListener {
            override fun onCancel() {
                // Cancel closes the cashier only for a cashier-cancel dialog whose event has not
                // been handled.
                if (dialogModel.isCashierCancelDialog() && !event.isHandled) {
                    dismissCashier()
                }
            }

            override fun onConfirm() {
                val alternativePayMethodId = dialogModel.alternativePayMethodCode ?: ""
                //备选支付方式是否在顶部折叠列表中
                val topFoldList = viewModel.recycleViewModel.value?.topFoldList
                // tmp is true when the alternative method is one of the pay models in the folded
                // top list. If that list is collapsed, CashierLoginEvent(true) is posted before
                // switching.
                val tmp = topFoldList?.any {
                    it is CcBasePayModel && alternativePayMethodId == it.payMethod.methodCode
                }
                if (!viewModel.isTopFoldExpanded && tmp == true) {
                    PageEventBus.getInstanceFromContext(fragment.requireContext())
                        .post(CashierLoginEvent(true))
                }

                // Reads the view model's model at click time, not the captured dialogModel.
                viewModel.cancelPayDialogModel?.let { switchAndPay(it) }
            }
        }
        dialog.showInFragment(fragment)

        // Set after showing, so events that arrive while the dialog is open return at the guard.
        viewModel.isAlreadyShowKeepDialog = true

        // Reports the shown dialog, sending "" for any null code or number.
        CashierPayFacade.alternativePayMethodLog(
            dialogModel.bizNo ?: "",
            dialogModel.evneLorType ?: "",
            dialogModel.alternativePayMethodCode ?: "",
            (viewModel.currentPayMethodModel?.value as? CcCurrentPayMethodModel)?.currentPayMethod?.methodCode ?: "",
            viewModel.flowSource,
            dialogModel.feature?.discountContent,
            dialogModel.feature?.mktActType,
            DefaultPaySendCallback()
        )

    }

    private fun switchAndPay(model: CashierCancelPayDialogModel) {
        // errorMsg holds the alternative method code.
        val errorMsg = model.alternativePayMethodCode ?: ""
        val tmpMethod = viewModel.cashierModel.value
        val supportPayMethods = tmpMethod?.supportPayMethods
        //能找到支持的支付方式，拉起相应的支付方式
        val supportPayMethod = if (errorMsg.isEmpty() || supportPayMethods.isNullOrEmpty()) {
            null
        } else {
            supportPayMethods.find { it.methodCode == errorMsg && it.isAvaible() }
        }

        if (supportPayMethod == null) {
            AppLogger.info("CashierTrackLog: CashierPayErrorSwitchPayMethodCallback, switchAndPay, 备选支付方式不存在")
            return
        }

        //如果推荐的支付方式是银行卡，则需要判断当前是否有可用的卡
        if (model.alternativePayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode
            || model.alternativePayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode
        ) {
            val cards = viewModel.cashierModel.value?.bankCard?.cards
            // Only the first card's isSupport is checked. For example, cards [unsupported,
            // supported] counts as no usable card and posts PayMethodEvent.
            val noUseBankCard = cards.isNullOrEmpty() || cards.firstOrNull()?.isSupport != true
            if (noUseBankCard) {
                AppLogger.info("CashierTrackLog: CashierPayErrorSwitchPayMethodCallback, switchAndPay, 推荐银行卡但是没有可用卡，进入绑卡流程")
                PageEventBus.getInstanceFromOwner(fragment.requireActivity())
                    .post(PayMethodEvent(model.alternativePayMethodCode))
                return
            }
            //有可用卡时只选中银行卡
            val bankCardPayMethodEnum =
                viewModel.findPayMethodEnumByCode(model.alternativePayMethodCode) ?: return
            viewModel.updateCurrentPayMethod(CcCurrentPayMethodModel(bankCardPayMethodEnum))
            return
        }
        //推荐分期时，需要校验分期是否可用
        if (model.alternativePayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode) {
            val rateModel = viewModel.instalmentRateModel.value
            // skuId here comes from the instalment rate model's asAlternativePayMethodEvneLor, not
            // from the dialog model as it does in trySwitchPayMethodOnPayError.
            val skuId = rateModel?.asAlternativePayMethodEvneLor?.skuId
            val instalmentRate = viewModel.instalmentRateModel.value
                ?.calList
                ?.firstOrNull { it.skuId == skuId }
            //期数为空
            if (instalmentRate == null) {
                AppLogger.info("CashierTrackLog: CashierPayErrorSwitchPayMethodCallback, switchAndPay, 推荐分期但是分期不可用")
                return
            }

            // The matched rate is selected, and then the shared path below selects the method and
            // pays.
            viewModel.selectInstalmentRate(instalmentRate)
        }
        //选中推荐支付并发起支付
        val payMethodEnum =
            viewModel.findPayMethodEnumByCode(model.alternativePayMethodCode ?: "") ?: return
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateCurrentPayMethod(
                CcCurrentPayMethodModel(payMethodEnum)
            )
            // Submission runs 100 ms after the selection update, inside the view's lifecycle
            // scope, so it is dropped if the view is destroyed first.
            delay(100)
            viewModel.createOrderAnyPay(
                fragment.requireActivity(),
                CashierSubmitPayType.CASHIER_CANCEL_DIALOG.value
            )
        }
    }
}
