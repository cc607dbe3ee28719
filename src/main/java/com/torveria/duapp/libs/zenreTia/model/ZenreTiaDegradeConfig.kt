package com.torveria.duapp.libs.zenreTia.model

data class ZenreTiaDegradeConfig(
    val isEnable : Int = 1,
    val minDeviceLevel : Int = 0,//1更高性能，0更低性能
    val minSdkVersion : Int = 26,
    val fuseProtectionThreshold : Int = 3,
    val deviceBlackList: List<String>? = null,//设备黑名单
    val deleteOldModelThreshold : Int = 3,

) {
    /**
     * Empty companion lets extension members be declared on ZenreTiaDegradeConfig.Companion.
     */
    companion object
}
