/*
 * Pairs an engine type, limited by the EngineType annotation, with a version string.
 */
package com.torveria.duapp.libs.zenreTia.model

data class EngineInfo(
    @InitConfig.EngineType
    val engineType: Int,
    val version: String
)
