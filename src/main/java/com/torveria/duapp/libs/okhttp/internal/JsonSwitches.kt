package com.torveria.duapp.libs.okhttp.internal

import org.json.JSONObject

/**
 * A switch given as a rollout rate in [0, 1]: on for the devices whose stored sample value
 * (LocalRange "default", in [0, 1)) is below the rate, so 1.0 is on everywhere and 0.0 nowhere.
 */
fun JSONObject.optEnabled(key: String, defaultRate: Double): Boolean =
    LocalRange.getOrCreateRandomValue("default") < optDouble(key, defaultRate)
