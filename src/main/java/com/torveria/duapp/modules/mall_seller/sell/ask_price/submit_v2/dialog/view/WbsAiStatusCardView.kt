/*
 * Card that switches between a loading look and a done look by changing which child views of its
 * inflated layout are visible.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsAiStatusCardBinding

class WbsAiStatusCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State {
        LOADING, DONE
    }

    val binding: LayoutWbsAiStatusCardBinding

    init {
        // The layout is inflated without attaching and then added by hand. Its root keeps the
        // layout params its layout declares, resolved against this FrameLayout.
        binding = LayoutWbsAiStatusCardBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setState(state: State) {
        // LOADING leaves ivStatusLoadingGif as it is, while DONE hides it along with the icon and
        // the loading text.
        when (state) {
            State.LOADING -> {
                binding.ivStatusLoadingIcon.isVisible = true
                binding.tvStatusLoadingText.isVisible = true
                binding.tvStatusDone.isVisible = false
            }

            State.DONE -> {
                binding.ivStatusLoadingGif.isVisible = false
                binding.tvStatusLoadingText.isVisible = false
                binding.ivStatusLoadingIcon.isVisible = false
                binding.tvStatusDone.isVisible = true
            }
        }
    }
}
