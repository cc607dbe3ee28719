package com.torveria.duapp.common.utils.devicelevel

import android.os.Build
import com.torveria.duapp.common.utils.devicelevel.entities.DeviceLevelResult
import com.torveria.duapp.common.utils.devicelevel.entities.DeviceSocConfig

/**
 * Rates the device: -1 unknown, 0 low, 1 mid, 2 midHigh, 3 high. A phone model named in
 * DeviceLevelModels takes that list's level; otherwise the SoC's score (SocScoreMap) is held
 * against the config's score lines. The first result is kept for the process.
 */
object DeviceLevelUtil {

    /** The SoC as the system reports it. */
    class SocInfo(@JvmField val manufacturer: String, @JvmField val model: String)

    @JvmField
    @Volatile
    var cachedResult: DeviceLevelResult? = null

    @JvmField
    var socConfig: DeviceSocConfig = DeviceSocConfig()

    @JvmStatic
    fun getSocInfo(): SocInfo {
        return if (Build.VERSION.SDK_INT >= 31) {
            SocInfo(Build.SOC_MANUFACTURER.orEmpty(), Build.SOC_MODEL.orEmpty())
        } else {
            SocInfo(Build.MANUFACTURER.orEmpty(), Build.HARDWARE.orEmpty())
        }
    }

    /** The SoC's score, or -1 when no map knows it. */
    @JvmStatic
    fun getSocScore(model: String): Int {
        if (model.isEmpty()) return -1
        socConfig.socScoreMap[model]?.let { return it }
        val maps = listOf(
            SocScoreMap.qcomMap, SocScoreMap.mediatekMap, SocScoreMap.kirinMap, SocScoreMap.exynos,
            SocScoreMap.unisoc, SocScoreMap.publicSocMap, SocScoreMap.miscSocMap
        )
        for (map in maps) {
            map[model]?.let { return it }
        }
        val upper = model.uppercase()
        for (map in maps) {
            map.entries.firstOrNull { it.key.uppercase() == upper }?.let { return it.value }
        }
        return -1
    }

    @JvmStatic
    fun getDeviceLevel(): DeviceLevelResult {
        cachedResult?.let { return it }
        val result = evaluate(Build.MODEL.orEmpty(), getSocInfo().model)
        cachedResult = result
        return result
    }

    @JvmStatic
    fun getLevelInfo(): DeviceLevelResult = getDeviceLevel()

    private fun evaluate(deviceModel: String, socModel: String): DeviceLevelResult {
        val score = getSocScore(socModel)
        when (deviceModel) {
            in DeviceLevelModels.topLevelModels -> return DeviceLevelResult(3, "model", score)
            in DeviceLevelModels.highLevelModels -> return DeviceLevelResult(2, "model", score)
            in DeviceLevelModels.mediumLevelModels -> return DeviceLevelResult(1, "model", score)
            in DeviceLevelModels.lowLevelModels -> return DeviceLevelResult(0, "model", score)
        }
        if (score < 0 || !socConfig.socScoreEnable) {
            return DeviceLevelResult(-1, "unknown", score)
        }
        val level = when {
            score >= socConfig.socScoreLine2 -> 3
            score >= socConfig.socScoreLine1 -> 2
            score >= socConfig.socScoreLine0 -> 1
            else -> 0
        }
        return DeviceLevelResult(level, "soc", score)
    }
}
