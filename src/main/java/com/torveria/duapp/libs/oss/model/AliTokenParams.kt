/*
 * Fixed set of non-null strings that describe one token request.
 */
package com.torveria.duapp.libs.oss.model

data class AliTokenParams(
    val sceneCode: String,
    val fileName: String,
    val folder: String,
    val tokenApiPath: String,
    val type: String
)
