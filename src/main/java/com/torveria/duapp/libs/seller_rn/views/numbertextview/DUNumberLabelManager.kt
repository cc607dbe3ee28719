/*
 * Exposes NumberRunningFontTextView to React Native as DUNumberLabel. Each prop setter writes a
 * field of the view that is read later, when the number text is built or animated. endNum is the
 * only prop that starts anything: it posts a runnable that targets the new value.
 */
package com.torveria.duapp.libs.seller_rn.views.numbertextview

import android.view.Gravity
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import app.numberview.TextAnimationRunnable

class DUNumberLabelManager : SimpleViewManager<NumberRunningFontTextView>() {
    override fun getName(): String {
        return "DUNumberLabel"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): NumberRunningFontTextView {
        return NumberRunningFontTextView(reactContext, null)
    }

    /**
     * Applied as a dip size span on the number; 0 or less leaves the view's text size as it is.
     */
    @ReactProp(name = "fontSize")
    fun setFontSize(numberRunningFontTextView: NumberRunningFontTextView, fontSize: Int) {
        numberRunningFontTextView.fontSize = fontSize
    }
    /**
     * Parsed with Color.parseColor when the text is built, so it must be a string that method
     * accepts, such as "#RRGGBB".
     */
    @ReactProp(name = "fontColor")
    fun setFontColor(numberRunningFontTextView: NumberRunningFontTextView, fontColor: String) {
        numberRunningFontTextView.fontColor = fontColor
    }

    @ReactProp(name = "fontFamily")
    fun setFontFamily(numberRunningFontTextView: NumberRunningFontTextView, fontFamily: String) {
        numberRunningFontTextView.fontFamily = fontFamily
    }

    /**
     * Number of decimal places in the formatted number; 0 or less shows none.
     */
    @ReactProp(name = "toFixed")
    fun setToFixed(numberRunningFontTextView: NumberRunningFontTextView, toFixed: Int) {
        numberRunningFontTextView.toFixed = toFixed
    }

    /**
     * Sets the value the next animation starts from.
     */
    @ReactProp(name = "startNum")
    fun setStartNum(numberRunningFontTextView: NumberRunningFontTextView, startNum: Float) {
        numberRunningFontTextView.currentNum = startNum
    }

    @ReactProp(name = "endNum")
    fun setEndNum(numberRunningFontTextView: NumberRunningFontTextView, endNum: Float) {
        // Gravity is set to centered each time endNum is applied.
        numberRunningFontTextView.gravity = Gravity.CENTER
        // Kept on the view so onDetachedFromWindow can remove it from the queue if it has not run
        // yet.
        numberRunningFontTextView.endNumRunnable = TextAnimationRunnable(numberRunningFontTextView, endNum)
        // Posting makes the runnable run after this setter returns rather than inside it.
        numberRunningFontTextView.post(numberRunningFontTextView.endNumRunnable!!)
    }

    @ReactProp(name = "duration")
    fun setDuration(numberRunningFontTextView: NumberRunningFontTextView, duration: Float) {
        // Multiplied by 1000 and truncated to a Long, since ValueAnimator durations are in
        // milliseconds; e.g. 1.5 becomes 1500.
        numberRunningFontTextView.duration = ((duration * 1000).toLong())
    }

    @ReactProp(name = "numberOfLines")
    fun setNumberOfLines(numberRunningFontTextView: NumberRunningFontTextView, numberOfLines: Int) {
        numberRunningFontTextView.maxLines = numberOfLines
    }

    @ReactProp(name = "text")
    fun setText(numberRunningFontTextView: NumberRunningFontTextView, text: String) {
        numberRunningFontTextView.setText(text)
    }

    @ReactProp(name = "suffixText")
    fun setSuffixText(numberRunningFontTextView: NumberRunningFontTextView, suffixText: String) {
        // When not empty, appended after the number with its own size, color and typeface taken
        // from the three suffix props.
        numberRunningFontTextView.suffixText = suffixText
    }

    @ReactProp(name = "suffixTextFontSize")
    fun setSuffixTextFontSize(numberRunningFontTextView: NumberRunningFontTextView, suffixTextFontSize: Int) {
        numberRunningFontTextView.suffixTextFontSize = suffixTextFontSize
    }

    @ReactProp(name = "suffixTextFontColor")
    fun setSuffixTextFontColor(numberRunningFontTextView: NumberRunningFontTextView, suffixTextFontColor: String) {
        numberRunningFontTextView.suffixTextFontColor = suffixTextFontColor
    }

    @ReactProp(name = "suffixTextFontFamily")
    fun setSuffixTextFontFamily(numberRunningFontTextView: NumberRunningFontTextView, suffixTextFontFamily: String) {
        numberRunningFontTextView.suffixTextFontFamily = suffixTextFontFamily
    }
}
