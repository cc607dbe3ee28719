/*
 * Describes one bundle release: its ids, two package paths each paired with an MD5, version fields
 * and release flags. Every field is nullable.
 */
package com.torveria.duapp.modules.rn.net.bundleupdate

data class BundleListModel(
    val miniId: String?,
    val packagePath: String?,
    val packageMd5: String?,
    val buzPackagePath: String?,
    val buzPackageMd5: String?,
    val releaseId: Long?,
    val rn_sdk_version: String?,
    val version: String?,
    val openPageUseNew: Boolean?,
    val releaseType: Int?,
    val minBaseVersion: String?,
    val duminiBaseVersion: String?
)
