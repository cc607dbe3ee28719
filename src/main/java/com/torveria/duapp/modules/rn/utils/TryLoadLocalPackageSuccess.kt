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
            // A local (preset) package is not reported, so the time text is never read.
            unzipBundle(page.miniBundleInfo, page.miniKey, page.filePath, true, "0")
        }
    }
}
