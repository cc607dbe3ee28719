package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Device and app facts sent with credit and apply requests for risk control; RiskInfoFactory
 * fills it from the running device.
 */
data class RiskInfo(
    val appOsType: String? = null,
    val appDeviceId: String? = null,
    val appPkgName: String? = null,
    val appVersion: String? = null,
    val capitalStageCode: String? = null,
    val userId: String? = null,
    val capitalChannel: String? = null,
    val ip: String? = null,
    val capitalClientId: String? = null,
    val oaid: String? = null,
    val deviceInfo: String? = null,
    val mac: String? = null,
    val wifiMac: String? = null,
    val systemVersion: String? = null,
    val encodeDeviceInfo: String? = null,
    val scanDeviceNumber: String? = null,
    val totalStorage: String? = null,
    val terminalOs: String? = null,
    val location: String? = null
)
