/*
 * Adapts a nullable cancel callback into a dialog click handler that takes a CommonDialog2 and the
 * clicked View.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

/**
 * 取消回调动作 (Function2 版本)
 *
 * BatchBidSubmitCallBackV2.showDialogWithCancel 中的回调
 */
internal class CancelCallbackDialogAction(
    private val onCancel: (() -> Unit)?
) : Function2<CommonDialog2, View, Unit> {
    /**
     * Both arguments are ignored, and a null callback makes the click a no-op.
     */
    override fun invoke(p1: CommonDialog2, p2: View) {
        onCancel?.invoke()
    }
}
