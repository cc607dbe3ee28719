/*
 * Shows the common bid-question block, driven by modelLiveData. Each model emission hides the
 * block first. It is shown only when commonQuestionInfo exists and buyerRaiseNoticeAbTest is not
 * 3. Visible emissions set the texts, install a click handler that tracks a click and then opens
 * faqUrl, and store the SensorParams that run() reports as exposure. The first visible emission
 * triggers run() once itself; a value of 4 adds a background image and a uniform text and icon
 * color.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.extension.applyOptions
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import androidx.lifecycle.Observer
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WantBuySubmitPageInfoModel
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsQuestionViewV3Binding
import exposure.ExposureCallback
import app.router.RouterHelper

/**
 * 出价问题
 */
class WBSQuestionViewV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WBSBaseView(context, attrs, defStyleAttr), ExposureCallback {

    private val binding: LayoutWbsQuestionViewV3Binding =
        LayoutWbsQuestionViewV3Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until the first visible emission; until then run() returns without tracking.
     */
    private var sensorParams: SensorParams? = null
    /**
     * Makes sure the first available data sends one exposure even if the framework called run()
     * earlier, while params were still null.
     */
    private var pendingExposure: Boolean = true

    init {
        viewModel.modelLiveData.observe(
            ViewLifecycleHelper.findLifecycleOwner(this),
            Observer<WantBuySubmitPageInfoModel?> {
                // Null emissions leave the current state untouched.
                val model = it ?: return@Observer

                val raiseNoticeAbTest = model.buyerRaiseNoticeAbTest
                val commonQuestionInfo =
                    model.commonQuestionInfo

                // 默认隐藏
                visibility = View.GONE

                if (commonQuestionInfo == null || raiseNoticeAbTest == 3) {
                    return@Observer
                }

                visibility = View.VISIBLE

                binding.tvTitle.text = commonQuestionInfo.title ?: ""
                binding.tvTips.text = commonQuestionInfo.subTitle ?: ""

                // faqUrl is read from the model current at click time; if it is missing, nothing
                // is tracked and nothing opens. The title comes from the emission that installed
                // this listener.
                setDefaultClickListener {
                    val value = viewModel.modelLiveData.value ?: return@setDefaultClickListener
                    val faqUrl = value.faqUrl ?: return@setDefaultClickListener

                    val blockTitle = commonQuestionInfo.title ?: ""
                    val spuId = viewModel.spuId
                    val fromPage = viewModel.fromPage
                    val pageType = viewModel.pageType
                    val map = ArrayMap<String, Any?>(8)
                    map.put("block_content_title", blockTitle)
                    map.put("spu_id", spuId)
                    map.put("prior_page_source", fromPage)
                    map.put("page_type", pageType)
                    // The click event is sent before navigation starts.
                    SensorTracker.track("trade_product_bid_click", "49", "3345", map)
                    RouterHelper.openUrlWithBundle(context, faqUrl, null)
                }

                val blockTitle = commonQuestionInfo.title ?: ""
                val spuId = viewModel.spuId
                val fromPage = viewModel.fromPage
                val pageType = viewModel.pageType
                sensorParams =
                    SensorParams(
                        pageType = pageType,
                        blockTitle = blockTitle,
                        spuId = spuId,
                        fromPage = fromPage
                    )
                // Cleared before run(), so later emissions only refresh sensorParams and do not
                // re-fire exposure themselves.
                if (pendingExposure) {
                    pendingExposure = false
                    run()
                }

                // The background is loaded only when bcImgUrl is non-empty, but the color override
                // applies either way.
                if (raiseNoticeAbTest == 4) {
                    val bkgUrl = commonQuestionInfo.bcImgUrl
                    if (!bkgUrl.isNullOrEmpty()) {
                        // 背景图
                        binding.ivBkg.loadUrl(bkgUrl).apply { setScaleType(DuScaleType.FIT_XY) }.applyOptions()
                    }
                    val color = Color.parseColor("#029999" )
                    val tint = ColorStateList.valueOf(color)
                    binding.tvTips.setTextColor(color)
                    binding.tvTitle.setTextColor(color)
                    binding.tvTips.setIconColor(tint)
                }

            }
        )
    }

    /**
     * Sends the exposure event with the params from the latest visible emission.
     */
    override fun run() {
        val params = sensorParams ?: return
        val spuId = params.spuId
        val pageType = params.pageType
        val map = ArrayMap<String, Any?>(8)
        map.put("block_content_title", params.blockTitle)
        map.put("spu_id", spuId)
        map.put("prior_page_source", params.fromPage)
        map.put("page_type", pageType)
        SensorTracker.track("trade_product_bid_exposure", "49", "3345", map)
    }


    companion object {
        const val initTrigger = 0
        const val DEFAULT_STATE = 0
    }

    /**
     * Snapshot of the tracking fields, so run() does not depend on the view model's state when it
     * is called.
     */
    class SensorParams(
        val pageType: Int,
        val blockTitle: String,
        val spuId: Long,
        val fromPage: String
    )
}
