/*
 * Shows a checkbox as an icon-font glyph rather than a drawable. The Checkable state lives in a
 * private flag. setChecked and setEnabled call refreshDrawableState, and drawableStateChanged then
 * swaps the text between the checked and unchecked glyph strings. The orange color list and an
 * 18dp size are set at construction.
 */
package com.torveria.duapp.libs.du_finance_widgets.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Checkable
import androidx.core.content.ContextCompat
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.IconFontTextView

class FinanceCheckBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : IconFontTextView(context, attrs, defStyle), Checkable {

    private var checked = false
    private var lastTextResId: Int = 0


    /**
     * Asks for one extra slot so the checked attribute fits when merged into the array; an
     * unchecked view keeps only the parent's states.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, checkedState)
        }
        return drawableState
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val textResId by lazy {
            setTextColor(ContextCompat.getColorStateList(context, R.color.duimall_orange))
            if (checked) R.string.icon_checked else R.string.icon_uncheck
        }
        // Comparing with the last applied resource skips setText when the glyph is unchanged.
        // lastTextResId starts at 0, so the first state change always sets a glyph.
        if (textResId != lastTextResId) {
            lastTextResId = textResId
            setText(lastTextResId)
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(newState: Boolean) {
        if (newState != checked) {
            checked = newState
            refreshDrawableState()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        refreshDrawableState()
    }

    override fun toggle() {
        setChecked(!checked)
    }

    companion object {
        private val checkedState = intArrayOf(android.R.attr.state_checked)
    }

    init {
        setTextColor(ContextCompat.getColorStateList(context, R.color.duimall_orange))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
    }
}
