/*
 * Feeds a float vertex array to a shader attribute. The array is copied into a direct,
 * native-order FloatBuffer when the object is built, and again whenever setValue gets a different
 * FloatArray; values of any other type are ignored. activate looks up and caches the attribute
 * location and throws if it is missing. It then points the attribute at the buffer, using size
 * floats per vertex with zero stride, and enables it.
 */
package com.torveria.poizoncamera.fusion.parameter

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.Arrays

class AttributeParameter(name: String, var vertices: FloatArray, val size: Int) :
    Parameter(name) {

    var buffer: FloatBuffer = createBuffer()

    override fun activate(program: Int) {
        if (location < 0) {
            location = GLES20.glGetAttribLocation(program, name)
        }
        if (location < 0) {
            throw AssertionError("glGetAttribLocation wrong location")
        }
        bind(location)
    }

    override fun bind(location: Int) {
        GLES20.glVertexAttribPointer(
            // index
            location,
            // size
            size,
            // type
            GLES20.GL_FLOAT,
            // normalized
            false,
            // stride
            0,
            // point of buffer
            buffer
        )
        GLES20.glEnableVertexAttribArray(location)
    }

    override fun setValue(value: Any) {
        if (value is FloatArray) {
            if (Arrays.equals(value, vertices)) {
                return
            }
            vertices = value as? FloatArray ?: return
            buffer = createBuffer()
        }
    }

    fun createBuffer(): FloatBuffer {
        // 32 bits per float divided by 8 gives 4 bytes each, so 12 floats need 48 bytes.
        return ByteBuffer.allocateDirect(vertices.size * 32 / Byte.SIZE_BITS)
            .order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
                put(vertices)
                position(0)
            }
    }
}
