/*
 * After a bundle has been extracted and validated, notifies success for the key, then schedules
 * removal of that mini's unused bundles on the background executor.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.mini.MiniReactInstanceHelper
import com.torveria.duapp.modules.rn.mini.MiniReactNativeHost
import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniKey
import kotlin.Unit

internal class UnZipSuccessHandler(
    private val info: MiniBundleInfo,
    private val forceUnzip: Boolean
) : Function1<MiniKey, Unit> {

    override fun invoke(key: MiniKey) {
        MiniUpdateTask.apply {
            notifyUpdateSuccess(key, info)
        }
        // Cleanup is skipped while a host has the mini loaded or the instance helper has it
        // active.
        if (!MiniReactNativeHost.HostRegistry.isLoadedByMiniId(key.miniId)
            && !MiniReactInstanceHelper.containsActiveMini(key.miniId)
        ) {
            MiniThreadUtil.execute2(
                DeleteUnusedBundlesTask(key)
            )
        }
    }
}
