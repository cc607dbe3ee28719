package bundle

import com.torveria.duapp.modules.rn.bundle.model.BundlePackageInfo

/**
 * A bundle package shipped in the app's assets: its package info and the registry key, which is
 * also the asset name the package is copied from.
 */
data class BuiltInBundle(
    val packageInfo: BundlePackageInfo,
    val registryKey: String,
) {
    val assetName: String
        get() = registryKey
}
