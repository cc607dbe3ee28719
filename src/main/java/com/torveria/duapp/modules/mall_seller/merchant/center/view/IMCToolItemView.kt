/*
 * Renders one merchant tool as an icon, a title and an optional tag image, and handles its click.
 * update reads the mark version stored in MmkvUtils under the item's tool key and lets the item
 * pick the tag from it. A click opens the item's redirect URL and sends a click event. Unless the
 * mark is permanent, the click also hides the tag and stores the item's current markVersion, so
 * later binds compare against it. onExposure sends the matching exposure event with the tool
 * title.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.common.view.DarkThemeDuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.extension.hideView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcToolItemBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantToolItem
import exposure.ExposureCallback
import app.router.RouterHelper

class IMCToolItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IMCBaseView<Any?>(context, attrs, defStyleAttr), ExposureCallback {
    val binding: LayoutImcToolItemBinding

    init {
        val itemLayout = 2131494036
        val view = LayoutInflater
            .from(context)
            .inflate(itemLayout, this, false)
            .also {
                // Inflating with this as parent but attachToRoot false gives the root layout
                // params from this view; addView then attaches it exactly once.
                addView(it)
            }
        // The cast fails if the inflated root is not a ConstraintLayout, before any child lookup
        // runs.
        val rootLayout = view as ConstraintLayout
        // Binds the child views by hand and reports the first id that is missing.
        binding = run {
            var missingId = R.id.ivTag
            val iconImage = ViewBindings.findChildViewById<ImageView>(view, R.id.ivTag)
            if (iconImage != null) {
                missingId = R.id.ivToolItem
                val imageView = ViewBindings.findChildViewById<DarkThemeDuImageLoaderView>(view, R.id.ivToolItem)
                if (imageView != null) {
                    missingId = R.id.tvToolItem
                    val labelText = ViewBindings.findChildViewById<TextView>(view, R.id.tvToolItem)
                    if (labelText != null) {
                        return@run LayoutImcToolItemBinding(rootLayout, iconImage, imageView, labelText)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    override fun update(data: Any?) {
        // The cast throws on null or on any other model, so this view must only be given
        // MerchantToolItem data.
        val item = data as MerchantToolItem
        super.update(item)
        binding.labelText.text = item.toolTitle
        binding.imageView.loadUrl(item.picUrl).apply { enableHeif = true }.bindView()
        // Mark version last stored for this tool; compared with the current one on click.
        val lastVersion = MmkvUtils.get(0L, item.getMmkvToolKey(), null) as Long
        // The result goes to setImageResource, so a non-null value is a drawable resource; null
        // hides the tag instead.
        val realMarkType = item.getRealMarkType(lastVersion)
        if (realMarkType != null) {
            binding.iconImage.visibility = VISIBLE
            binding.iconImage.setImageResource(realMarkType)
        } else {
            binding.iconImage.hideView()
        }
        // The listener is replaced on each update and captures this item and the lastVersion read
        // above.
        setDefaultClickListener {
            RouterHelper.openUrlWithBundle(context, item.redirectUrl, null)
            SensorTracker.track(
                "trade_seller_central_block_click",
                "309",
                "1349",
                ArrayMap<String, Any>(8).apply { put("block_content_title", item.toolTitle ?: "") }
            )
            // A permanentMark of 1 keeps the tag on screen and skips storing the version.
            if (item.permanentMark != 1) {
                // Example: with showRedHint 1 the click clears the flag on the item, so a second
                // click falls to the version check. With showRedHint 0, lastVersion 2 and
                // markVersion 3, the tag is hidden and 3 is stored, while equal versions change
                // nothing.
                if (item.showRedHint == 1) {
                    if (item.toolId == "9") {
                        viewModel.toUpdateViolationRecordId()
                    }
                    item.showRedHint = 0
                    binding.iconImage.hideView()
                    MmkvUtils.put(item.markVersion, item.getMmkvToolKey(), null)
                } else if (lastVersion < item.markVersion) {
                    binding.iconImage.hideView()
                    MmkvUtils.put(item.markVersion, item.getMmkvToolKey(), null)
                }
            }
        }
    }

    override fun onExposure() {
        // A null data reports an empty title instead of failing.
        val item = data as MerchantToolItem?
        SensorTracker.track(
            "trade_seller_central_block_exposure",
            "309",
            "1349",
            ArrayMap<String, Any>(8).apply { put("block_content_title", item?.toolTitle ?: "") }
        )
    }
}
