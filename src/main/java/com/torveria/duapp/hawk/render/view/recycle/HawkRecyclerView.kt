/*
 * Hosts the recycler with a drawing hook and pointer-event rules. dispatchDraw lets the bound
 * CanvasDrawer paint an underlay before the children. Clipping queries are no-ops while
 * removeClippedSubviews always reports true. Touch handling first consults pointerEvents and then
 * hands intercepted gestures to TouchRouter.
 */
package com.torveria.duapp.hawk.render.view.recycle

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import animation3.TouchRouter
import app.event.RenderComponentBase
import com.torveria.duapp.hawk.render.CanvasDrawer
import com.torveria.duapp.hawk.render.HawkComponentHost
import com.torveria.duapp.hawk.render.PointerEvents
import com.torveria.duapp.hawk.render.view.ComponentHost

class HawkRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), HawkComponentHost, ComponentHost {
    var drawHook: CanvasDrawer? = null
    var pointerEvents: PointerEvents = PointerEvents.AUTO

    init {
        // With a fixed size, adapter content changes do not make the recycler re-measure itself.
        // With no item animator, changes apply without animation.
        setHasFixedSize(true)
        // 开启嵌套滚动
        isNestedScrollingEnabled = true
        // 禁用默认的ItemAnimator
        itemAnimator = null
    }

    override fun bindDrawHook(drawer: CanvasDrawer) {
        drawHook = drawer
    }

    override fun dispatchDraw(canvas: Canvas) {
        // 在RecyclerView绘制子项之前，先绘制背景等
        drawHook?.drawUnderlay(canvas)
        super.dispatchDraw(canvas)
    }

    private var componentInstance: RenderComponentBase<*, *>? =
        null

    override fun getComponentInstance(): RenderComponentBase<*, *>? {
        return componentInstance
    }

    override fun setComponentInstance(componentInstance: RenderComponentBase<*, *>?) {
        this@HawkRecyclerView.componentInstance = componentInstance
    }

    // 内部禁用细粒度裁剪逻辑
    override fun getClippingRect(outClipRect: Rect) {
        // no-op
    }

    override val removeClippedSubviews: Boolean
        get() = true

    override fun updateClippingRect() {
        // no-op
    }

    fun setRemoveClippedSubviews(removeClippedSubviews: Boolean) {
        // ignore
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 检查触摸事件穿透设置
        if (!PointerEvents.allowsIntercept(pointerEvents)) {
            // Intercepting every event when intercept is disallowed keeps all touches from
            // reaching children and routes them to onTouchEvent.
            return true
        }

        val result = super.onInterceptTouchEvent(ev)
        if (result) {
            // Only gestures the recycler itself claims, such as the start of a scroll, are
            // forwarded to TouchRouter.
            TouchRouter.dispatchTouchEvent(this, ev)
        }
        return result
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // 检查触摸事件穿透设置
        if (!PointerEvents.allowsTouch(pointerEvents)) {
            // Returning false leaves the event unconsumed, so the parent can handle it.
            return false
        }

        when (e.action) {
            // Compares the raw action, so only a plain ACTION_UP resets the router state, and
            // ACTION_CANCEL does not.
            MotionEvent.ACTION_UP -> TouchRouter.resetTouchState(this)
        }
        return super.onTouchEvent(e)
    }


    fun setContentRect(contentRect: RectF) {

    }
    fun setLinearGradient(linearGradient: LinearGradient) {

    }

    override fun setTranslationY(y: Float) {
        super.setTranslationY(y)
    }
}
