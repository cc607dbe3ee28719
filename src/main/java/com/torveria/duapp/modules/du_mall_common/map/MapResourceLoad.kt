@file:JvmName("MapResourceLoad")

package com.torveria.duapp.modules.du_mall_common.map

import android.content.Context
import android.os.SystemClock
import com.torveria.duapp.libs.fenriria.Fenriria
import com.torveria.duapp.modules.du_mall_common.extension.ResumeOnceContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** Fenriria id of the map engine's so files (libtxmapengine.so). */
const val MAP_ENGINE_SO_ID = "libtxmapengine"

/**
 * The body that MapResourceHelper.loadMapResource launches in the activity's lifecycle scope:
 * the map engine's so files are fetched through Fenriria unless they are installed already, then
 * the callback hears success or failure.
 */
fun launchMapResourceLoad(scope: CoroutineScope, context: Context, callback: MapLoadCallback): Job = scope.launch {
    val loaded = MapResourceHelper.isSoInstalled(context) || suspendCancellableCoroutine { continuation ->
        MapResourceHelper.logMessage("开始加载 so")
        Fenriria.load(
            false, context,
            MapSoLoadListener(false, SystemClock.elapsedRealtime(), ResumeOnceContinuation(continuation)),
            MAP_ENGINE_SO_ID
        )
    }
    if (loaded) callback.success() else callback.failed()
}
