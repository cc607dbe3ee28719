/*
 * Binds the external OES texture id on texture unit 0 and points the sampler uniform at unit 0,
 * which replaces whatever was bound there; setValue ignores non-Int values.
 */
package com.torveria.poizoncamera.fusion.parameter

import android.opengl.GLES11Ext
import android.opengl.GLES20

class OESTextureParameter(name: String, var value: Int) :
    UniformParameter(name) {

    override fun bind(location: Int) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, value)
        GLES20.glUniform1i(location, 0)
    }

    override fun setValue(value: Any) {
        this.value = value as? Int ?: return
    }
}
