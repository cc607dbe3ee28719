@file:JvmName("MiniRuntimeInfoFactory")

package raltavex

import com.torveria.duapp.modules.rn.base.observability.RuntimeName

/**
 * MiniRuntimeInfo's constructor with its defaults, for Kotlin callers that name their arguments
 * or leave some out: an absent moduleName is the miniId, and isFragment defaults to true.
 */
fun MiniRuntimeInfo(
    sessionId: String,
    miniId: String,
    runtime: RuntimeName,
    page: String? = null,
    openWay: String? = null,
    routerUrl: String? = null,
    launchParams: String? = null,
    moduleName: String = miniId,
    isFragment: Boolean = true,
    messageType: String? = null,
    runtimeSwitchHit: String? = null,
): MiniRuntimeInfo = MiniRuntimeInfo(
    sessionId, miniId, runtime, page, openWay, routerUrl, launchParams, moduleName, isFragment,
    messageType, runtimeSwitchHit, 0
)
