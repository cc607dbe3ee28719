/*
 * Binds one BannerImage per ViewPager2 page into the ivBanner view of an inflated item layout. It
 * reads the caller's list directly, so its item count follows that list and the owner must notify
 * it after changes. Medium images get the grid item width, a ratio-dependent height, rounded
 * corners and CENTER_CROP; other types get their own or a scaled 174 size centred in half the
 * screen, the enlargeRatio scale type and a 300 ms fade.
 */
package com.torveria.duapp.modules.du_mall_common.widget.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.HeifUrlRewriter
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.constant.ImageSizeConstants
import com.torveria.duapp.modules.du_mall_common.extension.layoutImageViewWithMargin
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.utils.scaleWidthDefault
import com.torveria.duapp.modules.du_mall_common.utils.DeviceUtils2
import com.torveria.duapp.modules.du_mall_common.widget.banner.BannerImage.ImageSizes
import app.display.ScreenUtils
import app.scale.ScaleFactorType

/**
 * 轮播切换效果：默认的横向滑动
 *
 * 因为ViewPager2是基于RecyclerView实现的，所以这里需要setAdapter
 */
class BannerAdapter(private val images: List<BannerImage>,
                    private val use375: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BannerViewHolder
        // A position past the list's end binds nothing and leaves the holder's earlier content.
        if (position >= images.size) {
            return
        }
        val image = images[position]
        // If the layout has no ivBanner view nothing is bound.
        holder.itemView.findViewById<ProductImageLoaderView>(R.id.ivBanner)?.let { imageView ->
            val horizontalPadding = scaleWidthDefault(5, 3, false)
            val isCommonImage = image.imageType == BannerImage.IMAGE_TYPE_MEDIUM
            val containerRatioType = image.containerRatioType
            val imgUrl = image.imgUrl
            if (isCommonImage) {
                // Type 2 non-large centres the square item in the 4:3 height, e.g. width 300 and
                // height 400 give a top margin of 50; other cases reuse horizontalPadding.
                val verticalPadding = when (containerRatioType) {
                    2 -> {
                        if (image.isLargeContainer()) horizontalPadding else ((ImageSizes.getRatioHeight(use375) - ImageSizes.getItemWidth()) / 2.0f)
                    }
                    else -> horizontalPadding
                }
                // Height follows the same rules as in AutoAlphaBanner: ratio height for large
                // containers, a square for imageRatioType 1 in container type 4, else scaled 156.
                imageView.layoutImageViewWithMargin(
                    width = ImageSizes.getItemWidth(),
                    height = if (image.isLargeContainer()) ImageSizes.getRatioHeight(use375) else if (image.imageRatioType == 1 && containerRatioType == 4) ImageSizes.getItemWidth() else scaleWidthDefault(156, 1, use375),
                    startMargin = horizontalPadding,
                    endMargin = horizontalPadding,
                    topMargin = verticalPadding.toInt()
                )
                imageView.loadUrl(HeifUrlRewriter.rewriteCdnUrl(imgUrl.toSafeString(), "heif_section_mall_home"))
                    .let { options ->
                        applyErrorDrawable(options, DrawableScale.OneToOne)
                        // Corners are a fixed 2 dp rounded to pixels, not scaled with
                        // scaleWidthDefault.
                        val radius = ScreenUtils.dpToPxRounded(2f).toFloat()
                        options.setCorners(radius, radius, radius, radius)
                        // Large containers decode at the small size, other medium images at the
                        // medium size.
                        options.setSize(if (image.isLargeContainer()) ImageSizeConstants.smallImageOptions else ImageSizeConstants.mediumImageOptions)
                        options.setScaleType(DuScaleType.CENTER_CROP)
                        options.bindView()
                    }
            } else {
                val halfScreenWidth = DeviceUtils2.getScreenWidthPx(null) / 2
                // Half the screen width less the scaled 174, split over both sides, centres the
                // image in half the screen.
                val padding = (halfScreenWidth - scaleWidthDefault(174, 1, use375)) / 2

                imageView.layoutImageViewWithMargin(
                    width = image.imageW.takeIf { it > 0 } ?: scaleWidthDefault(174, 1, use375),
                    height = image.imageH.takeIf { it > 0 } ?: scaleWidthDefault(174, 1, use375),
                    startMargin = padding,
                    endMargin = padding,
                    topMargin = image.imageTopMarin.takeIf { it > 0 } ?: when (containerRatioType) {
                        // A positive imageTopMarin is used as is; otherwise container type 2 gets
                        // the (ratioHeight - itemWidth) / 2 offset and others 0.
                        2 -> ((ImageSizes.getRatioHeight(use375) - ImageSizes.getItemWidth()) / 2.0f)
                        else -> 0
                    }.toInt()
                )
                imageView.hierarchy.setActualImageScaleType(ScaleFactorType(image.enlargeRatio))
                imageView.loadUrl(HeifUrlRewriter.rewriteCdnUrl(imgUrl.toSafeString(), "heif_section_mall_home"))
                    .let { options ->
                        applyErrorDrawable(options, DrawableScale.OneToOne)
                        // No corners or scale type are set here; the scale comes from enlargeRatio
                        // on the hierarchy above.
                        options.setFadeDuration(300)
                        options.setSize(ImageSizeConstants.largeImageOptions)
                        options.bindView()
                    }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; there is only
        // one view type.
        val view: View = LayoutInflater.from(parent.context).inflate(
                R.layout.item_banner_mall_home,
                parent,
                false
        )
        return BannerViewHolder(view)
    }
}
