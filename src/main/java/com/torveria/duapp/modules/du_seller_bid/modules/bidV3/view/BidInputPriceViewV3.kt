/*
 * Shows the seller's bid price input and quantity stepper, and ties them to the view model held by
 * the base view. createViewBinding stores the binding, and onCreate and onSellerBidChanged then
 * read it with !!, so createViewBinding must run first. onCreate attaches listeners and observers.
 * Price changes re-run checkPrice, which sets the limit and tail-digit tip. Losing focus rounds a
 * price that ends in a dot. Fill LiveData is written into the input and stepper, and stepper
 * changes are published to quantityLiveData. onSellerBidChanged sets the input type, the prefilled
 * price and the stepper limits from the seller bid model, while onBidExposure and the stepper
 * click send tracking events.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import app.display.KeyboardUtils
import android.content.Context
import android.text.InputType
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.inputfilter.DecimalInputFilter
import com.torveria.duapp.common.extension.formatMoneyWithFlags
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.noback.model.BidMaxNumInfoModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidInputPriceV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.InputPriceStatue
import java.math.BigDecimal
import java.math.RoundingMode

class BidInputPriceViewV3(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BaseBidViewV3(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Set only by createViewBinding and null until then; every later use with !! depends on that
     * call having happened.
     */
    var binding: LayoutNewBidInputPriceV3Binding? = null

    // 输入的金额
    var price: Long = 0

    /**
     * Cap checked by the stepper callback; onSellerBidChanged replaces it with either the DTO's
     * value or one built from the warehouse remaining quantity.
     */
    var bidMaxNumInfo : BidMaxNumInfoModel?= null

    /**
     * Warehouse remaining quantity, set only for bidding type 5; the stepper callback subtracts
     * the chosen count from it for the remaining-bid label.
     */
    var whRemainQty : Int = 0

    /**
     * Sends the block exposure event. The price string and the "1"/"0" block content type both
     * follow vm.isFirstPrice(); when that is false the price string is empty.
     */
    override fun onBidExposure() {
        val skuId = if (vm.isFirstPrice()) {
            vm.price.toSafeString()
        } else {
            ""
        }
        val spuId = vm.bidParams.skuId
        val blockContentId = vm.spuId ?: ""
        val sourceName = vm.bidParams.from
        val bizType = vm.bidParams.biddingType
        val isFirstPrice = if (vm.isFirstPrice()) "1" else "0"
        val blockContentType = isFirstPrice
        val extra = BidParamMapBuilder.createArrayMap(8, spuId, "block_content_title", skuId, "sku_id").apply {
            put("spu_id", blockContentId)
            put("button_title", "")
            put("source_name", sourceName)
            put("bid_type", bizType)
            put("block_content_type", blockContentType)
            put("page_type", "")
            put("page_version", "1")
        }
        SensorTracker.track("trade_sell_block_exposure", "572", "2165", extra)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        return LayoutNewBidInputPriceV3Binding.inflate(inflater, parent).also {
            binding = it
        }
    }

    override fun showAmountInputSoftKeyboard() {
        // Returns without doing anything when the binding has not been created yet.
        val input = binding?.etInput ?: return
        input.requestFocus()
        KeyboardUtils.showKeyboard(input, context)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The watcher and focus listener both receive this view, so they can reach its price and
        // view model.
        binding!!.etInput.addTextChangedListener(PriceInputWatcher(this))
        binding!!.etInput.onFocusChangeListener = InputPriceFocusListener(this)
        // Each emission re-runs checkPrice, which reads vm.price rather than the emitted value.
        vm.priceLiveData.observe(owner, Observer {
            checkPrice()
        })
        // Only a false value, meaning input is being deactivated, is acted on; true returns at
        // once.
        vm.inputFocusEnabled.observe(owner, Observer {
            if (it) {
                return@Observer
            }
            val hasDime = sellerBidModel?.bidSellerBasicDTO?.supportDime == true
            val hasCutPrice = sellerBidModel?.bidSellerBasicDTO?.supportDimePriceLimit ?: 0L
            // Rounding needs dime support, a positive dime price limit and a positive entered
            // price; the local declared next holds the text, while this.price is the numeric
            // field.
            if (hasDime && hasCutPrice > 0 && price > 0) {
                val price = binding!!.etInput.text.toString()
                // Only text ending in a dot is rounded, and only once the numeric price has
                // reached the limit; for example "125." becomes "125", the cursor moves to its end
                // and the DTO's dime message is shown.
                if (price.endsWith(".")) {
                    if (this.price >= hasCutPrice) {
                        // 尝试取整
                        val roundPrice = try {
                            BigDecimal(price).setScale(0, RoundingMode.HALF_UP)
                                .toPlainString()
                        } catch (e: Throwable) {
                            price.substringBefore(".")
                        }
                        binding!!.etInput.setText(roundPrice)
                        binding!!.etInput.setSelection(roundPrice.length.coerceAtLeast(0))
                        ToastUtils.showToast(sellerBidModel?.bidSellerBasicDTO?.supportDimePriceMsg)
                    }
                }
            }
            // The price is handed to the guide request on every deactivation, whether or not the text was rounded.
            vm.priceValidLiveData.value = true
            binding!!.etInput.clearFocus()
        })

        // Zero or negative fill values are ignored; a positive one is formatted and written into
        // the input, and that setText also reaches the text watcher.
        vm.fillPriceLiveData.observe(owner, Observer {
            if (it > 0) {
                binding!!.etInput.setText(it.formatMoneyWithFlags(2, null, false))
            }
        })

        // Stepper button clicks report the button title with the same sku, spu, source and bid
        // type fields as the exposure event.
        binding!!.numChangeView.btnClick = { buttonTitle->
            val skuId = vm.bidParams.skuId
            val blockContentId = vm.spuId ?: ""
            val sourceName = vm.bidParams.from
            val bizType = vm.bidParams.biddingType
            val extra = ArrayMap<String, Any>(8).apply {
                put("sku_id", skuId)
                put("spu_id", blockContentId)
                put("button_title", buttonTitle)
                put("source_name", sourceName)
                put("bid_type", bizType)
                put("page_type", "")
                put("page_version", "1")
            }
            SensorTracker.track("trade_seller_block_click", "572", "3922", extra)
        }

        // A count above the cap snaps the stepper back to the cap and shows the cap's title
        // without publishing to quantityLiveData. Otherwise the label and quantityLiveData are
        // updated: whRemainQty 10 and count 3 give 剩余可出价7, and the value never goes below 0.
        binding!!.numChangeView.onNumChange = {
            val bidMaxNum = bidMaxNumInfo
            if (bidMaxNum != null && it > bidMaxNum.bidMaxNum) {
                binding!!.numChangeView.num = bidMaxNum.bidMaxNum
                ToastUtils.showToast(bidMaxNum.title ?: "")
            }else {
                binding!!.tvTotalCount.text = "剩余可出价${Math.max(0,whRemainQty - it)}"
                vm.quantityLiveData.value = it
            }
        }

        // Null, zero or negative counts leave the stepper unchanged.
        vm.fillNumLiveData.observe(owner, Observer {
            if ((it ?: 0) > 0) {
                binding!!.numChangeView.num = it ?: 1
            }
        })

    }

    /**
     * A null model leaves the view as it is.
     */
    override fun onSellerBidChanged(sellerBidModel: SellerBidModel?) {
        val sellerBidModel = sellerBidModel ?: return
        val bidScale = vm.priceScale
        // A positive scale allows decimal input limited by DecimalInputFilter to that scale;
        // otherwise only integer digits can be typed.
        if (bidScale > 0) {
            binding!!.etInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding!!.etInput.filters =
                arrayOf(
                    DecimalInputFilter(bidScale)
                )
        } else {
            binding!!.etInput.inputType = InputType.TYPE_CLASS_NUMBER
        }
        binding!!.iconClear.setDefaultClickListener { binding!!.etInput.setText("") }
        // A positive price in the bid params is written directly. Otherwise, for a first-price
        // bid, a positive DTO default goes through fillPriceLiveData, and its observer formats it
        // into the input.
        if ((vm.bidParams.price ?: 0L) > 0) {
            binding!!.etInput.setText((vm.bidParams.price ?: 0L).formatMoneyWithFlags(2, null, false))
        } else {
            val defaultPrice = sellerBidModel.bidSellerBasicDTO?.price ?: 0L
            if (vm.isFirstPrice() && defaultPrice > 0) {
                vm.fillPriceLiveData.value = defaultPrice
            }
        }
        // Air bids and C2B_RECYCLE sources lock the stepper, setting count and max to the same
        // value: the remaining quantity or the max bid number, each defaulting to 1.
        if (sellerBidModel.isAirBid == true) {
            binding!!.numChangeView.disableInput()
            binding!!.numChangeView.num = sellerBidModel.bidSellerBasicDTO?.remainQuantity ?.toInt() ?: 1
            binding!!.numChangeView.max = sellerBidModel.bidSellerBasicDTO?.remainQuantity ?.toInt() ?: 1
        } else if (sellerBidModel.sourceType == "C2B_RECYCLE") {
            binding!!.numChangeView.disableInput()
            binding!!.numChangeView.num = sellerBidModel.bidSellerBasicDTO?.bidMaxNumInfo?.bidMaxNum ?: 1
            binding!!.numChangeView.max = sellerBidModel.bidSellerBasicDTO?.bidMaxNumInfo?.bidMaxNum ?: 1
        } else  {
            // Bidding type 5 uses warehouse stock, and only when totalWhRemainQty is present. The
            // stepper starts at the selected quantity, its max and cap both become the remaining
            // warehouse quantity, and the label shows remaining minus selected.
            if (vm.bidParams.biddingType == 5) {
                sellerBidModel.bidSellerBasicDTO?.bidWhInvDTO?.totalWhRemainQty?.let {
                    binding!!.numChangeView.num = sellerBidModel.bidSellerBasicDTO?.bidWhInvDTO?.totalSelectedQty?:0
                    whRemainQty = sellerBidModel.bidSellerBasicDTO?.bidWhInvDTO?.totalWhRemainQty ?: 0
                    binding!!.numChangeView.max = whRemainQty
                    bidMaxNumInfo = BidMaxNumInfoModel(whRemainQty)
                    binding!!.tvTotalCount.text = "剩余可出价${Math.max(0, whRemainQty - (sellerBidModel.bidSellerBasicDTO?.bidWhInvDTO?.totalSelectedQty ?:0 ))}"
                    binding!!.tvTotalCount.visibility = View.VISIBLE
                }
            } else {
                // Other bidding types hide the label and take the cap from the DTO, so a missing
                // bidMaxNumInfo leaves the callback without a cap.
                binding!!.tvTotalCount.hide()
                binding!!.numChangeView.num = sellerBidModel.bidSellerBasicDTO?.remainQuantity?:1
                bidMaxNumInfo = sellerBidModel.bidSellerBasicDTO?.bidMaxNumInfo
            }

        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Updates the tip under the input. A zero price hides it. A missing high limit defaults to
         * Long.MAX_VALUE, a missing low limit to 0, and a missing tail digit to 9.
         */
        private fun BidInputPriceViewV3.checkPrice() {
            // 输入的出价
            val bidPrice = vm.price
            val bidFormatPrice = binding!!.etInput.text.toString()
            if (bidPrice == 0L) {
                binding!!.tvInputTips.hide()
                return
            }
            // 最高限价
            val limitMax = sellerBidModel?.bidSellerBasicDTO?.priceLimitRule?.highLimitPrice ?: Long.MAX_VALUE
            // 最低限价
            val limitMin = sellerBidModel?.bidSellerBasicDTO?.priceLimitRule?.lowLimitPrice ?: 0L
            // 尝试获取price尾号限制
            val priceTailLimit = sellerBidModel?.bidSellerBasicDTO?.priceTailLimit ?: 9
            // 尝试获取price限制阈值，低于阈值时不校验尾号
            val priceThresholdForLimit = sellerBidModel?.bidSellerBasicDTO?.priceThresholdForLimit ?: 0L
            // Inside the range, a nonzero threshold skips the tail check for lower prices and
            // marks the price normal; a tail limit outside 0..9 turns the check off.
            if (limitMin <= bidPrice && bidPrice <= limitMax) {
                // 如果存在阈值，先判断有没超过阈值
                if (priceThresholdForLimit != 0L && (bidPrice < priceThresholdForLimit)) {
                    binding!!.tvInputTips.hide()
                    vm.inputPriceStatus = InputPriceStatue.PRICE_NORMAL
                    return
                }
                // 校验价格尾号
                if (priceTailLimit in 0..9 && !bidFormatPrice.endsWith("$priceTailLimit")) {
                    // The tail is checked on the displayed text, so with tail 9 the text "128"
                    // shows 请以9结尾 and "129" hides the tip; in both cases the status then becomes
                    // normal.
                    binding!!.tvInputTips.visibility = View.VISIBLE
                    binding!!.tvInputTips.text = "请以${priceTailLimit}结尾"
                } else {
                    binding!!.tvInputTips.hide()
                }
                vm.inputPriceStatus = InputPriceStatue.PRICE_NORMAL
            } else {
                // Out-of-range prices leave the previous tip and status as they were.
                return
            }
        }
    }

}
