/*
 * Abstract React Native bridge module base whose initialize override only calls the parent's
 * initialize.
 */
package com.torveria.duapp.modules.rn.modules

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

abstract class MiniBaseModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun initialize() {
        super.initialize()
    }


}
