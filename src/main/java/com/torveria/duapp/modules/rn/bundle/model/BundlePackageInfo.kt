package com.torveria.duapp.modules.rn.bundle.model

import org.json.JSONObject

/**
 * 包信息。
 *
 * @param miniId 小程序 ID。
 * @param packageKind 包类型。
 * @param bundleVersion bundle 版本。
 * @param releaseId 发布 ID，可为空。
 * @param md5 包的 md5。
 * @param miniBaseVersion 小程序基线版本。
 */
data class BundlePackageInfo(
    val miniId: String,
    val packageKind: PackageKind,
    val bundleVersion: String,
    val releaseId: Long?,
    val md5: String,
    val miniBaseVersion: String
) {
    /**
     * 序列化为本地状态中的 JSON 对象。
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("miniId", miniId)
        // Stores the enum name, which fromJson reads back with valueOf, so renaming a PackageKind
        // constant makes saved state fail to parse.
        put("packageKind", packageKind.name)
        put("bundleVersion", bundleVersion)
        // A null releaseId is written as JSONObject.NULL so the key stays present, and fromJson's
        // isNull check maps it back to null.
        put("releaseId", releaseId ?: JSONObject.NULL)
        put("md5", md5)
        put("miniBaseVersion", miniBaseVersion)
    }

    companion object {
        /**
         * 从本地状态 JSON 对象恢复包信息。
         */
        fun fromJson(json: JSONObject): BundlePackageInfo {
            // Every field except releaseId is required, and a missing key throws JSONException.
            return BundlePackageInfo(
                miniId = json.getString("miniId"),
                packageKind = PackageKind.valueOf(json.getString("packageKind")),
                bundleVersion = json.getString("bundleVersion"),
                releaseId = if (json.isNull("releaseId")) null else json.getLong("releaseId"),
                md5 = json.getString("md5"),
                miniBaseVersion = json.getString("miniBaseVersion")
            )
        }
    }
}
