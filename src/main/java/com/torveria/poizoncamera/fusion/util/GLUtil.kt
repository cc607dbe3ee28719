package com.torveria.poizoncamera.fusion.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** GL ES 2 helpers of the camera renderers: textures, framebuffers and reading a texture back. */
class GLUtil {
    companion object {
        /** A new texture of the given target (2D or external OES), linear and clamped. */
        @JvmStatic
        fun createTexture(type: Int): Int {
            val ids = IntArray(1)
            GLES20.glGenTextures(1, ids, 0)
            GLES20.glBindTexture(type, ids[0])
            GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glBindTexture(type, 0)
            return ids[0]
        }

        /** The external texture the camera preview streams into. */
        @JvmStatic
        fun createOESTexture(): Int = createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)

        /** A 2D texture holding the bitmap, left bound to GL_TEXTURE_2D. */
        @JvmStatic
        fun bitmap2TextureBound(bitmap: Bitmap): Int {
            val texture = createTexture(GLES20.GL_TEXTURE_2D)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            return texture
        }

        @JvmStatic
        fun createFrameBuffer(): Int {
            val ids = IntArray(1)
            GLES20.glGenFramebuffers(1, ids, 0)
            return ids[0]
        }

        /** Ids of 0 or below name no texture and are skipped. */
        @JvmStatic
        fun deleteTexture(texture: Int) {
            if (texture > 0) {
                GLES20.glDeleteTextures(1, intArrayOf(texture), 0)
            }
        }

        @JvmStatic
        fun deleteFrameBuffer(framebuffer: Int) {
            if (framebuffer > 0) {
                GLES20.glDeleteFramebuffers(1, intArrayOf(framebuffer), 0)
            }
        }

        /**
         * The 2D texture's pixels as a bitmap, read through a temporary framebuffer and flipped,
         * since GL rows start at the bottom.
         */
        @JvmStatic
        fun texture2Bitmap(texture: Int, width: Int, height: Int): Bitmap {
            val framebuffer = createFrameBuffer()
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
            GLES20.glFramebufferTexture2D(
                GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0
            )
            val pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder())
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels)
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            deleteFrameBuffer(framebuffer)
            pixels.rewind()
            val raw = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            raw.copyPixelsFromBuffer(pixels)
            val flip = Matrix().apply { preScale(1f, -1f) }
            val bitmap = Bitmap.createBitmap(raw, 0, 0, width, height, flip, false)
            if (bitmap != raw) {
                raw.recycle()
            }
            return bitmap
        }
    }
}
