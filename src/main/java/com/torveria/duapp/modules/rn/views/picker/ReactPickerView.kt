/*
 * Adds text styling and touch and layout handling to the wheel picker for use from React Native.
 * Font family, style and text size are stored and applied to existing wheels, and through the
 * createWheelView override to wheels created later. A typeface is only resolved once a family has
 * been set. Each layout request also posts a measure and layout pass at the current bounds.
 */
package com.torveria.duapp.modules.rn.views.picker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.facebook.react.uimanager.events.NativeGestureUtil
import com.facebook.react.views.text.ReactFontManager
import com.bigkoo.pickerview.lib.WheelView

class ReactPickerView(context: Context, attr: AttributeSet?, style: Int)
    : FlexPickerView(context, attr, style) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Measuring with EXACTLY specs at the current width and height, then laying out at the current
     * edges, positions wheels added or restyled later without changing this view's own frame.
     */
    private val layoutRunnable: (() -> Unit)? = {
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        layout(left, top, right, bottom)
    }

    private var fontFamily: String? = null
    /**
     * Takes effect only together with fontFamily; with no family set, getFont and updateTypeface
     * resolve nothing.
     */
    private var fontStyle: Int = Typeface.NORMAL
    private fun getFont(): Typeface? {
        return fontFamily?.let {
            ReactFontManager.getInstance()
                .getTypeface(it, fontStyle, context.assets)
        }
    }

    /**
     * Null until set; while null, new wheels keep the WheelView's own text size.
     */
    private var textSize: Float? = null

    override fun createWheelView(columnIndex: Int): WheelView {
        val wheelView = super.createWheelView(columnIndex)
        textSize?.apply {
            wheelView.setTextSize(this)
        }
        getFont()?.apply {
            wheelView.setTypeface(this)
        }
        return wheelView
    }

    fun updateTypeface() {
        val font = fontFamily?.let {
            ReactFontManager.getInstance()
                .getTypeface(it, fontStyle, context.assets)
        }
        font?.run {
            for (view in mWheelViews) {
                view.setTypeface(this)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Lets React Native's touch handling know a native gesture has begun; whether to
            // intercept is still decided by the base class.
            NativeGestureUtil.notifyNativeGestureStarted(this, ev)
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun requestLayout() {
        super.requestLayout()
        // Measure and lay out again with the current bounds once the request is handled; the
        // base constructor's addView calls this before the runnable is initialized
        layoutRunnable?.let { post(it) }
    }

    fun setFontFamily(fontFamily: String) {
        this.fontFamily = fontFamily
        updateTypeface()
    }

    fun setFontStyle(fontStyle: Int) {
        this.fontStyle = fontStyle
        updateTypeface()
    }

    fun setTextSize(textSize: Float) {
        this.textSize = textSize
        for (view in mWheelViews) {
            view.setTextSize(textSize)
        }
    }
}
