/*
 * Turns a remote-configured model archive into the path of a local extracted root folder. It reads
 * the archive address from remote config and takes the downloader's finished file. If a folder
 * named after that archive already holds a root, it reuses it; if not, it unzips the archive entry
 * by entry and asks ResourceHelper for the root. It returns an empty string when nothing is
 * downloaded or the zip cannot be opened, and null when no extraction directory is set.
 */
package com.torveria.duapp.stream.impl.sdk

import android.text.TextUtils
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.stream.util.ResourceHelper
import app.downloader.DuDownloader
import app.file.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile

/**
 * 根据远程配置的模型资源地址取已下载的 zip，返回解压后的模型根路径。
 * 未下载或解压出错时返回空字符串，解压目录为空时返回 null。
 */
internal class InitCvSdkModelResolver : (String) -> String? {
    override fun invoke(path: String): String? {
        // 解压目录未设置
        val decompressDirPath: String? = null
        val v2Path = RemoteConfigHelper.getObject(
            "community_module",
            "ModelResourceV2",
            String::class.java,
            ResourceHelper.hairUpdateZipPath
        )
        // Without a finished download it returns "" at once, before touching any directory.
        val file = DuDownloader.getResultFileIfSuccess(v2Path, null, null)
            ?: return ""
        val fileZipPath = file.name
        // Strips the folder and the extension from the file name, so "hair_v2.zip" gives
        // "hair_v2", which names the extraction folder.
        val lastZipPath = fileZipPath.substring(
            fileZipPath.lastIndexOf('/') + 1,
            fileZipPath.lastIndexOf('.')
        )
        val decompressPath = decompressDirPath + File.separator + lastZipPath
        val decompressDir = File(decompressPath)
        // 已解压过则直接使用
        if (decompressDir.exists() && decompressDir.isDirectory) {
            // Reuses an earlier extraction when a root is found in it; a null result falls through
            // and the archive is unzipped again.
            val findPath = ResourceHelper.findUnzippedRoot(decompressDir)
            if (findPath != null) return findPath
        }
        try {
            // If the archive cannot be opened, the outer catch deletes the downloaded file and
            // returns "".
            val zipFile = ZipFile(file)
            try {
                var dirDecompressPath = zipFile.name
                dirDecompressPath = dirDecompressPath.substring(dirDecompressPath.lastIndexOf('/') + 1, dirDecompressPath.lastIndexOf('.'))
                if (TextUtils.isEmpty(decompressDirPath)) {
                    zipFile.close()
                    return null
                }
                val decompressDir1 = "$decompressDirPath" + File.separator + dirDecompressPath
                val decompressDir2 = File(decompressDir1)
                if (!decompressDir2.exists()) decompressDir2.mkdirs()
                try {
                    val entries = zipFile.entries()
                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()
                        val entryName = entry.name
                        // Skips names containing "../", which would resolve above the target
                        // folder, and macOS metadata entries.
                        if (entryName.contains("../") || entryName.contains("MACOSX")) continue
                        val input = zipFile.getInputStream(entry)
                        val outPath = decompressDir1 + File.separator + entryName
                        val folder = File(outPath.substring(0, outPath.lastIndexOf('/')))
                        if (!folder.exists()) folder.mkdirs()
                        val lastFile = File(outPath)
                        // For a directory entry such as "a/b/", the parent step above has already
                        // created "a/b", so nothing is written for it.
                        if (lastFile.isDirectory) continue
                        val outputStream = FileOutputStream(outPath)
                        var result: Int
                        val buff = ByteArray(1024 * 6)
                        // Copies the entry in 6 KB chunks until read returns -1.
                        while (input.read(buff).also { result = it } != -1) {
                            outputStream.write(buff, 0, result)
                        }
                        outputStream.close()
                    }
                } catch (e: Exception) {
                    // 解压出错时停止，照常关闭 zip
                } finally {
                    zipFile.close()
                }
                // This line is also reached after an extraction that stopped partway, so the root
                // is looked up in whatever was written.
                return ResourceHelper.findUnzippedRoot(decompressDir2)
            } catch (e: Exception) {
                // Any failure caught here lets the method reach the final return of "".
                e.printStackTrace()
            }
        } catch (ex: Exception) {
            try {
                FileUtils.deleteFile(file)
                ex.printStackTrace()
                return ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
        return ""
    }
}
