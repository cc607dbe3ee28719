/*
 * Holds the host activity and offers shared dialog helpers for the batch-bid submit checkers. It
 * also resolves the activity-scoped BatchBidViewModelV2 that subclasses read when they decide
 * whether to interrupt a submit. Both helpers build a MallDialogBasicModel and pass it to
 * MallDialogFactory.createDialogWithTag.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit

import android.view.Gravity
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitProvider
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidViewModelV2

abstract class BaseBatchSubmitCheckerV2(@JvmField val activity: AppCompatActivity) : HitProvider {

    /**
     * This is resolved lazily on first access from the activity's ViewModelStore, so each checker
     * built with the same activity shares one instance with the screen.
     */
    val viewModel: BatchBidViewModelV2 by activity.viewModels()

    /**
     * 支持取消的对话框
     */
    fun showDialogWithCancel(
        title: String,
        content: String = "",
        cancelText: String = "取消",
        confirmText: String = "确定",
        textSize: Int = 10,
        isCancelable: Boolean = true,
        gravity: Int = Gravity.CENTER,
        onCancel: (() -> Unit)? = null,
        onConfirm: (() -> Unit)?
    ) {
        // Each argument maps onto one model field. When onCancel or onConfirm is null, the
        // button's callback runs nothing extra.
        MallDialogFactory.createDialogWithTag(
            activity, MallDialogBasicModel(
                title = title,
                content = content,
                contentGravity = gravity,
                contentTextSize = textSize,
                cancelable = isCancelable,
                negativeContent = cancelText,
                positiveContent = confirmText,
                negativeCallback = {
                    onCancel?.invoke()
                },
                positiveCallback = { _, _ ->
                    onConfirm?.invoke()
                }
            )
        )
    }

    /**
     * 不带取消按钮的对话框
     */
    fun showDialogWithoutCancel(
        title: String, content: String, onConfirm: (() -> Unit)?
    ) {
        // The dialog is always cancelable and sets only a positive button, so the user gets no
        // separate cancel action.
        MallDialogFactory.createDialogWithTag(
            activity, MallDialogBasicModel(
                title = title,
                content = content,
                cancelable = true,
                positiveContent = "知道了", positiveCallback = { _, _ ->
                    onConfirm?.invoke()
                })
        )
    }

}
