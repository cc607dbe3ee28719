/*
 * Verifies an installed bundle by hashing its file for the key and comparing the hash with
 * bundleInfo.secret. A mismatch throws ValidateException; a match makes the local secret file hold
 * that value, and the same key is returned for the next step.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.tr.ValidateException
import java.io.File

/**
 * 校验 bundle 文件的 md5 与 secret 是否一致，一致时写入本地 secret 文件
 */
internal class MiniUpdateTaskAirforceDoubleCheckFileHash1 constructor(
    private val key: MiniKey,
    private val bundleInfo: MiniBundleInfo?,
) : () -> MiniKey {

    override fun invoke(): MiniKey {
        // Business keys (isBuz) hash the bundle file and others the index bundle; the secret file
        // below follows the same split.
        val path: String = if (key.isBuz) {
            MiniFileUtils.getBundleFilePath(key)
        } else {
            MiniFileUtils.getIndexBundlePath(key)
        }
        val md5: String? = FileContentHasher.hashFile(path)
        val target: String? = bundleInfo!!.secret
        // A null hash fails, and so does a null secret against a real hash, because the two then
        // differ; past this check target is non-null and equals md5.
        if (md5 == null || target != md5) {
            throw ValidateException(
                "doubleCheckFileHash check md5 is not right, $key, miniKey:${key}, target:$target, now is:$md5",
            )
        }
        MiniLog.verbose("MiniUpdateTaskAirforce", "doubleCheckFileHash ${key.miniId} success")
        val secretFile: File = if (key.isBuz) {
            File(MiniFileUtils.getSecretHashPath(key))
        } else {
            File(MiniFileUtils.getSecretHashFilePath(key))
        }
        val localSecret = FileUtils.readText(secretFile)
        // The file is only rewritten when its content differs.
        if (localSecret != target) {
            MiniLog.verbose(
                "MiniUpdateTaskAirforce",
                "doubleCheckFileHash ${key.miniId} write local secret file, $target"
            )
            FileUtils.writeText(secretFile, target)
        }
        return key
    }
}
