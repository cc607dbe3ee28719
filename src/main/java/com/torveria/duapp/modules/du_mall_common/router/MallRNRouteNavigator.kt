/*
 * Rewrites mall URLs so that their options query carries values merged from the Postcard, then
 * launches them. When both activity and callback are set, the launch is posted to the main thread
 * and goes through ARouter, which forwards results. Otherwise RouterHelper opens the URL or mini
 * program with the plain context. enabledCheck is consulted before any work, and returning false
 * makes every launch a no-op. The companion functions hold the logic for navigate and
 * showMiniPage, and the instance versions only forward to them.
 */
package com.torveria.duapp.modules.du_mall_common.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.helper.DuThreadPool
import app.router.RouterHelper

class MallRNRouteNavigator(
    // arouter的跳转页面需要的必要参数
    @JvmField val activity: AppCompatActivity? = null,
    @JvmField val callback: NavCallback? = null,
    @JvmField val enabledCheck: () -> Boolean = { true }
) {

    fun navigationTo(
        postcard: Postcard,
        context: Context?,
        url: String,
        replaceExisting: Boolean
    ) {
        if (!enabledCheck()) return
        val call = this
        val uri = Uri.parse(url)
        // 合并出新的options参数，并替换uri里原有的options参数
        val newOptions = MallRNRouteParams.merge(
            postcard,
            uri.getQueryParameter("options"),
            replaceExisting,
            emptySet()
        )
        // Keeps every other query part still encoded and drops each options part by its decoded
        // key. For a=1&options=old&b=2 this leaves a=1 and b=2, and the merged options are added
        // last.
        val queryParts = (uri.encodedQuery ?: "")
            .split('&')
            .filter { it.isNotEmpty() && Uri.decode(it.substringBefore('=')) != "options" }
            .toMutableList()
        // If merge returns null, the URL ends up with no options parameter at all.
        newOptions?.let { queryParts.add("options=${Uri.encode(it)}") }

        // encodedQuery keeps the surviving parts as they were instead of encoding them twice.
        val newUrl = uri.buildUpon().encodedQuery(queryParts.joinToString("&")).build().toString()
        if (activity != null && callback != null) {
            DuThreadPool.postToMainThread(NavigationRunnable(call) {
                val uriT = Uri.parse(newUrl)
                // A /router/mini/open path reduces to /mini/open, which is the only path launched
                // here; a path without the prefix is compared as is.
                val path = uriT.path?.removePrefix("/router") ?: ""
                // 只有mini页才通过ARouter打开，其他情况按跳转失败处理
                when(path) {
                    "/mini/open" -> {
                        ARouter.getInstance()
                            .build(path)
                            .setUri(uriT)
                            .withFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                            .navigation(activity, callback)
                    }
                    else -> {
                        // Any other path is reported to the callback as lost.
                        callback.onLost(null)
                    }
                }
            })
        } else {
            // The caller's context is passed through here without a null check.
            RouterHelper.openUrlWithBundle(context, newUrl, null)
        }
    }

    fun navigate(postcard: Postcard, context: Context?, url: String) = navigate(this, postcard, context, url)

    fun showMiniPage(
        postcard: Postcard,
        context: Context?,
        miniId: String,
        page: String,
        options: String?,
        replaceExisting: Boolean = false,
        excludedKeys: Set<String> = emptySet(),
    ) = showMiniPage(this, postcard, context, miniId, page, options, replaceExisting, excludedKeys)

    companion object {
        @JvmStatic
        fun navigate(
            navigator: MallRNRouteNavigator,
            postcard: Postcard,
            context: Context?,
            url: String
        ) {
            navigator.navigationTo(postcard, context, url, false)
        }

        @JvmStatic
        fun showMiniPage(
            navigator: MallRNRouteNavigator,
            postcard: Postcard,
            context: Context?,
            miniId: String,
            page: String,
            options: String?,
            replaceExisting: Boolean = false,
            excludedKeys: Set<String> = emptySet(),
        ) {
            if (!navigator.enabledCheck()) return
            // The activity is used before the passed context; with neither, nothing is opened.
            val ctx: Context = navigator.activity ?: context ?: return
            val newOptions = MallRNRouteParams.merge(postcard, options, replaceExisting, excludedKeys)
            // If either ARouter argument is missing, the mini program opens through RouterHelper
            // with the same merged options.
            if (navigator.activity == null || navigator.callback == null) {
                // arouter 必要参数没有时的兼容
                RouterHelper.openMiniProgram(ctx, miniId, page, 1, newOptions)
            } else {
                DuThreadPool.postToMainThread(NavigationRunnable(navigator) {
                    ARouter.getInstance()
                        .build("/mini/open")
                        .withString("miniId", miniId)
                        .withString("page", page)
                        .withString("options", newOptions)
                        .withInt("requireLogin", 1)
                        .withString("du_src", null)
                        .withFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                        .navigation(ctx, navigator.callback)
                })
            }
        }
    }
}
