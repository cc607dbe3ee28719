/*
 * Decodes the image at the URL into a bitmap sized to a square one screen-width wide. Because the
 * function returns Unit, it passes the bitmap back through the shared reference.
 */
package com.torveria.duapp.common.photo

import android.graphics.Bitmap
import common.function.ThrowingFunction
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import kotlin.jvm.internal.Ref
import app.display.ScreenUtils

class BitmapLoadFunction (
    private val imageUrl: String?,
    private val bitmapRef: Ref.ObjectRef<Bitmap?>
): ThrowingFunction<Unit, Unit> {
    override fun apply(t: Unit) {
        // A null URL becomes an empty string before the options are built.
        val options = DuImage.createOptions(imageUrl.orEmpty())
        val screenWidth = ScreenUtils.screenWidth
        options.size = ImageSize(screenWidth, screenWidth)
        val bitmap = DuImage.decodeBitmap(options);
        bitmapRef.element = bitmap
    }
}
