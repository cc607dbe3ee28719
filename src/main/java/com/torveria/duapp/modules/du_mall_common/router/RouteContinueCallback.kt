/*
 * Continues a route after the legacy-path interceptor has run. It first drops stale requests and
 * reports missing postcards, then chooses between a direct redirect and the full dispatcher.
 */
package com.torveria.duapp.modules.du_mall_common.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import kotlin.jvm.internal.Ref

class RouteContinueCallback(
    private val activity: MallRNBridgeActivity,
    private val navigator: MallRNRouteNavigator,
    private val callback: RouteInterceptCallback,
    private val requestId: Int,
    private val reasonRef: Ref.ObjectRef<String>,
) : InterceptorCallback {
    override fun onContinue(postcard: Postcard?) {
        if (!MallRNBridgeActivity.isSessionActive(activity, requestId)) return
        if (postcard == null) {
            MallRNBridgeActivity.postRouteResult(requestId, activity, "missing_postcard", reasonRef, true)
            return
        }
        // Postcards picked out by redirectEnterpriseDataCenter bypass MallRNRouteDispatcher and go
        // straight to navigateOrRedirect.
        if (MallRNRouteDispatcher.redirectEnterpriseDataCenter(postcard)) {
            MallRNBridgeActivity.navigateOrRedirect(navigator, activity, reasonRef, requestId, postcard)
            return
        }
        MallRNRouteDispatcher(activity, navigator).process(postcard, callback)
    }

    /**
     * Interrupts are forwarded to the outer RouteInterceptCallback, which ignores those whose
     * message is "go rn" and reports the rest as route_rejected.
     */
    override fun onInterrupt(exception: Throwable?) {
        callback.onInterrupt(exception)
    }
}
