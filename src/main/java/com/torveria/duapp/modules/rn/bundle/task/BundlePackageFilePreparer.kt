/*
 * Fills a per-request staging directory with the files for one bundle source and returns them as
 * an InstallSource to install from. prepare wipes and recreates the directory, then picks the path
 * by source variant: a remote zip is downloaded, a built-in asset is resolved into bundle.zip, and
 * a legacy directory is copied. Any throwable from those paths, cancellation included, deletes the
 * staging directory before it is rethrown.
 */
package com.torveria.duapp.modules.rn.bundle.task

import bundle.BundleResolver
import rn.bundle.BundleDirectory
import com.torveria.duapp.modules.rn.bundle.install.InstallSource
import com.torveria.duapp.modules.rn.newruntime.adapter.bundle.LegacyBuiltInBundleSource
import app.file.FileUtils
import java.io.File
import java.util.concurrent.CancellationException
import pelnedex.DownloadClient
import pelnedex.DownloadResult
import pelnedex.PelneDexRequest
import raltavex.RaltaVexError

internal class BundlePackageFilePreparer(
    private val downloadClient: DownloadClient,
    builtInSource: LegacyBuiltInBundleSource,
    val pathResolver: BundleDirectory
) {
    /**
     * The constructor's source is kept under the BundleResolver type, and only resolveFile is
     * called through it.
     */
    private val builtInSource: BundleResolver = builtInSource

    /**
     * 准备 InstallSource，根据不同类型分别处理：
     * - [BundleSource2.RemoteBundleSource]：调用 downloadClient 下载 Zip 到暂存目录
     * - [BundleSource2.AssetBundleSource]：从内置资源解析出 Zip 文件，返回 ArchiveFile，无需下载
     * - [BundleSource2.LegacyBundleSource]：将旧包目录复制到暂存目录，返回 BundleDirectory
     * 失败时删除暂存目录。
     *
     * @throws BundleFilePrepareException 下载或复制失败时抛出
     */
    suspend fun prepare(
        requestId: String,
        miniId: String,
        source: BundleSource2
    ): InstallSource {
        // The same requestId always maps to the same staging directory, so a retry reuses it.
        val stagingDir = pathResolver.stagingFileFor(requestId)
        // Clears what an earlier attempt with this requestId left behind, so every attempt starts
        // from an empty directory.
        FileUtils.deleteDirectory(stagingDir, true)
        stagingDir.mkdirs()
        return try {
            when (source) {
                is BundleSource2.RemoteBundleSource -> prepareRemote(requestId, miniId, source, stagingDir)
                is BundleSource2.AssetBundleSource -> {
                    val file = builtInSource.resolveFile(File(stagingDir, "bundle.zip"), source.assetName)
                    InstallSource.ArchiveFile(file)
                }
                is BundleSource2.LegacyBundleSource -> {
                    val target = File(stagingDir, "legacy-package")
                    // A false return is turned into a bundle_migration/copy_failed error, which
                    // the catch below also cleans up.
                    if (!source.bundleDirectory.copyRecursively(target)) {
                        throw BundleFilePrepareException(
                            RaltaVexError("bundle_migration", "copy_failed", null)
                        )
                    }
                    InstallSource.BundleDirectory(target)
                }
            }
        } catch (error: Throwable) {
            // Deletes partial output and rethrows the original error unchanged, so callers still
            // see the same exception type.
            FileUtils.deleteDirectory(stagingDir, true)
            throw error
        }
    }

    suspend fun prepareRemote(
        requestId: String,
        miniId: String,
        source: BundleSource2.RemoteBundleSource,
        stagingDir: File
    ): InstallSource {
        // The remote and asset paths use the same name, bundle.zip, inside the staging directory.
        val destinationFile = File(stagingDir, "bundle.zip")
        val riverRes = downloadClient.download(
            PelneDexRequest(
                requestId = requestId,
                miniId = miniId,
                url = source.url,
                targetFile = destinationFile
            )
        )
        return when (riverRes) {
            is DownloadResult.Success -> {
                // The returned file is the one the download result reports.
                InstallSource.ArchiveFile(riverRes.file)
            }
            is DownloadResult.Failure -> {
                // The category is fixed to "download", while the code and cause come from the
                // failure result.
                throw BundleFilePrepareException(
                    error = RaltaVexError("download", riverRes.errorCode, null),
                    cause = riverRes.cause
                )
            }
            // Thrown as CancellationException so coroutine callers treat it as cancellation rather
            // than failure, and prepare still deletes the staging directory.
            DownloadResult.Cancelled -> throw CancellationException("download cancelled")
        }
    }
}
