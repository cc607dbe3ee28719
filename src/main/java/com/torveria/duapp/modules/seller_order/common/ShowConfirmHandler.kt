/*
 * Confirm-button handler that opens the alert's protocol URL, when one is present, with a pageId
 * parameter appended, and then dismisses the dialog.
 */
package com.torveria.duapp.modules.seller_order.common

import android.content.Context
import android.view.View

import app.router.RouterHelper

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

internal class ShowConfirmHandler(
    private val dialog: BeautyMakeUpDialog,
    private val model: BeautyMakeUpAlertModel,
    private val context: Context) : (CommonDialog2, View) -> Unit {

    override fun invoke(c: CommonDialog2, v : View) {
        val url = model.protocolUrlModel?.url
        if (!url.isNullOrEmpty()) {
            RouterHelper.openUrlWithBundle(context, "$url&pageId=spotsShip", null)
        }
        // The dialog is dismissed whether or not a URL was opened.
        c.dismiss()
    }
}
