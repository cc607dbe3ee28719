/*
 * Switches the placeholder layout by load status. An error with code 400041 shows the empty view
 * carrying the status message. Other errors show the error view and fill its hint and button,
 * using fixed resource texts for network errors and the returned message otherwise. Success shows
 * the data view and activates exposure tracking, while a null status or any other kind does
 * nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.FinanceStageDialogViewModel

internal class FinanceStageDialogActivityInitObserver5(
    private val activity: FinanceStageDialogActivity
) : (FinanceStageDialogViewModel.LoadStatus?) -> Unit {

    override fun invoke(status: FinanceStageDialogViewModel.LoadStatus?) {
        if (status is FinanceStageDialogViewModel.LoadStatus.Loading) {
            activity.showLoadingView()
        } else if (status is FinanceStageDialogViewModel.LoadStatus.LoadError) {
            if (status.code == 400041) {
                activity.binding.placeholderLayout.setEmptyContent(status.msg ?: "")
                activity.showEmptyView()
            } else {
                activity.showErrorView()
                val placeholderLayout = activity.binding.placeholderLayout
                val msg = status.msg ?: ""
                val isNetError = status.isNetError
                // Both views are found by id inside the placeholder each time an error arrives,
                // after showErrorView has been called.
                val hintView = placeholderLayout.findViewById<TextView>(R.id.networkErrorHint)
                val buttonView = placeholderLayout.findViewById<TextView>(R.id.networkErrorBt)
                if (isNetError) {
                    DismissDialogListener.setTwoResourceTexts(2131755581, hintView, 2131755582, buttonView)
                } else {
                    DismissDialogListener.setErrorText(hintView, msg, 2131755583, buttonView)
                }
            }
        } else if (status is FinanceStageDialogViewModel.LoadStatus.Success) {
            activity.showDataView()
            activity.exposureHelper.setActive(true)
        }
    }
}
