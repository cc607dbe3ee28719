package com.torveria.duapp.modules.rn.models

/**
 * One mini's package as the bundle-list service (or a local test config) describes it: versions,
 * the full and the business (buz) package paths with their digests and secrets, the develop-mode
 * paths (pkgOs, buzOs), the loading image, and the download scheduling (priority, startDownload).
 */
data class MiniPackageInfo(
        var miniId: String? = null,
        val version: String? = null,
        val miniVersion: String? = null,
        val cv: String? = null,
        val bundleType: Int = 0,
        val packagePath: String? = null,
        val packageMd5: String? = null,
        val buzPackagePath: String? = null,
        val buzPackageMd5: String? = null,
        val secret: String? = null,
        val buzSecret: String? = null,
        val pkgOs: String? = null,
        val buzOs: String? = null,
        val assetsPath: String? = null,
        val loading: String? = null,
        var downLoadPriority: Int = 0,
        var startDownload: Boolean = false,
        val minSDKVersion: Int = 0,
        val duminiBaseVersion: String = "",
        val releaseId: Long? = null,
        // When the package was published (ms); recent ones are downloaded gradually.
        val publishTime: String? = null
)
