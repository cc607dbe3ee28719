/*
 * Singleton next step for a built-in bundle: it passes the info, key and cache path from
 * LocalBundleInfo to unzipAndLoadBundle, with true and "0" as the last two arguments.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.LocalBundleInfo

/**
 * 使用本地 bundle 信息继续处理内置包
 */
internal object MiniUpdateTaskAirforceTryLoadLocalPackage2 : (@ParameterName("it") LocalBundleInfo) -> Unit {
    override fun invoke(it: LocalBundleInfo) {
        MiniUpdateTaskAirforce.unzipAndLoadBundle(
            it.miniBundleInfo,
            it.miniKey,
            it.filePath,
            true,
            "0"
        )
    }
}
