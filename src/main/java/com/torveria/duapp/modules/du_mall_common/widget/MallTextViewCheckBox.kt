/*
 * A ConstraintLayout that acts as a Checkable. setChecked and setEnabled trigger a drawable-state
 * refresh, and drawableStateChanged then recolors and retitles iftView from the checked and
 * enabled flags. tvTip holds the caller's text.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.torveria.duapp.modules.du_mall_common.databinding.ViewTextCheckBoxBinding

class MallTextViewCheckBox @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs,defStyleAttr),
    Checkable{
    internal val binding = ViewTextCheckBoxBinding.inflate(LayoutInflater.from(context), this, true);
    private var currentTextRes = 0
    private var checked = false
    // Picks one of three colors: one when disabled, and otherwise one for checked and one for
    // unchecked.
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        binding.iftView.setTextColor(
            ContextCompat.getColor(
                context,
                if (isEnabled) if (checked) 2131099834 else 2131099921 else 2131099943
            )
        )
        // currentTextRes starts at 0, so the first pass always sets the text. Later passes set it
        // only when the checked state flips.
        val resId = if (checked) 2131755697 else 2131755725
        if (resId != currentTextRes) {
            currentTextRes = resId
            binding.iftView.setText(resId)

        }


    }

    fun setText(text:String){
        binding.tvTip.text = text
    }

    fun getText():String{
        return binding.tvTip.text.toString()
    }



    fun getTextView():TextView{
        return binding.tvTip
    }


    override fun isChecked(): Boolean {
        return checked;
    }

    // Reserves one extra slot so state_checked can be merged in, which lets child or background
    // selectors react to checking.
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, checkedState)
        }
        return drawableState
    }

    // Refreshes only on a real change, so repeated calls with the same value do no work.
    override fun setChecked(checked: Boolean) {
        if (checked != this.checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.iftView.isEnabled = enabled
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !checked
    }

    companion object {
        private val checkedState: IntArray = intArrayOf(android.R.attr.state_checked)
    }

}
