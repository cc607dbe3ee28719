/*
 * Uploads one float uniform; setValue keeps the previous value when given anything that is not a
 * Float.
 */
package com.torveria.poizoncamera.fusion.parameter

import android.opengl.GLES20

class FloatParameter(name: String, var value: Float) :
    UniformParameter(name) {

    override fun bind(location: Int) {
        GLES20.glUniform1f(location, value)
    }

    override fun setValue(value: Any) {
        this.value = value as? Float ?: return
    }
}
