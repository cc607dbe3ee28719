/*
 * Places a bundle on disk in two steps, and failures at either step surface as
 * BundleInstallException with a stage and a code. prepareSource clears an install folder under the
 * working directory and fills it from the source. A directory source is copied in; an archive is
 * unzipped, rejecting entries that escape the extraction root. It returns the folder holding
 * index.jsbundle, which can be passed to install. install picks a target path, reuses a target
 * whose bundle already matches the expected md5, and otherwise copies into a hidden pending
 * sibling and publishes that through the injected publish function.
 */
package com.torveria.duapp.modules.rn.bundle.install

import app.file.FileUtils
import rn.bundle.BundleDirectory as BundleLayout
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale
import java.util.zip.ZipInputStream

internal class MiniBundleInstaller @JvmOverloads constructor(
    val layout: BundleLayout,
    val md5Verifier: BundleMd5Verifier,
    private val publish: (File, File) -> Boolean = { from, to -> FileUtils.renameFile(from, to) },
) {

    private val archiveReader: BundleArchiveReader = BundleArchiveReader()
    // Supplies the epoch-millisecond timestamp written to used_last_time for non-temporary
    // installs.
    private val clock: () -> Long = System::currentTimeMillis

    // Returns Success with newlyPublished false when a matching bundle is already at the target,
    // or true after a fresh publish; otherwise it throws BundleInstallException.
    fun install(request: InstallRequest, installableDirectory: File): Success {
        val target = if (request.temporary) {
            val miniId = request.packageInfo.miniId
            val packageKind = request.packageInfo.packageKind
            val root = layout.testDir
            // miniId and taskId are checked before they are joined into a path; for example,
            // miniId m1, kind name ABC and taskId t1 give testDir/m1/abc/t1.
            BundleLayout.validatePathSegment(miniId)
            val kind = packageKind.name.lowercase(Locale.ROOT)
            BundleLayout.validatePathSegment(request.taskId)
            File(root, "$miniId/$kind/${request.taskId}")
        } else {
            layout.packageFile(
                miniId = request.packageInfo.miniId,
                packageKind = request.packageInfo.packageKind,
                version = request.packageInfo.bundleVersion,
            )
        }
        // An existing target is reused only if its index.jsbundle matches the expected md5; any
        // other existing content fails as target_conflict and is never overwritten.
        if (target.exists()) {
            if (md5Verifier.verifyMd5(
                    File(target, "index.jsbundle"),
                    request.packageInfo.md5,
                )
            ) {
                return Success(
                    bundleDirectory = target,
                    newlyPublished = false,
                )
            }
            throw BundleInstallException(
                stage = "install",
                code = "target_conflict",
            )
        }
        target.parentFile?.mkdirs()
        // Copy into a hidden pending directory first, then publish it to the target.
        val pending = File(
            target.parentFile,
            ".${target.name}.${request.taskId}.pending",
        )
        // Clears leftovers from an earlier attempt by the same task; for target 1.0.0 and task t1,
        // the pending name is .1.0.0.t1.pending.
        FileUtils.deleteDirectory(pending, true)
        // If the copy reports false, the partial copy is removed before failing with copy_failed.
        if (!installableDirectory.copyRecursively(pending)) {
            FileUtils.deleteDirectory(pending, true)
            throw BundleInstallException(
                stage = "install",
                code = "copy_failed",
            )
        }
        // Only permanent installs get a used_last_time stamp, and it is written before publish so
        // it arrives together with the bundle.
        if (!request.temporary) {
            File(pending, "used_last_time").writeText(
                clock().toString()
            )
        }
        // On a failed publish the pending copy is deleted, so nothing new is left next to the
        // target.
        if (!publish(pending, target)) {
            FileUtils.deleteDirectory(pending, true)
            throw BundleInstallException(
                stage = "install",
                code = "publish_failed",
            )
        }
        return Success(
            bundleDirectory = target,
            newlyPublished = true,
        )
    }

    // Deletes and recreates workingDirectory/install on every call, so calls that share a working
    // directory overwrite each other's results.
    fun prepareSource(workingDirectory: File, source: InstallSource): File {
        val installDirectory = File(workingDirectory, "install")
        FileUtils.deleteDirectory(installDirectory, true)
        installDirectory.mkdirs()
        return when (source) {
            is InstallSource.BundleDirectory -> {
                val copied = File(installDirectory, "package")
                // A source that is not a directory also fails as copy_failed; the copy lands in
                // install/package, and that folder is returned.
                if (!source.directory.isDirectory || !source.directory.copyRecursively(copied)) {
                    throw BundleInstallException(
                        stage = "install",
                        code = "copy_failed",
                    )
                }
                copied
            }

            is InstallSource.ArchiveFile -> {
                val extractedDirectory = File(installDirectory, "extracted")
                extractedDirectory.mkdirs()
                // Adding the trailing separator keeps a sibling such as extracted2 from passing
                // the prefix check.
                val rootPath = extractedDirectory.canonicalFile.path
                val rootPrefix = if (rootPath.endsWith(File.separator)) rootPath else rootPath + File.separator
                try {
                    ZipInputStream(BufferedInputStream(FileInputStream(source.file), DEFAULT_BUFFER_SIZE)).use { zip ->
                        var entry = zip.nextEntry
                        while (entry != null) {
                            // canonicalFile resolves .. segments, so entry ../x maps to install/x,
                            // which fails the prefix test.
                            val output = File(extractedDirectory, entry.name).canonicalFile
                            // Reject entries that resolve outside the extraction directory.
                            if (output.path != rootPath && !output.path.startsWith(rootPrefix)) {
                                throw BundleInstallException(
                                    stage = "unzip",
                                    code = "zip_slip",
                                )
                            }
                            // Directory entries only create folders; file entries create their
                            // missing parents first, because an archive need not list directory
                            // entries.
                            if (entry.isDirectory) {
                                output.mkdirs()
                            } else {
                                output.parentFile?.mkdirs()
                                BufferedOutputStream(FileOutputStream(output), DEFAULT_BUFFER_SIZE).use {
                                    zip.copyTo(it)
                                }
                            }
                            zip.closeEntry()
                            entry = zip.nextEntry
                        }
                    }
                } catch (error: BundleInstallException) {
                    // Rethrown unchanged, so that zip_slip is not rewrapped as invalid_archive by
                    // the catch-all below.
                    throw error
                } catch (error: Throwable) {
                    // Any other error while reading or writing, including I/O failures, becomes
                    // invalid_archive, keeping the original error as its cause.
                    throw BundleInstallException(
                        stage = "unzip",
                        code = "invalid_archive",
                        cause = error,
                    )
                }
                // Exactly one index.jsbundle must exist anywhere in the tree, since zero or
                // several both give entry_missing; its parent is returned, for example
                // extracted/dist for dist/index.jsbundle.
                val entryFile = extractedDirectory.walkTopDown()
                    .filter { it.isFile && it.name == "index.jsbundle" }
                    .singleOrNull()
                    ?: throw BundleInstallException(
                        stage = "unzip",
                        code = "entry_missing",
                    )
                requireNotNull(entryFile.parentFile)
            }
        }
    }
}
