/*
 * Shows one share-gift option as an icon, a title, a row of tags separated by dot images and a
 * checkbox reflecting its selected flag. createViewBinding stores the inflated binding, which
 * update then fills, so it must run first. A tap passes the option name to listener and records a
 * click, while exposure records a view event with the title.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.views.scene

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.host.HostConfig
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.ExposureObserver
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressListShareGiftViewBinding
import com.torveria.duapp.modules.du_mall_address.model.ShareGift
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/**
 * 确认订单分享有礼
 */
class AlConfirmOrderShareGiftView : AbsModuleView<ShareGift>, ExposureObserver {

    lateinit var binding: LayoutAddressListShareGiftViewBinding

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflates without attaching, whatever attachToParent says, and keeps the binding for
        // update.
        return LayoutAddressListShareGiftViewBinding.inflate(inflater, parent, false)
            .also {
                binding = it
            }
    }

    override fun update(clickData: ShareGift) {
        super.update(clickData)
        binding.iconView.loadUrl(clickData.icon).start()
        binding.tvTitle.text = clickData.title
        // Clearing first stops tags from piling up when update runs again on the same view.
        binding.llTags.removeAllViews()
        val tags = clickData.tags
        if (tags != null) {
            for ((index, tag) in tags.withIndex()) {
                val tagView = TextView(context)
                tagView.setTextColor(Color.parseColor("#14151A"))
                tagView.textSize = 12f
                tagView.text = tag
                tagView.maxLines = 1
                tagView.ellipsize = TextUtils.TruncateAt.END
                binding.llTags.addView(tagView)
                // A dot goes only between tags, so three tags give three labels and two dots; null
                // or empty tags leave the row empty.
                if (index != tags.size - 1) {
                    val dotView = DuImageLoaderView(context)
                    dotView.loadUrl("${HostConfig.getHttpsUrl("cdn")}/node-common/084e5e07-1213-a051-07b6-7de9b189b0f8-24-25.png").start()
                    binding.llTags.addChildView(
                        dotView,
                        leftMargin = ScreenUtils.dpToPx(12f),
                        rightMargin = ScreenUtils.dpToPx(12f),
                        topMargin = ScreenUtils.dpToPx(2f),
                        bottomMargin = ScreenUtils.dpToPx(2f)
                    )
                }
            }
        }
        binding.mallCheckBoxView.setChecked(clickData.selected)
        // Set on each update; if listener is null, only the click event is sent.
        setDefaultClickListener {
            // A missing optionsName is passed on as an empty string.
            listener?.invoke(clickData.optionsName.orEmpty())
            trackClick(this.data)
        }
    }

    override fun onExposure() {
        trackExposure(this.data)
    }

    /**
     * Assigned by the owner to receive the option name of a tapped item.
     */
    var listener: ((optionsName: String) -> Unit)? = null

    private fun trackExposure(item: ShareGift?) {
        // A null item or title is reported as an empty block title.
        SensorTracker.track(
            "trade_address_exposure",
            "1681",
            "5233",
            ArrayMap<String, Any>(8).apply { put("block_content_title", item?.title ?: "") }
        )
    }

    private fun trackClick(item: ShareGift?) {
        // The status field is always sent as 1.
        SensorTracker.track(
            "trade_address_click",
            "1681",
            "5233",
            ViewHelper.createArrayMap(
                8, "block_content_title", item?.title ?: "", "status", "1"
            )
        )
    }
}
