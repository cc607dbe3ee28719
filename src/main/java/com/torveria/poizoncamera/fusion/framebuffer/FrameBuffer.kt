/*
 * Wraps one OpenGL ES framebuffer object that renders into a texture. The id stays 0 until the
 * first attachTexture creates it; that call then binds the framebuffer, checks the texture, and
 * attaches it as color attachment 0. bind can rebind it later. The static unbind detaches the
 * color texture from whichever framebuffer is currently bound and then restores the default
 * framebuffer 0.
 */
package com.torveria.poizoncamera.fusion.framebuffer

import android.opengl.GLES11Ext
import android.opengl.GLES20
import com.torveria.poizoncamera.fusion.texture.Texture
import com.torveria.poizoncamera.fusion.util.GLUtil

class FrameBuffer {

    var framebufferId = 0

    companion object {
        @JvmStatic
        fun unbind() {
            // The detach must come before binding 0, because attaching to the default framebuffer
            // is not allowed.
            GLES20.glFramebufferTexture2D(
                GLES20.GL_FRAMEBUFFER,
                GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, 0, 0)
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        }
    }

    fun attachTexture(texture: Texture) {
        if (framebufferId == 0) {
            framebufferId = GLUtil.createFrameBuffer()
        }

        bind()

        val glIsTexture = GLES20.glIsTexture(texture.texture)

        // The texture must have a positive size, a 2D or OES target, and a live GL name, and a
        // framebuffer must exist.
        val valid = texture.width > 0 && texture.height > 0 &&
                (texture.type == GLES20.GL_TEXTURE_2D || texture.type == GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
                && glIsTexture && framebufferId > 0
        val message =
            "texture error [w: ${texture.width} h: ${texture.height} texture type: ${texture.type} glIsTexture $glIsTexture, FrameBuffer value: $framebufferId]"
        if (!valid) {
            throw AssertionError(message)
        }

        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_COLOR_ATTACHMENT0,
            texture.type, texture.texture, 0
        )
    }

    fun bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId)
    }
}
