/*
 * Stores the cancel-pay dialog model fetched for a request stage on the view model and tags it
 * with that stage and the currently selected method code. When the dialog's alternative method is
 * JWPAY and instalment rate data is already present, it fills the dialog from that data.
 * InstalmentRateCallback does the same merge when rate data arrives later, so the dialog gets
 * filled whichever response comes second.
 */
package com.torveria.duapp.modules.pay.ccv2

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.pay.ccv2.constants.CashierCancelPayDialogStageEnum
import com.torveria.duapp.modules.pay.model.CashierCancelPayDialogModel

class CancelPayDialogCallback(private val viewModel: CcViewModel, private val requestStage: String) :
    ToastErrorCallback<CashierCancelPayDialogModel>() {
    override fun onSuccess(data: CashierCancelPayDialogModel?) {
        super.onSuccess(data)
        // The view model holds the same object as data, so the tagging through data and through
        // the view model both change that one model, and a null response makes every later step a
        // no-op.
        viewModel.cashierCancelPayDialogModel = data
        data?.requestStage = requestStage
        viewModel.cashierCancelPayDialogModel?.requestPayMethodCode = viewModel.selectedMethodCode
        if (data?.alternativePayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode) {
            val instalmentRateModel = viewModel.instalmentRateLiveData.value
            if (instalmentRateModel?.asAlternativePayMethodEvneLor != null) {
                viewModel.cashierCancelPayDialogModel?.contentList = instalmentRateModel.asAlternativePayMethodEvneLor?.contentList
                viewModel.cashierCancelPayDialogModel?.skuId = instalmentRateModel.asAlternativePayMethodEvneLor?.skuId
                viewModel.cashierCancelPayDialogModel?.feature = instalmentRateModel.asAlternativePayMethodEvneLor?.feature

                // The confirm button is copied only for the PAYMENT stage; other stages keep the
                // button the dialog response sent.
                if (requestStage == CashierCancelPayDialogStageEnum.PAYMENT.value) {
                    viewModel.cashierCancelPayDialogModel?.confirmBtn = instalmentRateModel.asAlternativePayMethodEvneLor?.confirmBtn
                }
            }
        }
    }
}
