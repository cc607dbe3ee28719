/*
 * A quantity stepper bounded by min and max, with minus and plus buttons and an editable amount
 * field. Clicks go through the num setter. That setter clamps the value, writes it to the field,
 * refreshes button states and notifies onNumChange. Typing only refreshes button states through
 * textWatcher. The typed text becomes num when the field loses focus, through
 * AddressFocusChangeListener, and that also happens when the view model's inputFocusEnabled turns
 * false. binding must be assigned by createViewBinding before max, num or onCreate are used.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.utils.ClickUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.ViewDialogNewBidMatchTrackSelectNumBinding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BaseBidViewV3
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference

class BidMatchTrackSelectNumView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BaseBidViewV3(context, attrs, defStyleAttr) {

    lateinit var binding: ViewDialogNewBidMatchTrackSelectNumBinding

    /**
     * Changing max refreshes the buttons from the current text but does not clamp num. With num 8
     * and max set to 5, the field still shows 8 and only plus is disabled.
     */
    var max: Int = 999
        set(value) {
            field = value
            // Empty text counts as min, and unparseable text counts as 0.
            val inputNum = if (binding.etAmount.text.isNullOrEmpty()) {
                min
            } else binding.etAmount.text?.toString()?.toIntOrNull() ?: 0
            updateButtonStates(inputNum)
        }

    var onNumChange: ((Int) -> Unit)? = null

    var min: Int = 1


    /**
     * The setter clamps to [min, max], and the min check runs first, so min wins if min > max.
     * With min 1 and max 5, setting 7 stores 5 and shows "5". Setting 0 stores 1.
     */
    var num: Int = 1
        set(value) {
            when {
                value <= min -> {
                    field = min
                    // setText also fires textWatcher, so buttons update there and again at the end
                    // of this setter.
                    binding.etAmount.setText(min.toString())
                }
                value >= max -> {
                    field = max
                    binding.etAmount.setText(max.toString())

                }
                else -> {
                    field = value
                    binding.etAmount.setText(value.toString())
                }
            }
            updateButtonStates(field)
            // This fires even when the value was clamped to the old value, for example on pressing
            // minus at min.
            onNumChange?.invoke(field)
        }


    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        // Buttons only, num is not changed. Text "abc" gives 0, which falls into the count <= min
        // case: minus disabled, plus enabled.
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            val amount = p0?.toString()
            // 解析输入的数量：为空时取最小值，无法转为数字时取 0
            val inputNum = if (amount.isNullOrEmpty()) {
                min
            } else amount.toIntOrNull() ?: 0
            updateButtonStates(inputNum)
        }

        override fun afterTextChanged(p0: Editable?) {}
    }


    /**
     * Branch order matters. The min == max case must come first, or the <= min branch would leave
     * plus enabled.
     */
    fun updateButtonStates(count: Int) {
        when {
            count == min && count == max -> {
                // 都不可点击
                binding.btDecrease.isEnabled = false
                binding.btIncrease.isEnabled = false
            }
            count <= min -> {
                // + 可以点击  - 不可
                binding.btDecrease.isEnabled = false
                binding.btIncrease.isEnabled = true
            }
            count >= max -> {
                // - 可以点击  + 不可
                binding.btIncrease.isEnabled = false
                binding.btDecrease.isEnabled = true
            }
            else -> {
                // 都可以点击
                binding.btDecrease.isEnabled = true
                binding.btIncrease.isEnabled = true
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        ClickUtils.setTouchAreaVisible(ScreenUtils.dpToPx(12f), binding.btDecrease, true)
        ClickUtils.setTouchAreaVisible(ScreenUtils.dpToPx(12f), binding.btIncrease, true)

        binding.btDecrease.setClickListener {
            // Relies on the num setter to clamp, so pressing minus at min keeps min.
            num -= 1
            // btnClick still reports the direction even if clamping left num unchanged.
            btnClick?.invoke("-")
        }
        binding.btIncrease.setClickListener {
            num += 1
            btnClick?.invoke("+")
        }
        binding.etAmount.addTextChangedListener(textWatcher)
        binding.etAmount.onFocusChangeListener = AddressFocusChangeListener(this)
        // Clearing focus makes the field lose focus, which commits the typed amount through
        // AddressFocusChangeListener.
        vm.inputFocusEnabled.observe(owner, Observer {
            if (!it) {
                binding.etAmount.clearFocus()
            }
        })
    }

    var btnClick: ((String) -> Unit)? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, config: Boolean): ViewBinding? {
        // 不直接挂到 parent 上，忽略 config
        return ViewDialogNewBidMatchTrackSelectNumBinding.inflate(inflater, parent, false).also { binding = it }
    }

}

/**
 * Holds the stepper weakly. If it is gone, focus changes are ignored.
 */
private class AddressFocusChangeListener(view: BidMatchTrackSelectNumView) : View.OnFocusChangeListener {

    private val viewRef = WeakReference(view)

    /**
     * On focus loss, the trimmed text becomes num. Empty, non-numeric or negative text gives min.
     * Anything else goes through the num setter's clamp, so "12" with max 10 becomes 10, and "0"
     * with min 1 becomes 1.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        (v as? EditText)?.let { editText ->
            if (!hasFocus) {
                val trim = editText.text.trim().toString()
                if (trim.isEmpty()) {
                    viewRef.get()?.num = viewRef.get()?.min ?: 0
                } else {
                    val num = trim.toIntOrNull()
                    if (num == null) {
                        viewRef.get()?.num = viewRef.get()?.min ?: 0
                    } else {
                        if (num < 0) {
                            viewRef.get()?.num = viewRef.get()?.min ?: 0
                        } else viewRef.get()?.num = trim.toInt()
                    }
                }
            }
        }
    }

}
