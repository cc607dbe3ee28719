package com.torveria.duapp.modules.rn.bundle.model

/**
 * 当前生效 bundle 的运行时来源信息。
 *
 * @param bundleVersion 当前生效 bundle 版本。
 * @param releaseId 发布 ID，可为空。
 * @param packageKind 当前包类型。
 * @param source 当前生效版本来源。
 * @param baseVersion 小程序基线版本。
 * @param hitBasePreload 是否命中基线预加载。
 * @param fromFallback 是否来自兜底。
 */
data class BundleRuntimeInfo(
    val bundleVersion: String,
    val releaseId: Long?,
    val packageKind: PackageKind,
    val source: BundleSource,
    val baseVersion: String?,
    val hitBasePreload: Boolean,
    val fromFallback: Boolean
)
