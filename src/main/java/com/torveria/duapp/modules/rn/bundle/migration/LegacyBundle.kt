/*
 * Pairs a legacy bundle's package metadata with the directory holding its files.
 */
package com.torveria.duapp.modules.rn.bundle.migration

import com.torveria.duapp.modules.rn.bundle.model.BundlePackageInfo
import java.io.File

internal data class LegacyBundle(
    val packageInfo: BundlePackageInfo,
    val bundleDirectory: File
)
