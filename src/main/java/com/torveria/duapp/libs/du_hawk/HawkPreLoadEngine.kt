package com.torveria.duapp.libs.du_hawk

import android.content.Context
import com.torveria.duapp.hawk.runtime.HawkRuntime

/**
 * Pre-creates the Hawk runtime for the given context while the memory switch is on.
 */
suspend fun preLoadEngine(context: Context) {
    val appKey = ""
    // isMemoryEnabled may also clear memoryEnabled on a miss, so no runtime is created afterwards.
    if (Hawk.isMemoryEnabled().not()) {
        return
    }
    HawkRuntime.preCreateRuntimeWithAppKey(context, appKey)
}
