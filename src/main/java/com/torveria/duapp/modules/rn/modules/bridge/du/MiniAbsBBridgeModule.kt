/*
 * Declares the React Native module DUMiniBBridge as an abstract contract. Concrete subclasses
 * supply adding and picking addresses, event reporting, online customer service, generic requests
 * and payment, and each of these is exposed to JavaScript through @ReactMethod.
 */
package com.torveria.duapp.modules.rn.modules.bridge.du

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.torveria.duapp.modules.rn.modules.MiniBaseModule

@ReactModule(name = "DUMiniBBridge")
abstract class MiniAbsBBridgeModule(reactContext: ReactApplicationContext) :
    MiniBaseModule(reactContext) {
    @ReactMethod
    abstract fun addAddress(option: ReadableMap, callback: Callback)

    @ReactMethod
    abstract fun eventReport(option: ReadableMap)

    @ReactMethod
    abstract fun onlineCustomServer(option: ReadableMap)

    @ReactMethod
    abstract fun pickAddress(option: ReadableMap, callback: Callback)

    @ReactMethod
    abstract fun request(params: ReadableMap, callback: Callback)

    @ReactMethod
    abstract fun pay(option: ReadableMap, callback: Callback)

    override fun getName(): String {
        return "DUMiniBBridge"
    }

    companion object
}
