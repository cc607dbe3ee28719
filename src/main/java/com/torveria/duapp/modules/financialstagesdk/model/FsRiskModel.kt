/*
 * Holds device, network and storage details as nullable strings.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Twelve parameters lack defaults and must be passed, even as null; deviceOs defaults to ANDROID,
 * the other five to null.
 */
data class FsRiskModel(
    val uuid: String?,
    val macAddress: String?,
    val appId: String?,
    val imei: String?,
    val networkType: String?,
    val pDevice: String?,
    val inetIp: String?,
    val deviceType: String?,
    val os: String?,
    val osVersion: String?,
    val imsi: String?,
    val androidId: String?,
    val deviceOs: String? = "ANDROID",
    val deviceOsVersion: String? = null,
    val model: String? = null,
    val usedStorage: String? = null,
    val totalStorage: String? = null,
    val screenRes: String? = null,
)
