/*
 * Holds snapshot and client-check settings with built-in defaults, which fromJson overwrites from
 * a JSONObject. fromJson returns the same instance, so the call can follow construction directly.
 */
package com.torveria.duapp.libs.duapm2.model

import org.json.JSONArray
import org.json.JSONObject

class Config {

    var snapStartTime = 5
    var snapScaleWidth = 100f

    var clientCheckPix = true
    var clientCheckPixCount = 1000
    var clientCheckMaxPresent = 90f
    var isUseClientFilterResult = false
    var clientIsUploadImage = true
    var snapTimes: JSONArray? = null
    var snapBias = 500
    var hostBackupRange = 0.0
    /**
     * A key missing from json leaves that field at its current value. The exception is snapTimes:
     * optJSONArray sets it to null when the key is absent or not an array.
     */
    fun fromJson(json: JSONObject): Config {
        snapStartTime = json.optInt("snapStartTime", snapStartTime)
        // The float settings are read through optInt and then widened, so for example 100 in JSON
        // becomes 100f.
        snapScaleWidth =
            json.optInt("snapScaleWidth", snapScaleWidth.toInt()).toFloat()
        clientCheckPix = json.optBoolean("clientCheckPix", clientCheckPix)
        clientCheckPixCount = json.optInt("clientCheckPixCount", clientCheckPixCount)
        clientCheckMaxPresent =
            json.optInt("clientCheckMaxPresent", clientCheckMaxPresent.toInt()).toFloat()
        isUseClientFilterResult =
            json.optBoolean("isUseClientFilterResult", isUseClientFilterResult)
        clientIsUploadImage = json.optBoolean("clientIsUploadImage", clientIsUploadImage)
        snapTimes = json.optJSONArray("snapTimes")
        snapBias = json.optInt("snapBias", snapBias)
        hostBackupRange = json.optDouble("hostBackupRange", hostBackupRange)

        return this
    }

}
