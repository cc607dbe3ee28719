/*
 * No-argument factory that returns a newly constructed FramebufferPool on every call.
 */
package com.torveria.duapp.stream.impl

import framebuffer.FramebufferPool

class DuEditorRenderFactory : () -> FramebufferPool {
    override fun invoke(): FramebufferPool {
        return FramebufferPool()
    }
}
