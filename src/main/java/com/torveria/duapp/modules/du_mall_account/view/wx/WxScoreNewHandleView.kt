/*
 * Shows a card with a header image, a payment method icon and name, a promo image and an open
 * button, all filled from the credit data of a WxScoreNewHandleModel. createViewBinding sets
 * binding, and onMeasure, run and update all read it, so createViewBinding must run before any of
 * them. run logs an exposure event. A button click logs a click event and then asks viewModel to
 * sign.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.MapHelper
import com.torveria.duapp.libs.layout.dsl.helper.marginHorizontal
import com.torveria.duapp.modules.du_mall_account.databinding.ItemMaWxScoreNewHandleBinding
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreNewHandleModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import app.display.ScreenUtils

class WxScoreNewHandleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WxScoreBaseView<Any?>(context, attrs, defStyleAttr) {

    lateinit var binding: ItemMaWxScoreNewHandleBinding

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)

        context?.let {
            if (it is Activity
                && MallScreenGridUtils.isLargeScreenMall(it) // 大屏模式
            ) {
                // 大屏下按可用宽度的 1/5 设置图片的水平边距
                binding.apply {
                    marginHorizontal((width * (1/5f)).toInt(), topInfoIcon)
                    // The promo image first loses 30dp before taking its fifth. For example, a
                    // width of 1000px at 3x density gives the header 200px and gives this image
                    // (1000 - 90) / 5 = 182px.
                    marginHorizontal(((width - ScreenUtils.dpToPx(30.0f)) * (1/5f)).toInt(), scoreInfoIcon)
                }
            }
        }
        // The margins change before this call, so the children are measured with them in the same
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The label is read at call time, so it is whatever the last update set.
     */
    override fun run() {
        SensorTracker.track(
            "trade_order_pay_exposure", "2673", "5884",
            MapHelper.arrayMapOf(
                8,
                "button_title", binding.openButton.text?.toString() ?: "",
                "page_type", viewModel.trackPageType
            )
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding? {
        binding = ItemMaWxScoreNewHandleBinding.inflate(inflater, parent)
        return binding
    }

    /**
     * The cast throws ClassCastException for any other model type. If setRepayOrderData or
     * wxCreditData is null, only the base update runs and the views keep their earlier content.
     * Null strings show as empty.
     */
    override fun update(t: Any?) {
        val itemModel = t as WxScoreNewHandleModel
        super.update(itemModel)
        itemModel.setRepayOrderData?.apply {
            val wxCreditData = wxCreditData ?: return
            binding.apply {
                topInfoIcon.loadUrl(headAdvImageUrl ?: "").load()
                methodIcon.loadUrl(wxCreditData.wxCreditIcon ?: "").load()
                methodName.text = wxCreditData.wxCreditName ?: ""
                scoreInfoIcon.loadUrl(wxCreditData.advImageUrl ?: "").load()
                openButton.text = wxCreditData.openButtonTitle ?: ""
                // A click logs the label, sign status, source and page type, then signs. context
                // must be an AppCompatActivity or the cast throws.
                openButton.setDefaultClickListener {
                    val map = MapHelper.arrayMapOf(
                        8,
                        "button_title", binding.openButton.text?.toString() ?: "",
                        "status", viewModel.trackWxSignStatus
                    )
                    map.put("source_name", viewModel.source ?: "")
                    map.put("page_type", viewModel.trackPageType)
                    SensorTracker.track("trade_common_click", "2673", "5884", map)
                    viewModel.signScoreWx(context as AppCompatActivity, viewModel.source ?: "")
                }
            }
        }
    }
}
