/*
 * Holds a nullable list of OssInfoV2Data entries, which may be empty.
 */
package com.torveria.model

data class OssInfoV2ListData(
    val list: List<OssInfoV2Data>?
)
