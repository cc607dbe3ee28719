/*
 * Supplies banner pages, each a full-size image loader view that loads the model's imageUrl with
 * the FIT_XY scale type. The adapter starts with an empty ArrayList, and pages are bound through
 * BannerAdapter's onCreateHolder and onBindView pair. The holder only keeps the image view.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.financialstagesdk.model.BannerModel
import com.youth.banner.adapter.BannerAdapter

/**
 * 轮播图片Adapter
 */
class FsImageItemAdapter : BannerAdapter<BannerModel, FsImageItemAdapter.FsImageBannerViewHolder>(ArrayList()) {

    override fun onBindView(holder: FsImageBannerViewHolder, data: BannerModel, position: Int, size: Int) {
        // Each bind starts a new load for the page's URL, so a reused view shows the current
        // page's image.
        holder.imageView.loadUrl(data.imageUrl)
            .setScaleType(DuScaleType.FIT_XY)
            .bindView()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): FsImageBannerViewHolder {
        val imageView = DuImageLoaderView(parent.context)
        // MATCH_PARENT on both axes makes each image take the whole page area.
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return FsImageBannerViewHolder(imageView)
    }

    class FsImageBannerViewHolder(val imageView: DuImageLoaderView) : RecyclerView.ViewHolder(imageView)
}
