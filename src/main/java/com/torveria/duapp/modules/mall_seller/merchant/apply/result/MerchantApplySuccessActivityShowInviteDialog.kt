/*
 * Builds and shows the invite-code dialog. It tracks the opening click, inflates a custom layout,
 * ties etCode's text to activity.inviteCode, and passes a CUSTOM_VIEW model with the cancel and
 * confirm handlers to MallDialogFactory. inviteCode is not reset here, so until the new field
 * changes, cancel and confirm read whatever was entered last.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.result

import android.widget.EditText
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.addAfterTextChangedListener
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType

class MerchantApplySuccessActivityShowInviteDialog(val activity: MerchantApplySuccessActivity) :
    () -> Unit {
    override fun invoke() {
        ScanDialogListener.trackEvent(8, "trade_common_click", "626", "5235")
        val type = MallDialogType.CUSTOM_VIEW
        // Inflated without a parent, so the dialog supplies the container.
        val contentView = activity.layoutInflater.inflate(2131494073, null, false)
        // Throws NullPointerException naming the resource if the layout has no etCode child.
        val etCode = ViewBindings.findChildViewById<EditText>(contentView, R.id.etCode)
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.etCode)
            )
        // The layout's root must be a FrameLayout, otherwise this cast throws ClassCastException.
        val layout = contentView as FrameLayout
        etCode.addAfterTextChangedListener(MerchantApplySuccessActivityInviteCodeInput(activity))
        val model = MallDialogBasicModel(
            title = "绑定邀请码",
            customDialogView = layout,
            negativeContent = "取消",
            negativeCallback = MerchantApplySuccessActivityInviteDialogCancel(activity),
            positiveContent = "确定",
            // The confirm keeps the dialog open: the bind callback dismisses it on success.
            isAutoDismiss = false,
            dialogType = type,
            positiveCallback = MerchantApplySuccessActivityInviteDialogConfirm(activity)
        )
        MallDialogFactory.createDialogWithTag(activity, model)
    }
}
