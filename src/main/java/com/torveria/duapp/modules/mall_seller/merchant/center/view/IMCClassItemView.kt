/*
 * Shows one course entry in the merchant center, with a center-cropped, rounded logo and two text
 * lines, and reports clicks and exposure to SensorTracker. The constructor inflates the layout and
 * binds it once. update casts the item to MerchantClassItem, hands it to the base class, fills the
 * views and sets a whole-view click that tracks the event and opens item.url. run, the exposure
 * callback, reads the item back from data and sends the same title and position as the click
 * event.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcClassItemBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantClassItem
import app.display.ScreenUtils
import exposure.ExposureCallback as ExposureView
import app.router.RouterHelper

class IMCClassItemView @JvmOverloads constructor(
    context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context,attrs,defStyleAttr), ExposureView {
    val binding: LayoutImcClassItemBinding

    init {
        // Inflate the layout and bind all required child views
        val view = LayoutInflater.from(context).inflate(R.layout.layout_imc_class_item, this, false)
        addView(view)
        // The root must be a ConstraintLayout; this cast runs before any lookup, so a wrong root
        // throws ClassCastException rather than the missing-view error.
        val layout = view as ConstraintLayout
        binding = run {
            // missingId tracks the lookup in progress, so the exception names the first ID that
            // was not found.
            var missingId = R.id.iconImage
            val ivClassItem = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.iconImage)
            if (ivClassItem != null) {
                missingId = R.id.nameText
                val tvClassItemContent = ViewBindings.findChildViewById<TextView>(view, R.id.nameText)
                if (tvClassItemContent != null) {
                    missingId = R.id.countText
                    val tvClassItemTitle = ViewBindings.findChildViewById<TextView>(view, R.id.countText)
                    if (tvClassItemTitle != null) {
                        return@run LayoutImcClassItemBinding(tvClassItemContent, tvClassItemTitle, layout, ivClassItem)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    override fun update(item : Any?){
        // An item of any other type, or a null item, fails this cast.
        item as MerchantClassItem
        super.update(item)
        binding.iconImage.loadUrl(item.logo).apply {
            setScaleType(DuScaleType.CENTER_CROP)
            controller.setCornerRadius(ScreenUtils.dpToPx(2))
        }.bindView()
        binding.countText.text = item.courseTitle
        binding.nameText.text = item.description
        setDefaultClickListener {
            val title = item.courseTitle.orEmpty()
            // One is added to getGroupPosition, so a group position of 0 is reported as
            // block_content_position 1.
            val position = getGroupPosition() + 1
            val map =ViewHelper.createArrayMap(8, "block_content_id", "", "block_content_title", title)
            map["block_content_position"] = position
            SensorTracker.track("trade_seller_central_block_click",
                "309", "6997", map)
            RouterHelper.openUrlWithBundle(context, item.url, null)
        }
    }
    override fun run() {
        // Null data yields an empty title, but data of any other type still fails the cast.
        val item = data as MerchantClassItem?
        val title = item?.courseTitle.orEmpty()
        val position = getGroupPosition() + 1
        val map =ViewHelper.createArrayMap(8, "block_content_id", "", "block_content_title", title)
        map["block_content_position"] = position
        SensorTracker.track("trade_seller_central_block_exposure",
            "309", "6997", map)
    }
}
