/*
 * Draws text from a TextLayout supplied from outside instead of laying text out itself, after
 * painting an optional CanvasDrawer underlay. setTextLayout swaps the layout, calls
 * afterTextChanged on each registered TextWatcher with a copy of the new text, then redraws.
 * setCustomViewText instead asks the current layout to recreate itself from new text and does not
 * notify watchers. Drawing passes the component's background content bounds, which may be null,
 * along with this view to the layout.
 */
package com.torveria.duapp.hawk.render.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import app.event.RenderComponentBase
import com.torveria.duapp.hawk.render.CanvasDrawer
import com.torveria.duapp.hawk.render.view.text.TextLayout

class HawkStaticTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), ComponentHost {

    private var componentInstance: RenderComponentBase<*, *>? = null

    override fun getComponentInstance(): RenderComponentBase<*, *>? = componentInstance

    override fun setComponentInstance(hwViewHost: RenderComponentBase<*, *>?) {

        componentInstance = hwViewHost

    }

    private var textLayout: TextLayout? = null
    private var drawHook : CanvasDrawer? = null
    /**
     * Only setTextLayout notifies these watchers; callers add and remove entries on the list
     * directly.
     */
    val watchers = ArrayList<TextWatcher>()

    override fun bindDrawHook(drawHook: CanvasDrawer) {
        this.drawHook = drawHook
    }

    fun getCustomViewText(): CharSequence{
        // Returns an empty builder while no layout is set, so callers never receive null.
        return textLayout?.charSequence ?: kotlin.text.StringBuilder()
    }

    override fun onDraw(canvas: Canvas) {
        drawHook?.drawUnderlay(canvas)
        // The underlay is drawn before the text so the text sits on top.
        textLayout?.draw(canvas, this@HawkStaticTextView.componentInstance?.backgroundManager?.contentBounds, this@HawkStaticTextView)
    }

    fun setCustomViewText(text: CharSequence?) {
        // Null text changes nothing; non-null text with no layout yet skips the recreate but still
        // requests a redraw.
        if (text != null) {
            textLayout?.reCreate(text)
            invalidate()
        }
    }

    fun setTextLayout(layout: TextLayout) {
        this.textLayout = layout
        this.watchers.forEach {
            // Each watcher gets its own SpannableStringBuilder copy, so a watcher editing it does
            // not touch the layout's text.
            it.afterTextChanged(SpannableStringBuilder(layout.charSequence))
        }
        invalidate()
    }

    fun setContentRect(rect: RectF) {}
    fun setLinearGradient(linearGradient: LinearGradient) {}
}
