/*
 * Installs the bundle that ships with the app for the given app key. It builds a model from the
 * generated app info, points it at the hawk/<appKey> asset path, and applies it.
 */
package com.torveria.duapp.libs.du_hawk.bundle

import com.torveria.duapp.hawk.GeneratedHawkAppInfo
import com.torveria.duapp.hawk.model.HawkBundleModel

internal object HawkBundleInitAction : ((String) -> Unit) {
    override fun invoke(p1: String) {
        val appKey = p1
        val appInfo =
            GeneratedHawkAppInfo.APP_INFOS.firstOrNull { it.appKey == appKey } ?: return
        val model = HawkBundleModel(
            appInfo.appKey,
            appInfo.buildNumber,
            "",
            "",
            appInfo.appVersion,
            appInfo.packageSize,
            appInfo.reserved,
            appInfo.minHostVersion,
            "asset:///hawk/${appInfo.appKey}"
        )
        // False here, where the downloaded-bundle path passes true.
        HawkBundleManagerWrapper.applyBundleModel(model, false)
    }
}
