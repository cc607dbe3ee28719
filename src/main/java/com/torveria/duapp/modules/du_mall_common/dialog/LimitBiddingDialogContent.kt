/*
 * A FrameLayout that inflates the bidding-limit layout into itself and fills its text view with
 * one colored text run. Callers build the view, then call setContent with the message to show.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.torveria.duapp.common.utils.SpannableTextBuilder
import com.torveria.duapp.modules.du_mall_common.databinding.DialogLimitBiddingBinding

class LimitBiddingDialogContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built with attachToParent set to true, so the inflated layout is already a child of this
     * FrameLayout and needs no addView.
     */
    @JvmField
    val binding: DialogLimitBiddingBinding =
        DialogLimitBiddingBinding.inflate(LayoutInflater.from(context), this, true)

    fun setContent(content: String) {
        binding.tvContent.let {
            // A new builder is made on every call, so each setContent starts again from the given
            // text alone.
            val builder = SpannableTextBuilder(it, true)
            builder.textSize = 16f
            builder.appendSpan(
                content,
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        2131099906
                    )
                )
            )
            // Runs last, after the text size and the color span are set on the builder.
            builder.apply()
        }
    }
}
