/*
 * Runs once version info has arrived. For each requested key whose mini is neither loaded by a
 * host nor active in a React instance, it deletes the local bundle package. It then restores
 * download tasks for the map.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.mini.MiniReactInstanceHelper
import com.torveria.duapp.modules.rn.mini.MiniReactNativeHost
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.models.MiniPackageInfo
import app.mini.MiniErrorListener

internal class AddCheckUpdateMinisTaskPostResult(
        private val miniKeys: ArrayList<MiniKey>,
        private val miniInfoMap: Map<String, MiniPackageInfo>,
        private val callback: MiniErrorListener?
) : Function0<Unit> {

    private val checkEnabled: Boolean = true

    @Override
    override fun invoke() {
        // The flag is fixed at true, so the deletion pass runs on every call; a null callback is
        // replaced by a NoOpMiniListener when downloads are restored.
        if (checkEnabled) {
            // 删除未在使用中的 mini 包
            miniKeys.forEach { key ->
                if (!MiniReactNativeHost.HostRegistry.isLoadedByMiniId(key.miniId)
                        && !MiniReactInstanceHelper.containsActiveMini(key.miniId)) {
                    MiniFileUtils.deleteJsBundlePackage(key)
                }
            }
        }
        // 启动下载任务
        MiniUpdateTaskAirforce.restoreDownloadTasks(miniInfoMap, callback ?: NoOpMiniListener())
    }
}
