@file:JvmName("PayDialogModels")

package com.torveria.duapp.modules.pay.dialog

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel

/**
 * The MallDialogBasicModel that the pay module's Java callbacks show: title, text, the two
 * buttons and their actions; every other field keeps its default.
 */
fun payDialogModel(
    title: CharSequence?,
    content: CharSequence?,
    contentGravity: Int,
    negativeContent: CharSequence?,
    negativeCallback: (() -> Unit)?,
    positiveContent: CharSequence?,
    positiveCallback: ((dialog: CommonDialog2, view: View?) -> Unit)?,
    isAutoDismiss: Boolean?,
    cancelable: Boolean
) = MallDialogBasicModel(
    title = title,
    content = content,
    contentGravity = contentGravity,
    negativeContent = negativeContent,
    negativeCallback = negativeCallback,
    positiveContent = positiveContent,
    positiveCallback = positiveCallback,
    isAutoDismiss = isAutoDismiss,
    cancelable = cancelable
)
