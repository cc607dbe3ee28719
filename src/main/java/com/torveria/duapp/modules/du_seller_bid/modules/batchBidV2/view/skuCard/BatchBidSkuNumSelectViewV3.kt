/*
 * A quantity stepper for a SKU card: minus and plus buttons and a text input share one count that
 * is kept within min and max. The num setter clamps the value, writes it into the input and fires
 * onNumChange. A text watcher only refreshes which buttons are enabled, and typed text becomes num
 * when the input loses focus. binding must be set by createBinding before num or max is assigned
 * or onCreate runs.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidSkuNumSelectV2Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseSkuViewV2
import app.display.ScreenUtils

/**
 * 订货量选择控件
 */
class BatchBidSkuNumSelectViewV3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BatchBidBaseSkuViewV2(context, attrs, defStyleAttr) {

    /**
     * Assigned inside createBinding; reading it earlier, including through the num or max setters,
     * throws because it is lateinit.
     */
    lateinit var binding: LayoutBatchBidSkuNumSelectV2Binding

    // 数量变化回调
    var onNumChange: ((Int) -> Unit)? = null
    /**
     * The field starts at 1 without writing the input. With min 1 and max 999, assigning 0 stores
     * and shows 1, and assigning 1200 stores 999. onNumChange fires on every assignment, even when
     * the value is unchanged.
     */
    var num = 1
        set(value) {
            when {
                // min is tested before max, so if min were above max the value would become min.
                value <= min -> {
                    field = min
                    binding.numberInput.setText(min.toString())
                }
                value >= max -> {
                    field = max
                    binding.numberInput.setText(max.toString())
                }
                else -> {
                    field = value
                    binding.numberInput.setText(value.toString())
                }
            }
            onNumChange?.invoke(field)
        }

    /**
     * A new max does not clamp num again; it only recomputes button states from the current text,
     * using min for empty text and zero for text that does not parse.
     */
    var max = 999
        set(value) {
            field = value
            val curNum = if(binding.numberInput.text.isNullOrEmpty()) min else (binding.numberInput.text.toString().toIntOrNull() ?: zero)
            updateButtonsEnabled(curNum)
        }

    /**
     * No setter, so changing min neither clamps num nor refreshes the buttons.
     */
    var min = 1

    var btnClick : ((String)->Unit)? = null

    private val numTextWatcher = object : TextWatcher {
            // Only button states change here; num is not written. Typing "abc" gives zero, which
            // is at most min 1, so minus is disabled and plus enabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //当输入框有内容时，尝试转为Int，失败则赋值为zero
                val curNum = if(s.isNullOrEmpty()) min else (s.toString().toIntOrNull() ?: zero)
                updateButtonsEnabled(curNum)
            }

        override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        }

    private fun updateButtonsEnabled(num: Int) {
        when {
            // Must come first: with min and max both 5 and num 5, the next branch alone would
            // leave plus enabled.
            num == min && num == max -> {
                binding.decreaseButton.isEnabled = false
                binding.increaseButton.isEnabled = false
            }
            num <= min -> {
                binding.decreaseButton.isEnabled = false
                binding.increaseButton.isEnabled = true
            }
            num >= max -> {
                binding.increaseButton.isEnabled = false
                binding.decreaseButton.isEnabled = true
            }
            else -> {
                binding.decreaseButton.isEnabled = true
                binding.increaseButton.isEnabled = true
            }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Inflates without attaching to the container and stores the result in binding before
        // returning it.
        return LayoutBatchBidSkuNumSelectV2Binding.bind((layoutInflater.inflate(R.layout.layout_batch_bid_sku_num_select_v2, container, false)))
            .also { binding = it }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        ViewTouchUtils.setTouchAreaVisible(ScreenUtils.dpToPx(12f), binding.decreaseButton, true)
        ViewTouchUtils.setTouchAreaVisible(ScreenUtils.dpToPx(12f), binding.increaseButton, true)

        // 设置按钮点击监听器
        binding.decreaseButton.setClickListener {
            trackBlockClick(this, "-")
            // Goes through the num setter, so the count is clamped and onNumChange fires. The
            // click is tracked before the count changes.
            num--
        }

        binding.increaseButton.setClickListener {
            trackBlockClick(this, "+")
            num++
        }

        // 添加输入框文本变化监听器
        binding.numberInput.addTextChangedListener(numTextWatcher)

        // 添加输入框焦点变化监听
        binding.numberInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                //可能输入不合法的数字
                num = binding.numberInput.text.toString().toIntOrNull() ?: min
            }
        }

        // A false value clears focus, which runs the focus listener above and commits the typed
        // number.
        viewModel.editingLiveData.observe(owner, Observer { focus ->
            if(!focus) {
                binding.numberInput.clearFocus()
            }
        })
    }
    companion object{
        const val zero = 0
        fun trackBlockClick( v: BatchBidSkuNumSelectViewV3, buttonTitle: String) {
            // Both ids fall back to 0L when any link in the chain is null.
            val skuId = v.skuViewModel?.getSkuId() ?: 0L
            val spuId = v.skuBiddingInfoModel?.spuBasicDTO?.skuPriceDto?.skuDto?.spuId ?: 0L
            val sourceName = v.viewModel.getSkuId()
            val bidType = v.viewModel.getBiddingType()
            // Seven entries are put into a map created with capacity 8.
            val map = ArrayMap<String, Any>(8)
            map["sku_id"] = skuId
            map["spu_id"] = spuId
            map["button_title"] = buttonTitle
            map["source_name"] = sourceName
            map["bid_type"] = bidType
            map["page_type"] = ""
            map["page_version"] = "1"
            SensorTracker.track("trade_seller_block_click", "572", "3922", map)
        }
    }

}
