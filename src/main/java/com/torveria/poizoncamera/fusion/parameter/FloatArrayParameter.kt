/*
 * Uploads its whole array as a float-array uniform, with the count taken from the array length;
 * setValue ignores anything that is not a FloatArray.
 */
package com.torveria.poizoncamera.fusion.parameter

import android.opengl.GLES20

class FloatArrayParameter(name: String, var value: FloatArray) :
    UniformParameter(name) {

    override fun bind(location: Int) {
        GLES20.glUniform1fv(location, value.size, value, 0)
    }

    override fun setValue(value: Any) {
        this.value = value as? FloatArray ?: return
    }
}
