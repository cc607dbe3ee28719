/*
 * Bold span that paints price text red. On API 28 and above it applies the text view's typeface at
 * the given font weight, and older versions fall back to fake bold.
 */
package com.torveria.duapp.modules.du_mall_common.product.channel

import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melnetec.seller.R

class PriceStyleSpan(
    private val textView: TextView,
    private val fontWeight: Int,
    private val owner: ChannelItemView
) : StyleSpan(Typeface.BOLD) {
    override fun updateDrawState(ds: TextPaint?) {
        super.updateDrawState(ds)
        // Font-weight typefaces are available from API 28, so older devices get only synthetic
        // bold.
        if (Build.VERSION.SDK_INT >= 28) {
            textView.typeface.run {
                ds?.typeface = TypefaceHelper.withWeight(this, fontWeight)
            }
        } else {
            ds?.isFakeBoldText = true
        }
        ds?.color = ContextCompat.getColor(owner.context, R.color.common_FF3F3F)
    }
}
