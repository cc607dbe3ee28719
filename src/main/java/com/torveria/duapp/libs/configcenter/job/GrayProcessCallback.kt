/*
 * Walks one module's gray ops and hands each object-valued entry to a GrayOpsHandler. The fields
 * are the shared state that the handler reads (grayConfig, activeOpsIds) and changes in place
 * (settingsJson, handledOpsIds, preGrayJson).
 */
package com.torveria.duapp.libs.configcenter.job

import org.json.JSONObject

/**
 * 处理灰度数据
 */
internal class GrayProcessCallback(
    val manager: GrayModuleManager,
    val grayConfig: JSONObject?,
    val activeOpsIds: MutableSet<String>,
    val settingsJson: JSONObject,
    val handledOpsIds: LinkedHashSet<String>,
    val preGrayJson: JSONObject
) : Function2<String, JSONObject, Unit> {

    override fun invoke(moduleName: String, json: JSONObject) {
        val grayOpsJson =  json
        var grayOps: JSONObject?
        val handler = GrayOpsHandler(this, moduleName)
        val keys = grayOpsJson.keys()
        while (keys.hasNext()) {
            val opsId = keys.next()
            grayOps =
                grayOpsJson.optJSONObject(opsId)
            // Entries whose value is not a JSON object are skipped.
            if (grayOps != null) {
                handler.invoke(opsId, grayOps)
            }
        }
    }
}
