/*
 * Gives each mini app its own key-value storage, exposed to React Native as "DUMiniStorage". The
 * backing MiniStorage is created on first use and namespaced by the mini app id. It comes from
 * MiniApi.storageFactory when one is set, and otherwise from a PreferencesStorage. Every method
 * replies through the callback with a null error first. Reads return typed values, and writes
 * dispatch on the type of the JS value.
 */
package com.torveria.duapp.modules.rn.modules.storage

import android.content.Context
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableType
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.modules.MiniBaseModule
import com.torveria.duapp.modules.rn.utils.ReactUtils

class MiniStorageModule(reactContext: ReactApplicationContext) :
    MiniBaseModule(reactContext) {

    companion object {

        /**
         * The factory is checked on every call, so one set later is used by storages created
         * afterwards. The namespace keeps keys of different mini apps apart.
         */
        fun create(context: Context, namespace: String): MiniStorage {
            val factory = MiniApi.storageFactory
            return if (factory != null) factory.getStorage(namespace) else PreferencesStorage(context, namespace)
        }
    }

    /**
     * Lazy, so the mini id and the factory are resolved at the first storage call rather than at
     * construction. The same instance then serves every later call on this module.
     */
    private val storage: MiniStorage by lazy {
        create(
            reactApplicationContext,
            ReactUtils.resolveMiniId(reactApplicationContext)
        )
    }

    override fun getName(): String {
        return "DUMiniStorage"
    }

    @ReactMethod
    fun clear(callback: Callback) {
        storage.clear()
        callback.invoke(null, null)
    }

    @ReactMethod
    fun boolValue(key: String, callback: Callback) {
        // An absent key reads as false.
        callback.invoke(null, storage.getBoolean(key, false))
    }

    @ReactMethod
    fun objectValue(key: String, callback: Callback) {
        // What an absent key returns here, and in numberValue, is decided by the MiniStorage
        // implementation.
        callback.invoke(null, storage.getMap(key))
    }

    @ReactMethod
    fun numberValue(key: String, callback: Callback) {
        callback.invoke(null, storage.getDouble(key))
    }

    @ReactMethod
    fun stringValue(key: String, callback: Callback) {
        // An absent key reads as an empty string, not null.
        callback.invoke(null, storage.getString(key, ""))
    }

    @ReactMethod
    fun set(key: String, value: Dynamic, callback: Callback) {
        // A JS null removes the key. Arrays and any other type are ignored, yet the callback still
        // reports success.
        when (value.type) {
            ReadableType.Null -> storage.remove(key)
            ReadableType.Boolean -> storage.putBoolean(key, value.asBoolean())
            ReadableType.Number -> storage.putDouble(key, value.asDouble())
            ReadableType.String -> storage.putString(key, value.asString())
            // putMap takes the value before the key, the reverse of the other put calls.
            ReadableType.Map -> storage.putMap(value.asMap(), key)
            else -> {}
        }
        callback.invoke(null, null)
    }
}
