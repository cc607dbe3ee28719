/*
 * Builds a search bar from XML attributes: it picks one of two layouts, inflates it into itself,
 * wires back and cancel buttons and configures the inner clearable input. Back and cancel clicks
 * both pass through handleClick, where an optional callback may consume them before the hosting
 * activity's back action runs. The remaining methods forward hint, enable state and listeners to
 * the input, and onMeasure fixes the height when it is only bounded.
 */
package com.torveria.duapp.common.widget

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.addAfterTextChangedListener
import com.torveria.duapp.common.extension.dpToPx
import com.torveria.duapp.common.extension.inflate
import com.torveria.duapp.common.widget.databinding.CommonLayoutSearchBinding

class DuSearchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue
) : ConstraintLayout(context, attrs, defStyleAttr) {


    enum class ClickType {
        CANCEL, BACK
    }

    private val binding: CommonLayoutSearchBinding
    private var cancelBackCallback: ((ClickType) -> Boolean)? = null
    val searchInput: EditText
        get() = binding.searchInput

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.DuSearchLayout
        )
        // Colors read with a default of 0 treat 0 as unset, so an explicit fully transparent color
        // in XML falls back to the defaults below.
        val hasBackground = typedArray.getBoolean(R.styleable.DuSearchLayout_sl_has_background, false)
        val showCancelText = typedArray.getBoolean(R.styleable.DuSearchLayout_sl_show_cancel, true)
        val showBackArrow = typedArray.getBoolean(R.styleable.DuSearchLayout_sl_show_back, true)
        val showHintIcon = typedArray.getBoolean(R.styleable.DuSearchLayout_sl_show_hint_icon, false)
        val clearIcon = typedArray.getDrawable(R.styleable.DuSearchLayout_sl_input_clear_icon)
        val showInput = typedArray.getBoolean(R.styleable.DuSearchLayout_sl_input_visibility, true)
        val alwaysShowClearIcon = typedArray.getBoolean(R.styleable.DuSearchLayout_sl_input_always_show_clear_icon, false)
        val inputHint = typedArray.getString(R.styleable.DuSearchLayout_sl_input_hint)
        val backgroundColor = typedArray.getColor(R.styleable.DuSearchLayout_sl_background_color, 0)
        val hintColor = typedArray.getColor(R.styleable.DuSearchLayout_sl_hint_color, 0)
        val iconColor = typedArray.getColor(R.styleable.DuSearchLayout_sl_icon_color, 0)
        typedArray.recycle()

        val inflateLayoutId =
            if (hasBackground)
                R.layout.common_layout_search_ds
            else
                R.layout.common_layout_search
        // Without sl_background_color the bar uses grey F5F6F8 with the background layout and
        // white otherwise.
        setBackgroundColor(if (backgroundColor == 0) ContextCompat.getColor(context,  if (hasBackground) R.color.grey_F5F6F8 else R.color.white) else backgroundColor)
        this.inflate(inflateLayoutId, true)
        // The layout was inflated as children of this view, so the binding resolves its views with
        // this as root.
        binding = CommonLayoutSearchBinding.bind(this)
        binding.searchBack.visibility= if (showBackArrow) View.VISIBLE else View.GONE
        binding.searchBack.setOnClickListener {
            handleClick(ClickType.BACK)
        }
        binding.searchCancel.visibility= if (showCancelText) View.VISIBLE else View.GONE
        binding.searchCancel.setOnClickListener {
            handleClick(ClickType.CANCEL)
        }
        binding.searchHintIcon.visibility= if (showHintIcon) View.VISIBLE else View.GONE
        binding.searchInput.isEnabled = showInput
        // Focusing the enabled input at creation runs the input's focus handling, which shows the
        // clear icon if text is already present.
        if (binding.searchInput.isEnabled) {
            binding.searchInput.requestFocus()
        }
        if (!TextUtils.isEmpty(inputHint)) {
            binding.searchInput.hint = inputHint
        }
        if (hintColor != 0) {
            binding.searchInput.setHintTextColor(hintColor)
        }
        if (iconColor != 0) {
            val compoundDrawables = binding.searchInput.compoundDrawables
            if (compoundDrawables.isNotEmpty()) {
                // Only the left compound drawable, the search glyph, is tinted; SRC_IN keeps its
                // shape and replaces its color.
                compoundDrawables[0]?.colorFilter =  PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
            }
        }
        binding.searchInput.alwaysShowClearIcon = alwaysShowClearIcon
        // A replacement icon needs bounds for the same reason as in the input's constructor, and
        // it appears at the next visibility change because the input's constructor left the right
        // slot empty.
        if (clearIcon != null && binding.searchInput.clearIcon != clearIcon) {
            binding.searchInput.clearIcon = clearIcon
            clearIcon.setBounds(
                0, 0, clearIcon.intrinsicWidth,
                clearIcon.intrinsicHeight
            )
        }
        // The input's constructor hid the icon before this flag was set, so it must be shown again
        // here.
        if (binding.searchInput.alwaysShowClearIcon) {
            binding.searchInput.setClearIconVisible(true)
        }
    }

    fun setClearIconVisible(isVisible: Boolean) {
        binding.searchInput.setClearIconVisible(isVisible)
    }

    fun setSearchHint(searchHint: String) {
        binding.searchInput.hint = searchHint
    }

    fun setInputEnable(enable: Boolean) {
        binding.searchInput.isEnabled = enable
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        binding.searchInput.setOnEditorActionListener(listener)
    }

    fun setFocusChangeListener(focusChangeListener: OnFocusChangeListener?) {
        binding.searchInput.setFocusChangeListener(focusChangeListener)
    }

    fun setAfterTextChangedListener(afterTextChanged: (Editable) -> Unit) {
        binding.searchInput.addAfterTextChangedListener(afterTextChanged)
    }

    fun setOnCancelBackListener(callback: ((ClickType) -> Boolean)?) {
        cancelBackCallback = callback
    }

    /**
     * A callback returning true consumes the click; false or no callback falls through to
     * onBackPressed, and nothing happens when the context is not itself an Activity.
     */
    fun handleClick(type: ClickType) {
        if (cancelBackCallback?.invoke(type) == true) {
            return
        }
        (context as? Activity)?.onBackPressed()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightWidth  = heightMeasureSpec
        // An AT_MOST height, as from wrap_content, is replaced by exactly 46dp; EXACTLY and
        // UNSPECIFIED specs pass through unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            newHeightWidth = MeasureSpec.makeMeasureSpec(context.dpToPx(46), MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, newHeightWidth)
    }

    companion object {
        /**
         * Zero as the default style attribute means no theme style is looked up for this view.
         */
        const val defaultValue = 0
    }
}
