/*
 * Builds on-disk paths for mini-program bundles and uses them to check readiness, verify hashes
 * and delete old versions. Every path comes from resolveMiniPath, which nests under a lazily
 * created app-private root, then a debug folder outside release, then the SDK version and the
 * miniId. Version folders come in a version_ form and a buz_version_ form, both keyed by version
 * and base version. A bundle counts as ready only when its index.jsbundle exists, its base version
 * equals the configured namespace and its version is not "-1"; keys with isBuz set also need the
 * DUMiniBase bundle to be ready.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.MiniConstants
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.tr.ValidateException
import java.io.File

object MiniFileUtils {

    private val context by lazy {
        MiniApi.application
    }
    private val baseDir by lazy {
        val file = File(context.filesDir, "mini" + MiniApi.config.nameSuffix)
        if (!file.exists()) {
            file.mkdirs()
        }
        file.absolutePath
    }
    /**
     * Resolved once on first use: the directory is created then if it is absent, and its absolute
     * path is cached.
     */
    private val baseDirAirforce by lazy {
        val file = File(context.filesDir, "mini2" + MiniApi.config.nameSuffix)
        if (!file.exists()) {
            file.mkdirs()
        }
        file.absolutePath
    }

    fun isBundleReady(miniKey: MiniKey): Boolean {
        val indexBundle = getIndexBundlePath(miniKey)
        val isReadyToUse = (FileUtils.isExistingFile(indexBundle)
                && miniKey.duminiBaseVersion == MiniConstants.miniConfig.namespace)
                && miniKey.version != "-1"

        return isReadyToUse
    }

    /**
     * Same three checks as isBundleReady, but the file is looked up in the buz_version_ folder
     * instead of the version_ folder.
     */
    fun isBundleValid(miniKey: MiniKey): Boolean {
        val indexBundle = getBundleFilePath(miniKey)
        val isReadyToUse = (FileUtils.isExistingFile(indexBundle)
                && miniKey.duminiBaseVersion == MiniConstants.miniConfig.namespace)
                && miniKey.version != "-1"

        return isReadyToUse
    }

    /** Whether the installed bundle's hash still matches bundleInfo's secret (DoubleCheckFileHashTask's check). */
    fun verifyBundleHash(miniKey: MiniKey, bundleInfo: MiniBundleInfo): Boolean = try {
        // The result depends only on whether invoke throws ValidateException; any other exception
        // reaches the caller.
        DoubleCheckFileHashTask(miniKey, bundleInfo).invoke()
        true
    } catch (e: ValidateException) {
        false
    }

    fun isBundleReadyForUse(miniKey: MiniKey): Boolean {
        return if (miniKey.isBuz) {
            // 业务包还需要 base 包已就绪
            isBundleReady(MiniEnvironment.buildMiniKey(MiniInfoModel("DUMiniBase"))) && isBundleValid(miniKey)
        } else {
            isBundleReady(miniKey)
        }
    }

    /**
     * 删除用不到的js bundle包
     */
    fun deleteUnusedBundles(miniKey: MiniKey) {
        // An empty path resolves to the miniId folder itself, so the loop below sees every version
        // folder of this mini.
        val dir = resolveMiniPath(miniKey.miniId, "")
        val baseFile = File(dir)

        if (!baseFile.exists()) {
            return
        }
        // Both folders for this key are kept whatever isBuz is, and they are compared as File
        // absolute paths so they match the entries that listFiles returns.
        val keepPaths = arrayOf(File(getBuzVersionDir(miniKey)).absolutePath, File(getVersionDir(miniKey)).absolutePath)

        val files = baseFile.listFiles()
        for (file in files) {
            if (!keepPaths.contains(file.absolutePath)) {
                MiniLog.verbose("MiniFileUtils", "deleteUnusedJsBundlePackage ${file.absolutePath}")
                FileUtils.deleteRecursively(file)
            }
        }
    }

    fun deleteJsBundlePackage(miniKey: MiniKey) {
        val dir = if (miniKey.isBuz) {
            getBuzVersionDir(miniKey)
        } else {
            getVersionDir(miniKey)
        }
        MiniLog.verbose("MiniFileUtils", "deleteJsBundlePackage = $dir")
        FileUtils.deletePath(dir)
    }

    @JvmStatic
    fun getVersionDir(miniKey: MiniKey): String {
        // For example, version 5 with base version b yields
        // .../<sdkVersion>/<miniId>/version_5_b/.
        return resolveMiniPath(miniKey.miniId, "version_${miniKey.version}_${miniKey.duminiBaseVersion}/")
    }
    fun getBuzVersionDir(miniKey: MiniKey): String {
        return resolveMiniPath(miniKey.miniId, "buz_version_${miniKey.version}_${miniKey.duminiBaseVersion}/")
    }

    fun getBundleFilePath(miniKey: MiniKey): String {
        return FileUtils.joinPath(getBuzVersionDir(miniKey), "index.jsbundle")
    }
    fun getIndexBundlePath(miniKey: MiniKey): String {
        return FileUtils.joinPath(getVersionDirOf(miniKey), "index.jsbundle")
    }
    fun getSecretHashPath(miniKey: MiniKey): String {
        return FileUtils.joinPath(getBuzVersionDir(miniKey), "secret_hash")
    }
    fun getSecretHashFilePath(miniKey: MiniKey): String {
        return FileUtils.joinPath(getVersionDirOf(miniKey), "secret_hash")
    }

    private fun getVersionDirOf(miniKey: MiniKey): String{
        return getVersionDir(miniKey)
    }

    /**
     * In release, miniId abc and path x give mini2<suffix>/<sdkVersion>/abc/x; any other
     * environment name inserts a debug folder after the root.
     */
    fun resolveMiniPath(miniId: String, path: String): String {
        val isRelease = MiniApi.environmentName == "release"
        val releaseDir =  if (isRelease){
            baseDirAirforce
        }else{
            FileUtils.joinPath(baseDirAirforce, "debug")
        }
        return FileUtils.joinPath(releaseDir,MiniConstants.sdkVersion.toString(), miniId, path)
    }
}
