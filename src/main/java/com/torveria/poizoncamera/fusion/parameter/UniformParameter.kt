/*
 * Base for uniform parameters: activate looks up the uniform location on first use and caches it.
 * It throws AssertionError if the program has no such active uniform, then delegates the upload to
 * the subclass's bind.
 */
package com.torveria.poizoncamera.fusion.parameter

import android.opengl.GLES20

abstract class UniformParameter(name: String) : Parameter(name) {

    final override fun activate(program: Int) {
        if (location < 0) {
            location = GLES20.glGetUniformLocation(program, name)
        }
        val message = "Parameter Name: $name glGetUniformLocation error"
        if (location < 0) {
            throw AssertionError(message)
        }
        bind(location)
    }
}
