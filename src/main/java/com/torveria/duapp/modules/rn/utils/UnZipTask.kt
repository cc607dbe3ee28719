/*
 * Extracts a mini bundle into its version directory and validates it, then returns the key for
 * UnZipSuccessHandler. Afterwards the index bundle file must exist, and its hash, passed through
 * AesEncryptor, must match info.secret. Each failed step deletes the version directory and throws,
 * and UnZipFailureHandler turns that into a report. The accepted secret is then written to the
 * secret hash file that DoubleCheckFileHashTask later compares against.
 */
package com.torveria.duapp.modules.rn.utils

import android.text.TextUtils
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.tr.ValidateException
import java.io.File
import java.io.FileNotFoundException
import java.util.zip.ZipException

internal class UnZipTask(
    private val info: MiniBundleInfo,
    private val key: MiniKey,
    private val filePath: String,
    private val forceUnzip: Boolean
) : Function0<MiniKey> {

    override fun invoke(): MiniKey {
        val targetPath = MiniFileUtils.getIndexBundlePath(key)
        val outputPath = MiniFileUtils.getVersionDir(key)
        // With forceUnzip, an existing index file counts as already extracted and nothing is
        // copied; otherwise the asset at assetsPath is first copied to filePath and then unzipped.
        // Validation below runs in every case.
        val unzipSuccess = if (forceUnzip) {
            if (!FileUtils.isExistingFile(targetPath)) {
                FileUtils.copyAsset(
                    MiniApi.application, info.assetsPath ?: "",
                    File(filePath)
                )
                FileUtils.unzipFile(filePath, outputPath)
            } else {
                true
            }
        } else {
            FileUtils.unzipFile(filePath, outputPath)
        }
        MiniLog.verbose("MiniUpdateTask", "doUnZipTask: $filePath=>$outputPath")
        if (!unzipSuccess) {
            // Deleting before each throw means the version directory never keeps files that failed
            // a check.
            FileUtils.deletePath(outputPath)
            throw ZipException("doUnZipTask unzip exception!!")
        }
        if (!FileUtils.isExistingFile(targetPath)) {
            FileUtils.deletePath(outputPath)
            throw FileNotFoundException("doUnZipTask can not found jsBundleFile = $targetPath")
        }
        val jsMd5 = FileContentHasher.hashFile(targetPath)
        val fileMd5 = AesEncryptor.encrypt(jsMd5)
        val message = "jsMd5=$jsMd5, file aesMd5=$fileMd5, info.secret=${info.secret}"
        MiniLog.verbose("MiniUpdateTask", message)
        // TextUtils.equals treats two null values as equal.
        if(!TextUtils.equals(info.secret, fileMd5)) {
            FileUtils.deletePath(outputPath)
            throw ValidateException(
                "doUnZipTask check md5 is not right, miniKey:${key}, " +
                        message
            )
        }
        FileUtils.writeText(
            File(MiniFileUtils.getSecretHashFilePath(key)),
            info.secret ?: ""
        )
        // For a mini id carrying the "cHAiBiz" suffix, update the state of the base mini and of the suffixed mini
        // when the base bundle has the same mini version and is present
        val miniId = key.miniId
        if (miniId.endsWith("cHAiBiz")) {
            val baseMiniId = miniId.removeSuffix("cHAiBiz")
            val baseInfo = MiniInfoModel(baseMiniId)
            val baseKey = MiniEnvironment.buildMiniKeyFromBundleState(baseInfo)
            if (baseKey.miniVersion == key.miniVersion && MiniFileUtils.isBundleReady(baseKey)) {
                // Both configs get bundle type 2; the suffixed one is looked up by appending the
                // suffix back onto the base id.
                MiniEnvironment.getConfigFor(baseInfo).setBundleType(2)
                MiniEnvironment.getConfigFor(MiniInfoModel("${baseMiniId}cHAiBiz")).setBundleType(2)
            }
        }
        return key
    }

}
