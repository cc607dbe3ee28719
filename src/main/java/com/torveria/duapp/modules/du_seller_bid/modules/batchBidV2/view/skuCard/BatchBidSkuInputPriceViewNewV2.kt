/*
 * A seller bid card turns typed price text into an amount in hundredths, publishes it to the sku
 * view model's priceLiveData, and shows range and tail-digit tips under the input. The init block
 * wires the text watcher and the touch and focus listeners; onCreate then subscribes to the sku,
 * guide price, income, editing and secondary-bus LiveData. Sku data produces an initial guide
 * price, which is written into the input and so passes back through the text watcher. bidPrice is
 * shared state: the watcher writes it, and the income and end-of-editing observers read it.
 * Quantity changes from numChangeView are capped by bidMaxNumInfo before they reach countLiveData.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import android.content.Context
import android.text.InputType
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.addAfterTextChangedListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.widget.font.FontEditText
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.noback.model.BidMaxNumInfoModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidInputPriceV2Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseSkuViewV2
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.InputPriceStatue
import app.inputfilter.DecimalInputFilter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 *
 * 选品竞价出价输入框
 */
class BatchBidSkuInputPriceViewNewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BatchBidBaseSkuViewV2(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned only inside createBinding; the init block dereferences it, so createBinding must
     * already have run by then.
     */
    lateinit var binding: LayoutBatchBidInputPriceV2Binding
    /**
     * Set from sku data only for non-air bids; onNumChange uses it as the quantity cap, and null
     * means no cap.
     */
    var bidMaxNumInfo: BidMaxNumInfoModel? = null
    /**
     * Price in hundredths of the typed value, for example "12.5" becomes 1250; the text watcher
     * recomputes it on every change.
     */
    var bidPrice = 0L
    override fun createBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Always inflates with attachToRoot false, whatever the parameter says, and keeps the
        // result in binding.
        return LayoutBatchBidInputPriceV2Binding.inflate(inflater, root, false).apply {
            binding = this
        }
    }

    /**
     * Clears focus only on the price input and does not call the superclass.
     */
    override fun clearFocus() {
        binding.etInput.clearFocus()
    }

    init {
        binding.etInput.addAfterTextChangedListener {
            val priceText = it.toString().trim()
            if (priceText.isEmpty()) {
                binding.tvHint.visibility = View.VISIBLE
            } else {
                // When there is no price scale, or it is 0, a leading zero is rejected by emptying
                // the field; that setText re-enters this listener with empty text, which shows the
                // hint and publishes 0.
                if ((skuViewModel?.getPriceScale() ?: 0) == 0) {
                    if (priceText.startsWith("0")) {
                        binding.tvHint.visibility = View.VISIBLE
                        binding.etInput.setText("")
                        return@addAfterTextChangedListener
                    } else {
                        binding.tvHint.hide()
                    }
                } else {
                    binding.tvHint.hide()
                }

            }
            // Reset first so that empty or unparsable text leaves the price at 0.
            bidPrice = 0L
            val priceScale = skuViewModel?.getPriceScale() ?: 0
            if (priceText.isEmpty()) {
                skuViewModel?.priceLiveData?.value = bidPrice
            } else {
                // Decimal path example: "12.345" is rounded HALF_UP to 12.35 and then times 100
                // gives 1235; text such as "." throws and yields 0. Integer path example: "88"
                // gives 8800; text that is not a Long gives 0.
                val amount = if (priceScale > 0) {
                    try {
                        BigDecimal(priceText)
                            .setScale(2, RoundingMode.HALF_UP)
                            .multiply(BigDecimal(100))
                            .toLong()
                    } catch (e: NumberFormatException) {
                        0L
                    }
                } else {
                    (priceText.toLongOrNull() ?: 0L) * 100
                }
                bidPrice = amount
                skuViewModel?.priceLiveData?.value = bidPrice
                // Above 100000000 hundredths the font shrinks from 36 to 28.
                binding.etInput.setTextSize(if (bidPrice > 100000000) 28f else 36f)

                val priceLimitRule = skuViewModel?.skuModel?.bidSellerBasicDTO?.priceLimitRule
                // Without a high limit the range tips are not touched, so any earlier tip stays as
                // it was.
                if (priceLimitRule == null || priceLimitRule.highLimitPrice == null) {
                    return@addAfterTextChangedListener
                }

                // Both limits are compared in the same hundredth units. Status is written here
                // only for out-of-range prices; the in-range status comes from the income
                // observer.
                if (bidPrice > (priceLimitRule.highLimitPrice ?: Long.MAX_VALUE)) {
                    binding.tvInputTips.visibility = View.VISIBLE
                    binding.tvInputTips.text = "请降低出价"
                    skuViewModel?.inputPriceStatus = InputPriceStatue.OVER_MAX
                } else if (bidPrice < (priceLimitRule.lowLimitPrice ?: 0)) {
                    binding.tvInputTips.visibility = View.VISIBLE
                    binding.tvInputTips.text = "请提高出价"
                    skuViewModel?.inputPriceStatus = InputPriceStatue.OVER_MIN
                } else {
                    binding.tvInputTips.visibility = View.GONE
                }
            }
        }
        binding.etInput.setOnTouchListener(InputTouchListener())
        binding.etInput.onFocusChangeListener = InputFocusListener()
    }


    /**
     * 焦点变化时切换占位提示
     */
    inner class InputFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // The cast requires that this listener is attached only to a FontEditText.
            val inputView = v as FontEditText
            if (hasFocus) {
                if (inputView.length() == 0) {
                    binding.tvHint.visibility = View.VISIBLE
                } else {
                    binding.tvHint.visibility = View.GONE
                }
            } else {
                // On focus loss the hint returns for blank text, including whitespace only,
                // whereas on focus gain only zero length counts.
                binding.tvHint.visibility =
                    if (binding.etInput.text.toString().isBlank()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 按下时让输入框获取焦点，光标移到末尾
     */
    inner class InputTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                (v as FontEditText).apply {
                    requestFocus()
                    // Puts the cursor at the end; returning false lets the EditText still handle
                    // the touch itself.
                    setSelection(text?.length?.coerceAtLeast(0) ?: 0)
                }
            }
            return false
        }
    }

    override fun onExposureChanged() {
        //竞价框曝光
        val spuId =
            skuBiddingInfoModel?.spuBasicDTO?.skuPriceDto?.skuDto?.spuId ?: 0L//get spu id
        val skuId = skuViewModel?.getSkuId() ?: 0L
        // The limit price is reported only when positive; otherwise an empty title is sent.
        val reviewPrice = if ((skuViewModel?.getLimitPrice() ?: 0L) > 0) {
            skuViewModel?.getLimitPrice().toString()
        } else {
            ""
        }
        // Reported as 1 for a special activity sku, otherwise 0.
        val currentBid = if (skuViewModel?.isSpecialActivity == true) 1 else 0
        val sourceType = viewModel.getSourceName()
        val bidType = viewModel.getBiddingType()
        val map = ArrayMap<String, Any>(8)
        map["block_content_title"] = reviewPrice
        map["sku_id"] = skuId
        map["spu_id"] = spuId
        map["button_title"] = ""
        map["source_name"] = sourceType
        map["bid_type"] = bidType
        map["block_content_type"] = currentBid
        map["page_type"] = ""
        map["page_version"] = "1"
        SensorTracker.track("trade_sell_block_exposure", "572", "2165", map)

    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Null or non-positive guide prices are ignored. A positive one is formatted with two
        // decimals and set as input text, which runs the text watcher and so updates bidPrice and
        // priceLiveData.
        skuViewModel?.guidePriceLiveData?.observe(owner, Observer { guidePrice ->
            guidePrice?.let {
                if (guidePrice > 0) {
                    binding.etInput.setText(
                        PriceFormatter.formatMoneyWithFlags(guidePrice, 2, null, false)
                    )
                }
            }
        })

        skuViewModel?.skuLiveData?.observe(owner, Observer {
            val priceScale = skuViewModel?.getPriceScale() ?: 0
            if (priceScale > 0) {
                // 带小数的键盘输入
                binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                // The decimal filter is given priceScale, so the allowed fraction digits follow
                // the sku's scale.
                binding.etInput.filters = arrayOf(DecimalInputFilter(priceScale))
            } else {
                // 不带小数的键盘输入
                binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER)
            }
            // A positive fixedPrice wins over the sku price. For example, fixedPrice 0 and price
            // 5000 make the guide price 5000; setting guidePriceLiveData then fills the input
            // through the observer above.
            val initialPrice = when {
                // 1. 优先检查固定价格
                viewModel.fixedPrice() > 0L -> viewModel.fixedPrice()

                // 2. 其次检查可用价格
                (it?.bidSellerBasicDTO?.price ?: 0L) > 0L -> it?.bidSellerBasicDTO?.price ?: 0L

                // 3. 默认值
                else -> 0L
            }
            initialPrice.takeIf { it > 0L }
                ?.let { skuViewModel?.guidePriceLiveData?.value = it }

            // For air bids the quantity is locked to remainQuantity, default 1, with all editing
            // disabled; bidMaxNumInfo is not refreshed on this path.
            if (skuViewModel?.skuModel?.isAirBid == true) {
                binding.numChangeView.apply {
                    binding.numberInput.isFocusable = false
                    binding.numberInput.isEnabled = false
                    binding.numberInput.isCursorVisible = false
                    binding.numberInput.keyListener = null
                    binding.decreaseButton.isEnabled = false
                    binding.increaseButton.isEnabled = false
                    num = it?.bidSellerBasicDTO?.remainQuantity?:1
                }
            } else {
                binding.numChangeView.apply {
                    num = it?.bidSellerBasicDTO?.remainQuantity?:1
                    bidMaxNumInfo =  it?.bidSellerBasicDTO?.bidMaxNumInfo
                    // The selector is shown only when the maximum exceeds 1; a missing maximum
                    // defaults to 1 and hides it.
                    visibility = if ((bidMaxNumInfo?.bidMaxNum ?: 1) > 1) View.VISIBLE else View.GONE
                }

            }
            // Exposure is enabled only once sku data has arrived, so the tracked event can read
            // sku and spu ids.
            viewExposureHelper.setEnabled(true)
        })

        skuViewModel?.incomeLiveData?.observe(
            owner,
            Observer {
                // With no positive limit price the tips are hidden and the status is left
                // unchanged.
                if ((skuViewModel?.getLimitPrice() ?: 0L) <= 0L) {
                    binding.tvInputTips.hide()
                } else {
                    val highLimitPrice =
                        skuViewModel?.skuModel?.bidSellerBasicDTO?.priceLimitRule?.highLimitPrice
                            ?: Long.MAX_VALUE
                    val lowLimitPrice =
                        skuViewModel?.skuModel?.bidSellerBasicDTO?.priceLimitRule?.lowLimitPrice
                            ?: 0L
                    val priceTailLimit =
                        skuViewModel?.skuModel?.bidSellerBasicDTO?.priceTailLimit ?: 9
                    val priceThresholdForLimit =
                        skuViewModel?.skuModel?.bidSellerBasicDTO?.priceThresholdForLimit ?: 0L
                    val limitPrice = skuViewModel?.getLimitPrice()?:0L

                    // Only in-range bids are evaluated here. A non-positive income marks the bid
                    // OVER_MIN; otherwise the tail-digit rule is applied.
                    if (bidPrice >= lowLimitPrice && bidPrice <= highLimitPrice) {

                        if (it <= 0) {
                            skuViewModel?.inputPriceStatus = InputPriceStatue.OVER_MIN
                        } else {
                            //价格结尾限制
                            if (priceThresholdForLimit != 0L && limitPrice < priceThresholdForLimit) {
                                binding.tvInputTips.visibility = View.GONE
                            } else {
                                // 检查尾数限制
                                val priceStr = binding.etInput.text.toString()
                                // The check uses the raw input text, not bidPrice. With tail 9,
                                // "128" shows the tip and "129" hides it. A tail value outside
                                // 0..9 disables the check.
                                if (priceTailLimit in 0..9 && !priceStr.endsWith(priceTailLimit.toString())) {
                                    binding.tvInputTips.visibility = View.VISIBLE
                                    binding.tvInputTips.text = "请以${priceTailLimit}结尾"
                                } else {
                                    binding.tvInputTips.visibility = View.GONE
                                }
                            }
                            // The status becomes PRICE_NORMAL even while the tail tip is showing.
                            skuViewModel?.inputPriceStatus = InputPriceStatue.PRICE_NORMAL
                        }
                    }
                }
            }
        )

        // 结束编辑时处理输入价格并失焦
        viewModel.editingLiveData.observe(owner, Observer {
            if (!it) {
                // 支持小数竞价时，达到限额的带小数价格四舍五入取整
                val bidSellerBasicDTO = skuViewModel?.skuModel?.bidSellerBasicDTO
                val supportLimit = bidSellerBasicDTO?.supportDimePriceLimit ?: 0L
                // Rounding happens only when dime prices are supported, the limit and bid are
                // positive, the text has a dot, and bidPrice reaches the limit. Example: limit
                // 10000 and "123.5" give bidPrice 12350, so the text becomes "124" and the watcher
                // recomputes 12400.
                if (bidSellerBasicDTO != null && bidSellerBasicDTO.supportDime && supportLimit > 0L && bidPrice > 0L) {
                    val raw = binding.etInput.text.toString()
                    if (raw.contains(".") && bidPrice >= supportLimit) {
                        val rounded = runCatching {
                            java.math.BigDecimal(raw).setScale(0, java.math.RoundingMode.HALF_UP)
                                .toPlainString()
                        }.getOrElse { raw.substringBefore(".") }
                        binding.etInput.setText(rounded)
                        binding.etInput.setSelection(rounded.length.coerceAtLeast(0))
                        com.torveria.duapp.common.utils.ToastUtils.showToast(
                            bidSellerBasicDTO.supportDimePriceMsg
                        )
                    }
                }
                // Editing has ended at this point, so the guide trigger fires before the input
                // loses focus.
                skuViewModel?.guideTriggerLiveData?.value = true
                clearFocus()
            }
        })
        // 按钮点击埋点
        binding.numChangeView.btnClick = {buttonTitle->
            // 竞价数量选择点击
            val spuId =
                skuBiddingInfoModel?.spuBasicDTO?.skuPriceDto?.skuDto?.spuId ?: 0L
            val skuId = skuViewModel?.getSkuId() ?: ""
            val sourceType = viewModel.getSourceName()
            val bidType = viewModel.getBiddingType()
            /**
             * 选品竞价-按钮点击
             */
            val map = ArrayMap<String, Any>(8)
            map["sku_id"] = skuId
            map["spu_id"] = spuId
            map["button_title"] = buttonTitle
            map["source_name"] = sourceType
            map["bid_type"] = bidType
            map["page_type"] = ""
            map["page_version"] = "1"
            SensorTracker.track("trade_seller_block_click", "572", "3922", map)

        }
        binding.iconClear.setDefaultClickListener{
            // Empty text runs the watcher, which shows the hint and publishes a price of 0.
            binding.etInput.setText("")
        }
        binding.numChangeView.onNumChange = {
            if(bidMaxNumInfo!=null&&it>bidMaxNumInfo!!.bidMaxNum){
                binding.numChangeView.num = bidMaxNumInfo!!.bidMaxNum
                ToastUtils.showToast(bidMaxNumInfo?.title?:"")
            }else{
                skuViewModel?.countLiveData?.value = it
            }
        }
        skuViewModel?.secondaryBus?.observe(owner, Observer {
            // Only positive values override the quantity; null or non-positive values are ignored.
            if ((it ?: 0) > 0) {
                binding.numChangeView.num = it ?: 1
            }
        })
    }
}
