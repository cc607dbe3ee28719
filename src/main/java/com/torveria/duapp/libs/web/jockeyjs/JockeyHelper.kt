/*
 * Holds one lazily computed switch that compares a configured threshold with the random value from
 * ConfigCenter; Kotlin's default lazy computes it once, on first access, and reuses the result.
 */
package com.torveria.duapp.libs.web.jockeyjs

import app.config2.ConfigCenter
import org.json.JSONException
import org.json.JSONObject

object JockeyHelper {
    /**
     * Whether "prerequestResponse" is delivered through evaluateJavascript,
     * decided by "changeNewApiForPreRequest" in the "hybrid" config.
     */
    val changeNewApiLazy = lazy {
        val config = ConfigCenter.getModuleConfig("hybrid") ?: ""
        // Stays 0.0 when the config is missing, empty or unparsable, or lacks the key.
        var new = 0.0
        if (config.isNotEmpty()) {
            try {
                val json = JSONObject(config)
                new = json.optDouble("changeNewApiForPreRequest", 0.0)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val old = ConfigCenter.getConfig().random
        // A threshold of 0.3 against a random value of 0.25 gives true, while 0.3 against 0.4
        // gives false.
        new > old
    }
}
