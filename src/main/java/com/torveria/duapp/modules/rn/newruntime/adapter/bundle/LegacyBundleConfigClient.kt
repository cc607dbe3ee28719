/*
 * Fetches the remote package config for one appKey by wrapping BundleUpdateUtil's callback query
 * in a cancellable suspend call. BundleInfoFactory then maps the matching BundleListModel to a
 * BundleRemoteConfig. query checks the baseline version before any request. The factory validates
 * the fields and picks the BUZ or FULL path and md5 pair by the caller's packageKind.
 */
package com.torveria.duapp.modules.rn.newruntime.adapter.bundle

import com.torveria.duapp.modules.rn.MiniConstants
import com.torveria.duapp.modules.rn.bundle.model.BundlePackageInfo
import com.torveria.duapp.modules.rn.bundle.model.PackageKind
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleListModel
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleUpdateUtil
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.miroro.BundleRemoteConfig

/**
 * 远端 config 查询适配器：
 * - 复用 BundleUpdateUtil 现有异步查询；
 * - 异步回调桥接挂起（suspendCancellableCoroutine）；
 * - 列表中无匹配项或缺 miniId/version/minBaseVersion/packagePath/packageMd5 -> null；
 * - kind 由调用方传入，原样透传，不重复择优。
 *
 * 请求的 minBaseVersion 须与当前代码基线 MiniConstants.minBaseVersion 一致；
 * 响应的 minBaseVersion 为空时改用 duminiBaseVersion。
 */
class LegacyBundleConfigClient {

    suspend fun query(
        appKey: String,
        packageKind: PackageKind,
        minBaseVersion: String,
        currentVersion: String?
    ): BundleRemoteConfig? {
        // Any other base version throws IllegalArgumentException before the query is sent.
        require(minBaseVersion == MiniConstants.minBaseVersion) {
            "miniBaseVersion does not match current code baseline"
        }
        return suspendCancellableCoroutine { cont ->
            BundleUpdateUtil.getBundleSpecifyMiniList(
                mutableListOf(appKey),
                { bundleList ->
                    if (cont.isActive) {
                        // Only the first entry whose miniId equals appKey is used; no match or an
                        // incomplete entry resumes with null.
                        val info = bundleList
                            .firstOrNull { it.miniId == appKey } // miniId 精确匹配
                            ?.let { BundleInfoFactory.toBundleConfig(it, packageKind) }
                        cont.resume(info)
                    }
                },
                { t -> if (cont.isActive) cont.resumeWithException(t) },
                currentVersion
            )
        }
    }

    /** 将远端响应转为 BundleRemoteConfig，缺关键字段 -> null。 */
    object BundleInfoFactory {
        fun toBundleConfig(model: BundleListModel, packageKind: PackageKind): BundleRemoteConfig? {
            val miniId = model.miniId?.takeIf { it.isNotBlank() } ?: return null
            val version = model.version?.takeIf { it.isNotBlank() } ?: return null
            // Falls back to duminiBaseVersion when minBaseVersion is null or blank; minBaseVersion
            // "" with duminiBaseVersion "2.1" gives minBase "2.1".
            val minBase = model.minBaseVersion?.takeIf { it.isNotBlank() }
                ?: model.duminiBaseVersion?.takeIf { it.isNotBlank() }
                ?: return null
            val packagePath: String?
            val packageMd5: String?
            when (packageKind) {
                PackageKind.BUZ -> {
                    packagePath = model.buzPackagePath?.takeIf { it.isNotBlank() }
                    packageMd5 = model.buzPackageMd5?.takeIf { it.isNotBlank() }
                }
                PackageKind.FULL -> {
                    packagePath = model.packagePath?.takeIf { it.isNotBlank() }
                    packageMd5 = model.packageMd5?.takeIf { it.isNotBlank() }
                }
            }
            // Blank values count as missing, so a BUZ request whose entry has only FULL fields
            // returns null.
            if (packagePath == null || packageMd5 == null) return null
            // releaseId is passed through without the blank checks applied to the other fields.
            return BundleRemoteConfig(
                packageInfo = BundlePackageInfo(
                    miniId = miniId,
                    packageKind = packageKind,
                    bundleVersion = version,
                    releaseId = model.releaseId,
                    md5 = packageMd5,
                    miniBaseVersion = minBase
                ),
                downloadUrl = packagePath
            )
        }
    }
}
