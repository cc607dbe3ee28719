package com.torveria.duapp.modules.rn.modules.storage

import android.content.Context
import android.content.SharedPreferences
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.torveria.duapp.modules.rn.utils.toReactBundle
import org.json.JSONObject

/**
 * MiniStorage on SharedPreferences (file "mini_<namespace>"), used when no storage provider is
 * configured. Doubles are kept as floats and maps as JSON text.
 */
class PreferencesStorage(context: Context, namespace: String) : MiniStorage {
    val preferences: SharedPreferences =
        context.getSharedPreferences("mini_$namespace", Context.MODE_PRIVATE)

    override fun clear() = preferences.edit().clear().apply()

    override fun getAllKeys(): Set<String> = preferences.all.keys.toSet()

    override fun getBoolean(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)

    override fun getDouble(key: String) = preferences.getFloat(key, 0f).toDouble()

    override fun getLong(key: String, defaultValue: Long) = preferences.getLong(key, defaultValue)

    override fun getString(key: String, defaultValue: String?) = preferences.getString(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    override fun putDouble(key: String, value: Double) = preferences.edit().putFloat(key, value.toFloat()).apply()

    override fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    override fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    override fun remove(key: String) = preferences.edit().remove(key).apply()

    override fun putMap(map: ReadableMap, key: String) =
        preferences.edit().putString(key, JSONObject(map.toHashMap() as Map<*, *>).toString()).apply()

    override fun getMap(key: String): ReadableMap? {
        val text = preferences.getString(key, null) ?: return null
        return Arguments.fromBundle(toReactBundle(text) ?: return null)
    }
}
