/*
 * Shows each PayBannerModel in a banner carousel as a full-size image loaded from its imageUrl.
 * Holders are built in code rather than from a layout. Binding loads the image with centre
 * cropping.
 */
package com.torveria.duapp.modules.pay.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.pay.model.PayBannerModel
import com.youth.banner.adapter.BannerAdapter

class BannerImageItemAdapter : BannerAdapter<PayBannerModel, BannerImageItemAdapter.ImageBannerViewHolder>(null) {
    class ImageBannerViewHolder(val imageView: DuImageLoaderView) : RecyclerView.ViewHolder(imageView)

    /**
     * The parent is force-unwrapped to get a Context, so a null parent throws.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageBannerViewHolder {
        val imageView = DuImageLoaderView(parent!!.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ImageBannerViewHolder(imageView)
    }

    override fun onBindView(
        holder: ImageBannerViewHolder?,
        data: PayBannerModel?,
        position: Int,
        size: Int
    ) {
        // Scale type is set on the options returned by loadUrl before bindView, so it applies to
        // this load.
        val options = holder!!.imageView.loadUrl(data!!.imageUrl)
        options.setScaleType(DuScaleType.CENTER_CROP)
        options.bindView()
    }
}
