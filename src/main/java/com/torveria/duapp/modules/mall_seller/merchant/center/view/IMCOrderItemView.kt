/*
 * Shows one order-summary cell with info, title and subtitle, sized to one fifth of the screen
 * width less 24dp. A click opens the order's redirect URL and tracks a click with its title and
 * position. The view registers itself for lifecycle callbacks, so the hint view is hidden again on
 * every resume, and its width is recomputed when the configuration changes.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.helper.TrackMapFactory
import app.router.RouterHelper
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.manager.SwitchManager
import com.torveria.duapp.modules.du_mall_common.extension.findActivity
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcOrderItemBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.OrderInfo
import app.display.ScreenUtils

class IMCOrderItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : IMCBaseView<Any?>(context, attr, defStyle), DefaultLifecycleObserver {

    private val binding = LayoutImcOrderItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Width is set only when an Activity is found; height wraps content.
        getViewWidth()?.let {
            layoutParams = FrameLayout.LayoutParams(it, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
        }
        ViewLifecycleHelper.bindLifecycle(this)
    }

    private fun getViewWidth(): Int? {
        // Integer division: a 1080px screen at density 3 gives (1080 - 72) / 5 = 201px. If no
        // Activity is found, this returns null.
        return findActivity()?.let { (ScreenUtils.getScreenWidth(it) - ScreenUtils.dpToPx(24)) / 5 }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val hintView = binding.tvOrderItemHint
        // The nullable cast lets onResume run before the first update without throwing.
        val model = data as OrderInfo?
        if (model != null && model.type == 1) {
            SwitchManager.getInstance()
        }
        // 提示始终隐藏
        hintView.visibility = View.GONE
    }

    override fun onConfigChanged() {
        // Width is changed only when layout params already exist; assigning them back makes the
        // view lay out again.
        layoutParams?.let { lp ->
            getViewWidth()?.let {
                lp.width = it
                layoutParams = lp
            }
        }

    }


    override fun update(data: Any?) {
        // Data that is not an OrderInfo fails this cast.
        val model = data as OrderInfo
        super.update(model)
        binding.tvOrderItemInfo.text = model.info
        binding.tvOrderItemTitle.text = model.title
        binding.tvOrderItemSubTitle.text = model.subtitle

        // The listener covers the whole cell and is replaced on each update, so clicks always use
        // the latest model.
        setDefaultClickListener {
            RouterHelper.openUrlWithBundle(context, model.redirectUrl, null)
            SensorTracker.track(
                "trade_seller_central_block_click",
                "309",
                "638",
                TrackMapFactory.createArrayMap(8, "block_content_title", model.title ?: "", "block_content_position", this.getGroupPosition().let { it + 2 })
            )

        }

    }
}
