package com.torveria.duapp.modules.du_finance_common.model

/**
 * Every field is a nullable String, flags like isRoot included; only deviceOs has a default, so
 * constructors may omit it.
 */
data class FinanceRiskInfoModel(
    val deviceOsVersion: String?, //设备系统版本
    val deviceIp: String?, //设备Ip
    val androidId: String?, //androidId
    val wifiMac: String?, //WIFI MAC地址
    val uuid: String?, //uuid
    val buildSerial: String?, //serial
    val isRoot: String?, //是否root
    val isEmulator: String?, //是否模拟器
    val networkType: String?, //网络类型
    val brand: String?, //手机品牌
    val model: String?, //手机型号
    val isVpnUsed: String?, //是否使用VPN
    val currentTime: String?, //当前时间
    val imei: String?, //IMEI
    val imsi: String?, //IMSI

    val deviceOs: String? = "ANDRIOD", //设备系统
)
