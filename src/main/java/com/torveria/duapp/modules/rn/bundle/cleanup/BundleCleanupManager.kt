/*
 * Prunes installed bundle versions stored under bundleDir as <miniId>/<buz|full>/<version>
 * directories. cleanup first clears leftovers in the test and staging directories, then scans each
 * version directory. It keeps the version the state store records for that mini id and kind, plus
 * any whose marker shows use within the retention window, and deletes the rest. markUsed writes
 * the timestamp that cleanup later reads from a version directory's used_last_time marker.
 * Afterwards emptied variant and mini id directories are removed, and the counts are returned.
 */
package com.torveria.duapp.modules.rn.bundle.cleanup

import rn.bundle.BundleDirectory
import rn.bundle.MiniBundleStateStore
import com.torveria.duapp.modules.rn.bundle.api.BundleCleanupResult
import com.torveria.duapp.modules.rn.bundle.model.InstalledPackage
import com.torveria.duapp.modules.rn.bundle.model.PackageKind
import app.file.FileUtils
import java.io.File
import java.io.IOException

class BundleCleanupManager(
    private val paths: BundleDirectory,
    private val stateStore: MiniBundleStateStore,
) {
    /**
     * Held as a function value so one clock both stamps markers in markUsed and measures their age
     * in cleanup.
     */
    private val clock: () -> Long = System::currentTimeMillis
    private val deleteDirectory: (File) -> Boolean = { file -> FileUtils.deleteDirectory(file, true) }

    private data class VersionDirectory(
        val miniId: String,
        val kind: PackageKind,
        val version: String,
        val directory: File,
    )

    fun cleanup(): BundleCleanupResult {
        cleanupPrivateDirectories()
        /**
         * Private directories are cleared before scanning; the scan only reads bundleDir.
         */
        val scannedVersions = scanVersionDirectories()
        var scannedCount = 0
        var keptVersions = 0
        var deletedVersions = 0
        var failedVersions = 0

        scannedVersions.forEach { version ->
            scannedCount += 1
            val localState = stateStore.getLocalState(version.miniId)
            // A missing split or full state gives null, so no version of that kind is desired by
            // state alone and only its usage marker can keep it.
            val desiredVersion = when (version.kind) {
                PackageKind.BUZ -> localState.split?.bundleVersion
                PackageKind.FULL -> localState.full?.bundleVersion
            }
            val isDesired = version.version == desiredVersion
            // The usage marker is only consulted for versions that are not the desired ones;
            // versions used within the last 7 days are retained.
            val isKept = isDesired || readUsedLastTime(version.directory)?.let { usedTime ->
                val now = clock()
                // A negative timestamp or one later than now fails the range check and does not
                // keep the version. For example, a marker 8 days old gives now - usedTime =
                // 691200000, which is not below the limit, so the version is deleted.
                usedTime in 0L..now && now - usedTime < 604800000L
            } ?: false

            if (isKept) {
                keptVersions += 1
            } else {
                // A thrown exception is treated like a false return and counted as a failed
                // deletion.
                val deleted = runCatching { deleteDirectory(version.directory) }.getOrDefault(false)
                if (deleted) {
                    deletedVersions += 1
                } else {
                    failedVersions += 1
                }
            }
        }

        /**
         * Runs after the deletions so variant directories they emptied are removed in the same
         * pass.
         */
        cleanupEmptyDirectories()
        return BundleCleanupResult(
            scannedCount,
            keptVersions,
            deletedVersions,
            failedVersions,
        )
    }

    @Throws(IOException::class)
    fun markUsed(installedPackage: InstalledPackage) {
        // Resolves the directory through the path helper, so the marker lands wherever the path
        // helper places this package's version.
        val directory = paths.packageFile(
            installedPackage.packageInfo.miniId,
            installedPackage.packageInfo.packageKind,
            installedPackage.packageInfo.bundleVersion,
        )
        val markerFile = File(directory, "used_last_time")
        // Creates the directory if it is absent; writeText can still throw IOException to the
        // caller.
        markerFile.parentFile?.mkdirs()
        markerFile.writeText(clock().toString())
    }

    private fun cleanupPrivateDirectories() {
        // In testDir every entry except testFile is removed. In stagingDir only subdirectories
        // other than stagingFile are removed, so loose files stay. Errors are ignored.
        paths.testDir.listFiles().orEmpty()
            .filter { it != paths.testFile }
            .forEach { runCatching { FileUtils.deleteDirectory(it, true) } }
        paths.stagingDir.listFiles().orEmpty()
            .filter { it.isDirectory && it != paths.stagingFile }
            .forEach { runCatching { FileUtils.deleteDirectory(it, true) } }
    }

    private fun scanVersionDirectories(): List<VersionDirectory> {
        // Entries with a leading dot are skipped at the mini id and version levels. Variant
        // folders other than buz and full are ignored, so their contents are never counted or
        // deleted.
        return paths.bundleDir.listFiles().orEmpty()
            .filter { it.isDirectory && !it.name.startsWith('.') }
            .flatMap { miniDir ->
                miniDir.listFiles().orEmpty()
                    .mapNotNull { variantDir ->
                        when (variantDir.name) {
                            "buz" -> variantDir to PackageKind.BUZ
                            "full" -> variantDir to PackageKind.FULL
                            else -> null
                        }
                    }
                    .flatMap { (variantDir, packageKind) ->
                        variantDir.listFiles().orEmpty()
                            .filter { directory -> directory.isDirectory && !directory.name.startsWith('.') }
                            .map { versionDir ->
                                VersionDirectory(
                                    miniId = miniDir.name,
                                    kind = packageKind,
                                    version = versionDir.name,
                                    directory = versionDir,
                                )
                            }
                    }
            }
    }

    /**
     * Returns null when the marker is missing, unreadable or not a whole number, so the version
     * gets no usage-based retention.
     */
    private fun readUsedLastTime(directory: File): Long? {
        val usedFile = File(directory, "used_last_time")
        if (!usedFile.isFile) return null
        return runCatching { usedFile.readText().trim().toLongOrNull() }.getOrNull()
    }

    private fun cleanupEmptyDirectories() {
        paths.bundleDir.listFiles().orEmpty()
            .filter { it.isDirectory && !it.name.startsWith('.') }
            .forEach { miniDir ->
                val variantDirs = miniDir.listFiles().orEmpty()
                    .filter { it.isDirectory && it.name in VARIANT_DIR_NAMES }
                // Empty variant folders are removed first. The mini id directory is then listed
                // again and removed only if nothing remains, including non-variant entries.
                variantDirs
                    .filter { it.listFiles().orEmpty().isEmpty() }
                    .forEach { FileUtils.deleteFile(it) }
                if (miniDir.listFiles().orEmpty().isEmpty()) {
                    FileUtils.deleteFile(miniDir)
                }
            }
    }

    companion object {
        private val VARIANT_DIR_NAMES = setOf("buz", "full")
    }
}
