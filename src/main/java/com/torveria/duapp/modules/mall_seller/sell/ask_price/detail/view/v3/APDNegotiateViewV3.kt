/*
 * Shows the match-record section of an ask-price detail page, either as a single default title or
 * as an auto-flipping list of up to three records. Its lifecycle starts in createViewBinding,
 * which must run first because update and the lazy animators all read binding. Each update decides
 * between hidden, text-only and flipper modes. A click opens a record dialog and sends a click
 * event. run sends an exposure event. Order and SKU ids come from an AskPriceDetailViewModel2
 * scoped to the host activity, so this view reads the same state as the other views of that page.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import android.animation.ObjectAnimator
import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutApdNegotiateV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog.APDMatchRecordDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel.AskPriceDetailViewModel2

/**
 * 协商记录
 */
public class APDNegotiateViewV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<NegotiateModelV3>(context, attrs, defStyleAttr), Callback2, DefaultLifecycleObserver {
    private lateinit var binding: LayoutApdNegotiateV3Binding
    /**
     * Captured once at construction; its store and factory own the view model below, so the
     * instance is shared per activity rather than per view.
     */
    private val activity = this.requireActivity()

    // region => viewModel
    private val viewModelLazy =
        ViewModelLazy(AskPriceDetailViewModel2::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory })
    private val viewModel: AskPriceDetailViewModel2 by viewModelLazy

// endregion

    private var flipperAdapter: RecordFlipperAdapterV3? = null

    // 默认方式显示记录
    private val defaultInAnimLazy = lazy {
        // Animates alpha from 1 to 1 over 200 ms, so the first record appears without a visible
        // fade.
        ObjectAnimator.ofFloat(
            this,
            "alpha",
            1f,
            1f
        ).apply { duration = 200L }
    }
    private val defaultInAnim by defaultInAnimLazy

    // AdapterViewFlippe轮播时，进入效果
    private val recordInAnimLazy = lazy {
        // A measure spec of 0 means UNSPECIFIED, so measuredHeight is the flipper's content height
        // even before layout; the slide distance equals that height.
        binding.viewFlipper.measure(0, 0)
        ObjectAnimator.ofFloat(
            this,
            "y",
            1 * binding.viewFlipper.measuredHeight.toFloat(),
            0f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 200L
        }
    }
    private val recordInAnim by recordInAnimLazy

    // AdapterViewFlippe轮播时，退出效果
    private val recordOutAnimLazy = lazy {
        // Mirrors the in-animation: the outgoing record moves from 0 up by one measured flipper
        // height in 200 ms.
        binding.viewFlipper.measure(0, 0)
        ObjectAnimator.ofFloat(
            this,
            "y",
            0f,
            -1 * binding.viewFlipper.measuredHeight.toFloat()
        ).apply {
            interpolator = LinearInterpolator()
            duration = 200L
        }
    }
    private val recordOutAnim by recordOutAnimLazy

    init {
        ViewLifecycleHelper.register(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        // Always inflates with attachToParent false, whatever the caller passes, and keeps the
        // binding for update and the animators.
        binding = LayoutApdNegotiateV3Binding.bind(
            inflater.inflate(
                R.layout.layout_apd_negotiate_v3,
                parent,
                false
            )
        )
        return binding
    }

    /**
     * With no matchRecordInfo the whole section is hidden. With records the flipper shows at most
     * the first three, so five records give indices 0 to 2. Without records only the default title
     * text is shown.
     */
    override fun update(model: NegotiateModelV3) {
        super.update(model)
        model.matchRecordInfo?.let { info ->
            binding.sclNegotiate.visibility = View.VISIBLE
            // Set even when records exist, so the text is ready if a later update has none.
            binding.tvNegotiateDesc.text = info.defaultTitle
            val records = info.matchRecordDetail
            if (!records.isNullOrEmpty()) {
                binding.tvNegotiateDesc.hide()
                binding.viewFlipper.visibility = View.VISIBLE
                // The adapter is built only on the first update with records; later updates reuse
                // it and keep the records it was given.
                if (flipperAdapter == null) {
                    binding.viewFlipper.inAnimation = defaultInAnim
                    flipperAdapter = RecordFlipperAdapterV3(
                        context,
                        info.outerTitle.orEmpty(),
                        if (records.size > 3) records.subList(0, 3) else records
                    )
                    binding.viewFlipper.adapter = flipperAdapter
                }
                // Uses the full list size, so a single record stays still with the default
                // animation and two or more start flipping every timeIntervalMills milliseconds.
                if (records.size > 1) {
                    binding.viewFlipper.inAnimation = recordInAnim
                    binding.viewFlipper.outAnimation = recordOutAnim
                    binding.viewFlipper.flipInterval = info.timeIntervalMills
                    binding.viewFlipper.startFlipping()
                }
            } else {
                binding.tvNegotiateDesc.visibility = View.VISIBLE
                binding.viewFlipper.hide()
            }
            binding.sclNegotiate.setDefaultClickListener {
                // Clicks do nothing when there are no records, even though the section is visible.
                if (!info.matchRecordDetail.isNullOrEmpty()) {
                    val params = ArrayMap<String, Any>(8)
                    // A missing id is sent as 0L, and a missing order number as an empty string.
                    params["sku_id"] = model.skuId ?: 0L
                    params["order_id"] = viewModel.modelLiveData.value?.wantBuyDetailBasicDTO?.bizNo.orEmpty()
                    params["spu_id"] = model.spuId ?: 0L
                    params["button_title"] = "查看更多"
                    SensorTracker.track("trade_common_click", "1484", "6367", params)
                    APDMatchRecordDialog.newInstance(
                        info,
                        model.skuId ?: 0L,
                        model.spuId ?: 0L,
                        viewModel.modelLiveData.value?.wantBuyDetailBasicDTO?.bizNo.orEmpty()
                    ).let { MallBaseDialog.showInContext(it, context) }
                }
            }
        } ?: kotlin.run {
            binding.sclNegotiate.hide()
        }
    }

    // region => Sensor
    override fun run() {
        // Sends exposure only when the current model has match info. Unlike the click event, it
        // takes SKU and SPU ids from the view model, not from the model.
        data?.let { model ->
            model.matchRecordInfo?.let {
                val params = ArrayMap<String, Any>(8)
                params["sku_id"] = viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.skuId ?: 0L
                params["order_id"] = viewModel.modelLiveData.value?.wantBuyDetailBasicDTO?.bizNo.orEmpty()
                params["spu_id"] = viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.spuId ?: 0L
                SensorTracker.track("trade_common_exposure", "1484", "6367", params)
            }
        }
    }

// endregion
}
