/*
 * Opens the assistant page from the current activity, doing nothing if there is none. It marks a
 * restore as pending for that activity and hides the floating view. The URL then carries the extra
 * params wrapped under "params" as URL-encoded JSON, or "{}" when there are none.
 */
package com.torveria.duapp.libs.seller_common.floating

import android.net.Uri
import android.view.View
import app.router.RouterHelper
import org.json.JSONObject

internal object OpenAssistantPageAction : () -> Unit {
    override fun invoke() {
        val activity = FloatingViewManager.currentActivity ?: return
        FloatingViewManager.isPendingRestore = true
        FloatingViewManager.pendingActivity = activity
        val floatingView = FloatingViewManager.floatingView
        if (floatingView != null) {
            floatingView.visibility = View.GONE
        }
        val baseUrl = "https://m.melnetec.com/router/mini/open?miniId=DuBusinessMerchantRN&page=AIAssistantPage&options="
        val jumpUrl = if (FloatingViewManager.extraParams.isEmpty()) {
            "${baseUrl}{}"
        } else {
            baseUrl + Uri.encode(JSONObject()
                .put("params", JSONObject(FloatingViewManager.extraParams))
                .toString())
        }
        RouterHelper.openUrlInActivity(activity, jumpUrl)
    }
}
