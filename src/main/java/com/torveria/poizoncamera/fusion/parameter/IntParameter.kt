/*
 * Uploads one int uniform; setValue keeps the previous value when given anything that is not an
 * Int.
 */
package com.torveria.poizoncamera.fusion.parameter

import android.opengl.GLES20

class IntParameter(name: String, var value: Int) :
    UniformParameter(name) {

    override fun bind(location: Int) {
        GLES20.glUniform1i(location, value)
    }

    override fun setValue(value: Any) {
        this.value = value as? Int ?: return
    }
}
