package com.torveria.duapp.stream.impl

import com.torveria.duapp.stream.impl.sdk.SdkWrapper
import framebuffer.FramebufferPool

class DuVeCameraEglWindowAction : () -> Any? {

    override fun invoke(): Any? {
        SdkWrapper()
        FramebufferPool()
        throw NullPointerException()
    }
}
