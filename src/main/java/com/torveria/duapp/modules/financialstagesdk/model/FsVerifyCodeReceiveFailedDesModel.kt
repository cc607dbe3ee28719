/*
 * Wraps a nullable array of description strings, null by default.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Generated equals compares this array by reference, not by content.
 */
data class FsVerifyCodeReceiveFailedDesModel(
    val descList: Array<String>? = null
)
