/*
 * Shows a countdown as three two-digit text fields filled from a whole number of seconds passed in
 * by callers, and inflates and attaches its layout once at construction.
 */
package com.torveria.duapp.modules.du_mall_account.growth.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.router.ServiceLocator
import com.torveria.duapp.modules.du_mall_account.databinding.LayoutDiscountCountdownViewBinding

class DiscountCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutDiscountCountdownViewBinding

    init {
        binding = LayoutDiscountCountdownViewBinding.inflate(LayoutInflater.from(context), this, true)
        ServiceLocator.getSearchService().onViewCreated()
    }

    /**
     * 设置秒
     */
    fun setCountDownSeconds(totalSeconds: Int) {
        // Negative input is clamped to zero, so every field shows "00" instead of a minus sign.
        val seconds = totalSeconds.coerceAtLeast(0)
        val day = seconds / 3600
        val hour = (seconds % 3600) / 60
        val minute = seconds % 60
        // For 3725 seconds the fields read 01, 02 and 05. The first field is not capped, so 360000
        // seconds prints 100.
        binding.tvHour.text = String.format("%02d", day)
        binding.tvMinute.text = String.format("%02d", hour)
        binding.tvSecond.text = String.format("%02d", minute)
    }
}
