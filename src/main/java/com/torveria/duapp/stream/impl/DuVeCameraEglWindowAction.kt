package com.torveria.duapp.stream.impl

import effect.EffectSdkWrapper
import framebuffer.FramebufferPool

class DuVeCameraEglWindowAction : () -> Any? {

    override fun invoke(): Any? {
        EffectSdkWrapper()
        FramebufferPool()
        throw NullPointerException()
    }
}
