/*
 * Failure outcome of the on-disk hash re-check. It logs the error and, when no host has the mini
 * loaded, passes the bundle to downloadIfNecessary with the given autoRetry. A loaded mini is left
 * as it is.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.mini.MiniReactNativeHost
import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniKey
import kotlin.Unit

internal class DoubleCheckFileHashFailureHandler(
    private val bundleInfo: MiniBundleInfo, private val key: MiniKey, private val autoRetry: Boolean
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        MiniLog.errorWithThrowable("MiniUpdateTask", "doubleCheckFileHash failed", error)
        if (!MiniReactNativeHost.HostRegistry.isLoadedByMiniId(key.miniId)) {
            MiniUpdateTask.downloadIfNecessary(bundleInfo, key, autoRetry)
        }
    }
}
