/*
 * Registers a React module named MiniInfoModule that carries a mini id and a develop flag as
 * public properties, which no code here reads.
 */
package com.torveria.duapp.modules.rn.modules.info

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.torveria.duapp.modules.rn.modules.MiniBaseModule

/**
 * The annotation and getName share MODULE_NAME, so the two names cannot differ.
 */
@ReactModule(name = MiniInfoModule.MODULE_NAME)
class MiniInfoModule(reactContext: ReactApplicationContext, val miniId: String, val isDevelop: Boolean) : MiniBaseModule(reactContext) {

    override fun getName(): String {
        return MiniInfoModule.MODULE_NAME
    }

    companion object {
        const val MODULE_NAME = "MiniInfoModule"
    }
}
