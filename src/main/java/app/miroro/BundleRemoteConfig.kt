/*
 * Pairs a bundle package's info with the URL to download it from.
 */
package app.miroro

import com.torveria.duapp.modules.rn.bundle.model.BundlePackageInfo

data class BundleRemoteConfig (val packageInfo: BundlePackageInfo, val downloadUrl: String)
