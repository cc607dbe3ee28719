/*
 * Handles the result of the signing request sent from HighBidProtocolDialog's agree button. The
 * dialog is closed and a success toast is shown only when signResult is true. A false or null
 * result leaves the dialog open.
 */
package com.torveria.duapp.modules.du_seller_bid.common

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_seller_bid.common.model.HighProtocolSignModel

class HighProtocolSignCallback(
    activity: FragmentActivity,
    private val dialog: HighBidProtocolDialog
) : ProgressDialogCallback<HighProtocolSignModel>(activity, false) {

    override fun onSuccess(response: HighProtocolSignModel?) {
        super.onSuccess(response)
        if (response?.signResult == true) {
            dialog.dismissAllowingStateLoss()
            ToastUtils.showToast("签署成功，可正常出价！")
        }
    }

}
