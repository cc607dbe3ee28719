/*
 * Extracts a mini package into its version directory and validates it before recording its hash.
 * The bundle path and target path depend on key.isBuz. The task then checks that the bundle file
 * exists and that its md5 equals info.secret, and deletes the target directory and throws on any
 * failure. On success it writes info.secret to the hash file that CheckAllMinisTask compares, and
 * returns the key.
 */
package com.torveria.duapp.modules.rn.utils

import android.app.Application
import android.text.TextUtils
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.tr.ValidateException
import java.io.File
import java.io.FileNotFoundException
import java.util.zip.ZipException

internal class DoUnZipTask(
    private val info: MiniBundleInfo,
    private val key: MiniKey,
    private val filePath: String,
    private val unzipIfNeeded: Boolean
) : Function0<MiniKey> {

    @Override
    override fun invoke(): MiniKey {
        val jsBundleFile = if (key.isBuz) {
            MiniFileUtils.getBundleFilePath(key)
        } else {
            MiniFileUtils.getIndexBundlePath(key)
        }
        val unzipTargetDir = if (key.isBuz) {
            MiniFileUtils.getBuzVersionDir(key)
        } else {
            MiniFileUtils.getVersionDir(key)
        }
        // 解压filePath 到某处
        val success: Boolean
        MiniLog.verbose("MiniUpdateTaskAirforce",
            "filePath.isFile: " + FileUtils.isExistingFile(filePath) + " == " + filePath)
        // With unzipIfNeeded false, the archive at filePath is always extracted; with it true, an
        // existing bundle file skips extraction and counts as success.
        success = if (!unzipIfNeeded) {
            // 解压 filePath 压缩包
            FileUtils.unzipFile(filePath, unzipTargetDir)
        } else {
            // 判断本地是否存在对应的js文件
            if (!FileUtils.isExistingFile(jsBundleFile)) {
                // 对assets 里面的文件按需copy
                val applicationContext: Application = MiniApi.application
                // The asset is copied to filePath so the same archive path is then unzipped; a
                // null assetsPath is passed as an empty string.
                FileUtils.copyAsset(applicationContext,
                    info.assetsPath ?: "",
                    File(filePath))
                FileUtils.unzipFile(filePath,
                    unzipTargetDir)
            } else {
                true
            }
        }

        MiniLog.verbose("MiniUpdateTaskAirforce", "doUnZipTask: $filePath=>$unzipTargetDir")
        // Each of the three checks below deletes the target directory before throwing, so no
        // partly extracted or mismatched bundle remains.
        if (!success) {
            FileUtils.deletePath(unzipTargetDir)
            throw ZipException("doUnZipTask unzip exception!!")
        }
        if (!FileUtils.isExistingFile(jsBundleFile)) {
            FileUtils.deletePath(unzipTargetDir)
            throw FileNotFoundException("doUnZipTask can not found jsBundleFile = $jsBundleFile")
        }
        // 从解压后的jsbundle文件中获取md5
        val jsMd5 = FileContentHasher.getFileMd5(jsBundleFile)

        // 验证secret
        val junMsg = "jsMd5=" + jsMd5 + ", " + ", info.secret=" + info.secret
        MiniLog.verbose("MiniUpdateTaskAirforce", junMsg)
        // TextUtils.equals treats two nulls as equal, so a null secret passes only when getFileMd5
        // also returned null.
        if (!TextUtils.equals(info.secret, jsMd5)) {
            FileUtils.deletePath(unzipTargetDir)
            throw ValidateException("doUnZipTask check md5 is not right, miniKey:" + key +
                ", " + junMsg)
        }
        // 将 hash 写入到本地
        val filePath = if (key.isBuz) {
            MiniFileUtils.getSecretHashPath(key)
        } else {
            MiniFileUtils.getSecretHashFilePath(key)
        }
        val hashFile = File(filePath)
        // The hash is written last, so it exists only for a bundle that passed the md5 check; a
        // null secret writes empty text, which CheckAllMinisTask counts as a failure.
        FileUtils.writeText(hashFile, info.secret ?: "")
        val saveHash = "将hash写入到目录下 == filePath = " + hashFile + ", info.secret == " + info.secret
        MiniLog.verbose("MiniUpdateTaskAirforce", saveHash)
        return key
    }
}
