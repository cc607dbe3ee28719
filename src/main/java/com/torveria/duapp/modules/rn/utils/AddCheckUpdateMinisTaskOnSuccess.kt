/*
 * Handles a successful version-info request. It turns the returned bundle list into a map from
 * miniId to package info. It then passes that map, the requested keys and the callback to
 * AddCheckUpdateMinisTaskPostResult through MiniThreadUtil.execute2, and stops the request timer.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.models.MiniPackageInfo
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleListModel
import app.mini.MiniErrorListener

internal class AddCheckUpdateMinisTaskOnSuccess(
    private val miniKeys: ArrayList<MiniKey>,
    private val callback: MiniErrorListener?
) : Function1<Any?, Unit> {

    @Override
    override fun invoke(bundleModels: Any?) {
        bundleModels as List<BundleListModel>
        val miniInfoMap: Map<String, MiniPackageInfo> = bundleModels.map { model ->
            val miniId = model.miniId
            // A null miniId becomes the empty-string key, and toMap keeps the last pair for a
            // repeated key, so several such models collapse into one entry.
            val miniKey = miniId ?: ""
            val packageInfo = MiniUpdateTaskAirforce.buildPackageInfo(model)
            miniKey to packageInfo
        }.toMap()
        MiniThreadUtil.execute2(
            AddCheckUpdateMinisTaskPostResult(miniKeys, miniInfoMap, callback)
        )
        MiniLog.verbose("MiniUpdateTaskAirforce", "addCheckUpdateTask onNext tag=$miniInfoMap")
        // trace - end
        TimeRecorder.stop("MiniUpdateTaskAirforce#getMiniVersionInfo")
    }
}
