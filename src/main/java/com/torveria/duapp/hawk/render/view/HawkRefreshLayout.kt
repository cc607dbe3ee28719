/*
 * Hosts a pull-to-refresh container built on DuSmartLayout that also holds a RenderComponentBase.
 * Construction installs a header made by the shared SmartRefreshLayout header creator, so that
 * creator must be set before any instance is built. A bound CanvasDrawer paints its underlay in
 * dispatchDraw before the children draw. The clipping callbacks are no-ops, and
 * removeClippedSubviews reports true whatever the setter receives.
 */
package com.torveria.duapp.hawk.render.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import app.event.RenderComponentBase
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torveria.duapp.hawk.render.CanvasDrawer
import com.torveria.duapp.hawk.render.HawkComponentHost
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import action.AppLogBridge

internal class HawkRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :DuSmartLayout(context, attrs), HawkComponentHost, ComponentHost{

    private var drawHook : CanvasDrawer? = null
    private var componentInstance: RenderComponentBase<*, *>? = null
    override fun getComponentInstance(): RenderComponentBase<*, *>? = componentInstance
    override fun setComponentInstance(hwViewHost: RenderComponentBase<*, *>?) {
        componentInstance = hwViewHost
    }

    init {
        // Children are kept clipped to this layout's bounds.
        clipChildren = true
        // The default header creator must be set (RefreshDefaults does it); the layout throws
        // during construction otherwise.
        val styleFactory = SmartRefreshLayout.sHeaderCreator
        val config = styleFactory.createRefreshHeader(context, this)
        // The header is built with this layout as its parent argument and installed before the
        // view is used.
        this.setRefreshHeader(config)
    }



    override fun updateClippingRect() {
    }

    override fun bindDrawHook(drawHook: CanvasDrawer) {
        // Stored so dispatchDraw can paint the underlay on each frame.
        this.drawHook = drawHook
    }


    override fun dispatchDraw(canvas: Canvas) {
        // The underlay is drawn first so children appear over it; the debug log runs on every draw
        // pass.
        drawHook?.drawUnderlay(canvas)
        AppLogBridge.logDebug("HawkRefreshLayout","dispatchDraw")
        super.dispatchDraw(canvas)
    }

    override fun getClippingRect(outRect: Rect) {
    }



    override val removeClippedSubviews: Boolean
        get() = true

    fun setRemoveClippedSubviews(removeClippedSubviews: Boolean) {
    }

    fun setContentRect(f: RectF) {}
    fun setLinearGradient(linearGradient: LinearGradient) {}
}
