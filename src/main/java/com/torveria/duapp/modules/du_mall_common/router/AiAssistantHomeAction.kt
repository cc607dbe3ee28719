/*
 * Prepares a route to the AI assistant home page with spuId and pvId set to 0, content and
 * sourceType null, and isFloating false.
 */
package com.torveria.duapp.modules.du_mall_common.router

import com.torveria.duapp.libs.common_search.widget.SearchRouteBuilder

internal class AiAssistantHomeAction : () -> Unit {
    override fun invoke() {
        SearchRouteBuilder.buildWithLong(0L, "/product/AiAssistantHomeActivity", "spuId")
            .withLong("pvId", 0L)
            .withString("content", null)
            .withString("sourceType", null)
            .withBoolean("isFloating", false)
        HashMap<String, Any>()
        throw NullPointerException()
    }
}
