/*
 * Turns text and a list of highlight ranges into styled, immutable spanned text. Each range gives
 * a start, length, color string and bold flag. Invalid ranges are dropped, the rest clamped to the
 * text and colored, bold ones painted bold, then a caller hook runs.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.torveria.duapp.modules.du_mall_common.utils.ColorParser

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HighLightModel(
    val startIndex: Int = 0,
    val length: Int = 0,
    val color: String? = null,
    val isBold: Boolean = false,
) : Parcelable {
    /**
     * Exclusive end, e.g. start 2 and length 3 give 5.
     */
    fun endIndex() = startIndex + length

    /**
     * Needs a non-blank color, non-negative start and positive length; the color is not parsed
     * here.
     */
    fun isValida(): Boolean =
        color.isNullOrBlank().not() && startIndex >= 0 && length > 0

}

fun CharSequence?.attachHighLights(
    highLights: List<HighLightModel>?,
    defaultColor: Int = 0,
    extraAction: (SpannableStringBuilder.() -> Unit)? = null,
): CharSequence? {
    // Null text yields null.
    this ?: return null
    val spannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(this)
    val textLength = spannableStringBuilder.length

    highLights?.filter { it.isValida() }?.forEach { highLight ->
        val beginIndex =
            highLight.startIndex.coerceAtMost(textLength).coerceAtLeast(0)

        // With text length 4, start 2 and length 10 the range becomes 2 to 4; start 6 clamps to 4
        // to 4, which is skipped as empty.
        val endIndex =
            highLight.endIndex().coerceAtMost(textLength).coerceAtLeast(beginIndex)


        if (endIndex > beginIndex) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    ColorParser.parseColorOrDefault(
                        defaultColor,
                        highLight.color
                    )
                ),
                beginIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Bold uses a ClickableSpan with an empty onClick; updateDrawState repeats the color
            // and clears the link underline the base class sets.
            if (highLight.isBold) {
                spannableStringBuilder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {}

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isFakeBoldText = true
                        ds.color = ColorParser.parseColorOrDefault(
                            defaultColor,
                            highLight.color
                        )
                        ds.isUnderlineText = false
                    }
                }, beginIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }
    // Runs after all highlights, so it can add or override spans.
    extraAction?.let {
        it.invoke(spannableStringBuilder)
    }
    // Copies the builder, so later edits to it don't change the result.
    return SpannedString(spannableStringBuilder)
}
