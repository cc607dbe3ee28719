/*
 * Uploads the first two floats of its array as a single vec2 uniform; setValue ignores anything
 * that is not a FloatArray.
 */
package com.torveria.poizoncamera.fusion.parameter

import android.opengl.GLES20

class FloatPointParameter(name: String, var value: FloatArray) :
    UniformParameter(name) {

    override fun bind(location: Int) {
        GLES20.glUniform2fv(location, 1, value, 0)
    }

    override fun setValue(value: Any) {
        this.value = value as? FloatArray ?: return
    }
}
