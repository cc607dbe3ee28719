/*
 * Re-verifies a bundle already on disk. The index bundle file's hash, passed through AesEncryptor,
 * must equal bundleInfo.secret, or a ValidateException is thrown. On a match the secret is stored
 * in the mini's secret hash file and the key is returned for the success handler.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.tr.ValidateException
import java.io.File

internal class DoubleCheckFileHashTask(
    private val miniKey: MiniKey, private val bundleInfo: MiniBundleInfo
) : Function0<MiniKey> {

    override fun invoke(): MiniKey {
        val targetHash =
            AesEncryptor.encrypt(
                FileContentHasher.hashFile(
                    MiniFileUtils.getIndexBundlePath(miniKey)
                )
            )
        val tag = bundleInfo.secret
        // A null secret always fails, whatever the computed hash.
        if (tag == null || tag != targetHash) {
            throw ValidateException(
                StringBuilder("doubleCheckFileHash check md5 is not right, ")
                    .append(miniKey).append(", miniKey:").append(miniKey)
                    .append(", target:").append(tag).append(", now is:")
                    .append(targetHash).toString()
            )
        }
        MiniLog.verbose("MiniUpdateTask", "doubleCheckFileHash ${miniKey.miniId} success")
        val localTag = FileUtils.readText(
            File(MiniFileUtils.getSecretHashFilePath(miniKey))
        )
        // The file is rewritten only when its text differs, so a matching file is not touched.
        if (localTag != tag) {
            MiniLog.verbose(
                "MiniUpdateTask",
                "doubleCheckFileHash ${miniKey.miniId} write local secret file, $tag"
            )
            FileUtils.writeText(File(MiniFileUtils.getSecretHashFilePath(miniKey)), tag)
        }
        return miniKey
    }
}
