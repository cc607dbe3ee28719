/*
 * Zero-argument function that reads the fragment's runtimeInfo at call time, so each invocation
 * returns whatever value the fragment holds right then.
 */
package com.torveria.duapp.modules.rn.newruntime.container

import kotlin.jvm.internal.Lambda

class NewMiniReactFragment_attachDebugInfo_helper_1(val fragment: NewMiniReactFragment) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return fragment.runtimeInfo
    }
}
