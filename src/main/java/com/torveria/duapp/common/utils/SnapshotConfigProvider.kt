/*
 * Supplies a SystemSnapshotConfig parsed from the remote-config JSON stored under
 * "community_publish" and "580_system_snapshot_config". It returns null when that string is empty
 * or parsing throws, and it reads and parses the string again on every call.
 */
package com.torveria.duapp.common.utils

import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import app.log2.AppLogger

class SnapshotConfigProvider : () -> SystemSnapshotConfig? {

    override fun invoke(): SystemSnapshotConfig? {
        val configJson = RemoteConfigHelper.getString("community_publish", "580_system_snapshot_config", "")
        AppLogger.tag("SystemSnapshot").error("[getSnapshotConfig] json: $configJson")
        if (configJson.isNullOrEmpty()) {
            return null
        }
        // Parse failures are logged through wtf and swallowed.
        return try {
            GsonHelper.fromJson(configJson, SystemSnapshotConfig::class.java, "GsonHelper_fromJson")
        } catch (e: Exception) {
            AppLogger.tag("SystemSnapshot").wtf(e.message, e, e.cause)
            null
        }
    }
}
