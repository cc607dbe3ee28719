/*
 * Turns the outcome of an ARouter navigation into one route result for the bridge activity.
 * Arrival reports no error, while an interruption and a missing target each report a fixed reason
 * string, all under the same requestId and shared reason holder.
 */
package com.torveria.duapp.modules.du_mall_common.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import kotlin.jvm.internal.Ref

class NavigationResultCallback(
    private val activity: MallRNBridgeActivity,
    private val reasonRef: Ref.ObjectRef<String>,
    private val requestId: Int,
) : NavCallback() {
    override fun onArrival(postcard: Postcard?) {
        MallRNBridgeActivity.postRouteResultDefault(activity, reasonRef, requestId, null)
    }

    override fun onInterrupt(postcard: Postcard?) {
        MallRNBridgeActivity.postRouteResultDefault(activity, reasonRef, requestId, "target_navigation_interrupted")
    }

    override fun onLost(postcard: Postcard?) {
        MallRNBridgeActivity.postRouteResultDefault(activity, reasonRef, requestId, "target_route_not_found")
    }
}
