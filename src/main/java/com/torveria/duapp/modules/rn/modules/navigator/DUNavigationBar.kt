/*
 * Exposes a navigation bar height of 48 to React Native as the constant "initHeight", under the
 * module name "DUNavigationBar".
 */
package com.torveria.duapp.modules.rn.modules.navigator

import android.content.res.Resources
import android.util.TypedValue
import com.facebook.react.bridge.ReactApplicationContext
import com.torveria.duapp.modules.rn.modules.MiniBaseModule

class DUNavigationBar(reactContext: ReactApplicationContext) :
    MiniBaseModule(reactContext) {
    override fun getName(): String {
        return "DUNavigationBar"
    }

    override fun getConstants(): Map<String, Any> {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f,
            Resources.getSystem().displayMetrics
        )
        return mapOf("initHeight" to 48)
    }
}
