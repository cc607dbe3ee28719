/*
 * Checkable icon-font text view whose glyph and text colour follow its checked state. setChecked
 * and setEnabled refresh the drawable state. onCreateDrawableState then adds state_checked when
 * the box is checked, and drawableStateChanged picks the glyph and colour. Fixed-colour mode
 * replaces both with one colour and one glyph, ignoring checked.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Checkable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.widget.font.IconFontTextView

class MallCheckBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : IconFontTextView(context, attrs, defStyle), Checkable {

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
    }

    private var checked = false
    /**
     * Last text resource applied. drawableStateChanged compares against it to skip setText when
     * the glyph is unchanged; starting at 0 makes the first state change always set text.
     */
    private var textResId = 0
    private var fixedColorMode = false
    @ColorRes
    private var fixedColorRes = 2131099956

    init {
        val textColor = ContextCompat.getColorStateList(context, getColorStateRes())
        setTextColor(textColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }

    /**
     * Returns the first colour-state resource only when the remote switch is on and the secure
     * setting high_text_contrast_enabled reads 1. A missing setting counts as 0 and gives the
     * second resource.
     */
    private fun getColorStateRes(): Int {
        // 版本控制开关，默认打开
        val checkConfigSwitch =
            RemoteConfigHelper.getBoolean("mall_module", "563_mall_checkbox_color", true)
        return when {
            checkConfigSwitch && Settings.Secure.getInt(
                context.contentResolver,
                "high_text_contrast_enabled",
                0
            ) == 1 -> 2131099999
            else -> 2131099998
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // The colour list is resolved again on every state change, so a change to the remote
        // switch or the secure setting shows on the next refresh.
        val nextResId = if (!fixedColorMode) {
            val textColor = ContextCompat.getColorStateList(context, getColorStateRes())
            setTextColor(textColor)
            if (checked) {
                2131757352
            } else {
                2131757379
            }
        } else {
            setTextColor(ContextCompat.getColor(context, fixedColorRes))
            2131757358
        }
        if (nextResId != textResId) {
            setText(nextResId.also { textResId = it})
        }
    }

    /** The colour of fixed-colour mode (a colour resource). */
    @ColorRes
    fun getFixedColorRes(): Int = fixedColorRes

    fun setFixedColorRes(@ColorRes colorRes: Int) {
        fixedColorRes = colorRes
    }

    /** Turns fixed-colour mode on or off; callers refresh the drawable state to show it. */
    fun setFixedColorMode(fixedColorMode: Boolean) {
        this.fixedColorMode = fixedColorMode
    }

    override fun isChecked(): Boolean = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for state_checked, which mergeDrawableStates writes into the
        // returned array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // An unchanged value returns without refreshing, so repeated calls with the same value do
        // nothing.
        if (checked != this.checked) {
            this.checked = checked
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

}
