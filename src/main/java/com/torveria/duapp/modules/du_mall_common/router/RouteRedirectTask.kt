/*
 * Performs the final redirect for a routed postcard on the main thread. It reports
 * rn_route_not_matched when there is no postcard or when the postcard's path already appears in
 * the shared reason holder.
 */
package com.torveria.duapp.modules.du_mall_common.router

import com.alibaba.android.arouter.facade.Postcard
import kotlin.jvm.internal.Ref

class RouteRedirectTask(
    private val requestId: Int,
    private val postcard: Postcard?,
    callback: RouteInterceptCallback,
    private val activity: MallRNBridgeActivity,
    private val navigator: MallRNRouteNavigator,
    private val reasonRef: Ref.ObjectRef<String>,
) : Runnable {
    override fun run() {
        if (!MallRNBridgeActivity.isSessionActive(activity, requestId)) return
        val redirectPostcard = postcard
        // A redirect back to the original path would loop, so it counts as unmatched.
        if (redirectPostcard == null || reasonRef.element.contains(redirectPostcard.path)) {
            MallRNBridgeActivity.postRouteResult(requestId, activity, "rn_route_not_matched", reasonRef, true)
            return
        }
        // A throwing navigation is reported with the exception's simple class name, e.g.
        // redirect_failed: IllegalStateException, instead of escaping the task.
        runCatching {
            MallRNBridgeActivity.navigateOrRedirect(navigator, activity, reasonRef, requestId, redirectPostcard)
        }.onFailure {
            MallRNBridgeActivity.postRouteResultDefault(activity, reasonRef, requestId, "redirect_failed: ${it.javaClass.simpleName}")
        }
    }
}
