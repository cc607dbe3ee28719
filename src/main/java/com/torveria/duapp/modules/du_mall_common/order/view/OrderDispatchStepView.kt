/*
 * Frame that inflates the dispatch step layout into itself. When the view is detached and
 * SafetyUtil.isObjectSafe(context) returns false, it recycles the bar bitmap of every step child
 * and clears the reference.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.forEach
import com.torveria.duapp.modules.du_mall_common.databinding.ItemOrderDispatchStepViewBinding
import app.safety.SafetyUtil

//订单将卖家寄出和卖家寄出和已发货
class OrderDispatchStepView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    val binding: ItemOrderDispatchStepViewBinding

    init {
        // Inflated with attachToRoot false and then added explicitly, so the binding root becomes
        // a child of this frame.
        binding = ItemOrderDispatchStepViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Each child of llSteps must be an OrderShippingStepView, or the cast throws during
        // detach.
        if (!SafetyUtil.isObjectSafe(context)) {
            if (binding.llSteps.childCount > 0) {
                binding.llSteps.forEach {
                    val stepView = it as OrderShippingStepView
                    val bitmap = stepView.barImage
                    // Skips null or already recycled bitmaps; barImage is set to null in every
                    // case.
                    if (bitmap != null && !bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    stepView.barImage = null
                }
            }
        }
    }
}
