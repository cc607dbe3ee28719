/*
 * Opens MallAccountConstants.nezhaDetailUrl in the app browser with sharing, using the activity as
 * context; the clicked view is ignored.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.view.View
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import app.router.RouterHelper

internal class MallCashExtractActivityInitClick5(val activity: MallCashExtractActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        RouterHelper.openBrowserWithShare(
            activity,
            MallAccountConstants.nezhaDetailUrl
        )
    }
}
