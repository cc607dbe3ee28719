/*
 * Asks for storage info on the listed files in a scene; cp defaults to empty.
 */
package com.torveria.model

data class OssInfoV2Request(
    val scene: String,
    val cp: String = "",
    val fileInfos: List<FileInfoRequest>
) {
    override fun toString(): String {
        return "OssInfoV2Request(scene=$scene$cp, fileInfos=$fileInfos"
    }
}
