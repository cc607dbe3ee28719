/*
 * Decodes the preview's image into a bitmap bounded to a square of screen width, writes it to a
 * file and returns that file's path. It runs as the map step of savePhoto on an IO thread.
 */
package com.torveria.duapp.libs.seller_homes.photo_view

import com.torveria.duapp.common.utils.BitmapSaveUtil
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import app.display.ScreenUtils

internal class SavePhotoStep1(private val fragment: PicturePreviewFragment) : (Int) -> String {
    override fun invoke(integer: Int): String {
        val options = DuImage.createOptions(fragment.imageUrl)
        val screenWidth = ScreenUtils.screenWidth
        // Uses the screen width for both sides, so a 1080-pixel-wide screen gives a 1080 by 1080
        // target size.
        options.size = ImageSize(screenWidth, screenWidth)
        val bitmap = DuImage.decodeBitmap(options)
        return BitmapSaveUtil.saveBitmapToFile(bitmap, true)
    }
}
