/*
 * Builds bundle info for a mini shipped inside the app: it reads the built-in config asset for
 * miniId, parses it into a BundleListModel, derives package info, resolves the package asset path
 * and checks base versions. It returns a LocalBundleInfo with a MiniBundleInfo, a MiniKey and a
 * cache file path, or throws IllegalStateException.
 */
package com.torveria.duapp.modules.rn.utils

import android.app.Application
import builtin.BuiltInBundleRegistry
import com.torveria.duapp.modules.rn.MiniConstants
import com.torveria.duapp.modules.rn.mini.RaltaVexTracker
import com.torveria.duapp.modules.rn.models.LocalBundleInfo
import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.net.NetHelper
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleListModel
import java.io.File
import java.lang.reflect.Type

/**
 * 读取内置包配置，生成本地 bundle 信息
 */
internal class MiniUpdateTaskAirforceTryLoadLocalPackage1 constructor(
    private val application: Application,
    private val miniId: String,
    model: MiniInfoModel,
) : () -> LocalBundleInfo {

    override fun invoke(): LocalBundleInfo {
        val configJson = FileUtils.readAsset(
            application,
            BuiltInBundleRegistry.getConfigPath(miniId),
        )
        MiniLog.verbose("MiniUpdateTaskAirforce", "json 内置包对应配置文件== $configJson")
        // A missing asset is parsed as an empty string; a null result leads to the exception
        // below.
        val bundleList = NetHelper.parseBody<Any>(
            configJson ?: "",
            NetHelper.ParameterizedTypeImpl(BundleListModel::class.java, arrayOf<Type>())
        ) as BundleListModel?
        if (bundleList == null) {
            throw IllegalStateException(
                "localPackageConfigAssetPath can not found mini info $miniId"
            )
        }
        val info = MiniUpdateTaskAirforce.buildPackageInfo(bundleList)
        // buzBundle picks buzSecret over secret and sets the isBuz flag of key and bundle info.
        val buzBundle = RaltaVexTracker.isRunningState(info.bundleType)
        // The last argument is true only for bundleType 2.
        val packageUrl = BuiltInBundleRegistry.resolveAssetPath(
            info.miniId,
            info.releaseId,
            info.version,
            info.bundleType == 2
        )
        if (packageUrl.isNullOrBlank()) {
            throw IllegalStateException("localPackageConfigAssetPath assetsPath not found $miniId, $info packageUrl $packageUrl")
        }

        // Both versions must be empty or equal to the namespace; for example, an empty
        // minBaseVersion and a duminiBaseVersion equal to the namespace return, while any other
        // value falls through to DuminiBaseVersionNotSupport.
        val minBaseVersion = bundleList.minBaseVersion
        if (minBaseVersion.isNullOrEmpty() || bundleList.minBaseVersion == MiniConstants.miniConfig.namespace) {
            val duminiBaseVersion = bundleList.duminiBaseVersion
            if (duminiBaseVersion.isNullOrEmpty() || bundleList.duminiBaseVersion == MiniConstants.miniConfig.namespace) {
                // The timestamp suffix gives each call its own name; java.io.File only builds the
                // path and creates nothing.
                val filePath = File(application.cacheDir, "${miniId}_pkg_${System.currentTimeMillis()}")
                val secret = if (buzBundle) info.buzSecret else info.secret
                // Null version, miniVersion and cv become empty strings.
                val key = MiniKey(
                    miniId,
                    info.version ?: "",
                    info.miniVersion ?: "",
                    info.cv ?: "",
                    buzBundle,
                    info.duminiBaseVersion
                )
                val bundleInfo = MiniBundleInfo(
                    miniId,
                    key.version,
                    info.miniVersion ?: "",
                    info.bundleType,
                    buzBundle,
                    info.cv ?: "",
                    packageUrl,
                    secret,
                    packageUrl,
                    info.releaseId
                )
                MiniLog.verbose("MiniUpdateTaskAirforce", "tryLoadLocalPackage miniBundleInfo:$bundleInfo")
                return LocalBundleInfo(bundleInfo, key, filePath.absolutePath)
            }
        }
        throw  IllegalStateException(
            "${MiniError.DuminiBaseVersionNotSupport.desc} $miniId, $info packageUrl $packageUrl"
        )
    }
}
