/*
 * Feeds WalletBannerModel items to a banner carousel from the com.youth.banner library, one image
 * per page. onCreateHolder inflates the page layout and requires its iv_image child, and
 * onBindView loads each model's imageUrl into that view with center-crop scaling.
 */
package com.torveria.duapp.modules.du_mall_account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_account.databinding.ItemBannerBinding
import com.torveria.duapp.modules.du_mall_account.model.WalletBannerModel
import com.youth.banner.adapter.BannerAdapter

class ImageItemAdapter : BannerAdapter<WalletBannerModel, ImageItemAdapter.ImageBannerViewHolder>(null) {
    class ImageBannerViewHolder(binding: ItemBannerBinding):
        RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * The holder keeps only the image view, the one field onBindView needs.
         */
        val imageView = binding.imageLoaderView
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageBannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131493517, parent, false)
        val ivImage = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.iv_image)
        if (ivImage == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_image)
            )
        }
        // The cast expects the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val layout = view as ConstraintLayout
        return ImageBannerViewHolder(ItemBannerBinding(layout, ivImage))
    }

    override fun onBindView(
        holder: ImageBannerViewHolder,
        data: WalletBannerModel,
        position: Int,
        size: Int
    ) {
        // The scale type is set on the object loadUrl returns before bindView is called on it; the
        // size and position arguments are not used.
        holder.imageView.loadUrl(data.imageUrl)
            .also {
                it.setScaleType(DuScaleType.CENTER_CROP)
            }
            .bindView()
    }

}
