/*
 * Describes one mini bundle release: its id, app and bundle versions, base full-package version,
 * type flags, and a nullable download URL and secret.
 */
package com.torveria.duapp.modules.rn.models

/**
 * The last two parameters default to null, so callers may leave them out.
 */
data class MiniBundleInfo(
        val miniId: String,
        //当前miniApp的版本
        val version: String,
        /**
         * mini bundle 的版本
         */
        val miniVersion: String,
        val bundleType: Int,
        val isBuz: Boolean,

        /**
         * 全量包 版本
         */
        val baseMiniVersion: String,

        /**
         * 下载地址
         */
        val packageUrl: String?,
        val secret: String?,

        /**
         * 静态资源打包地址
         */
        val assetsPath: String? = null,

        /**
         * 更新记录
         */
        val releaseId: Long? = null
)
