/*
 * Keeps a map of which pops have been shown and reads the saved pop configurations from MMKV. The
 * stored JSON object is parsed into a map keyed by string. An empty value, or one stored as a JSON
 * array, gives an empty map.
 */
package com.torveria.duapp.common.evnelor

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.evnelor.model.EvneLorConfigModel
import com.torveria.duapp.common.utils.MmkvUtils

object EvneLorConstants {
   //存储弹框是否正常显示
    val popShownMap = hashMapOf<Long, Boolean>()

    @JvmStatic
    fun loadEvneLorConfigs(): MutableMap<String, EvneLorConfigModel> {
        val configListValue = MmkvUtils.getMMKV("evnelor_file").getString("evnelor_config_list", "")
        if (TextUtils.isEmpty(configListValue)) {
            return hashMapOf()
        } else {
            // A value that starts with "[" is a JSON array, not the expected object map. The key
            // is deleted and an empty map is returned, so a stored "[...]" gives {} now and an
            // empty value on the next call.
            return if (configListValue?.startsWith("[") == true) {
                MmkvUtils.getMMKV("evnelor_file").remove("evnelor_config_list")
                hashMapOf()
            } else {
                // If the parse returns null, an empty map is returned instead, so callers get a
                // non-null map here.
                GsonHelper.fromJson(configListValue, object : TypeToken<Map<String, EvneLorConfigModel>>() {}.type, "GsonHelper_fromJson")
                    ?: hashMapOf()
            }
        }
    }
}
