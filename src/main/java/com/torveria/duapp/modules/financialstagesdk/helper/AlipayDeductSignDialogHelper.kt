/*
 * Shows a confirm dialog built from an AlipayDeductDialogModel and starts a card-center sign
 * request when the right button is tapped. The dialog stays open until that request calls back,
 * then dismisses itself. onDismiss is wired through a lifecycle observer on the shown dialog
 * rather than through the buttons.
 */
package com.torveria.duapp.modules.financialstagesdk.helper

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsMallCommonDialog
import com.torveria.duapp.modules.financialstagesdk.model.AlipayDeductDialogModel
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel
import com.torveria.duapp.modules.financialstagesdk.utils.extension.addLifecycleObserverWith

object AlipayDeductSignDialogHelper {
    fun showAlipayDeductDialog(activity: AppCompatActivity, model: AlipayDeductDialogModel, onConfirm: (() -> Unit)?,
                               onDismiss: (() -> Unit)?) {
        // The left button maps to the negative action and the right to the positive; auto-dismiss
        // is off so that the sign callback alone decides when the dialog closes.
        val commonDialogModel = FsMallDialogBasicModel(
            title = model.title,
            content = model.content,
            negativeContent = model.leftBtnTitle,
            positiveContent = model.rightBtnTitle,
            isAutoDismiss = false,
            positiveCallback = { _: View ->
                val dialog: DialogHost = this
                //确认后发起签约，结束时关闭弹窗
                onConfirm?.invoke()
                val helper = CardCenterSignHelper()
                helper.fetchCardCenterSign(activity, null, callback = {
                    dialog.dismiss()
                })
            },
        )
        val commonDialog = FsMallCommonDialog.createCommonDialog(activity, commonDialogModel)
            .show(commonDialogModel.dialogTag)

        commonDialog.addLifecycleObserverWith({ _: LifecycleOwner -> onDismiss?.invoke()})


    }
}
