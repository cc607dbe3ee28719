package com.torveria.duapp.libs.dcdn

import androidx.annotation.Keep

/**
 * 回源dns解析，走dcdn线路
 */
@Keep
data class DcdnConfig(
    val enabled: Boolean = true,
    val hostConfigs: List<CnameConfig> = listOf(
        CnameConfig("dcdn-app-huawei.shop.example", 45),
        CnameConfig("dcdn-app-huoshan.shop.example", 45),
        CnameConfig("app.shop.example", 10)
    ),
    val sourceHost: String = "app.shop.example",
    val failedRecoveryNew: Boolean = true,
    val failedRecoveryTime: Long = 60 * 60,
    val failedHttpCodes: List<Int> = emptyList(),
    val failed4xxHttpCode: Boolean = true,
    val failed5xxHttpCode: Boolean = true,
    val enableDdosBackup: Boolean = true,
    val blackPaths: List<String> = emptyList(),
    val forceDcdn: ForceDcdnConfig = ForceDcdnConfig(),
)
