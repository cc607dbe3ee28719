/*
 * Bottom bar of the ask-price submit screen that turns the shared view model's LiveData into
 * notice text, a deposit amount and the pay button's enabled state, and sends analytics events.
 * Each observer registered in init redraws only its own part, but the model observer and the price
 * observer both decide whether the tip frame shows. The pay button checks the current price
 * against the price limits before it calls onSubmit. The model observer writes exposureInfo and
 * run() reads it, so run() reports nothing until a model has shown the questions entry.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import callback2.Callback2
import app.router.RouterHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.formatAmount
import com.torveria.duapp.common.extension.isViewAlive
import com.torveria.duapp.common.extension.observeLifecycle
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.requireLifecycleOwner
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.common_search.utils.TypefaceUtils
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsBottomBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSInsuranceDialog

@SuppressLint("ClickableViewAccessibility")
class WBSBottomView @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet?=null,
    defStyle: Int=0
) : WBSBaseView(c, attrs, defStyle), DefaultLifecycleObserver, Callback2 {
    /**
     * Inflated with attachToRoot false, so the root is added by hand at the start of init.
     */
    val binding = LayoutWbsBottomBinding.inflate(LayoutInflater.from(c), this, false)
    /**
     * Set only by the model observer when the questions entry is visible; while it is null, run()
     * returns without tracking.
     */
    private var exposureInfo: ExposureInfo? = null
    /**
     * Called by the pay button only when the price lies within both limits; if it is null, a valid
     * tap just closes the keyboard.
     */
    var onSubmit: (() -> Unit)? = null

    init {
        addView(binding.root)

        observeLifecycle()
        // The emitted value is ignored: every load status change fires the exposure event, but
        // only while both the activity and this view are alive.
        viewModel.loadStatus.observe(requireLifecycleOwner(), Observer {
            if (requireActivity().isActivityAlive() && isViewAlive()) {
                sensorHelper?.trade_product_bid_exposure_49_4369()
            }
        })

        binding.flWbsTip.setDefaultClickListener {
            showInsuranceDialog()
        }

        binding.tvWbsTipBottom.setDefaultClickListener {
            showInsuranceDialog()
        }

        binding.flWbsQuestions.setDefaultClickListener {
            // The tap does nothing without a loaded model and a FAQ URL; when both exist, the
            // click is tracked before the page opens.
            val model = viewModel.modelLiveData.value ?: return@setDefaultClickListener
            val faqUrl = model.faqUrl ?: return@setDefaultClickListener

            val block_content_title = binding.tvWbsQuestions.text.toSafeString()
            val map = ArrayMap<String, Any?>(8)
            map["block_content_title"] = block_content_title
            map["spu_id"] = viewModel.spuId
            map["prior_page_source"] = viewModel.fromPage
            map["page_type"] = viewModel.pageType
            SensorTracker.track("trade_product_bid_click", "49", "3345", map)
            RouterHelper.openUrlWithBundle(c, faqUrl, null)
        }

        viewModel.modelLiveData.observe(requireLifecycleOwner(), Observer {
            if (it != null) {
                val buyerRaiseNoticeAbTest = it.buyerRaiseNoticeAbTest
                binding.apply {
                    // Notice modes 2, 3 and 4 use the single bottom text line, and every other
                    // mode uses the tip frame. In mode 1 the frame follows the price: a null price
                    // counts as 0, so the frame is hidden, while a price of 5 shows it.
                    if (buyerRaiseNoticeAbTest != 2 && buyerRaiseNoticeAbTest != 3 && buyerRaiseNoticeAbTest != 4) {
                        tvWbsTipBottom.isVisible = false
                        flWbsTip.isVisible = when (buyerRaiseNoticeAbTest) {
                            0 -> true
                            1 -> (viewModel.priceLiveData.value ?: 0L) > 0L
                            else -> false
                        }
                        tvWbsTip.setText(it.bottomText)
                        tvInsurance.setText(it.depositDto?.bubbleTitle)
                    } else {
                        flWbsTip.isVisible = false
                        tvWbsTipBottom.isVisible = true
                        tvWbsTipBottom.setText(it.bottomText)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            tvWbsTipBottom.typeface =
                                TypefaceUtils.createLightTypeface(tvWbsTipBottom.typeface)
                        }
                    }

                    // Only mode 3 shows the questions entry, and the exposure snapshot takes the
                    // entry's title text at this moment.
                    flWbsQuestions.isVisible = buyerRaiseNoticeAbTest == 3
                    if (flWbsQuestions.isVisible) {
                        exposureInfo = ExposureInfo(
                            pageType = viewModel.pageType,
                            blockContentTitle = binding.tvWbsQuestions.text.toSafeString(),
                            spuId = viewModel.spuId,
                            fromPage = viewModel.fromPage
                        )
                    }

                    // The content is anchored below whichever entry is shown above it
                    var targetId = R.id.flWbsTip
                    if (buyerRaiseNoticeAbTest == 3) {
                        targetId = R.id.flWbsQuestions
                    }

                    // Assigning the same params object back makes the view apply the changed top
                    // constraint.
                    val layoutParams = clContent.layoutParams
                    (clContent.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        topToBottom = targetId
                    }
                    clContent.layoutParams = layoutParams
                }

            }
        })

        viewModel.depositLiveData.observe(requireLifecycleOwner(), Observer {
            // The deposit amount is formatted with the "0.00" pattern before it is shown.
            binding.tvMoney.setPriceWithSizes(14, 20, it.formatAmount("0.00", true))
        })

        // A SKU's own texts replace the model's tip and insurance texts, and a null SKU field
        // leaves the earlier text unchanged.
        viewModel.selectedSku.observe(requireLifecycleOwner(), Observer {
            it.skuPrice?.bottomText?.let {
                binding.tvWbsTip.setText(it)
            }
            it.skuPrice?.depositTitle?.let {
                binding.tvInsurance.setText(it)
            }
        })

        viewModel.priceLiveData.observe(requireLifecycleOwner(), Observer {
            // A null price counts as 0, so the button is enabled only for a strictly positive
            // price.
            binding.btnPay.isEnabled = (it ?: 0L) > 0

            val model = viewModel.modelLiveData.value

            // Same rule as the mode 1 branch in the model observer, so the frame keeps up with
            // later price edits.
            if (model?.buyerRaiseNoticeAbTest == 1) {
                binding.flWbsTip.isVisible = (it ?: 0L) > 0
            }
        })

        binding.btnPay.setDefaultClickListener {
            sensorHelper?.trade_product_bid_order_place_49_36()
            // A missing price counts as 0, and a missing limit skips its check. With maxPrice 1000
            // and price 1200, the first tap with the keyboard open only hides it, and the next tap
            // shows the max-price text.
            val price = viewModel.priceLiveData.value ?: 0L
            val priceBan = viewModel.priceBan.value
            val maxPrice = priceBan?.maxPrice()
            val minPrice = priceBan?.minPrice()
            // An open keyboard is only closed; the price limit hint shows on the next tap
            if (maxPrice != null && price > maxPrice) {
                if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                    KeyboardUtils.hideSoftInput(this)
                } else {
                    ToastUtils.showToast(priceBan?.maxPriceInfo?.priceDescribe)
                }
            } else if (minPrice != null && price < minPrice) {
                if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                    KeyboardUtils.hideSoftInput(this)
                } else {
                    ToastUtils.showToast(priceBan?.minPriceInfo?.priceDescribe)
                }
            } else {
                if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                    KeyboardUtils.hideSoftInput(this)
                }
                // Runs after any open keyboard has been hidden, within the same tap.
                onSubmit?.invoke()
            }
        }
    }

    private fun showInsuranceDialog() {
        sensorHelper?.trade_product_bid_click_49_4369()
        // A missing tip becomes an empty string, and then no dialog is shown; the dialog receives
        // the tip with a null title.
        val data = viewModel.modelLiveData.value?.depositDto?.bubbleTip ?: ""
        if (!TextUtils.isEmpty(data)) {
            val dialog = WBSInsuranceDialog().apply {
                arguments = bundleOf(
                    "data" to data,
                    "title" to null
                )
            }
            MallBaseDialog.showInContext(dialog, context)
        }
    }

    // Exposure event for the questions entry, recorded once it has been shown
    override fun run() {
        // Uses the values captured when the entry was shown, not the entry's current text.
        val info = exposureInfo ?: return
        val map = ArrayMap<String, Any?>(8)
        map["block_content_title"] = info.blockContentTitle
        map["spu_id"] = info.spuId
        map["prior_page_source"] = info.fromPage
        map["page_type"] = info.pageType
        SensorTracker.track("trade_product_bid_exposure", "49", "3345", map)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Coming back to the screen repeats the bid exposure only once a model has loaded.
        if (isViewAlive() && viewModel.modelLiveData.value != null) {
            sensorHelper?.trade_product_bid_exposure_49_4369()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Snapshot of the tracking fields for the questions exposure event, kept so run() can send
     * them later.
     */
    class ExposureInfo(
        val pageType: Int,
        val blockContentTitle: String,
        val spuId: Long,
        val fromPage: String
    )
}
