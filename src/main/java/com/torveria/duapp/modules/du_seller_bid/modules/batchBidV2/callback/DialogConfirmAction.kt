/*
 * Adapts a nullable confirm callback into a dialog click handler that takes a CommonDialog2 and a
 * View.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

/**
 * 弹窗确认回调动作
 *
 * BatchBidSubmitCallBackV2.showDialogWithoutCancel 中的回调
 */
internal class DialogConfirmAction(private val onConfirm: (() -> Unit)?) : Function2<CommonDialog2, View, Unit> {
    /**
     * The dialog and view are unused, and a null onConfirm makes the click a no-op.
     */
    override fun invoke(p1: CommonDialog2, p2: View) {
        onConfirm?.invoke()
    }
}
