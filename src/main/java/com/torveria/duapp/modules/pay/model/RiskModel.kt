/*
 * Bundles device, network and storage details as nullable strings for the pay module.
 */
package com.torveria.duapp.modules.pay.model

/**
 * The first twelve fields need explicit arguments, even null; deviceOs defaults to ANDROID, the
 * rest to null.
 */
data class RiskModel(
    val uuid:String?,
    val macAddress:String?,
    val appId:String?,
    val imei:String?,
    val networkType:String?,
    val pDevice:String?,
    val inetIp:String?,
    val deviceType:String?,
    val os:String?,
    val osVersion:String?,
    val imsi:String?,
    val androidId:String?,
    val deviceOs: String? = "ANDROID",
    val deviceOsVersion: String? = null,
    val model: String? = null,
    val usedStorage: String? = null,
    val totalStorage: String? = null,
    val screenRes: String? = null
)
