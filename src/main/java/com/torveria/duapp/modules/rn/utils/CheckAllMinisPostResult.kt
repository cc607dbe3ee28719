/*
 * Success step for checking all minis: it restores download tasks from the map with the given
 * listener, and only then clears isCheckingAll.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniPackageInfo
import app.mini.MiniErrorListener

internal class CheckAllMinisPostResult(
    private val miniInfoMap: Map<String, MiniPackageInfo>,
    private val callback: MiniErrorListener
) : Function0<Unit> {

    @Override
    override fun invoke() {
        // 启动下载任务
        MiniUpdateTaskAirforce.restoreDownloadTasks(miniInfoMap, callback)
        MiniUpdateTaskAirforce.isCheckingAll = false
    }
}
