/*
 * Icon-font checkbox that shows one of two text resources depending on its checked state.
 * setChecked and setEnabled call refreshDrawableState, and onCreateDrawableState adds
 * state_checked when the box is checked. drawableStateChanged then re-applies the text color and
 * changes the text only when the chosen resource differs from the last one shown.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import androidx.core.content.ContextCompat
import com.torveria.duapp.common.widget.font.IconFontTextView

/**
 * des: 确认标识
 */
class FsCheckBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IconFontTextView(context, attrs, defStyleAttr), Checkable {

    /**
     * Indicates the state of the checkbox.
     */
    @JvmField var checked = false

    /**
     * Color and 16dp size are applied up front, so the view is styled before any drawable state
     * change happens.
     */
    init {
        setTextColor(ContextCompat.getColorStateList(context, 2131100383))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
    }


    /**
     * Zero never matches a valid resource id, so the first state change always sets the text.
     */
    private var lastTextResId = 0

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // The block runs on the first value read just below, so the color is re-applied on every
        // drawable state change.
        val textResId = lazy {
            setTextColor(ContextCompat.getColorStateList(context, 2131100383))
            when {
                isChecked -> 2131757174
                else -> 2131757201
            }
        }

        // Setting the text only when the resource changes avoids resetting it on press or focus
        // state changes.
        if (textResId.value != lastTextResId) {
            lastTextResId = textResId.value
            setText(lastTextResId)
        }
    }


    override fun setChecked(checked: Boolean) {
        // Equal values return early, so no redundant drawable refresh is requested.
        if (checked != this.checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean {
        return this.checked
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        // One extra slot is reserved so state_checked can be merged into the array without
        // overflowing it.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, checkedStateSet)
        }
        return drawableState
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        refreshDrawableState()
    }

    companion object {
        private val checkedStateSet = intArrayOf(
            android.R.attr.state_checked
        )
    }
}
