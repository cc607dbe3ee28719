/*
 * Shows a one-line guarantee-service banner whose icon, background and title come from the view
 * model's live data, and sends click and exposure tracking events. The init block sets a click
 * handler that tracks the click and opens a branding dialog. It also sets an observer that
 * rebuilds the title as a spannable with dot separators and optional inline images, stores an
 * ExposureInfo snapshot and fires the first exposure once. onMeasure fades the end of the title
 * with a cached gradient shader when the laid-out text has more than one line. onExposure reuses
 * the snapshot, so later exposure callbacks report the same title and ids.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.du_mall_trace_library.layout_cost_time.annotation.LayoutCostTime
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.extension.appendDrawableSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendSpacingSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendSpan
import com.torveria.duapp.modules.du_mall_common.extension.applyOptions
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.AlignImageSpan
import com.torveria.duapp.modules.mall_seller.databinding.ViewWbsServiceNewBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSServiceBrandingDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSServiceBrandingDialogModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSServiceItemModel
import exposure.ExposureCallback
import app.display.ScreenUtils

/**
 * 商品保障服务文本
 */
@LayoutCostTime
@SuppressLint("WrongConstant")
class WBSServiceNewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WBSBaseView(context, attrs, defStyleAttr), ExposureCallback {

    /**
     * Snapshot of the rendered title and ids taken when the model arrives, so exposure reports do
     * not depend on the view model's state at callback time.
     */
    data class ExposureInfo(
        val blockContentTitle: String,
        val skuId: Long,
        val spuId: Long
    )


    companion object {
        const val initMarker = 0
        const val DEFAULT_FLAG = 0b0000
    }

    val binding = ViewWbsServiceNewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Caches the last gradient keyed by first-line width in pixels, so repeated measure passes at
     * the same width reuse one LinearGradient instead of allocating a new one.
     */
    private var widthGradient: Pair<Int, LinearGradient>? = null

    /**
     * Stays null until a model with a commodityGuaranteeDto arrives, and until then onExposure
     * sends nothing.
     */
    private var exposureInfo: ExposureInfo? = null

    /**
     * True means the observer still owes its one automatic exposure report, and the observer sets
     * it to false before reporting, so later model updates only refresh the snapshot.
     */
    private var exposureReported = true

    init {
        setDefaultClickListener(this) {
            // The title is read at click time, so the event carries the currently rendered text,
            // including any spans flattened by the tracker.
            val blockContentTitle = binding.tvTitle.text
            val skuId = this.viewModel.skuId
            val spuId = this.viewModel.spuId
            SensorTracker.track(
                "trade_common_click",
                "49",
                "1002",
                ArrayMap<String, Any?>(8).apply {
                    put("block_content_title", blockContentTitle)
                    put("sku_id", skuId)
                    put("spu_id", spuId)
                }
            )
            // The dialog opens only when the float DTO is present, and the click is tracked either
            // way.
            val commodityGuaranteeFloatDto = viewModel.modelLiveData.value?.commodityGuaranteeFloatDto
            if (commodityGuaranteeFloatDto != null) {
                WBSServiceBrandingDialog().apply {
                    arguments = bundleOf(
                        "KEY_MODEL" to WBSServiceBrandingDialogModel(
                            emptyList(), commodityGuaranteeFloatDto, this@WBSServiceNewView.viewModel.spuId, ""
                        )
                    )
                }.let { MallBaseDialog.showInContext(it, context) }
            }
        }

        // Observing through the lifecycle owner found for this view ties the subscription to that
        // owner's lifecycle.
        viewModel.modelLiveData.observe(ViewLifecycleHelper.findLifecycleOwner(this)) {
            if (it != null) {
                val commodityGuaranteeDto = it.commodityGuaranteeDto
                if (commodityGuaranteeDto != null) {
                    // An empty or null URL skips loading and leaves whatever image the view
                    // already shows.
                    commodityGuaranteeDto.icon.takeIf { icon -> !icon.isNullOrEmpty() }?.let { icon ->
                        binding.ivIcon.loadUrl(icon).apply {
                            setScaleType(DuScaleType.FIT_XY)
                        }.applyOptions()
                    }
                    commodityGuaranteeDto.background.takeIf { icon -> !icon.isNullOrEmpty() }?.let { icon ->
                        binding.ivBkg.loadUrl(icon).apply {
                            setScaleType(DuScaleType.FIT_XY)
                        }.applyOptions()
                    }
                    val textList = commodityGuaranteeDto.textList
                    // An empty or null textList keeps the previous title text, yet the exposure
                    // snapshot below is still refreshed from it.
                    if (!textList.isNullOrEmpty()) {
                        val itemList = textList.map { i -> WBSServiceItemModel(title = i) }
                        val builder = SpannableStringBuilder()
                        // For example, texts A, B, C produce "A·B·C", because the separator is
                        // added only before items after the first.
                        itemList.forEachIndexed { index, item ->
                            if (index > 0) {
                                // dot separator between two service items
                                builder.appendDrawableSpan(
                                    ScreenUtils.dpToPx(8f),
                                    ScreenUtils.dpToPx(8f),
                                    GradientDrawable().apply {
                                        // The drawable span reserves 8dp by 8dp, while the 2dp
                                        // bounds draw a small dot inside that space.
                                        setBounds(0, 0, ScreenUtils.dpToPx(2f), ScreenUtils.dpToPx(2f))
                                        setColor(Color.parseColor("#AAAABB"))
                                    }
                                )
                            }
                            val titlePreIcon = item.titlePreIcon
                            val iconHeight = ScreenUtils.dpToPx(15f)
                            // The icon is 15dp high and its width scales by the image ratio, so at
                            // 3x density a ratio of 2 gives 45px high by 90px wide.
                            if (titlePreIcon != null && titlePreIcon.isValid()) {
                                builder.appendSpan(
                                    AlignImageSpan(
                                        binding.tvTitle,
                                        (iconHeight * titlePreIcon.imgRatio()).toInt(),
                                        iconHeight,
                                        titlePreIcon.url ?: "",
                                        verticalOffset = ScreenUtils.dpToPx(-1f)
                                    )
                                )
                                builder.appendSpacingSpan(ScreenUtils.dpToPx(2f))
                            }
                            builder.append(item.title ?: "")
                            if (!item.titleIcon.isNullOrEmpty()) {
                                val iconSpan = AlignImageSpan(
                                    binding.tvTitle,
                                    ScreenUtils.dpToPx(10f),
                                    ScreenUtils.dpToPx(10f),
                                    item.titleIcon ?: ""
                                )
                                // The trailing icon replaces one appended space, and with
                                // SPAN_INCLUSIVE_EXCLUSIVE text appended later is not pulled into
                                // the span.
                                val start = builder.length
                                builder.append(" ")
                                builder.setSpan(iconSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        }
                        binding.tvTitle.text = builder
                    }
                    // The snapshot flattens the spannable to a string and pairs it with the view
                    // model's current ids.
                    this.exposureInfo =
                        ExposureInfo(binding.tvTitle.text.toSafeString(), viewModel.skuId, viewModel.spuId)
                    if (exposureReported) {
                        exposureReported = false
                        onExposure()
                    }
                }
            }
        }
        binding.tvTitle.apply {
            // Together these settings fix the title to one vertically centred 12sp line at least
            // 16dp high, in the same colour the fade gradient starts from.
            minHeight = ScreenUtils.dpToPx(16f)
            gravity = Gravity.CENTER_VERTICAL
            maxLines = 1
            includeFontPadding = false
            textSize = 12f
            setTextColor(Color.parseColor("#14151A"))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The shader is chosen after super.onMeasure because the TextView's layout, and so its
        // line count and line widths, exist only after measuring.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        binding.tvTitle.layout?.let { layout ->
            binding.tvTitle.let { textView ->
                textView.paint.shader = null
                // The shader was cleared above, so text whose layout has one line draws solid, and
                // a gradient left from an earlier wider layout does not linger.
                if (layout.lineCount > 1) {
                    val width = layout.getLineWidth(0).toInt()
                    val paint = textView.paint
                    // The cached gradient is reused only when the width matches exactly, and any
                    // other width builds a new one and replaces the cache.
                    val shader = widthGradient.takeIf { it?.first == width }?.second
                        ?: kotlin.run {
                            val end = width.toFloat()
                            // The fade runs horizontally from the text colour to transparent over
                            // the last 20dp of the first line. With a 300px line at 3x density,
                            // that spans x=240 to x=300, and CLAMP keeps text before 240 fully
                            // opaque.
                            LinearGradient(
                                end - ScreenUtils.dpToPx(20f), 0f, end, 0f,
                                intArrayOf(Color.parseColor("#14151A"), Color.TRANSPARENT),
                                null,
                                Shader.TileMode.CLAMP
                            ).also {
                                widthGradient = Pair(width, it)
                            }
                        }
                    paint.shader = shader
                }
            }
        }
    }

    override fun onExposure() {
        // Does nothing before the observer has stored a snapshot, and otherwise sends the same
        // three fields as the click event, under the exposure event name.
        exposureInfo?.let {
            SensorTracker.track(
                "trade_common_exposure",
                "49",
                "1002",
                ArrayMap<String, Any?>(8).apply {
                    put("block_content_title", it.blockContentTitle)
                    put("sku_id", it.skuId)
                    put("spu_id", it.spuId)
                }
            )
        }
    }
}
