/*
 * A network callback that fills CoAuthenticatorDialog with the payer list, after the base class
 * handles its toast. Every branch first checks that the dialog fragment is still alive. Errors and
 * null data show the error view, an empty list hides the bottom action and shows the empty view,
 * and a non-empty list is shown with one payer preselected.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication

import api.model.SimpleErrorMsg
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerModel

class PayerListCallback(private val dialog: CoAuthenticatorDialog) :
    ToastErrorCallback<List<OverseaPayerModel>>(dialog) {

    override fun onBzError(errorMsg: SimpleErrorMsg<List<OverseaPayerModel>>?) {
        super.onBzError(errorMsg)
        if (!dialog.isFragmentAlive()) return
        dialog.showErrorView()
    }

    override fun onSuccess(data: List<OverseaPayerModel>?) {
        super.onSuccess(data)
        if (!dialog.isFragmentAlive()) return
        if (data == null) {
            dialog.showErrorView()
            return
        }
        if (data.isEmpty()) {
            dialog.setBottomActionVisible(false)
            dialog.showCustomEmptyView()
        } else {
            dialog.viewBinding.placeHolder.showTargetView()
            dialog.setBottomActionVisible(true)
            dialog.hideNegativeButton()

            //设置选中
            data.find {
                it.id == dialog.authenticatorId

            }?.apply {
                isSelected = true
            } ?: data.firstOrNull()?.apply {
                isSelected = true
            }

            // Replaces the dialog's shared payers list in place, then hands that same list to the
            // adapter.
            dialog.payers.clear()
            dialog.payers.addAll(data)
            dialog.adapter.setItems(dialog.payers)
        }
    }
}
