/*
 * A container view that never measures or lays out its children itself: it takes the size its
 * measure specs offer, stops requestLayout, and has an empty onLayout. With removeClippedSubviews
 * on, it keeps every child in clippedChildren and detaches children whose bounds miss the rect
 * from ClippingHelper, attaching them again once they intersect. A layout-change listener on each
 * child rechecks that child after it moves, and nested hosts have their own clipping updated.
 * Touch and generic motion dispatch follow the pointerEvents value. Drawing adds the bound
 * drawHook's overlay and underlay and turns on canvas z-ordering around each child; resetState
 * clears children, listeners, clipping state and background.
 */
package com.torveria.duapp.hawk.render.uimanager.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStructure
import animation3.CanvasZOrder
import animation3.MainThreadPoster
import com.facebook.infer.annotation.Assertions
import com.torveria.duapp.hawk.event.EventTag
import com.torveria.duapp.hawk.render.CanvasDrawer
import com.torveria.duapp.hawk.render.ClippingHelper
import com.torveria.duapp.hawk.render.HawkComponentHost
import com.torveria.duapp.hawk.render.Overflowable
import com.torveria.duapp.hawk.render.PointerEvents
import com.torveria.duapp.hawk.render.PointerEventsProvider
import com.torveria.duapp.hawk.render.ZIndexMapper
import com.torveria.duapp.hawk.render.view.ComponentHost
import app.event.RenderComponentBase
import action.AppLogBridge

open class HawkViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), HawkComponentHost, ZIndexMapper, PointerEventsProvider,
    Overflowable, ComponentHost {

    /**
     * Set through bindDrawHook; draw calls drawOverlay before super.draw, and dispatchDraw calls
     * drawUnderlay before the children are drawn.
     */
    var drawHook: CanvasDrawer? = null

    /**
     * While clipping is on, this holds every child in its original order, attached or detached;
     * only the first allChildrenCount slots are read.
     */
    private var clippedChildren: Array<View?>? = null
    /**
     * Counts the entries in clippedChildren, not childCount, which falls as children are detached.
     */
    var allChildrenCount = 0
        private set
    private var clippingRect: Rect? = null

    // Backing state, written directly on construction and reset without going through the setter
    private var clippingEnabled = false

    override var removeClippedSubviews: Boolean
        get() = clippingEnabled
        set(removeClippedSubviews) {
            // Setting the current value again returns here, so listeners are never added to the
            // children twice.
            if (removeClippedSubviews == clippingEnabled) return
            clippingEnabled = removeClippedSubviews
            if (removeClippedSubviews) {
                clippingRect = Rect()
                ClippingHelper.computeClippingRect(this, clippingRect!!)
                allChildrenCount = childCount
                // At least 12 slots: 3 children give an array of 12, and 20 children give 20.
                clippedChildren = arrayOfNulls(
                    Math.max(
                        12.0,
                        allChildrenCount.toDouble()
                    ).toInt()
                )
                // One listener is shared by all children and kept in a field so that disabling
                // clipping can remove it from each child.
                val listener = ClippedChildLayoutListener()
                layoutChangeListener = listener
                for (i in 0 until allChildrenCount) {
                    val child = getChildAt(i)
                    clippedChildren!![i] = child
                    child.addOnLayoutChangeListener(listener)
                }
                // Detaches at once every child that lies outside the newly computed rect.
                updateClippingRect()
            } else {
                Assertions.assertNotNull(clippingRect)
                Assertions.assertNotNull(clippedChildren)
                Assertions.assertNotNull(layoutChangeListener)
                for (i in 0 until allChildrenCount) {
                    clippedChildren?.get(i)?.removeOnLayoutChangeListener(layoutChangeListener)
                }
                // The rect is reset to this view's own drawing rect and clipping runs once more,
                // so detached children inside that area are attached again before the array is
                // dropped.
                getDrawingRect(clippingRect)
                clipChildrenToRect(clippingRect)
                clippedChildren = null
                clippingRect = null
                allChildrenCount = 0
                layoutChangeListener = null
            }
        }

    private var layoutChangeListener: ClippedChildLayoutListener? = null

    private val overflowInset: Rect = Rect()
    override fun getOverflowInset(): Rect = overflowInset

    // 不会有重叠元素
    override fun hasOverlappingRendering(): Boolean {
        // Returning false lets the framework apply alpha to this view directly rather than through
        // an offscreen layer.
        return false
    }

    // Backing state, written directly on construction and reset without invalidating
    private var overflowValue = 1

    override fun getOverflow(): Int = overflowValue

    /**
     * Unlike construction and resetState, this setter invalidates so that the new value takes
     * effect on the next draw.
     */
    fun setOverflow(value: Int) {
        overflowValue = value
        invalidate()
    }

    private var pointerEvents: PointerEvents = PointerEvents.AUTO
    override fun getPointerEvents(): PointerEvents = pointerEvents
    /** Set from the pointerEvents prop (components parse the string form). */
    fun setPointerEvents(value: PointerEvents) {
        pointerEvents = value
    }
    private var componentInstance: RenderComponentBase<*, *>? = null
    override fun getComponentInstance(): RenderComponentBase<*, *>? = componentInstance
    override fun setComponentInstance(hwViewHost: RenderComponentBase<*, *>?) {
        componentInstance = hwViewHost
    }

    init {
        this.pointerEvents = PointerEvents.AUTO
        // Turning off clipChildren lets children draw outside this view's bounds.
        clipChildren = false
        clippingEnabled = false
        clippedChildren = null
        allChildrenCount = 0
        clippingRect = null
        overflowValue = 1
        this.pointerEvents = PointerEvents.AUTO
        layoutChangeListener = null
    }

    open fun setOnInterceptTouchEventListener(eventDispatcher: EventTag) {
    }

    fun resetState() {
        // Listeners are removed first, while clippedChildren still holds every child; the fields
        // are then cleared directly because the setter would return early once clippingEnabled is
        // false.
        for (i in 0 until allChildrenCount) {
            clippedChildren?.get(i)?.removeOnLayoutChangeListener(layoutChangeListener)
        }
        clipChildren = false
        clippingEnabled = false
        clippedChildren = null
        allChildrenCount = 0
        clippingRect = null
        overflowValue = 1
        this.pointerEvents = PointerEvents.AUTO
        layoutChangeListener = null
        this.overflowInset.setEmpty()
        // scratchRect lives in the companion object and is shared by every instance; clipChild
        // checks for the main thread before using it.
        scratchRect.setEmpty()
        removeAllViews()
        super.setBackground(null)
        pointerEvents = PointerEvents.AUTO
    }

    override fun bindDrawHook(drawHook: CanvasDrawer) {
        this.drawHook = drawHook
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (drawHook != null) {
            // Runs after this view's background and onDraw, so the underlay sits beneath the
            // children.
            drawHook!!.drawUnderlay(canvas)
        }
        super.dispatchDraw(canvas)
    }

    override fun draw(canvas: Canvas) {
        if (drawHook != null) {
            // Called before super.draw, so whatever the hook paints here lies beneath this view's
            // background and children.
            drawHook!!.drawOverlay(canvas)
        }
        super.draw(canvas)
    }

    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        // Z-ordering is enabled on the canvas only while this one child is being drawn.
        CanvasZOrder.setZOrderEnabled(canvas, true)
        val drawChild = super.drawChild(canvas, child, drawingTime)
        CanvasZOrder.setZOrderEnabled(canvas, false)
        return drawChild
    }

    override fun getZIndexMappedChildIndex(index: Int): Int {
        MainThreadPoster.checkMainThread()
        // Indices are returned unchanged; no child is remapped.
        return index
    }

    override fun setOverflowInset(left: Int, top: Int, right: Int, bottom: Int) {
        overflowInset.set(left, top, right, bottom)
    }

    override fun updateClippingRect() {
        if (!clippingEnabled) return

        if (clippedChildren == null) return

        val rect = clippingRect
        if (rect != null) {
            ClippingHelper.computeClippingRect(this, rect)
            clipChildrenToRect(rect)
        }
    }

    private fun clipChildrenToRect(clippingRect: Rect?) {
        if (clippingRect == null) return
        val children = clippedChildren ?: return

        // adjustedIdx counts the detached children before curIdx, so curIdx - adjustedIdx is that
        // child's position among attached children. With A, B and C where only B is detached, C
        // has curIdx 2 and adjustedIdx 1, so it sits at index 1. The check runs after clipChild,
        // so a child detached in this pass counts for the ones after it.
        var adjustedIdx = 0
        val endIndex = allChildrenCount
        for (curIdx in 0 until endIndex) {
            clipChild(clippingRect, curIdx, adjustedIdx)
            if (children[curIdx]?.parent == null) {
                adjustedIdx++
            }
        }
    }

    private fun clipChild(clippingRect: Rect?, curIdx: Int, adjustedIdx: Int) {
        if (clippingRect == null) {
            return
        }
        MainThreadPoster.checkMainThread()
        if (clippedChildren == null) {
            return
        }

        val curChild = clippedChildren!![curIdx] ?: return

        scratchRect.set(curChild.left, curChild.top, curChild.right, curChild.bottom)

        val intersects = clippingRect.intersects(
            scratchRect.left,
            scratchRect.top,
            scratchRect.right,
            scratchRect.bottom
        )
        val animation = curChild.animation
        // A child whose animation is still running stays attached even when it lies outside the
        // rect.
        val inAnimation = (animation != null) && !animation.hasEnded()

        if (!intersects && curChild.parent != null && !inAnimation) {
            // Outside the rect, attached and not animating: removed from the view hierarchy but
            // kept in clippedChildren.
            removeViewsInLayout(curIdx - adjustedIdx, 1)
        } else if (intersects && curChild.parent == null) {
            // Inside the rect but detached: attached again at its adjusted position with the
            // shared zero-size params, without requesting layout, then redrawn.
            addViewInLayout(curChild, curIdx - adjustedIdx, defaultLayoutParams, true)
            invalidate()
        } else if (!intersects) {
            // Outside the rect and either detached or still animating, so nested clipping is
            // skipped.
            return
        }

        // if there is a clipping rect for this child's subtree, clip it's children
        if (curChild is HawkComponentHost) {
            if (curChild.removeClippedSubviews) {
                curChild.updateClippingRect()
            }
        }
    }

    override fun getClippingRect(outClippingRect: Rect) {
        // When clipping is off, the output rect is left as the caller passed it.
        this.clippingRect?.let {
            outClippingRect.set(it)
        }
    }

    override fun dispatchGenericMotionEvent(ev: MotionEvent?): Boolean {
        // Generic motion events are refused when pointerEvents does not allow children to be touch
        // targets.
        return if (!PointerEvents.canChildrenBeTouchTarget(pointerEvents)) {
            false
        } else super.dispatchGenericMotionEvent(ev)
    }

    override fun addViewInLayout(
        child: View,
        index: Int,
        params: LayoutParams?,
        preventRequestLayout: Boolean
    ): Boolean {
        MainThreadPoster.checkMainThread()
        // Each add and remove turns off custom child drawing order, so children draw in index
        // order.
        setChildrenDrawingOrderEnabled(false)
        return super.addViewInLayout(child, index, params, preventRequestLayout)
    }

    override fun removeViewsInLayout(start: Int, count: Int) {
        for (i in start until start + count) {
            // Indices at or past childCount skip the per-child steps, but the whole range is still
            // passed to super.
            if (i < childCount) {
                getChildAt(i)
                MainThreadPoster.checkMainThread()
                setChildrenDrawingOrderEnabled(false)
            }
        }
        super.removeViewsInLayout(start, count)
    }

    override fun removeViewAt(index: Int) {
        getChildAt(index)
        MainThreadPoster.checkMainThread()
        setChildrenDrawingOrderEnabled(false)
        super.removeViewAt(index)
    }

    override fun removeView(view: View) {
        MainThreadPoster.checkMainThread()
        setChildrenDrawingOrderEnabled(false)
        super.removeView(view)
    }

    override fun removeViewInLayout(view: View) {
        MainThreadPoster.checkMainThread()
        setChildrenDrawingOrderEnabled(false)
        super.removeViewInLayout(view)
    }

    override fun removeViews(start: Int, count: Int) {
        for (i in start until start + count) {
            if (i < childCount) {
                getChildAt(i)
                MainThreadPoster.checkMainThread()
                setChildrenDrawingOrderEnabled(false)
            }
        }
        super.removeViews(start, count)
    }

    override fun addView(child: View, index: Int, params: LayoutParams) {
        MainThreadPoster.checkMainThread()
        setChildrenDrawingOrderEnabled(false)
        super.addView(child, index, params)
    }

    // A NullPointerException thrown while providing the view structure is logged and ignored
    @TargetApi(23)
    override fun dispatchProvideStructure(structure: ViewStructure?) {
        try {
            super.dispatchProvideStructure(structure)
        } catch (exception: NullPointerException) {

            AppLogBridge.logError(
                "HawkViewGroup",
                "NullPointerException when executing dispatchProvideStructure"
            )
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!PointerEvents.canChildrenBeTouchTarget(pointerEvents)) {
            // Intercepts every event when children cannot be targets, so the touch stream goes to
            // this view's onTouchEvent.
            return true
        } else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Consumes every touch when this view may be a target and declines it otherwise; no click
        // or other handling runs here.
        return if (!PointerEvents.canBeTouchTarget(pointerEvents)) {
            return false
        } else true
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MeasureSpec.getMode(widthMeasureSpec)
        MeasureSpec.getMode(heightMeasureSpec)
        // The spec sizes are taken whatever the modes are (an AT_MOST 300 spec gives 300), and
        // children are never measured here.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    @SuppressLint("MissingSuperCall")
    final override fun requestLayout() {
        // No-op, terminate `requestLayout` here
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A size change can change which children intersect, so the clipping rect is recomputed.
        if (clippingEnabled) {
            updateClippingRect()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The rect is recomputed on attach because it comes from ClippingHelper using this view as
        // it is now.
        if (clippingEnabled) {
            updateClippingRect()
        }
    }

    open fun setLinearGradient(linearGradient: LinearGradient) {
    }

    open fun setContentRect(contentRect: RectF) {
    }

    /**
     * Rechecks a single child after it moves, instead of clipping all children again.
     */
    private inner class ClippedChildLayoutListener : OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Here parent is this group's own parent, so moved children are not reclipped while
            // the group is detached.
            if (removeClippedSubviews && clippingEnabled && parent != null) {

                val rect = checkNotNull(clippingRect)
                checkNotNull(clippedChildren)

                val listeningChild = v
                val intersects = rect.intersects(
                    listeningChild.left,
                    listeningChild.top,
                    listeningChild.right,
                    listeningChild.bottom
                )
                val isCurrentlyInParent = listeningChild.parent != null
                // Acts only when the child's attached state disagrees with whether it now
                // intersects the rect.
                if (clippedChildren != null && intersects != isCurrentlyInParent) {
                    var adjustedIdx = 0
                    // Finds the child in clippedChildren while counting the detached children
                    // before it, giving the same adjusted index that clipChildrenToRect uses.
                    for (i in 0 until allChildrenCount) {
                        val clippedChild = clippedChildren!![i]
                        if (clippedChild == listeningChild) {
                            clipChild(clippingRect, i, adjustedIdx)
                            break
                        }
                        if (clippedChild?.parent == null) {
                            adjustedIdx++
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Zero-size params shared by every child that clipChild attaches again.
         */
        private val defaultLayoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(0, 0)
        private val scratchRect = Rect()
    }
}
