/*
 * Receives the dispatcher's verdict for a route request. A continued postcard is handed to a
 * RouteRedirectTask on the main thread, while an interruption becomes a route_rejected result.
 */
package com.torveria.duapp.modules.du_mall_common.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.torveria.duapp.common.extension.ThreadExtensions
import kotlin.jvm.internal.Ref

class RouteInterceptCallback(
    private val reasonRef: Ref.ObjectRef<String>,
    private val activity: MallRNBridgeActivity,
    private val requestId: Int,
    private val navigator: MallRNRouteNavigator
) : InterceptorCallback {
    /**
     * The postcard may be null here; RouteRedirectTask reports a null postcard as an unmatched
     * route.
     */
    override fun onContinue(postcard: Postcard?) {
        ThreadExtensions.postToMainThread(
            RouteRedirectTask(requestId, postcard, this, activity, navigator, reasonRef)
        )
    }

    override fun onInterrupt(exception: Throwable?) {
        // "go rn" marks a route that was already handed over to an RN page.
        if (exception?.message == "go rn") return
        MallRNBridgeActivity.postRouteResultDefault(activity, reasonRef, requestId, "route_rejected")
    }
}
