/*
 * One image in a large-photo list: its URL, an aspect ratio defaulting to 1.0, and a way to build
 * a screen-sized thumbnail URL from it.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import android.os.Parcelable
import app.display.ScreenUtils
import com.torveria.duapp.common.base.delegate.utils.HeifUrlRewriter
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.DuImage
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BigPhotoImageModel constructor(
    val url: String,
    val ratio: Float = 1.0f,
) : Parcelable {

    fun thumbnailUrl(): String {
        // The URL passes through three steps, innermost first: the product loader's transformUrl,
        // then HeifUrlRewriter with the heif_section_mall_product_detail tag, then
        // DuImage.processString sized to screen width in both dimensions.
        return DuImage.processString(
            ScreenUtils.screenWidth,
            ScreenUtils.screenWidth,
            HeifUrlRewriter.rewriteCdnUrl(
                ProductImageLoaderView.UrlTransformer.transformUrl(url),
                "heif_section_mall_product_detail"
            ),
            autoResize = false,
            fillColor = true
        )
    }
}
