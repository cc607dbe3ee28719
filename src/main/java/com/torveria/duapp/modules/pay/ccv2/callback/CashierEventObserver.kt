/*
 * Reacts to emitted values in one of two modes fixed by the constructor's eventType. With
 * eventType 0 the value must be a CashierPayResultEvent2: a success result code posts a
 * CashierPaySuccessEvent through the event dispatcher, and a result with no action and a code that
 * is neither success nor cancel is routed by the cashier status held in the target callback's view
 * model. With any other eventType the value is taken as a nullable LifecycleOwner, and the target,
 * which must then be a MiniReactDelegateV2, is added as an observer of its lifecycle.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.torveria.duapp.modules.rn.mini.MiniReactDelegateV2
import com.torveria.duapp.modules.router.model.CashierPayResultAction
import com.torveria.duapp.modules.router.model.CashierPayResultCode
import com.torveria.duapp.modules.router.model.CashierPayResultModel
import com.torveria.duapp.modules.router.model.CashierServicePayParamsModel
import com.torveria.model.event.CashierPaySuccessEvent
import events.EventDispatcher as EventCenter
import events.CashierPayResultEvent2

class CashierEventObserver(target: Any?, eventType: Int) : Observer<Any?> {
    /**
     * Chooses the branch in onChanged and is set once by the init block.
     */
    val eventType: Int
    val target: Any?

    override fun onChanged(t: Any?) {
        when (eventType) {
            0 -> {
                // An observer built with eventType 0 that receives any other value throws
                // ClassCastException here.
                val result: CashierPayResultModel = (t as CashierPayResultEvent2).result
                if (result.resultCode != null && result.resultCode == CashierPayResultCode.RESULT_CODE_SUCCESS.code) {
                    EventCenter.getInstance().post(CashierPaySuccessEvent())
                }
                val cashierCallback: CashierBaseViewCallback = target as CashierOrderCallbackViewCallback
                if (result.action.isNullOrEmpty()) {
                    // True when the code is null or differs from both success and cancel; for
                    // example, a null code with an empty action enters the status switch, while a
                    // cancel code skips it.
                    if ((result.resultCode == null || result.resultCode != CashierPayResultCode.RESULT_CODE_SUCCESS.code) && (result.resultCode == null || result.resultCode != CashierPayResultCode.RESULT_CODE_CANCEL.code)) {
                        val cashierStatus: Int = cashierCallback.viewModel.cashierStatus
                        if (cashierStatus == CashierServicePayParamsModel.CashierStatus.STATUS_NO_CASHIER.status) {
                            // Writes the action back onto the shared result model, so any later
                            // reader of the same result sees ACTION_START_FLOATING_CASHIER.
                            result.action = CashierPayResultAction.ACTION_START_FLOATING_CASHIER.action
                            return
                        } else if (cashierStatus == CashierServicePayParamsModel.CashierStatus.STATUS_NO_ORDER.status) {
                            // After this reset, a second failed result on the same view model
                            // lands in the normal branch and changes nothing.
                            cashierCallback.viewModel.cashierStatus =
                                CashierServicePayParamsModel.CashierStatus.STATUS_NORMAL.status
                            return
                        } else if (cashierStatus == CashierServicePayParamsModel.CashierStatus.STATUS_NORMAL.status) {
                            return
                        } else {
                            return
                        }
                    }
                    cashierCallback.javaClass

                } else if (CashierPayResultAction.ACTION_START_FLOATING_CASHIER.action ==
                    result.action
                ) {
                    cashierCallback.viewModel.isFloatingCashier
                    return
                } else {
                    cashierCallback.javaClass

                }
            }
            else -> {
                // A null value skips the registration through the safe calls.
                val lifecycleOwner: LifecycleOwner? = t as LifecycleOwner?
                lifecycleOwner?.lifecycle
                    ?.addObserver(target as MiniReactDelegateV2)
            }
        }
    }

    init {
        this.target = target
        this.eventType = eventType
    }
}
