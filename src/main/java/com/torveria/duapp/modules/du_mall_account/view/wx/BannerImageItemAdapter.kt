/*
 * Feeds the banner library with pages that each hold one image. The adapter starts with null data,
 * so items must be supplied later through the library's data setters. Each page's image is loaded
 * from the item's imageUrl with centre crop.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreBannerItemModel
import com.youth.banner.adapter.BannerAdapter

class BannerImageItemAdapter : BannerAdapter<WxScoreBannerItemModel, BannerImageItemAdapter.ImageBannerViewHolder>(null) {

    class ImageBannerViewHolder(val imageView: DuImageLoaderView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageItemAdapter.ImageBannerViewHolder {
        return ImageBannerViewHolder(
            DuImageLoaderView(parent!!.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        )
    }


    override fun onBindView(
        holder: ImageBannerViewHolder?,
        data: WxScoreBannerItemModel,
        position: Int,
        size: Int
    ) {
        // The scale type is set before bindView, so the crop applies to this load.
        holder!!.imageView.loadUrl(data.imageUrl).apply { setScaleType(DuScaleType.CENTER_CROP) }.bindView()
    }
}
