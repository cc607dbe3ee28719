/*
 * Classifies device model strings by exact, case-sensitive match; a null or unlisted model is in
 * no series.
 */
package com.torveria.duapp.modules.financialstagesdk.utils

object JwDeviceUtils {

    /**
     * 22系列
     */
    fun isJw22Series(model : String?) : Boolean {
        if ("jw-22c" == model || "jw-22" == model || "jw-22b" == model || "jw-22d" == model ||"jw-22e" == model) {
            return true
        }
        return false
    }

    /**
     * 20系列
     */
    fun isJw20Series(model : String?) : Boolean {
        // Every 22-series model also counts as 20-series, through the final isJw22Series check.
        if ("jw-20" == model || "jw-20-01" == model || "jw-05" == model || "jw-05b" == model || "jw-06" == model || "jw-06b" == model || "jw-06c" == model || "jw-23" == model || "jw-23b" == model || "jw-24" == model || "jw-24-01" == model || "jw-25" == model || isJw22Series(model)) {
            return true
        }
        return false
    }
}
