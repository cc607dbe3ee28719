/*
 * Network callback for the force-apply check that turns each outcome into a call to
 * ApprovalNavigator. All calls share the caller's handled flag, so only the first to arrive
 * navigates. Success passes the server flag on, and a business error falls back to the plain apply
 * page. Each override runs the superclass hook first.
 */
package com.torveria.duapp.modules.du_mall_common.seller.helper

import android.content.Context
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.seller.model.CanShowConfirmForceApplyResult
import kotlin.jvm.internal.Ref

class ForceApplyCheckCallback(
    private val context: Context,
    private val handled: Ref.BooleanRef,
    private val orderNoList: List<String>?,
    private val callback: Function2<String, String, Unit>?,
    private val rnUuid: String
) : ToastErrorCallback<CanShowConfirmForceApplyResult>(context) {
    override fun onBzError(error: SimpleErrorMsg<CanShowConfirmForceApplyResult>?) {
        super.onBzError(error)
        ApprovalNavigator.navigateToApproval(handled, orderNoList, callback, context, rnUuid, false)
    }

    override fun onFinish() {
        super.onFinish()
        // This runs only when a callback exists. Because handled is shared, it does nothing if
        // onSuccess or onBzError has already navigated.
        if (callback != null) {
            ApprovalNavigator.navigateToApproval(
                handled,
                orderNoList,
                callback,
                context,
                rnUuid,
                false
            )
        }
    }

    override fun onSuccess(model: CanShowConfirmForceApplyResult?) {
        super.onSuccess(model)
        // A null model and a null or false result both give false, which selects the plain apply
        // page.
        val canShowConfirmForceApply = model?.result == true
        ApprovalNavigator.navigateToApproval(
            handled,
            orderNoList,
            callback,
            context,
            rnUuid,
            canShowConfirmForceApply
        )
    }
}
