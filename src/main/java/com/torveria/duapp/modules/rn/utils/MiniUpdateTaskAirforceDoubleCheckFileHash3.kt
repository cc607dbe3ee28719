/*
 * Failure step after the hash check: it logs the error and restarts doDownLoadIfNecessary with the
 * same bundle info, key and forceUpdate flag.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.mini.MiniReactNativeHost
import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniKey

/**
 * checksum 失败：mini 未加载时重新走下载流程
 */
internal class MiniUpdateTaskAirforceDoubleCheckFileHash3 constructor(
    private val bundleInfo: MiniBundleInfo,
    private val key: MiniKey,
    private val forceUpdate: Boolean,
) : (@ParameterName("err") Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        MiniLog.errorWithThrowable("MiniUpdateTaskAirforce", "doubleCheckFileHash failed", t)
        // A mini that MiniReactNativeHost reports as loaded gets no new download here.
        if (!MiniReactNativeHost.isLoadedByMiniId(key.miniId)) {
            MiniUpdateTaskAirforce.doDownLoadIfNecessary(bundleInfo, key, forceUpdate)
        }

    }
}
