/*
 * Finishes the bridge activity once a route request is settled, either silently or with a toast
 * when an error message is present.
 */
package com.torveria.duapp.modules.du_mall_common.router

import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.utils.finishWithToast
import app.log2.AppLogger
import kotlin.jvm.internal.Ref

class RedirectCompleteTask(
    private val requestId: Int,
    private val activity: MallRNBridgeActivity,
    private val errorMessage: String?,
    private val pathRef: Ref.ObjectRef<String>,
    private val reportUnmatched: Boolean
) : Runnable {
    override fun run() {
        // A task whose requestId no longer passes isSessionActive returns here and leaves the
        // activity untouched.
        if (!MallRNBridgeActivity.isSessionActive(activity, requestId)) return
        activity.generation++
        if (reportUnmatched) {
            BM.mall().trackEvent("mall_native_route_unmatched", mapOf("path" to pathRef.element, "bridge" to activity::class.java.simpleName))
        }
        // A null errorMessage means success: the AOP hook is told before finish, and the early
        // return skips the warning and the toast.
        if (errorMessage == null) {
            ActivityAop.onPreFinish(
                activity,
                "com.torveria.duapp.modules.du_mall_common.router.MallRNBridgeActivity",
                "redirect\$complete\$lambda\$0"
            )
            activity.finish()
            return
        }
        // Otherwise, the path from the shared holder and the reason are logged before the activity
        // finishes with a toast.
        AppLogger.warn("MallRNBridge: path=${pathRef.element}, reason=$errorMessage")
        activity.finishWithToast(activity.getString(2131757531))
    }
}
