/*
 * Frame view that inflates a fixed layout, binds it, and holds the callback that
 * FinanceMarketButtonClickListener invokes with the tapped Button.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.market

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.torveria.duapp.modules.financialstagesdk.databinding.ViewFinanceMarketCommonDialogButtonBinding
import com.torveria.duapp.modules.financialstagesdk.model.Button

class FinanceMarketCommonDialogButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val binding: ViewFinanceMarketCommonDialogButtonBinding

    init {
        val view = LayoutInflater.from(context).inflate(2131494499, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The cast throws ClassCastException if the inflated root is not a LinearLayout.
        val layout = view as LinearLayout
        binding = ViewFinanceMarketCommonDialogButtonBinding.bind(view)
    }

    /**
     * While null, clicks only get tracked. A replacement applies from the next click, because the
     * click listener reads this field each time.
     */
    var listener: ((Button) -> Unit)? = null

    fun setOnButtonClickListener(listener: (Button) -> Unit) {
        this.listener = listener
    }

}
