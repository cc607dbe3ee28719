/*
 * Shows a dialog on a Sku explaining why a bid cannot be placed, and does nothing when context is
 * null. Without buttonText the dialog has one button labelled R.string.se; with buttonText that
 * label moves to the negative button and buttonText becomes the positive one. Only the positive
 * button ever opens link, and only when link is non-empty.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.content.Context
import app.router.RouterHelper
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.Sku

/**
 * 无法出价提示弹窗
 */
fun Sku.showCanNotBidDialog(
    context: Context?,
    title: String?,
    content: String?,
    link: String? = null,
    buttonText: String? = null
) {
    context?.let {
        // isNullOrEmpty treats "" like null, so an empty buttonText still gives the single-button
        // layout.
        if (buttonText.isNullOrEmpty()) {
            MallDialogFactory.createDialogWithTag(
                it,
                MallDialogBasicModel(
                    title = title,
                    content = content,
                    contentGravity = 3,
                    positiveContent = getStringRes(R.string.se),
                    positiveCallback = { _, _ ->
                        if (!link.isNullOrEmpty()) {
                            // The link is routed with a null bundle, so no extra arguments go to
                            // the target page.
                            RouterHelper.openUrlWithBundle(it, link, null)
                        }
                    }
                ))

        } else {
            // No negativeCallback is passed here, so the negative button triggers no routing.
            MallDialogFactory.createDialogWithTag(
                it,
                MallDialogBasicModel(
                    title = title,
                    content = content,
                    contentGravity = 3,
                    negativeContent = getStringRes(R.string.se),
                    positiveContent = buttonText,
                    positiveCallback = { _, _ ->
                        if (!link.isNullOrEmpty()) {
                            RouterHelper.openUrlWithBundle(it, link, null)
                        }
                    }
                ))
        }
    }
}
