/*
 * Shows one compensation summary entry as two texts: the constructor inflates a fixed layout into
 * this frame and binds it, and setDataToView then puts the item's title on the left and its value
 * on the right.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsCompensationOverallViewBinding
import com.torveria.duapp.modules.financialstagesdk.model.CompensatorySummaryListItem

/**
 * 代偿概览
 */
class CompensationOverallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val binding: LayoutFsCompensationOverallViewBinding

    init {
        // Inflated without attaching, so the root gets layout params generated by this frame, then
        // added by hand.
        val view = LayoutInflater.from(context).inflate(2131493965, this, false)
        addView(view)
        // Both text views are looked up before binding, so a layout lacking either one fails at
        // construction with a NullPointerException that names the missing id.
        val tvLeft = ViewBindings.findChildViewById<TextView>(view, R.id.tvLeft)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvLeft))
        val tvRight = ViewBindings.findChildViewById<TextView>(view, R.id.tvRight)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvRight))
        binding = LayoutFsCompensationOverallViewBinding.bind(view)
    }

    fun setDataToView(data: CompensatorySummaryListItem) {
        binding.tvLeft.text = data.title
        binding.tvRight.text = data.value
    }
}
