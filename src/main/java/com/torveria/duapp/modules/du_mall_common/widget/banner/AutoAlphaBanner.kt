/*
 * Shows banner images as stacked child views of one white FrameLayout, rebuilding every child on
 * each setImageWithoutLoop call. Each BannerImage becomes a ProductImageLoaderView sized from its
 * imageType and containerRatioType through BannerImage.ImageSizes, loading its rewritten URL. The
 * first image of the last non-empty list is kept in currentImage, and detaching from the window
 * rebuilds the banner with that image alone.
 */
package com.torveria.duapp.modules.du_mall_common.widget.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.view.isVisible
import com.torveria.duapp.common.base.delegate.utils.HeifUrlRewriter
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.constant.ImageSizeConstants
import com.torveria.duapp.modules.du_mall_common.extension.layoutImageView
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.utils.scaleWidthDefault
import com.torveria.duapp.modules.du_mall_common.utils.DeviceUtils2
import com.torveria.duapp.modules.du_mall_common.widget.banner.BannerImage.ImageSizes
import app.log2.AppLogger
import app.scale.ScaleFactorType

/**
 * 轮播切换效果：alpha
 */
class AutoAlphaBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsAutoBanner(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(Color.WHITE)
    }

    /**
     * Always false; it is passed to every scaleWidthDefault and getRatioHeight call here.
     */
    val use375 = false

    private val images = mutableListOf<BannerImage>()

    private var currentImage: BannerImage? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.info("AutoAlphaBanner onDetachedFromWindow stopAutoLoop")
        stopAutoScroll()
        // A one-element list leaves a single child that stays visible, since only lists of two or
        // more hide their views.
        currentImage?.let {
            setImageWithoutLoop(listOf(it))
        }
    }

    private fun stopAutoScroll() {
        AppLogger.info("AutoAlphaBanner stopAutoScroll")
    }

    override fun setImageWithoutLoop(newImages: List<BannerImage>) {
        // An empty list only hides the banner, so views and images from the previous call stay in
        // place.
        if (newImages.isEmpty()) {
            isVisible = false
            return
        }
        isVisible = true
        currentImage = newImages[0]
        removeAllViews()
        images.clear()
        images.addAll(newImages)
        for (image in images) {
            val imageView = ProductImageLoaderView(context)
            val isCommonImage = image.imageType == BannerImage.IMAGE_TYPE_MEDIUM
            val containerRatioType = image.containerRatioType
            if (isCommonImage) {
                val vPadding =
                    when (containerRatioType) {
                        // Container type 2 with a non-large image centres the square item in the
                        // 4:3 height: an item width of 300 gives height 400 and a top margin of
                        // (400 - 300) / 2 = 50.
                        2 -> if (image.isLargeContainer()) scaleWidthDefault(5, 1, use375) else ((ImageSizes.getRatioHeight(use375) - ImageSizes.getItemWidth()) / 2.0f)
                        else -> {
                            scaleWidthDefault(5, 1, use375)
                        }
                    }.toInt()
                val hPadding = scaleWidthDefault(5, 1, use375)
                // Height is the 4:3 ratio height for large containers, a square of the item width
                // for imageRatioType 1 in container type 4, and scaled 156 otherwise.
                imageView.layoutImageView(
                    root = this,
                    width = ImageSizes.getItemWidth(),
                    height = if (image.isLargeContainer()) ImageSizes.getRatioHeight(use375) else if (image.imageRatioType == 1 && containerRatioType == 4) ImageSizes.getItemWidth() else scaleWidthDefault(156, 1, use375),
                    topMargin = vPadding,
                    startMargin = hPadding,
                    endMargin = hPadding
                )
            } else {
                val halfScreenWidth = DeviceUtils2.getScreenWidthPx(null) / 2
                // Centres a 174-wide slot in half the screen: on 1080 px half is 540, and a scaled
                // width of 470 would give (540 - 470) / 2 = 35 per side.
                val padding = (halfScreenWidth - scaleWidthDefault(174, 1, use375)) / 2
                imageView.layoutImageView(
                    root = this,
                    width = image.imageW.takeIf { it > 0 } ?: scaleWidthDefault(174, 1, use375),
                    height = image.imageH.takeIf { it > 0 } ?: scaleWidthDefault(174, 1, use375),
                    gravity = Gravity.CENTER_HORIZONTAL,
                    topMargin = image.imageTopMarin.takeIf { it > 0 } ?: when (containerRatioType) {
                        // A positive imageTopMarin wins; otherwise container type 2 gets the same
                        // centring offset as medium images, and other types get 0.
                        2 -> ((ImageSizes.getRatioHeight(use375) - ImageSizes.getItemWidth()) / 2.0f)
                        else -> 0
                    }.toInt(),
                    endMargin = padding,
                    startMargin = padding,
                )
            }
            // Medium images decode at the medium size with scaled rounded corners; other types use
            // the large size and square corners.
            val imageOptions =
                if (image.imageType == BannerImage.IMAGE_TYPE_MEDIUM) ImageSizeConstants.mediumImageOptions else ImageSizeConstants.largeImageOptions
            imageView.hierarchy.setActualImageScaleType(ScaleFactorType(image.enlargeRatio))
            imageView.loadUrl(HeifUrlRewriter.rewriteCdnUrl(image.imgUrl.toSafeString(), "heif_section_mall_home"))
                .let { options ->
                    val radius = if (image.imageType == BannerImage.IMAGE_TYPE_MEDIUM) {
                        scaleWidthDefault(2, 1, use375).toFloat()
                    } else {
                        0f
                    }
                    options.setCorners(radius, radius, radius, radius)
                    options.setSize(imageOptions)
                    options.setScaleType(DuScaleType.CENTER_CROP)
                    options.bindView()
                }
            // With two or more images each view starts at alpha 0 and hidden.
            if (newImages.size > 1) {
                imageView.alpha = 0f
                imageView.isVisible = false
            }
        }
    }

}
