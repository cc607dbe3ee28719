package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.LocalBundleInfo
import kotlin.Unit

/**
 * Force-unzips the local package: an index bundle already on disk is reused but still
 * hash-checked.
 */
internal object TryLoadLocalPackageSuccess : Function1<LocalBundleInfo, Unit> {

    override fun invoke(page: LocalBundleInfo) {
        MiniUpdateTask.apply {
            unzipBundle(
                info = page.miniBundleInfo, key = page.miniKey, path = page.filePath,
                forceUnzip = true, businessHash = "0"
            )
        }
    }
}
