/*
 * Stores key-value data for MiniStorage in an MMKV instance that is opened lazily in multi-process
 * mode under the id "mini_" plus the given id. Booleans, doubles, longs and strings go straight to
 * MMKV. A React Native map is converted to a Bundle and stored as a Parcelable, then converted
 * back when read. A map read that throws returns null instead of propagating.
 */
package com.torveria.duapp.libs.seller_rn.mini

import android.os.Bundle
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.torveria.duapp.modules.rn.modules.storage.MiniStorage
import com.torveria.duapp.modules.rn.utils.MiniReporter
import com.tencent.mmkv.MMKV

//region Mini默认存储MMKV
class MiniMmkvStorage(mmkvId: String) : MiniStorage {
    /**
     * Opened on first access, so building the object touches no file; for id "abc" the file id is
     * "mini_abc".
     */
    val mMmkv by lazy { MMKV.mmkvWithID("mini_$mmkvId", MMKV.MULTI_PROCESS_MODE) }

    override fun clear() {
        mMmkv.clear()
    }
    /**
     * allKeys may give null, which becomes an empty set.
     */
    override fun getAllKeys() = mMmkv.allKeys()?.toSet() ?: emptySet()
    override fun getBoolean(key: String, defaultValue: Boolean) = mMmkv.decodeBool(key, defaultValue)
    /**
     * There is no default parameter, so a missing key reads as 0.0.
     */
    override fun getDouble(key: String) = mMmkv.decodeDouble(key, 0.0)
    override fun getLong(key: String, defaultValue: Long) = mMmkv.decodeLong(key, defaultValue)
    override fun getString(key: String, defaultValue: String?) = mMmkv.decodeString(key, defaultValue)
    override fun putBoolean(key: String, value: Boolean) {
        mMmkv.encode(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        mMmkv.encode(key, value)
    }

    override fun putLong(key: String, value: Long) {
        mMmkv.encode(key, value)
    }

    override fun putString(key: String, value: String) {
        mMmkv.encode(key, value)
    }

    override fun remove(key: String) {
        mMmkv.remove(key)
    }

    override fun putMap(ReadableMap: ReadableMap, key: String) {
        // When the map yields no Bundle, the key is removed so no old value survives.
        when (val b = Arguments.toBundle(ReadableMap)) {
            null -> mMmkv.remove(key)
            else -> mMmkv.encode(key, b)
        }
    }

    override fun getMap(key: String): ReadableMap? = try {
        mMmkv.decodeParcelable(key, Bundle::class.java)?.let { Arguments.fromBundle(it) }
    } catch (e: Throwable) {
        // The message, stack trace and key are passed to MiniReporter.d under "rn_page_exception".
        MiniReporter.d("rn_page_exception", mapOf(Pair("exceptionMessage", "${e.message}"), Pair("stacktrace", Log.getStackTraceString(e)), Pair("mmkvKey", key)), 10)//上报错误
        e.printStackTrace()
        // A corrupt or unreadable entry thus looks the same as an absent one.
        null
    }
}
//endregion
