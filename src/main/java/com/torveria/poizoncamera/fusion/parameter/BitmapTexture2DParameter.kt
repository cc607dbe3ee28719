package com.torveria.poizoncamera.fusion.parameter

import android.graphics.Bitmap
import com.torveria.poizoncamera.fusion.util.GLUtil

class BitmapTexture2DParameter(
    name: String,
    var bitmap: Bitmap,
    unit: Int
) : Texture2DParameter(name, 0, unit) {

    override fun bind(unit: Int) {
        if (bitmap.isRecycled) {
            throw AssertionError("bitmap is recycled")
        }
        // Each bind replaces the texture id with one made from the current bitmap before the parent binds it.
        GLUtil.deleteTexture(textureId)
        super.setValue(GLUtil.bitmap2TextureBound(bitmap))
        super.bind(unit)
    }

    override fun setValue(value: Any) {
        // Values that are not a Bitmap are ignored.
        val bitmap = value as? Bitmap
        if (bitmap != null) {
            // A different bitmap invalidates the current texture
            if (this.bitmap != bitmap) {
                GLUtil.deleteTexture(textureId)
                super.setValue(0)
            }
            this.bitmap = bitmap
        }
    }
}
