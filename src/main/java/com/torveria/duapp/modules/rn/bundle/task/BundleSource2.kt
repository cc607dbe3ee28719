/*
 * Three ways to locate bundle files: a download URL, a built-in asset name or a legacy directory.
 * The asset variant prints itself as BuiltIn.
 */
package com.torveria.duapp.modules.rn.bundle.task

import java.io.File

internal sealed interface BundleSource2 {
    data class RemoteBundleSource(val url: String) : BundleSource2 {
        override fun toString(): String = "Remote(url=$url)"
    }

    data class AssetBundleSource(val assetName: String) : BundleSource2 {
        override fun toString(): String = "BuiltIn(assetName=$assetName)"
    }

    data class LegacyBundleSource(val bundleDirectory: File) : BundleSource2 {
        override fun toString(): String = "Legacy(bundleDirectory=$bundleDirectory)"
    }
}
