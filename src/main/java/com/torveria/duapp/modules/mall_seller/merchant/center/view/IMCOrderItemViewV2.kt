/*
 * Shows one order entry as a fixed-width tile: it inflates its layout into itself, sizes itself
 * from the screen width, and binds an OrderInfo's texts plus a click that opens the entry's
 * redirect URL and sends a tracking event. Width is computed in init and again in onConfigChanged
 * through getViewWidth, so both paths use the same five-across sizing. The view binds itself to
 * the lifecycle, and each onResume hides the hint text whatever data is bound.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.router.RouterHelper
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.manager.AppManager
import com.torveria.duapp.modules.du_mall_common.extension.getActivity
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcOrderItemV2Binding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.OrderInfo
import app.display.ScreenUtils

class IMCOrderItemViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IMCBaseView<OrderInfo>(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Assigned in init right after the layout is inflated and attached, so update and onResume can
     * use it.
     */
    private val binding: LayoutImcOrderItemV2Binding

    init {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_imc_order_item_v2, this, false)
        addView(rootView)
        binding = LayoutImcOrderItemV2Binding.bind(rootView)

        val width = getViewWidth()
        // With no reachable activity the width is null and the current layout params are left as
        // they are.
        width?.let { setLayoutParams(FrameLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT)) }

        ViewLifecycleHelper.bindLifecycle(this)
    }

    /**
     * Fits five tiles across the screen after reserving 36dp. For example, on a 1080px screen
     * where dpToPx(36) gives 108, the width is (1080 - 108) / 5 = 194px, with the fraction dropped
     * by integer division. Returns null when getActivity finds no activity.
     */
    private fun getViewWidth(): Int? {
        val screenWidth = getActivity(this)?.let {
            ScreenUtils.getScreenWidth(it)
        } ?: return null
        return (screenWidth - ScreenUtils.dpToPx(36)) / 5
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val model = data
        if (model?.type == 1) {
            // the instance is fetched only; its result is not used
            AppManager.getInstance()
        }
        // This runs on every resume, so the hint is hidden again even if it was shown earlier.
        binding.tvOrderItemHint.visibility = View.GONE
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onConfigChanged() {
        // A config change is ignored when no layout params are set yet, because there is nothing
        // to resize.
        val params = layoutParams ?: return
        val width = getViewWidth()
        width?.let {
            params.width = width
            setLayoutParams(params)
        }
    }

    override fun update(data: OrderInfo) {
        super.update(data)
        //订单管理视图
        binding.tvOrderItemInfo.text = data.info
        binding.tvOrderItemTitle.text = data.title
        binding.tvOrderItemSubTitle.text = data.subtitle

        // The listener captures this data, so each update replaces the click target and the
        // tracked title. A null title is tracked as an empty string, and the position is the group
        // position plus two.
        setDefaultClickListener {
            RouterHelper.openUrlWithBundle(context, data.redirectUrl, null)
            SensorTracker.track(
                "trade_seller_central_block_click",
                "309",
                "638",
                mapOf(
                    "block_content_title" to (data.title ?: ""),
                    "block_content_position" to getGroupPosition() + 2
                )
            )
        }
    }
}
