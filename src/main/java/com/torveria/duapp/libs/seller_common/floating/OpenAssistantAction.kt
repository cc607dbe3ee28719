/*
 * Opens the assistant page from the floating container. It hides the container and sends a React
 * Native event saying the float was clicked. The URL carries the pending context's query as
 * conversation content only when applyTopicContent is true and the query is not blank; otherwise
 * it uses "{}". The pending context is cleared before navigating, so a query is used at most once.
 */
package com.torveria.duapp.libs.seller_common.floating

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import app.router.RouterHelper
import app.router.ServiceLocator
import org.json.JSONObject

internal class OpenAssistantAction(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(applyTopicContent: Boolean) {
        val prev = AppFloatingManager.floatingContainer
        AppFloatingManager.hideContainer()
        val message = Bundle().apply { putString("name", "Native2RN_aiFloatClicked") }
        ServiceLocator.getReactNativeService().sendEvent(message, "onMessageReceive")
        val query = AppFloatingManager.pendingShowContext?.query
            ?.takeIf { applyTopicContent }
            ?.takeIf { it.isNotBlank() }
        val baseUrl = "https://m.melnetec.com/router/mini/open?miniId=DuBusinessMerchantRN&page=AIAssistantPage&options="
        val jumpUrl = if (query == null) {
            "${baseUrl}{}"
        } else {
            baseUrl + Uri.encode(JSONObject()
                .put("params", JSONObject().put("conversationContent", query))
                .toString())
        }
        AppFloatingManager.pendingShowContext = null
        RouterHelper.openUrlInActivity(activity, jumpUrl)
    }
}
