/*
 * Shows a community block: a title plus the first post from a MerchantPostTool. update fills the
 * cover image, title, body, avatar and author name from that first post and sets two clicks.
 * Tapping the post opens the post's own url, and tapping the block opens model.url. Both clicks
 * log the same click event and differ only in id and button_title. run is the exposure callback
 * and logs an exposure event for the first post's id, read from the view's data property.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import exposure.ExposureCallback
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcCommunityBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantPostTool
import app.router.RouterHelper

class IMCCommunityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr), ExposureCallback {

    private val binding = LayoutImcCommunityBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {
        addView(binding.root)
    }

    override fun update(data: Any?) {
        val model = data as MerchantPostTool
        super.update(model)
        binding.tvCommunityTitle.text = model.title
        // With a null or empty post list this whole block is skipped, so the post fields and the
        // post click are left as they were.
        model.postItemResponses?.firstOrNull()?.let {
            binding.ivPostImage.loadUrl(it.coverMediaUrl)
                .setScaleType(DuScaleType.CENTER_CROP)
                .bindView()

            // The algorithm title wins when non-empty; with contentAlgoTitle "" or null,
            // contentTitle is shown.
            binding.tvPostTitle.text = if (it.contentAlgoTitle.isNullOrEmpty()) {
                it.contentTitle
            } else {
                it.contentAlgoTitle
            }

            binding.tvPostContent.text = it.content
            binding.ivAvatar.loadUrl(it.icon)
                .bindView()

            binding.tvPostName.text = it.userName

            setDefaultClickListener(binding.viewPost) {
                // A null post id is sent as an empty string.
                val trackMap = ViewHelper.createArrayMap(8, "block_content_id", it.id ?: "", "button_title", "帖子")
                SensorTracker.track("trade_seller_central_block_click",
                    "309",
                    "6996",
                    trackMap)
                RouterHelper.openUrlWithBundle(context, it.url, null)
            }
        }


        // Set on every update, so it captures the current model; with no posts the id sent is
        // empty.
        setDefaultClickListener(this) {
            val trackMap = ViewHelper.createArrayMap(8,
                "block_content_id", model.postItemResponses?.firstOrNull()?.id.orEmpty(),
                "button_title", "更多")
            SensorTracker.track("trade_seller_central_block_click",
                "309",
                "6996",
                trackMap)
            RouterHelper.openUrlWithBundle(context, model.url, null)
        }
    }

    override fun run() {
        // The nullable cast lets null data or an empty list fall through to an empty id instead of
        // throwing.
        val id = (data as MerchantPostTool?)?.postItemResponses?.firstOrNull()?.id
        SensorTracker.track("trade_seller_central_block_exposure",
            "309",
            "6996",
            ArrayMap<String, Any>(8).apply { put("block_content_id", id ?: "") })
    }
}
