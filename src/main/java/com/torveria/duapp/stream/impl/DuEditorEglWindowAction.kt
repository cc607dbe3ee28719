package com.torveria.duapp.stream.impl

import com.torveria.duapp.stream.impl.sdk.SdkWrapper
import framebuffer.FramebufferPool

/**
 * A no-argument function, so it fits wherever a () -> Any? is expected.
 */
class DuEditorEglWindowAction : () -> Any? {

    override fun invoke(): Any? {
        SdkWrapper()
        FramebufferPool()
        throw NullPointerException()
    }

}
