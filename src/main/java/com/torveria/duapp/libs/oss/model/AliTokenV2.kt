/*
 * Credentials and storage settings returned by stsTokenV2; the fields are read-only, so endpoint
 * is changed only through copy.
 */
package com.torveria.duapp.libs.oss.model

data class AliTokenV2(
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String,
    val bucket: String,
    val region: String,
    val cdnHost: String,
    val ossHost: String,
    val expiration: Long,
    val startsWith: String,
    val objectAcl: String,
    val endpoint: String
)
