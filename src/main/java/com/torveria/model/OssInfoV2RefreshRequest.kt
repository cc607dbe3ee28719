/*
 * Asks to refresh file entries for a scene; cp defaults to empty when omitted.
 */
package com.torveria.model

data class OssInfoV2RefreshRequest(
    val scene: String,
    val cp: String = "",
    val fileInfos: List<RefreshFileInfoRequest>
) {
    override fun toString(): String {
        return "OssInfoV2RefreshRequest(scene=$scene$cp, fileInfos=$fileInfos"
    }
}
