/*
 * An image view that acts as a checkbox by implementing Checkable: it stores a checked flag, and
 * each real change makes Android rebuild the drawable state, to which onCreateDrawableState adds
 * state_checked while the flag is set. A drawable that reacts to state_checked can then follow the
 * flag without any extra code.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import com.torveria.duapp.modules.du_mall_common.R

class MallImageCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr),
    Checkable {


    private var checked = false

    init {
        setImageResource(R.drawable.ic_du_mall_checkbox_normal)
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slot holds state_checked, which mergeDrawableStates writes into the spare room
        // after the states the superclass adds.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value again changes nothing, so no drawable state is rebuilt.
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
