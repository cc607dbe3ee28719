/*
 * Acts as an ARouter interceptor that rewrites search result routes before navigation. It
 * redirects the community search result path to the common result page and tags it with
 * searchSource "2". It fills in a missing searchKeyType from the uri's pageSource. For the result
 * pages, it derives originSelectedTabId from targetTabName when that id is absent. Every non-null
 * postcard is then passed on with onContinue.
 */
package com.torveria.duapp.libs.common_search.utils

import android.content.Context
import android.os.SystemClock
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import app.log2.AppLogger
import app.router.RouterHelper

/**
 * Priority sets where this interceptor runs among the other ARouter interceptors.
 */
@Interceptor(
    name = "SearchResultRouteInterceptor",
    priority = 44
)
class SearchResultRouteInterceptor : IInterceptor {
    override fun init(context: Context?) {
        AppLogger.tag("SearchRresultRouteInterceptor").e("init")
    }

    /**
     * If postcard or callback is null it returns without calling onContinue or onInterrupt, so
     * navigation is not resumed here.
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        if (postcard == null) {
            return
        }

        if (callback == null) {
            return
        }

        val start = SystemClock.elapsedRealtime()
        // The path is captured before the rewrite below, so later checks still see the original
        // community path.
        val path = postcard.path.orEmpty()

        var needCompleteRouter = false

        // 社区搜索结果页转到通用搜索结果页
        if ("/search/CommunitySearchResultPage" == path) {
            postcard.withString(
                "searchSource",
                "2"
            )
            // Only a rewritten postcard goes through RouterHelper.completeRoute further down.
            postcard.setPath("/search/CommonSearchResult")
            needCompleteRouter = true
        }

        // 获取是否含有searchKeyType，搜索类型
        val searchKeyType =
            SearchResourceUtils.getPostcardParam(postcard, "searchKeyType", "", String::class.java).orEmpty()
        // searchKeyType为空时用pageSource补搜索类型
        val pageSource = postcard.uri?.getQueryParameter("pageSource").orEmpty()
        // For example, a uri with ?pageSource=abc and no searchKeyType param gets searchKeyType
        // "abc". An existing searchKeyType is never overwritten.
        if (searchKeyType.isEmpty() && pageSource.isNotEmpty()) {
            postcard.withString("searchKeyType", pageSource)
        }

        // 未指定originSelectedTabId时由targetTabName推出
        if (path == "/search/CommonSearchResult" ||
            path == "/search/CommunitySearchResultPage") {
            val originSelectedTabId = SearchResourceUtils.getPostcardParam(postcard,
                "originSelectedTabId", "", String::class.java)
            // For example, targetTabName "search_user" becomes "search_tab_user", while a missing
            // or unknown name becomes "search_tab_mall".
            if (originSelectedTabId.isNullOrEmpty()) {
                // 先取targetTabName，如果没有就targetTabName的默认值 “search_product”
                val targetTabName = SearchResourceUtils.getPostcardParam(postcard, "targetTabName",
                    "search_product", String::class.java)
                // 将targetTabName翻译为originSelectedTabId
                val targetTabId = when (targetTabName) {
                    "search_all" -> "search_tab_all"
                    "search_user" -> "search_tab_user"
                    else -> { "search_tab_mall" }
                }
                // 需要加上原来的originSelectedTabId
                postcard.withString("originSelectedTabId",targetTabId)
            }
        }

        // 兼容社区的复用
        if (needCompleteRouter) {
            RouterHelper.completeRoute(postcard)
        }

        // This interceptor never interrupts, so every non-null postcard continues to the next
        // step.
        callback.onContinue(postcard)
    }
}
