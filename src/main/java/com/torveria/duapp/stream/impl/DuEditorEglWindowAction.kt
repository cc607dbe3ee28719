/*
 * No-argument function object that builds an EffectSdkWrapper and a FramebufferPool each time it
 * is invoked.
 */
package com.torveria.duapp.stream.impl

import effect.EffectSdkWrapper
import framebuffer.FramebufferPool

class DuEditorEglWindowAction : () -> Any? {

    override fun invoke(): Any? {
        EffectSdkWrapper()
        FramebufferPool()
        throw NullPointerException()
    }

}
