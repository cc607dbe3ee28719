/*
 * Displays one deposit entry with a title, subtitle and icon, sized to a fifth of the usable
 * screen width, and when tapped opens the entry's redirect URL and logs a click event. The width
 * is set once at construction and worked out again in onConfigChanged.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.display.ScreenUtils
import app.router.RouterHelper
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.findActivity
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcDepositItemBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.DepositItem

/**
 * 保证金卡片
 *
 */
class IMCDepositItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IMCBaseView<Any?>(context, attrs, defStyleAttr) {
    private val binding = LayoutImcDepositItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_imc_deposit_item, this, false)
            .also(::addView)
    )

    init {
        // If no activity is found, no layout params are set here.
        getViewWidth()?.let {
            layoutParams = FrameLayout.LayoutParams(it, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun getViewWidth(): Int? {
        val context = findActivity(this) ?: return null

        // Subtracts 24dp and splits the rest five ways with integer division: on a 1080px screen
        // at 3px per dp, (1080 - 72) / 5 = 201px.
        return (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(24f)) / 5
    }

    override fun onConfigChanged() {
        val layoutParams = layoutParams ?: return
        val width = getViewWidth() ?: return

        layoutParams.width = width
        // Reassigning the same params object is what makes the view request a new layout with the
        // new width.
        this.layoutParams = layoutParams
    }

    override fun update(model: Any?) {
        model as DepositItem
        super.update(model)

        binding.tvDepositItemTitle.text = model.title
        binding.tvDepositItemSubTitle.text = model.subtitle
        val options = binding.ivDepositItem.loadUrl(model.iconUrl)
        // The options are set before bindView so that the load uses them.
        options.enableHeif = true
        options.bindView()

        setDefaultClickListener {
            RouterHelper.openUrlWithBundle(context, model.redirectUrl, null)
            SensorTracker.track("trade_seller_central_block_click", "309", "683",
                ArrayMap<String, Any>(8).apply { put("block_content_title", model.title.orEmpty()) })
        }
    }
}
