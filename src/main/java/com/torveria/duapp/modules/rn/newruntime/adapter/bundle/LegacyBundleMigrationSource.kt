/*
 * Describes a bundle already stored in the legacy on-disk layout so it can be migrated. It returns
 * null whenever something is missing: a version of "-1", a kind that does not match the stored buz
 * flag, a blank hash, a blank base version, or no bundle file. When everything is present, the
 * package info is filled from the mini key, the hash file text and the configured release id, and
 * the bundle file's folder becomes the bundle directory.
 */
package com.torveria.duapp.modules.rn.newruntime.adapter.bundle

import com.torveria.duapp.modules.rn.bundle.migration.LegacyBundle
import com.torveria.duapp.modules.rn.bundle.migration.LegacyBundleSource
import com.torveria.duapp.modules.rn.bundle.model.BundlePackageInfo
import com.torveria.duapp.modules.rn.bundle.model.PackageKind
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.utils.FileUtils
import com.torveria.duapp.modules.rn.utils.MiniFileUtils
import java.io.File

internal class LegacyBundleMigrationSource : LegacyBundleSource {

    override fun resolveMigration(miniId: String, packageKind: PackageKind): LegacyBundle? {
        val mini = MiniEnvironment.buildMiniKey(MiniInfoModel(miniId))
        if (mini.version == "-1") return null
        // For example, asking for FULL when the stored mini is buz returns null.
        if ((packageKind == PackageKind.BUZ) != mini.isBuz) return null

        // Buz and full bundles use different path helpers for both the bundle file and its hash
        // file.
        val bundleFile = if (packageKind == PackageKind.BUZ) {
            File(MiniFileUtils.getBundleFilePath(mini))
        } else {
            File(MiniFileUtils.getIndexBundlePath(mini))
        }
        val hashFile = if (packageKind == PackageKind.BUZ) {
            File(MiniFileUtils.getSecretHashPath(mini))
        } else {
            File(MiniFileUtils.getSecretHashFilePath(mini))
        }

        // The hash file's text becomes the md5 field; blank text ends the lookup.
        val secretHash = FileUtils.readText(hashFile)
            .takeIf { it.isNotBlank() }
            ?: return null
        val duminiBaseVersion = mini.duminiBaseVersion.takeIf { it.isNotBlank() } ?: return null
        // A directory at the bundle path fails this test just like a missing file.
        if (!bundleFile.isFile) return null

        // A release id of zero or below is stored as null.
        val timestamp = MiniEnvironment.getConfigFor(MiniInfoModel(miniId)).getReleaseIdSize()

        val packageInfo = BundlePackageInfo(
            miniId = miniId,
            packageKind = packageKind,
            bundleVersion = mini.version,
            releaseId = timestamp.takeIf { it > 0L },
            md5 = secretHash,
            miniBaseVersion = duminiBaseVersion,
        )

        // requireNotNull throws IllegalArgumentException if the bundle path has no parent folder.
        return LegacyBundle(
            packageInfo = packageInfo,
            bundleDirectory = requireNotNull(bundleFile.parentFile),
        )
    }
}
