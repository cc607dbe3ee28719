package com.torveria.duapp.modules.rn.bundle.migration

import com.torveria.duapp.modules.rn.bundle.model.PackageKind

/** Where LegacyBundleMigrator finds an old-runtime bundle of a mini id and kind; null when none. */
internal interface LegacyBundleSource {
    fun resolveMigration(miniId: String, packageKind: PackageKind): LegacyBundle?
}
