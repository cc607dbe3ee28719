/*
 * Uploads its array as one 4x4 matrix uniform, read column-major without transposing, so it needs
 * 16 floats; anything other than a FloatArray is ignored.
 */
package com.torveria.poizoncamera.fusion.parameter

import android.opengl.GLES20

class Mat4Parameter(name: String, var value: FloatArray) :
    UniformParameter(name) {

    override fun bind(location: Int) {
        GLES20.glUniformMatrix4fv(location, 1, false, value, 0)
    }

    override fun setValue(value: Any) {
        this.value = value as? FloatArray ?: return
    }
}
