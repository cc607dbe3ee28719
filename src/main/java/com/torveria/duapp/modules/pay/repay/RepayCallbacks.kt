package com.torveria.duapp.modules.pay.repay

import androidx.fragment.app.Fragment
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.pay.ccv2.model.CashierLoadStatus
import com.torveria.duapp.modules.pay.repay.model.FinanceLoanRepayApplyModel
import com.torveria.duapp.modules.pay.repay.model.FinanceLoanRepayCashierModel

/** The repay cashier's info request: drives the dialog's load status and its cashier model. */
class RepayCashierCallback(
    host: Fragment,
    private val viewModel: FinanceLoanRepayViewModel
) : ToastErrorCallback<FinanceLoanRepayCashierModel>(host) {

    override fun onStart() {
        super.onStart()
        viewModel.cashierLoadStatus.value = CashierLoadStatus(CashierLoadStatus.LoadStatus.LOADING)
    }

    override fun onSuccess(data: FinanceLoanRepayCashierModel?) {
        super.onSuccess(data)
        if (data == null) {
            viewModel.cashierLoadStatus.value = CashierLoadStatus(CashierLoadStatus.LoadStatus.FAILED)
            return
        }
        viewModel.cashierModel.value = data
        viewModel.cashierLoadStatus.value = CashierLoadStatus(CashierLoadStatus.LoadStatus.SUCCESS)
    }

    override fun onFailed(errorMsg: SimpleErrorMsg<*>?) {
        super.onFailed(errorMsg)
        viewModel.cashierLoadStatus.value = CashierLoadStatus(CashierLoadStatus.LoadStatus.FAILED)
    }
}

/** The repay apply request: greys the cashier (loading) while it runs and hands on its answer. */
class RepayApplyCallback(
    host: Fragment,
    private val viewModel: FinanceLoanRepayViewModel
) : ToastErrorCallback<FinanceLoanRepayApplyModel>(host) {

    override fun onStart() {
        super.onStart()
        viewModel.enabled.value = true
    }

    override fun onSuccess(data: FinanceLoanRepayApplyModel?) {
        super.onSuccess(data)
        if (data != null) {
            viewModel.applyModel.value = data
        }
    }

    override fun onFinish() {
        super.onFinish()
        viewModel.enabled.value = false
    }
}
