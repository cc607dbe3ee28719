/*
 * Describes what bundle to fetch, in one of three forms: remote with version, test id and config;
 * built-in asset; or an existing legacy directory. Every form exposes miniId and packageKind. The
 * custom toString methods print short Remote, BuiltIn and Legacy labels.
 */
package com.torveria.duapp.modules.rn.bundle.task

import com.torveria.duapp.modules.rn.bundle.model.BundlePackageInfo
import com.torveria.duapp.modules.rn.bundle.model.PackageKind
import java.io.File
import app.miroro.BundleRemoteConfig

internal sealed interface BundleRequest {
    val miniId: String
    val packageKind: PackageKind

    data class RemoteRequest(
        override val miniId: String,
        override val packageKind: PackageKind,
        val miniBaseVersion: String,
        val testId: String?,
        val remoteConfig: BundleRemoteConfig?
    ) : BundleRequest {
        override fun toString(): String =
            "Remote(miniId=$miniId, packageKind=$packageKind, miniBaseVersion=$miniBaseVersion, testId=$testId, remoteConfig=$remoteConfig)"
    }

    data class BuiltInRequest(
        val packageInfo: BundlePackageInfo,
        val assetName: String
    ) : BundleRequest {
        /**
         * Copied from packageInfo when the object is built, and not a constructor parameter. As a
         * result, equality depends only on packageInfo and assetName.
         */
        override val miniId: String = packageInfo.miniId
        override val packageKind: PackageKind = packageInfo.packageKind

        override fun toString(): String = "BuiltIn(packageInfo=$packageInfo, assetName=$assetName)"
    }

    data class LegacyRequest(
        val packageInfo: BundlePackageInfo,
        val bundleDirectory: File
    ) : BundleRequest {
        override val miniId: String = packageInfo.miniId
        override val packageKind: PackageKind = packageInfo.packageKind

        override fun toString(): String = "Legacy(packageInfo=$packageInfo, bundleDirectory=$bundleDirectory)"
    }
}
