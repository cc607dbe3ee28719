/*
 * A quantity picker: an EditText between decrease and increase buttons, with the value held
 * between min and max. createViewBinding builds the binding, so it must run before max or num is
 * set, because both setters touch binding. onCreate makes the buttons step num, adds a text
 * watcher that enables or disables the buttons as the text changes, and clears focus when the view
 * model's inputFocusEnabled turns false. Setting num clamps the value, writes it into the field
 * and reports it through onNumChange.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.modules.du_mall_common.utils.ClickUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidNumSelectV3Binding
import app.display.ScreenUtils

class BidNumSelectViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutNewBidNumSelectV3Binding
    @JvmField var min = 1

    /**
     * Setting max re-checks the buttons against the current text. Empty text counts as min and
     * non-numeric text as 0. With text "5", setting max to 5 disables increase.
     */
    var max = 999
        set(value) {
            field = value
            val text = binding.etAmount.text
            val current = if (!text.isNullOrEmpty()) {
                binding.etAmount.text.toString().toIntOrNull() ?: 0
            } else {
                min
            }
            updateButtons(current)
        }
    var btnClick: ((String) -> Unit)? = null
    /**
     * Values are clamped: with min 1, setting 0 stores 1 and shows "1". The text write triggers
     * NumTextWatcher. onNumChange gets the clamped value. Typing into the field changes only the
     * text, not this field.
     */
    var num = 1
        set(value) {
            when {
                value <= min -> {
                    field = min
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
            onNumChange?.invoke(field)
        }

    var onNumChange: ((Int) -> Unit)? = null


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(
            R.layout.layout_new_bid_num_select_v3,
            parent,
            false
        )
        // Tracks the view being looked up so a missing one can be reported
        var missingId = R.id.btDecrease
        // Each view found moves missingId on to the next lookup, so the exception names the first
        // view that is absent.
        val btDecrease = ViewBindings.findChildViewById<ImageView>(view, R.id.btDecrease)
        if (btDecrease != null) {
            missingId = R.id.btIncrease
            val btIncrease = ViewBindings.findChildViewById<ImageView>(view, R.id.btIncrease)
            if (btIncrease != null) {
                missingId = R.id.etAmount
                val etAmount = ViewBindings.findChildViewById<EditText>(view, R.id.etAmount)
                if (etAmount != null) {
                    // The root is cast to ShapeLinearLayout, so a layout with a different root
                    // type fails here.
                    binding = LayoutNewBidNumSelectV3Binding(
                        view as ShapeLinearLayout,
                        btDecrease,
                        btIncrease,
                        etAmount
                    )
                    return binding
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A single watcher instance is kept and attached once in onCreate.
     */
    private val textWatcher = NumTextWatcher()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // The touch areas of both buttons grow by 12dp, converted to pixels.
        ClickUtils.setTouchAreaVisible(
            ScreenUtils.dpToPx(12F),
            binding.btDecrease,
            true
        )
        ClickUtils.setTouchAreaVisible(
            ScreenUtils.dpToPx(12F),
            binding.btIncrease,
            true
        )
        binding.btDecrease.setClickListener {
            // The step goes through the num setter, so it stops at min. btnClick still gets "-"
            // even when the value was already at min.
            num--
            btnClick?.invoke("-")
        }

        binding.btIncrease.setClickListener {
            num++
            btnClick?.invoke("+")
        }

        binding.etAmount.addTextChangedListener(textWatcher)

        binding.etAmount.onFocusChangeListener = NumSelectFocusListener(this)
        // Only a false value acts: the field loses focus. A true value changes nothing.
        vm.inputFocusEnabled.observe(owner, Observer<Boolean> {
            if (!it) {
                binding.etAmount.clearFocus()
            }
        })
    }

    /**
     * With no key listener the field cannot be typed into, but the buttons still set its text
     * through num.
     */
    fun disableInput() {
        binding.etAmount.isFocusable = false
        binding.etAmount.isEnabled = false
        binding.etAmount.isCursorVisible = false
        binding.etAmount.keyListener = null
    }

    /**
     * The case where min equals max is checked first, so both buttons turn off. For example, with
     * min 1 and max 999, a value of 0 turns decrease off, and a value of 1000 turns increase off.
     */
    fun updateButtons(value: Int) {
        when {
            value == min && min == max -> {
                binding.btDecrease.isEnabled = false
                binding.btIncrease.isEnabled = false
            }

            value <= min -> {
                binding.btDecrease.isEnabled = false
                binding.btIncrease.isEnabled = true
            }

            value >= max -> {
                binding.btIncrease.isEnabled = false
                binding.btDecrease.isEnabled = true
            }

            else -> {
                binding.btDecrease.isEnabled = true
                binding.btIncrease.isEnabled = true
            }

        }
    }

    inner class NumTextWatcher : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(content: CharSequence?, p1: Int, p2: Int, p3: Int) {
            val text = content?.toString()
            // Empty text is read as min. Text that does not parse, such as "-" or a number too
            // large for Int, is read as 0, which disables decrease.
            val current = if (!text.isNullOrEmpty()) text.toIntOrNull() ?: 0 else min

            updateButtons(current)
        }

        override fun afterTextChanged(p0: Editable?) {}
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
