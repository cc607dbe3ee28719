/*
 * The credential fields are nullable and default to null, while expireAt has no default.
 */
package com.torveria.duapp.libs.duapm2.model

data class OssToken(
    val token: String? = null,
    val accessKeyId: String? = null,
    val accessKeySecret: String? = null,
    val filePath: String? = null,
    val expireAt: Long,
)
