package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniPackageInfo
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleListModel
import app.mini.MiniErrorListener

internal class CheckAllMinisOnSuccess(
    private val callback: MiniErrorListener
) : Function1<Any?, Unit> {

    @Override
    override fun invoke(bundleModels: Any?) {
        bundleModels as List<BundleListModel>
        // Models with a null miniId share the "" key, and only the last one is kept.
        val miniInfoMap: Map<String, MiniPackageInfo> = bundleModels.map { model ->
            val miniId = model.miniId ?: ""
            val packageInfo = model.let { MiniUpdateTaskAirforce.buildPackageInfo(it) }
            miniId to packageInfo
        }.toMap()
        MiniLog.verbose("MiniUpdateTaskAirforce", "checkAllMinis onSuccess tag=$miniInfoMap")
        // checkingAll is cleared by CheckAllMinisPostResult after downloads are restored, not
        // here.
        MiniThreadUtil.execute2(
                CheckAllMinisPostResult(miniInfoMap, callback)
        )
    }
}
