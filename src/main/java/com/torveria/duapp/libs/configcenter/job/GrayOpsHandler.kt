/*
 * Decides whether one gray operation of a module applies to this client and applies it if so. A
 * match comes from the op id already being in activeOpsIds, an unexpired openEndTime, or the
 * configured cacheKey appearing in openList. On a match, the setting array may be merged into
 * settingsJson, the op id is recorded in handledOpsIds, and the module's entry in preGrayJson is
 * edited. All of these objects belong to the GrayProcessCallback passed in as outer and are
 * changed in place.
 */
package com.torveria.duapp.libs.configcenter.job

import android.text.TextUtils
import app.config2.ConfigCenter
import app.log2.AppLogger as Logger
import org.json.JSONArray
import org.json.JSONObject

internal class GrayOpsHandler(
    private val outer: GrayProcessCallback,
    private val moduleName: String
) : Function2<String, JSONObject, Unit> {

    override fun invoke(opsId: String, grayOps: JSONObject) {
        var matched = false
        // Matching uses the opsId field inside the op, while the writes below use the map key
        // passed as opsId, so the two can differ.
        val opsId1 = grayOps.optString("opsId")
        var openList: JSONArray? = null
        ///获得操作对象
        val ops: JSONObject? = outer.grayConfig?.optJSONObject(opsId1)
        ///已记录的操作id直接命中灰度
        if (outer.activeOpsIds.contains(opsId1)) {
            matched = true
        } else if (ops != null) {
            // openEndTime is read in seconds and scaled to milliseconds. For example, 100 becomes
            // 100000 and is compared with currentTimeMillis; a missing value reads as 0 and never
            // matches.
            if (ops.optLong("openEndTime") * 1000 > System.currentTimeMillis()) {
                Logger.tag("GrayModuleManager").i("处理灰度数据，" + opsId1 + " openEndTime > 当前时间，命中灰度")
                matched = true
            } else {
                openList = ops.optJSONArray("openList")
                if (openList != null) {
                    for (i in 0 until openList.length()) {
                        val appKey = openList.getString(i)
                        if (TextUtils.equals(
                                appKey,
                                GrayModuleManager.config!!.cacheKey
                            ) || TextUtils.equals(appKey, null)
                        ) {
                            matched = true
                            break
                        }
                    }
                }
            }
        }
        val gray: JSONObject? = if (matched) grayOps else null
        if (gray != null) {
            val config = GrayModuleManager.config
            // The setting array is copied into settingsJson only when a config exists with both
            // enabled and reportEnabled; the pre-gray edit below happens either way.
            if (config != null && config.enabled && config.reportEnabled) {
                val settingsJson = outer.settingsJson
                if (!TextUtils.isEmpty(moduleName) && !TextUtils.isEmpty(opsId)) {
                    val settingArray = gray.optJSONArray("setting")
                    if (settingArray != null) {
                        // settingsJson.setting[moduleName][opsId] receives the array, and
                        // whichever of the setting or module objects is missing is created first.
                        val setting = settingsJson.optJSONObject("setting")
                        if (setting != null) {
                            val moduleSetting = setting.optJSONObject(moduleName)
                            if (moduleSetting != null) {
                                moduleSetting.putOpt(opsId, settingArray)
                            } else {
                                setting.putOpt(moduleName, JSONObject().putOpt(opsId, settingArray))
                            }
                        } else {
                            settingsJson.putOpt(
                                "setting",
                                JSONObject().putOpt(moduleName, JSONObject().putOpt(opsId, settingArray))
                            )
                        }
                    }
                } else {
                    Logger.tag("GrayModuleManager").e("rewriteSetting invalid params")
                    ConfigCenter.reportException(
                        "rewriteSetting",
                        "invalid params",
                        "$settingsJson -- $moduleName -- $opsId"
                    )
                }
            }
            Logger.tag("GrayModuleManager").i("处理灰度数据，" + gray.getString("opsId") + "命中灰度")
            // getString throws JSONException when the op has no opsId field, which stops the
            // handling of this op.
            outer.handledOpsIds.add(gray.getString("opsId"))
            val preGray = outer.preGrayJson.optJSONObject(moduleName)
            Logger.tag("GrayModuleManager").i("处理灰度数据，模块：" + moduleName + " 灰度前：" + preGray)
            // A delete op removes the key; otherwise value is written, and reading it throws when
            // absent. If preGrayJson has no object for this module, neither edit happens.
            if (gray.optBoolean("delete")) {
                preGray?.remove(opsId)
            } else {
                preGray?.putOpt(opsId, gray["value"])
            }
            Logger.tag("GrayModuleManager").i("处理灰度数据，模块：" + moduleName + " 灰度后：" + preGray)
        }
    }

}
