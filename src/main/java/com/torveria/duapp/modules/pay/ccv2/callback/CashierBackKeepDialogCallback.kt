/*
 * Decides what the back key does on the cashier page: show a keep dialog, close the cashier, or
 * let the host handle the press. shouldShowKeepDialog gates both back paths, and showKeepDialog
 * chooses between a rate-refresh event and KeepDialogHelper. exitCashier closes through
 * closeListener when the page can pop back, and otherwise posts CashierDismissEvent on the
 * activity's page bus.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.pay.ccv2.CashierFragment
import com.torveria.duapp.modules.pay.ccv2.helper.KeepDialogHelper
import com.torveria.duapp.modules.pay.model.isDialogEmpty
import events.CashierDismissEvent
import events.CashierRateEvent
import log.CcLog

class CashierBackKeepDialogCallback(val cashierFragment: CashierFragment) :
    CashierFragmentBaseViewCallback(cashierFragment) {

    override fun onBackPressed(): Boolean {
        return when {
            // Returning true consumes the press; with canPopBack and no dialog to show, false
            // leaves the pop to the default back handling.
            getViewModel().canPopBack -> {
                if (shouldShowKeepDialog()) {
                    showKeepDialog()
                    true
                } else false
            }
            else -> {
                if (shouldShowKeepDialog()) {
                    showKeepDialog()
                } else {
                    exitCashier()
                }
                // Without canPopBack the press is always consumed. For example, while a payment is
                // in progress no dialog is allowed, so exitCashier posts CashierDismissEvent.
                true
            }
        }
    }

    fun exitCashier() {
        if (getViewModel().canPopBack) {
            // A null closeListener makes this step do nothing.
            cashierFragment.closeListener?.onStatusChanged(true)
        } else {
            PageEventBus.getInstanceFromOwner(fragment.requireActivity())
                .post(CashierDismissEvent())
        }
    }

    /**
     * Never while a payment is in progress. A non-empty cashier cancel dialog model takes
     * priority; otherwise a evneLor in cashierData decides, and null data means no dialog.
     */
    fun shouldShowKeepDialog(): Boolean {
        if (getViewModel().isPayInProgress) {
            return false
        }
        if (getViewModel().cancelPayDialogModel?.isDialogEmpty() != true &&
            getViewModel().cancelPayDialogModel?.isCashierCancelDialog() == true
        ) {
            return true
        }
        val cashierData = getViewModel().cashierData.value
        return cashierData?.evneLor != null
    }

    fun showKeepDialog() {
        CcLog.i("CashierTrackLog: showKeepDialog")
        if (getViewModel().cancelPayDialogModel?.isCashierCancelDialog() == true) {
            val activity = fragment.requireActivity()
            val viewModel = getViewModel()
            if (viewModel.canPostEvent) {
                PageEventBus.getInstanceFromOwner(activity)
                    .post(CashierRateEvent(isPullCacheRates = false, source = 3))
            } else {
                // The event is parked when posting is not yet allowed. This branch also runs for
                // an empty cashier cancel model that passed shouldShowKeepDialog through evneLor.
                viewModel.pendingEvent = CashierRateEvent(isPullCacheRates = false, source = 3)
            }
        } else {
            KeepDialogHelper.showKeepDialog(
                fragment,
                getViewModel(),
                CashierKeepDialogActions(this)
            )
        }
    }
}
