/*
 * Writes each named setting through SettingStore and, only when config reporting is enabled, also
 * saves the "_sdk" object from settingsJson under that name.
 */
package com.torveria.duapp.libs.configcenter.job

import app.config2.ConfigCenter
import app.config2.SettingStore
import org.json.JSONObject

/**
 * 处理配置写入逻辑
 */
internal class ResetConfigCallback(private val settingsJson: JSONObject) : Function2<String, String, Unit> {

    override fun invoke(name: String, setting: String) {
        // This write runs even when config is null; only the save below checks it.
        SettingStore.writeSetting(GrayModuleManager.config, name, setting)
        val config = GrayModuleManager.config
        if (config != null && config.enabled && config.reportEnabled) {
            ConfigCenter.saveModuleSetting(name, settingsJson.optJSONObject("_sdk"))
        }
    }
}
