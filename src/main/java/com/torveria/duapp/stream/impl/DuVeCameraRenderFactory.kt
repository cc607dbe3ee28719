package com.torveria.duapp.stream.impl

import framebuffer.FramebufferPool

class DuVeCameraRenderFactory : () -> FramebufferPool {
    override fun invoke(): FramebufferPool {
        return FramebufferPool()
    }
}
