/*
 * Binds one DuImageLoaderView: it makes the view a square of the stored size, loads the stored url
 * after removeOriginImgTag, and styles the image with center-crop, 2 dp rounded corners and a
 * one-to-one error drawable. It then installs an ImageClickHandler for clicks.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.view.View
import app.display.ScreenUtils
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.du_mall_common.extension.removeOriginImgTag

internal class ImageBindAction : (Any) -> Unit {

    override fun invoke(it: Any) {
        // The argument must be a DuImageLoaderView; any other type makes the cast throw.
        val imageView = it as DuImageLoaderView

        val imageViewSize = this@ImageBindAction.size
        imageView.layoutWidthHeight(imageViewSize, imageViewSize)
        val options = imageView.loadUrl(this@ImageBindAction.url.orEmpty().removeOriginImgTag())
        // The request size matches the view's square layout size.
        options.size = ImageSize(imageViewSize, imageViewSize)
        options.setScaleType(DuScaleType.CENTER_CROP)

        val radius = ScreenUtils.dpToPx(2)
        options.setCorners(radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat())

        options.applyErrorDrawable(DrawableScale.OneToOne)
        // start() is called only after size, scale type, corners and error drawable have been set
        // on the options.
        options.start()

        imageView.setDefaultClickListener(
            ImageClickHandler(imageView)
        )
    }

    private val size: Int = 0
    private val url: String? = null
    var callback: ((Int, String?, View) -> Unit)? = null
}
