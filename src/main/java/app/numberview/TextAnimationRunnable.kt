/*
 * Brings a number text view to the target value. When the value is already shown, it only redraws
 * the text. Otherwise it cancels the view's pending update, redraws the current number, treating
 * null as 0, and posts a NumberAnimRunnable after delayMillis.
 */
package app.numberview

import com.torveria.duapp.libs.seller_rn.views.numbertextview.NumberRunningFontTextView

class TextAnimationRunnable(
    val textView: NumberRunningFontTextView,
    val target: Float
) : Runnable {

    val delayMillis: Long = 500L

    override fun run() {
        val view = textView
        val target = target
        if (target == view.currentNum) {
            view.setText(view.buildSpannableText(target))
        } else if (delayMillis > 0) {
            // Removing the previous runnable first keeps at most one pending animation per view.
            view.updateRunnable?.let { view.removeCallbacks(it) }
            view.setText(view.buildSpannableText(view.currentNum ?: 0f))
            val animRunnable = NumberAnimRunnable(view, target)
            view.updateRunnable = animRunnable
            view.postDelayed(animRunnable, delayMillis)
        } else {
            view.animateToNum(target)
        }
    }
}
