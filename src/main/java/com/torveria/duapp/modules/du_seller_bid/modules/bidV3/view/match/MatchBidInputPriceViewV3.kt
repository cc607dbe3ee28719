package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.match

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.inputfilter.DecimalInputFilter
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.addAfterTextChangedListener
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.noback.model.AskBuyerExpectInfoModel
import com.torveria.duapp.modules.du_mall_common.seller.model.BidEstimateFeeModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidInputPriceV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.BidMatchTrackDialog
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BaseBidViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.InputPriceStatue
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Price input and match-quantity block for a matching bid. Prices are handled in cents: typed text
 * is multiplied by 100 before it reaches the view model.
 */
class MatchBidInputPriceViewV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr) {
    /**
     * Last parsed price in cents; reset to 0 on every edit and stays 0 while the field is empty.
     */
    private var inputPrice: Long = 0
    private var binding: LayoutNewBidInputPriceV3Binding? = null
    override fun onBidExposure() {
        val buttonTitle = toSafeString(vm.blockContentTitle())
        val skuId = vm.bidParams.skuId
        val spuId = vm.spuId ?: ""
        val sourceName = vm.bidParams.from
        val bidType = vm.bidParams.biddingType
        val blockContentType = if (vm.isBlockContentType()) "1" else "0"
        val params = ArrayMap<String, Any>(8)
        params["block_content_title"] = buttonTitle
        params["sku_id"] = skuId
        params["spu_id"] = spuId
        params["button_title"] = ""
        params["source_name"] = sourceName
        params["bid_type"] = bidType
        params["block_content_type"] = blockContentType
        params["page_type"] = ""
        params["page_version"] = "1"
        SensorTracker.track("trade_sell_block_exposure", "572", "2165", params)
    }


    override  fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
         // Every later binding!! in this class relies on this having run first.
         binding = LayoutNewBidInputPriceV3Binding.inflate(inflater,group)
         return binding
    }

    override fun onSellerBidChanged(model: SellerBidModel?) {
        val priceScale = vm.priceScale
        if (priceScale > 0) {
            // Decimal keyboard, with the filter limiting input to priceScale fractional digits; a
            // scale of 0 allows whole numbers only.
            binding!!.etInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding!!.etInput
                .filters = arrayOf<InputFilter>(
                DecimalInputFilter(
                    priceScale
                )
            )
        } else {
            binding!!.etInput.inputType = InputType.TYPE_CLASS_NUMBER
        }
        binding!!.iconClear.setDefaultClickListener {
            binding!!.etInput.setText("")
        }
        // Prefill order is the seller bid price, then the request price, then 0; only a positive
        // price is written into the field.
        var price = model?.bidSellerBasicDTO?.price ?: vm.bidParams.price ?: 0L
        if (price > 0) {
            binding!!.etInput.setText(PriceFormatter.formatMoneyWithFlags(price,
                2,
                null,
                false))
        }
        if (!vm.isBuyerModified()) {
            binding!!.etInput.setFocusable(false)
            binding!!.etInput.setEnabled(false)
            binding!!.etInput.setCursorVisible(false)
            binding!!.etInput.setKeyListener(null)
        } else {
            binding!!.tvInputTips.setText("已达最高求购价")
            binding!!.tvInputTips.setVisibility(View.VISIBLE)
        }

        // Quantity starts at 1 and is locked when the price cannot be edited.
        binding!!.numChangeView.num = 1
        if (!vm.isBuyerModified()) {
            binding!!.numChangeView.disableInput()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        vm.quantityLiveData
            .observe(owner, Observer<Int> {
                binding!!.numChangeView.num = it
            })
        vm.inputFocusEnabled
            .observe(owner, Observer<Boolean> {
                //输入框状态
                if (!it) {
                    binding!!.etInput.clearFocus()

                    // Without a loaded model this falls back to 0.
                    var price = sellerBidModel?.bidSellerBasicDTO?.price ?: 0L

                    // When focus leaves an over-limit price, the field is reset to the bid's own
                    // price, so an OVER_MAX value never stays in the field.
                    if (vm.inputPriceStatus == InputPriceStatue.OVER_MAX) {
                        //上面说超过最高求购价
                        binding!!.etInput.setText(PriceFormatter.formatMoneyWithFlags(price,
                            2,
                            null,
                            false))
                    }
                }
            })
        vm.fillPriceLiveData
            .observe(owner, Observer<Long> {
                binding!!.etInput.setText(PriceFormatter.formatMoneyWithFlags(it,
                    2,
                    null,
                    false))
            })
        vm.feeDetailEvent
            .observe(owner,
                Observer<BidEstimateFeeModel?> {
                    // The mask only shows when the estimate carries selection info; tapping it
                    // opens the match dialog.
                    var info = it?.matchBuyerExpectInfo?.dickerInfo?.selectionInfo
                    binding!!.maskView.setVisibility(if (info != null) View.VISIBLE else View.GONE)
                })
        vm.matchMaxNum
            .observe(owner, Observer<Int> {
                //最大可操作的匹配求购数量
                binding!!.numChangeView.max = it
            })
        binding!!.numChangeView.onNumChange = onNumChange@{
            var num = it as Int
            // Before maxMatchNum has a value, the limit is 1. A number over the limit is pulled
            // back to it with a toast, and selectNum is not updated for that number.
            var max = vm.matchMaxNum.getValue() ?: 1
            if (num > max) {
                binding!!.numChangeView.num = max
                ToastUtils.showToast(sellerBidModel?.buyerBasicDTO?.matchingBuyer?.matchingMaxText)
                return@onNumChange
            } else {
                vm.quantityLiveData.setValue(num)
            }
        }

        binding!!.numChangeView.btnClick = {
            val btnTitle = it as String
            val skuId = vm.bidParams.skuId
            val spuId = vm.spuId ?: ""
            val sourceName = vm.bidParams.from
            val bidType = vm.bidParams.biddingType
            val params = ArrayMap<String, Any>(8)
            params["sku_id"] = skuId
            params["spu_id"] = spuId
            params["button_title"] = btnTitle
            params["source_name"] = sourceName
            params["bid_type"] = bidType
            params["page_type"] = ""
            params["page_version"] = "1"
            SensorTracker.track("trade_seller_block_click", "572", "3922", params)
        }
        binding!!.etInput.addAfterTextChangedListener { s: Editable? ->
            val priceScale: Int = vm.priceScale
            val value = s.toString().trim()
            var submitValue: Long = 0
            if (priceScale > 0) {
                // Decimal input is rounded half-up to 2 places, then converted to cents, e.g.
                // "12.345" -> 12.35 -> 1235. Text that BigDecimal cannot parse, such as "" or ".",
                // gives 0.
                try {
                    submitValue = BigDecimal(value).setScale(2, RoundingMode.HALF_UP)
                        .multiply(BigDecimal(100)).toLong()
                } catch (e: NumberFormatException) {
                    submitValue = 0
                }
            } else {
                // Whole-number input, e.g. "15" -> 1500 cents; text that does not parse as a Long
                // counts as 0.
                submitValue = (value.toLongOrNull() ?: 0) * 100
            }
            //当输入不为空，且出价大于0，就显示提示
            if (!TextUtils.isEmpty(value) && submitValue > 0) {
                binding!!.tvInputTips.setVisibility(View.VISIBLE)
            } else {
                binding!!.tvInputTips.setVisibility(View.GONE)
            }
            //当输入为空，显示提示
            if (TextUtils.isEmpty(value)) {
                binding!!.tvHint.setVisibility(View.VISIBLE)
            } else {
                //当无小数的输入类型输入出价0开头，清空输入
                if (priceScale == 0 && value.startsWith("0")) {
                    binding!!.tvHint.setVisibility(View.VISIBLE)
                    binding!!.etInput.setText("")
                    return@addAfterTextChangedListener
                } else {
                    binding!!.tvHint.setVisibility(View.GONE)
                }
            }

            inputPrice = 0
            if (value.isEmpty()) {
                vm.priceLiveData.setValue(inputPrice)
            } else {
                //出价都转分
                inputPrice = submitValue
                //设置的末位出价和起步价
                val priceTail = sellerBidModel?.bidSellerBasicDTO?.priceTailLimit ?: 9
                val priceBoundary =
                    sellerBidModel?.bidSellerBasicDTO?.priceThresholdForLimit ?: 0L
                if (priceBoundary == 0L || submitValue >= priceBoundary) {
                    //检查输入价格末位是否符合规格
                    val inputValue = binding!!.etInput.text.toString()
                    // The rule checks the raw text, not the cents value. With tail 9, "128" shows
                    // the hint and "129" passes. A tail outside 0..9 turns the check off.
                    if (priceTail in 0..9 && !inputValue.endsWith(priceTail.toString())) {
                        binding!!.tvInputTips.setVisibility(View.VISIBLE)
                        var hint = "请以${priceTail}结尾"
                        binding!!.tvInputTips.setText(hint)
                    } else {
                        binding!!.tvInputTips.setVisibility(View.GONE)
                    }
                } else {
                    binding!!.tvInputTips.setVisibility(View.GONE)
                }
                // The status is recomputed on every edit. The over-limit check runs after the tail
                // check, so its message replaces the tail hint.
                vm.inputPriceStatus = InputPriceStatue.PRICE_NORMAL
                var userOldPrice = sellerBidModel?.bidSellerBasicDTO?.price ?: vm.bidParams.price
                userOldPrice = userOldPrice ?: 0
                // An over-limit price is never published to vm.priceLiveData, so the view model keeps
                // the last accepted value. With no known old price, any positive input counts as
                // over the limit.
                if (submitValue > userOldPrice) {
                    binding!!.tvInputTips.setVisibility(View.VISIBLE)
                    binding!!.tvInputTips.setText("超过用户最高还价")
                    vm.inputPriceStatus = InputPriceStatue.OVER_MAX
                } else {
                    // Matching the limit exactly still counts as valid, and the price is
                    // published.
                    if (submitValue == userOldPrice) {
                        binding!!.tvInputTips.setVisibility(View.VISIBLE)
                        binding!!.tvInputTips.setText("已达用户最高还价")
                    }
                    vm.priceLiveData
                        .setValue(inputPrice)
                }
            }
        }
        binding!!.etInput.setOnFocusChangeListener(MatchBidPriceFocusListener(this))

        binding!!.maskView.setDefaultClickListener {
            val dickerInfo: AskBuyerExpectInfoModel? =
                vm.feeDetailEvent.getValue()?.matchBuyerExpectInfo?.dickerInfo
            dickerInfo?.let {
                val dialog = BidMatchTrackDialog()
                // The shared estimate model is filled in place with the bid context before it is
                // passed to the dialog.
                dickerInfo.skuId = vm.bidParams.skuId
                dickerInfo.spuId = vm.spuId
                dickerInfo.from = vm.bidParams.from
                dickerInfo.bidType = vm.bidParams.biddingType
                val selectNum = vm.quantityLiveData.value ?: 1
                dialog.arguments = bundleOf("data" to dickerInfo, "selectNum" to selectNum)
                // Only positive results from the dialog are applied; the matchPrice and matchNum
                // observers then write them into the field and the counter.
                dialog.onConfirmListener = {
                    if (it.matchPrice > 0) {
                        vm.fillPriceLiveData
                            .setValue(it.matchPrice)
                    }
                    if (it.matchNum > 0) {
                        vm.quantityLiveData
                            .setValue(it.matchNum)
                    }
                }
                dialog.show(this@MatchBidInputPriceViewV3.requireActivity().supportFragmentManager, null)
            }
        }
    }
}
