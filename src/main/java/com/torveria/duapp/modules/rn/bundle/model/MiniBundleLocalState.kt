/*
 * Stores one mini-program's local split and full package info, plus the app version for which
 * built-in packages were checked, and round-trips that through JSON. toJson writes each absent
 * value as JSONObject.NULL, and fromJson turns null or missing entries back into Kotlin null.
 */
package com.torveria.duapp.modules.rn.bundle.model

import org.json.JSONObject

/**
 * 单个小程序维度的本地 bundle 状态。
 *
 * @param miniId 小程序 ID。
 * @param split 当前本地 split 包信息。
 * @param full 当前本地 full 包信息。
 * @param builtInCheckedForAppVersion 已检查内置包的 App 版本。
 */
data class MiniBundleLocalState(
    val miniId: String,
    val split: BundlePackageInfo? = null,
    val full: BundlePackageInfo? = null,
    val builtInCheckedForAppVersion: String? = null
) {
    /**
     * 序列化为 JSON 对象。
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("miniId", miniId)
        // Nested packages use BundlePackageInfo's own JSON form, so fromJson must restore them
        // through BundlePackageInfo.fromJson.
        put("split", split?.toJson() ?: JSONObject.NULL)
        put("full", full?.toJson() ?: JSONObject.NULL)
        put("builtInCheckedForAppVersion", builtInCheckedForAppVersion ?: JSONObject.NULL)
    }

    companion object {
        /**
         * 构造空状态，split/full 都不存在。
         */
        fun empty(miniId: String): MiniBundleLocalState {
            return MiniBundleLocalState(miniId = miniId)
        }

        /**
         * 从 JSON 字符串解析本地状态。
         */
        fun fromJson(json: String): MiniBundleLocalState {
            val obj = JSONObject(json)
            return MiniBundleLocalState(
                miniId = obj.getString("miniId"),
                split = obj.optJSONObject("split")?.let { BundlePackageInfo.fromJson(it) },
                full = obj.optJSONObject("full")?.let { BundlePackageInfo.fromJson(it) },
                builtInCheckedForAppVersion = if (obj.isNull("builtInCheckedForAppVersion")) {
                    null
                } else {
                    // An empty stored string is read back as null, so empty and absent values are
                    // treated the same.
                    obj.optString("builtInCheckedForAppVersion").takeIf { it.isNotEmpty() }
                }
            )
        }

    }
}
