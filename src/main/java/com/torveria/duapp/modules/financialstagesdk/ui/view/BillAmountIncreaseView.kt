/*
 * Inflates a layout resource into this FrameLayout and exposes its view binding so callers can
 * fill the fields.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsBillAmountIncreaseViewBinding

class BillAmountIncreaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot false and then calling addView attaches the root once, and the
     * binding wraps that same inflated root.
     */
    val binding: LayoutFsBillAmountIncreaseViewBinding =
        LayoutFsBillAmountIncreaseViewBinding.bind(LayoutInflater.from(context).inflate(2131493955, this, false).also {
            addView(it)
        })
}
