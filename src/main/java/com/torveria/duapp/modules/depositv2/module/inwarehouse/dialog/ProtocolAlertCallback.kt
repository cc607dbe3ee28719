/*
 * Handles the result of a request that returns a DepositApplyAlertModel, and in every outcome
 * reports back to the DialogCallback chain it was given. On a business error, the parent class
 * handles the error first, and then the chain's onDismissed is called. On success, a model whose
 * alert is true causes a protocol dialog to be built from a custom layout. The dialog shows the
 * joined content lines and a tappable protocol link, and its positive button submits a
 * wrong-delivery confirmation. If alert is false or the model is null, onDismissed is called at
 * once, so the chain continues without a dialog.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.dialog

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import api.model.SimpleErrorMsg
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositApplyAlertModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.chain.DialogCallback
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType
import app.router.RouterHelper

class ProtocolAlertCallback(
    private val activity: AppCompatActivity,
    dialogCallback: DialogCallback,
    private val callback: WrongDeliveryCallback
) : ToastErrorCallback<DepositApplyAlertModel>(activity) {
    /**
     * Every path reports to this same chain: directly on error or when there is no alert, or
     * through the dialog's dismiss listener after the dialog is shown.
     */
    val chain = dialogCallback

    override fun onBzError(error: SimpleErrorMsg<DepositApplyAlertModel>?) {
        super.onBzError(error)
        chain.onDismissed()
    }

    override fun onSuccess(apiOut: DepositApplyAlertModel?) {
        val model = apiOut
        // A null response or an alert value of null counts as no alert and goes to the else
        // branch.
        if (model?.alert == true) {
            val contents = model.contents
            val result = StringBuilder()
            // Lines are joined with a newline between them and none after the last. For example,
            // contexts "A", null and "B" give "A\n\nB", and null contents leave the text empty.
            contents?.forEachIndexed { index, it ->
                result.append(it.context ?: "")
                result.append(if (index == contents.lastIndex) "" else "\n")
            }
            // The view is inflated without a parent, and its root is later cast to LinearLayout
            // for the dialog's custom view.
            val view = LayoutInflater.from(activity).inflate(
                R.layout.deposit_address_dialog_protocol_alert,
                null,
                false
            )
            // Child lookups fail the same way a generated view binding does
            val llLink = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_link)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_link))
            val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tv_content)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_content))
            val tvLink = ViewBindings.findChildViewById<TextView>(view, R.id.tv_link)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_link))
            tvContent.text = result.toString()
            // If protocolUrlModel is null, the link text is null and a click passes a null url to
            // the router.
            tvLink.text = model.protocolUrlModel?.text
            llLink.setDefaultClickListener {
                RouterHelper.openUrlInActivity(activity, model.protocolUrlModel?.url)
            }
            // Because cancelable is false, the dialog is closed through its buttons. The positive
            // button only sends the confirm request with a plain toast-error callback.
            MallDialogFactory.createDialog(
                activity,
                MallDialogBasicModel(
                    title = model.title,
                    positiveContent = model.agreeButtonText,
                    positiveCallback  = { _, _ -> DepositRequests.submitDepositDeliveryWrongConfirm(ToastErrorCallback(activity)) },
                    dialogType = MallDialogType.CUSTOM_VIEW,
                    cancelable = false,
                    customDialogView = view as LinearLayout
                )
            ).apply {
                // The chain is advanced only when this dialog is dismissed, through
                // AgreementUrlCallback.
                dismissListener = AgreementUrlCallback(chain)
            }.show()
        } else {
            chain.onDismissed()
        }
    }
}
