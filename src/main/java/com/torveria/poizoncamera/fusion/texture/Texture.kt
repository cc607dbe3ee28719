/*
 * Wraps one OpenGL ES texture object of fixed width and height, using the id field as its state,
 * where 0 means nothing is allocated. init creates and allocates RGBA storage only when the id is
 * 0, setData uploads a full RGBA byte image into it, and release deletes it and zeroes the id. So
 * init must run before setData, and after release a later init allocates afresh.
 */
package com.torveria.poizoncamera.fusion.texture

import android.opengl.GLES11Ext
import android.opengl.GLES20
import com.torveria.poizoncamera.fusion.util.GLUtil
import java.nio.Buffer

/**
 * Passing a nonzero texture adopts an existing id, which init then leaves untouched.
 */
class Texture(
    val width: Int,
    val height: Int,
    val type: Int = GLES20.GL_TEXTURE_2D,
    var texture: Int = 0,
) {

    var retain = false

    fun init() {
        if (texture == 0) {
            texture = GLUtil.createTexture(type)
            GLES20.glBindTexture(type, texture)
            // Storage is allocated with null data, so its contents are undefined until setData or
            // a render pass writes them.
            GLES20.glTexImage2D(
                type,
                0,
                GLES20.GL_RGBA,
                width,
                height,
                0,
                GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE,
                null
            )
            GLES20.glBindTexture(type, 0)
        }
    }

    fun release() {
        try {
            if (this.texture != 0) {
                GLUtil.deleteTexture(this.texture)
                this.texture = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setData(buffer: Buffer) {
        // setData needs a positive size, a 2D or external OES target and an allocated id, and
        // throws AssertionError otherwise.
        val isValid = (width > 0 && height > 0 && (type == GLES20.GL_TEXTURE_2D
                || type == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) && this.texture != 0)
        if (!isValid) {
            throw AssertionError("texture error texture error [w: $width h: $height texture type: $type ]")
        }
        GLES20.glBindTexture(type, texture)
        // The buffer must hold width*height*4 bytes: 640x480 needs 1,228,800.
        GLES20.glTexImage2D(
            type,
            0,
            GLES20.GL_RGBA,
            width,
            height,
            0,
            GLES20.GL_RGBA,
            GLES20.GL_UNSIGNED_BYTE,
            buffer
        )
        GLES20.glBindTexture(type, 0)
    }
}
