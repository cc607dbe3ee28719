/*
 * The same Checkable image view as MallImageCheckBox, with a different starting image. Toggling
 * flips a private flag, and onCreateDrawableState adds state_checked on the next drawable-state
 * refresh, so state-aware drawables and selectors can react to it.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import com.torveria.duapp.modules.du_mall_common.R

class MallImageCheckBoxV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr),
    Checkable {
    private var checked = false

    init {
        setImageResource(R.drawable.ic_du_mall_checkbox_selected_v2)
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The +1 reserves the array slot that mergeDrawableStates fills with state_checked when
        // the view is checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // The refresh runs only when the value actually changes, so repeated calls with the same
        // value are ignored.
        if (checked != this.checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        setChecked(!checked)
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

}
