/*
 * Runs the interceptor stage of a route request on the main thread. It wires
 * MallRNRouteInterceptor to a RouteContinueCallback that shares this request's id, navigator,
 * outer callback and reason holder.
 */
package com.torveria.duapp.modules.du_mall_common.router

import com.alibaba.android.arouter.facade.Postcard
import kotlin.jvm.internal.Ref

class RouteDispatchTask(
    private val requestId: Int,
    private val postcard: Postcard,
    private val callback: RouteInterceptCallback,
    private val activity: MallRNBridgeActivity,
    private val navigator: MallRNRouteNavigator,
    private val reasonRef: Ref.ObjectRef<String>,
) : Runnable {
    override fun run() {
        if (!MallRNBridgeActivity.isSessionActive(activity, requestId)) return

        // Any exception thrown while intercepting is caught here rather than escaping the
        // main-thread task. It is reported as a result whose reason names the exception class,
        // e.g. dispatch_failed: NullPointerException.
        runCatching {
            MallRNRouteInterceptor(
                context = activity,
                navigator = navigator
            ).intercept(
                postcard = postcard,
                callback = RouteContinueCallback(
                    activity = activity,
                    navigator = navigator,
                    callback = callback,
                    requestId = requestId,
                    reasonRef = reasonRef
                )
            )
        }.onFailure {
            MallRNBridgeActivity.postRouteResultDefault(activity, reasonRef, requestId, "dispatch_failed: ${it.javaClass.simpleName}")
        }
    }
}
