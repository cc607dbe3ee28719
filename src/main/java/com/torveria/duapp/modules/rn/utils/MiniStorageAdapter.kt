/*
 * Wraps a key-value storage behind the MiniStorage interface, reporting reads as
 * MiniOperationResult values and writes as a Boolean. Every read goes through readValue, which
 * picks the typed getter, prints the value as JSON text and maps ClassCastException to a type
 * mismatch. putValue parses the raw text with parseStorageValue and writes only when the key
 * already reads as a value of that type. For PreferencesStorage, objects travel as JSON strings
 * and doubles must fit in a Float.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.modules.storage.MiniStorage as KeyValueStorage
import com.torveria.duapp.modules.rn.modules.storage.PreferencesStorage
import org.json.JSONObject

internal class MiniStorageAdapter(
    private val storage: KeyValueStorage
) : MiniStorage {

    override fun getAllEntries(): List<MiniStorageDebugEntry> {
            // Implementations without the key set are treated as empty.
            val keys: Set<String> = try {
                storage.allKeys
            } catch (e: AbstractMethodError) {
                emptySet()
            }
            // Keys sort case-insensitively, so "b" and "A" list as A, b; a preview is null
            // whenever the STRING read gives no ValueResult.
            return keys
                .sortedWith(String.CASE_INSENSITIVE_ORDER)
                .map { key ->
                    MiniStorageDebugEntry(
                        key = key,
                        stringPreview = (readValue(MiniStorageValueType.STRING, key) as? MiniOperationResult.ValueResult)?.text
                    )
                }
        }

    override fun getValue(type: MiniStorageValueType, key: String): MiniOperationResult {
        val keys: Set<String> = try {
            storage.allKeys
        } catch (e: AbstractMethodError) {
            emptySet()
        }
        // Typed getters fall back to defaults such as false or 0L, so a missing key is answered
        // with UnitResult before any getter runs.
        if (key !in keys) return MiniOperationResult.UnitResult
        return readValue(type, key)
    }

    override fun putValue(key: String, type: MiniStorageValueType, rawValue: String): Boolean {
        val value = parseStorageValue(type, rawValue) ?: return false
        // A missing key, a null or a type mismatch returns false without writing anything.
        if (getValue(type, key) !is MiniOperationResult.ValueResult) {
            return false
        }
        val storage = storage
        // Parsing already rejects NaN and infinity, so this catches values beyond Float range:
        // 1e39 narrows to Float infinity and is refused.
        if (storage is PreferencesStorage && type == MiniStorageValueType.DOUBLE) {
            val floatValue = (value as Double).toFloat()
            if (floatValue.isInfinite() || floatValue.isNaN()) {
                return false
            }
        }
        when (type) {
            MiniStorageValueType.STRING -> storage.putString(key, value as String)
            MiniStorageValueType.BOOLEAN -> storage.putBoolean(key, value as Boolean)
            MiniStorageValueType.LONG -> storage.putLong(key, value as Long)
            MiniStorageValueType.DOUBLE -> storage.putDouble(key, value as Double)
            MiniStorageValueType.OBJECT -> {
                if (storage is PreferencesStorage) {
                    storage.putString(key, (value as JSONObject).toString())
                } else {
                    storage.putMap((value as JSONObject).toReadableMap(), key)
                }
            }
        }
        return true
    }

    override fun clear() {
        storage.clear()
    }

    fun readValue(type: MiniStorageValueType, key: String): MiniOperationResult {
        return try {
            val value: Any? = when (type) {
                MiniStorageValueType.STRING -> storage.getString(key, null)
                MiniStorageValueType.BOOLEAN -> storage.getBoolean(key, false)
                MiniStorageValueType.LONG -> storage.getLong(key, 0L)
                MiniStorageValueType.DOUBLE -> storage.getDouble(key)
                MiniStorageValueType.OBJECT -> {
                    val storage = storage
                    if (storage is PreferencesStorage) {
                        // Preferences keep objects as JSON text.
                        storage.preferences.getString(key, null)?.let { JSONObject(it) }
                    } else {
                        storage.getMap(key)
                    }
                }
            }
            // A Long 5 comes back as "5", and a map comes back as indented JSON text.
            if (value == null) {
                MiniOperationResult.NullResult
            } else {
                MiniOperationResult.ValueResult(toJsonString(value))
            }
        } catch (e: ClassCastException) {
            MiniOperationResult.TypeMismatchResult
        } catch (e: Exception) {
            MiniOperationResult.ErrorResult(e.javaClass.simpleName)
        }
    }

    override fun remove(key: String) {
        storage.remove(key)
    }
}
