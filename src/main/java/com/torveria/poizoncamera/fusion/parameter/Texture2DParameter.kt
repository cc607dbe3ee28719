/*
 * Binds a 2D texture on its own unit and sets the sampler uniform to that unit number, so unit 2
 * uses GL_TEXTURE2; setValue ignores non-Int values.
 */
package com.torveria.poizoncamera.fusion.parameter

import android.opengl.GLES20

open class Texture2DParameter(
    name: String,
    var textureId: Int,
    val unit: Int
) :
    UniformParameter(name) {

    override fun bind(location: Int) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(location, unit)
    }

    override fun setValue(value: Any) {
        textureId = value as? Int ?: return
    }
}
