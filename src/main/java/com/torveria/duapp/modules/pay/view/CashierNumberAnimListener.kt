/*
 * Formats each frame of a float ValueAnimator with the view's decimalFormat and writes it to the
 * view's text. With animEnabled set, the integer part also gets comma grouping by reversing its
 * digits, cutting them into threes and reversing back, and each frame is logged.
 */
package com.torveria.duapp.modules.pay.view

import android.animation.ValueAnimator

import app.log2.AppLogger

class CashierNumberAnimListener(val view: CashierNumberRunningTextView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values; any other type makes this cast throw.
        val value = animation.animatedValue as Float
        // Remains "0" when decimalFormat is null, so every frame then shows 0.
        var formatDouble = 0.toString()
        if (view.decimalFormat != null) {
            // Going through the float's text keeps its shortest decimal form, so 0.1f formats as
            // 0.1 instead of 0.10000000149011612.
            formatDouble =
                view.decimalFormat!!.format(value.toString().toDouble()).toString()
        }
        if (view.animEnabled) {
            val pointIndex = formatDouble.indexOf('.')
            val fraction = if (pointIndex < 0) "" else formatDouble.substring(pointIndex)
            val reverse = StringBuilder(formatDouble.substring(0, formatDouble.length - fraction.length)).reverse().toString()
            if (reverse != "0") {
                // Group the reversed text in threes, separated by commas
                var processStr = ""
                // Only the integer part is grouped. "1234.5" has the integer part "1234", reversed
                // "4321", which becomes "432,1" and then "1,234" after reversing back.
                for (i in 0 until reverse.length / 3 + 1) {
                    val end = i * 3 + 3
                    processStr = if (end > reverse.length) {
                        processStr.plus(reverse.substring(i * 3, reverse.length))
                    } else processStr + reverse.substring(i * 3, end) + ","
                }
                // When the digit count is a multiple of three, the last full chunk leaves a
                // trailing comma: "321" becomes "321,", and the final pass adds only an empty
                // string, so the comma is cut here.
                if (processStr.endsWith(",")) {
                    processStr = processStr.substring(0, processStr.length - 1)
                }
                processStr = StringBuilder(processStr).reverse().toString()
                // Appending the decimal part turns "1,234" into "1,234.5".
                formatDouble = processStr.plus(fraction)
            }
            view.text = formatDouble
            AppLogger.info("CashierNumberRunningTextView正在动画isAnimRunning = " + view.isAnimRunning + "  " + view.animator + " formatStr= " + formatDouble)
        } else {
            view.text = formatDouble
        }
    }
}
