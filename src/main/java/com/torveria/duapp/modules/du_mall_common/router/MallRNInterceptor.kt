/*
 * Intercepts ARouter navigation for mall routes at priority 31 and decides where seller order
 * pages open. For the seller order list and detail paths, the route is redirected unless A/B key
 * 599_OrderPage_RN returns "1". A redirect builds a custom-order URL on the host from
 * getRnBaseUrl, opens it through RouterHelper and interrupts the original route. Every other path,
 * and those same paths when the key is "1", goes to a fresh MallRNRouteDispatcher. init must run
 * first, because a redirect needs appContext.
 */
package com.torveria.duapp.modules.du_mall_common.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.torveria.duapp.common.helper.AbTestManager
import app.debug.HostManager
import com.torveria.duapp.modules.du_mall_common.router.PostcardExtras
import app.host.HostConfig
import app.router.RouterHelper
import java.net.URLEncoder

/**
 * @description 对mall行领域跳转相关拦截
 */
@Interceptor(name = "MallRNInterceptor", priority = 31)
class MallRNInterceptor : IInterceptor {

    /**
     * Application context saved by init; while it is null, matching seller routes are let through
     * unchanged.
     */
    @JvmField
    var appContext: Context? = null

    override fun init(context: Context?) {
        appContext = context?.applicationContext
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        if (postcard == null) return
        if (callback == null) return
        val path = postcard.path ?: ""

        var isSellerListPage = false
        when (path) {
            "/order/seller/orderList", "/order/OrderManagePage"-> isSellerListPage = true
            "/order/SellOrderDetailPage", "/order/seller/orderDetail" -> isSellerListPage = true
        }
        if (AbTestManager.getStringValue("599_OrderPage_RN", "0") != "1" && isSellerListPage) {
            appContext?.let {
                var targetUrl = ""
                when (path) {
                    "/order/seller/orderList", "/order/OrderManagePage" -> {
                        val tabId = PostcardExtras.getExtra(postcard, "tabId", null, Int::class.javaObjectType)
                        // tab序号转换成RN列表页的sceneCode
                        val scenceCode = when(tabId) {
                            0 -> "0"
                            1 -> "1"
                            2 -> "5"
                            3 -> "13"
                            4 -> "14"
                            else -> null
                        }
                        targetUrl = "${getRnBaseUrl()}/page/custom-order-list?navControl=1"
                        scenceCode?.let {
                            targetUrl += "&sceneCode=$scenceCode"
                        }
                    }
                    "/order/SellOrderDetailPage", "/order/seller/orderDetail" -> {
                        val orderNo = PostcardExtras.getExtra(postcard, "orderNo", null, String::class.java) ?: ""
                        targetUrl = "${getRnBaseUrl()}/page/custom-order?navControl=1&source=custom-order-list"
                        if (orderNo.isNotEmpty()) {
                            // An empty or missing orderNo leaves out subOrderNo; otherwise the
                            // number is form-encoded as UTF-8, so a space becomes +.
                            targetUrl += "&subOrderNo=${URLEncoder.encode(orderNo, "UTF-8")}"
                        }
                    }
                }
                RouterHelper.openUrlWithBundle(it, targetUrl, null)
                // Interrupting stops the ARouter chain, so the native page for the original path
                // is not opened.
                callback.onInterrupt(RuntimeException("go h5"))
            } ?: callback.onContinue(postcard)
            return
        }

        // A new dispatcher and navigator are made for each call, and this navigator has no
        // activity or callback.
        val dispatch = MallRNRouteDispatcher(appContext, MallRNRouteNavigator())
        dispatch.process(postcard, callback)
    }

    companion object {
        /**
         * Chooses the host key by environment: fast on the default host, pre-fast on the test
         * host, and t1-fast otherwise.
         */
        @JvmStatic
        fun getRnBaseUrl(): String = if (HostManager.isDefaultHost()) {
            HostConfig.getHttpsUrl("fast")
        } else if (HostManager.isTestHost()) {
            HostConfig.getHttpsUrl("pre-fast")
        } else {
            HostConfig.getHttpsUrl("t1-fast")
        }
    }

}
