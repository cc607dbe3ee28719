/*
 * Shows a number formatted to a fixed count of decimal places, with an optional suffix, as styled
 * spannable text. buildSpannableText formats and styles the number using the fields set through
 * the view manager. animateToNum runs a ValueAnimator from currentNum to a new value, with
 * listeners that receive this view, and records the new value at once. onDetachedFromWindow drops
 * queued runnables and stops the animator so nothing fires after the view leaves the window.
 */
package com.torveria.duapp.libs.seller_rn.views.numbertextview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import com.torveria.duapp.common.extension.isNotEmpty
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.modules.financialstagesdk.ui.activity.AnimatedValueUpdateListener
import app.font.TypefaceLoader
import app.numberview.NumberAnimListener
import app.numberview.NumberAnimRunnable
import app.numberview.TextAnimationRunnable
import java.text.DecimalFormat

class NumberRunningFontTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FontText(context, attrs) {

    /**
     * Current or last animation; replaced on each animateToNum, and its listeners are removed on
     * detach.
     */
    var animator: ValueAnimator? = null

    /**
     * In this class it is only removed from the message queue on detach.
     */
    var updateRunnable: NumberAnimRunnable? = null

    var endNumRunnable: TextAnimationRunnable? = null
    var duration: Long = 0
    /**
     * Start value for the next animation; null starts from 0.
     */
    var currentNum: Float? = null

    /**
     * Size in dip for the number; 0 or less adds no size span.
     */
    var fontSize = 0

    var fontColor: String = "#000000"

    var fontFamily: String = ""

    var toFixed: Int = 0

    var suffixText = ""

    var suffixTextFontSize = 0

    var suffixTextFontFamily = ""

    var suffixTextFontColor = ""

    private fun getPattern(): String {
        // Integer pattern with no grouping; the final 0 forces at least one digit, so 0.4 with
        // toFixed 0 gives "0".
        var pattern = "###################0"
        if (toFixed > 0) {
            // Adds a point and toFixed zeros; toFixed 2 gives a pattern ending in "0.00", so
            // 3.14159 formats as 3.14.
            val sb = StringBuilder("###################0.")
            for (i in 0 until toFixed) {
                sb.append("0")
            }
            pattern = sb.toString()
        }
        return pattern
    }


    /**
     * 将数字根据其精确度，生成带小数点的字符串
     */
    private fun generateStringFromNum(num: Float): String {
        // DecimalFormat rounds HALF_EVEN by default and takes the decimal separator from the
        // default locale, so 2.5 with no decimals becomes "2".
        val decimalFormat = DecimalFormat(getPattern())
        return decimalFormat.format(num)
    }

    /**
     * 将数字进行格式化、添加尾部富文本
     */
    fun buildSpannableText(num: Float): SpannableString {
        val numStr = generateStringFromNum(num)
        // With a suffix, the number-wide spans cover the whole text first, then the suffix spans
        // are set over the suffix range only.
        return if (suffixText.isNotEmpty()) {
            val fullText = numStr + suffixText
            val spannableText = SpannableString(fullText)
            spannableText.setSpan(
                ForegroundColorSpan(Color.parseColor(fontColor)),
                0, fullText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            applyFontSizeSpan(this, spannableText, fontSize, 0, fullText.length)
            if (fontFamily.isNotEmpty()) {
                TypefaceLoader.getInstance(context).getTypeface(fontFamily)?.let {
                    spannableText.setSpan(
                        it,
                        0, fullText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }

            // The suffix range starts where the number string ends.
            spannableText.setSpan(
                ForegroundColorSpan(Color.parseColor(suffixTextFontColor)),
                numStr.length, fullText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            applyFontSizeSpan(this, spannableText, suffixTextFontSize, numStr.length, fullText.length)
            if (suffixTextFontFamily.isNotEmpty()) {
                TypefaceLoader.getInstance(context).getTypeface(suffixTextFontFamily)?.let {
                    spannableText.setSpan(
                        it,
                        numStr.length, fullText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }

            spannableText
        } else {
            val spannableText = SpannableString(numStr)
            spannableText.setSpan(
                ForegroundColorSpan(Color.parseColor(fontColor)),
                0, numStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            applyFontSizeSpan(this, spannableText, fontSize, 0, numStr.length)
            if (fontFamily.isNotEmpty()) {
                TypefaceLoader.getInstance(context).getTypeface(fontFamily)?.let {
                    spannableText.setSpan(it, 0, numStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            spannableText
        }
    }

    fun animateToNum(endNum: Float) {
        if (animator != null) {
            // Listeners are removed before cancel so the old animation's cancel and end callbacks
            // do not reach them.
            animator?.removeAllUpdateListeners()
            animator?.removeAllListeners()
            // 如果当前的 animator 有正在执行的动画，取消它
            if (animator!!.isRunning) {
                animator!!.cancel()
            }
        }
        try {
            // A null currentNum starts the animation from 0.
            animator = ValueAnimator.ofFloat(currentNum ?: 0f, endNum)
            animator?.duration = (duration)
            animator?.addUpdateListener(AnimatedValueUpdateListener(this, 1))
            animator?.addListener(
                NumberAnimListener(this, endNum)
            )
            animator?.start()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            // 转换失败。直接将文本置为最终 Num
            text = buildSpannableText(endNum)
        }

        // Set right after the animation starts, or after the final text is shown, so the next call
        // starts from this target rather than the value on screen.
        currentNum = endNum
    }

    companion object {
        const val defaultFlag = Spanned.SPAN_INCLUSIVE_INCLUSIVE

        /**
         * Adds a dip AbsoluteSizeSpan over start..end only when fontSize is positive, so 0 keeps
         * the view's own size.
         */
        fun applyFontSizeSpan(view: NumberRunningFontTextView, text: SpannableString, fontSize: Int, start: Int, end: Int) {
            if (fontSize > 0) {
                text.setSpan(
                    AbsoluteSizeSpan(fontSize, true),
                    start, end, defaultFlag
                )
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Drops runnables still queued so they do not run after detach.
        if (updateRunnable != null) {
            removeCallbacks(updateRunnable)
        }
        updateRunnable = null

        if (endNumRunnable != null) {
            removeCallbacks(endNumRunnable)
        }
        endNumRunnable = null

        // Same listener removal and cancel as in animateToNum; the animator reference itself is
        // kept.
        if (animator != null) {
            animator?.removeAllUpdateListeners()
            animator?.removeAllListeners()
            // 如果当前的 animator 有正在执行的动画，取消它
            if (animator!!.isRunning) {
                animator!!.cancel()
            }
        }
    }

}
