package com.torveria.duapp.modules.rn.bundle.model

import java.io.File

/**
 * 已安装的本地包。
 *
 * @param file 包文件。
 * @param packageInfo 包元数据。
 * @param source 包来源。
 */
data class InstalledPackage(
    val file: File,
    val packageInfo: BundlePackageInfo,
    val source: BundleSource
)
