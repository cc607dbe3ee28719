/*
 * Finds an installed bundle for a mini program, or returns null. It takes the stored local state
 * for the requested kind, requires an exact base-version match, and expects index.jsbundle in the
 * directory BundleDirectory gives for that state. Only an existing regular file yields an
 * InstalledPackage marked as coming from the local cache.
 */
package bundle2

import com.torveria.duapp.modules.rn.bundle.model.BundleSource
import com.torveria.duapp.modules.rn.bundle.model.InstalledPackage
import com.torveria.duapp.modules.rn.bundle.model.PackageKind
import java.io.File
import rn.bundle.BundleDirectory
import rn.bundle.MiniBundleStateStore

class InstalledPackageResolver(
    @JvmField val pathResolver: BundleDirectory,
    @JvmField val packageStore: MiniBundleStateStore
) {
    fun findInstalled(
        miniId: String,
        packageKind: PackageKind,
        miniBaseVersion: String
    ): InstalledPackage? {
        val local = when (packageKind) {
            PackageKind.BUZ -> packageStore.getLocalState(miniId).split
            PackageKind.FULL -> packageStore.getLocalState(miniId).full
        } ?: return null
        // The match is exact string equality, so any other base version counts as not installed.
        if (local.miniBaseVersion != miniBaseVersion) return null

        val bundleFile = File(
            pathResolver.packageFile(local.miniId, local.packageKind, local.bundleVersion),
            "index.jsbundle"
        )
        if (!bundleFile.isFile) return null

        return InstalledPackage(bundleFile, local, BundleSource.LOCAL_CACHE)
    }
}
