/*
 * Confirm handler for the invite-code dialog. It sends the same click event as cancel, then
 * submits a non-empty inviteCode through SellerFacade with an InviteCodeBindCallback that holds
 * the dialog.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.result

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.http.SellerFacade

class MerchantApplySuccessActivityInviteDialogConfirm(val activity: MerchantApplySuccessActivity) :
    (CommonDialog2, View?) -> Unit {
    override fun invoke(p1: CommonDialog2, p2: View?) {
        ViewHelper.createArrayMap(
            8,
            "content_title",
            activity.inviteCode,
            "button_title",
            "确定"
        ).apply {
            put("source_name", "卖家入驻成功页")
            SensorTracker.track("trade_common_click", "2474", "1726", this)
        }
        // Only empty text is refused, so whitespace is sent as typed. Because isAutoDismiss is
        // false, the dialog stays open in both branches.
        if (activity.inviteCode.isNotEmpty()) {
            SellerFacade.biddingMerchantInviteCode(
                activity.inviteCode,
                InviteCodeBindCallback(activity, p1).withoutToast()
            )
        } else {
            ToastUtils.showToast("邀请码为空")
        }
    }
}
