/*
 * Routes each dialog dismissal either to an optional caller action or to the MallPdEventListener.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import android.content.DialogInterface

/**
 * 弹框关闭时执行回调，未设置回调时展示相似弹框
 */
class SimilarDialogDismissHandler(
    private val onDismissAction: (() -> Unit)?,
    private val mallEventListener: MallPdEventListener
) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        // The action and the similar dialog are exclusive: passing an action means
        // showSimilarDialog is never called.
        if (onDismissAction != null) {
            onDismissAction.invoke()
        } else {
            mallEventListener.showSimilarDialog()
        }
    }

}
