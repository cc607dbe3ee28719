/*
 * Hosts a Hawk root component as an Android FrameLayout, turning touch input into START, MOVE and
 * END events and reporting its measured size and on-screen offset to the owning HawkSurface. Touch
 * handling starts in onInterceptTouchEvent, which passes every intercepted event to
 * handleTouchEvent. onTouchEvent passes on everything except ACTION_DOWN. Both paths share one
 * TouchState, which tracks the current emitter provider, event type and cancel flag across a
 * gesture. Measuring falls back to the root component's bounds when the parent gives no exact
 * size, so setComponentInstance must be called first for those sizes to be non-zero.
 */
package com.torveria.duapp.hawk.common

import action.AppLogBridge
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import app.view.AgreementDialogListener
import app.view.SettingsDefaults
import com.torveria.duapp.hawk.event.HWTouchEventDispatcher
import com.torveria.duapp.hawk.event.TouchState
import com.torveria.duapp.hawk.event.EmitterProvider
import com.torveria.duapp.hawk.render.HawkUIManager
import com.torveria.duapp.hawk.render.components.HawkRootComponentInstance

@SuppressLint("ViewConstructor")
class HWSurfaceView(context: Context?, @JvmField val hwSurface: HawkSurface) : FrameLayout(
    context, null, 0
), AgreementDialogListener {
    /**
     * Shared gesture state; an eventType of -1 means no gesture is in progress.
     */
    @JvmField val touchState = TouchState()
    private var hasMeasured = false

    private var componentInstance: HawkRootComponentInstance? = null
    private var measuredWidthSpec = 0
    private var measuredHeightSpec = 0
    private var rootViewTag = 0
    /**
     * Recomputed on every read: the view's screen position minus the visible display frame's
     * top-left. For example, a screen location of (0, 120) with a frame top of 80 gives (0, 40).
     */
    private val viewportOffset: Point
        get() {
            val offset = IntArray(2)
            getLocationOnScreen(offset)
            val windowVisibleDisplayFrame = Rect()
            getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
            offset[0] -= windowVisibleDisplayFrame.left
            offset[1] -= windowVisibleDisplayFrame.top
            return Point(offset[0], offset[1])
        }

    init {
        touchState.view = this
        touchState.coordinates = floatArrayOf(0f, 0f)
        touchState.eventType = -1
        // componentInstance is still null at this point, so there is no emitter until an
        // ACTION_DOWN finds one.
        touchState.emitterProvider = componentInstance
        // reserve a block of 10 tags for this root view
        synchronized(SettingsDefaults::class.java) {
            // The view takes the current counter value and moves the counter forward, so a limit
            // of 20 gives this view 20 and the next view 30.
            rootViewTag = SettingsDefaults.limit
            SettingsDefaults.limit = rootViewTag + 10
        }
        // Lets child views draw outside this view's bounds.
        clipChildren = false
    }

    /**
     * convert touch event and dispatch it through the touch event dispatcher
     */
    fun handleTouchEvent(ev: MotionEvent?) {
        if (ev == null) {
            return
        }
        // Events are dropped while the surface has no UI manager.
        val hawkUIManager = hwSurface.uiManager ?: return
        val touchEventDispatcher: HWTouchEventDispatcher = hawkUIManager.touchEventDispatcher
        val state: TouchState = touchState
        // Masking removes the pointer-index bits, so multi-pointer actions compare as their base
        // action.
        val action: Int = ev.action and MotionEvent.ACTION_MASK
        // This local hides the rootViewTag field; events are tagged with the id that HawkUIManager
        // finds for the view, not the reserved tag.
        val rootViewTag: Int = HawkUIManager.findSurfaceId(state.view)
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture clears the cancel flag, but only when a provider is found. If none is
            // found, nothing is dispatched and the earlier state is left as it was.
            touchEventDispatcher.findTouchedProvider(ev, state.view, state.coordinates)
                ?.let { componentInstance: EmitterProvider ->
                    state.apply {
                        state.emitterProvider = componentInstance
                        state.eventType = componentInstance.getType()
                        state.cancelled = false
                        val eventTime: Long = ev.eventTime
                        val i: Int = state.eventType
                        touchEventDispatcher.dispatchEvent(
                            rootViewTag,
                            componentInstance,
                            "START",
                            touchEventDispatcher.buildTouchEvent(
                                i,
                                ev,
                                state.coordinates.get(0),
                                state.coordinates.get(1)
                            )
                        )
                    }
                }
            // ACTION_DOWN always ends here, whether or not a START was sent.
            return
        }
        // After a cancel, all further events are ignored until the next ACTION_DOWN finds a
        // provider.
        if (state.cancelled) {
            return
        }
        // Reached when no START was recorded, for example when the ACTION_DOWN on a fresh state
        // hit no provider.
        if (state.eventType == -1) {
            AppLogBridge.logError(
                "HAWK",
                "Unexpected state: received touch event but didn't get starting ACTION_DOWN for this gesture before"
            )
            return
        }
        when (action) {
            // The provider is looked up again at the release point. If one is found, END is sent
            // and eventType goes back to -1. If none is found, eventType stays set.
            MotionEvent.ACTION_UP -> touchEventDispatcher.findTouchedProvider(
                ev, state.view, state.coordinates
            )?.let { componentInstance: EmitterProvider ->
                state.emitterProvider = componentInstance
                state.eventType = componentInstance.getType()
                val type: Int = state.eventType
                touchEventDispatcher.dispatchEvent(
                    rootViewTag,
                    componentInstance,
                    "END",
                    touchEventDispatcher.buildTouchEvent(
                        type,
                        ev,
                        state.coordinates.get(0),
                        state.coordinates.get(1)
                    )
                )
                state.eventType = -1
                return
            }

            // Each move looks up the provider again, so the target emitter can change partway
            // through a gesture.
            MotionEvent.ACTION_MOVE -> {
                touchEventDispatcher.findTouchedProvider(ev, state.view, state.coordinates)
                    ?.let { componentInstance: EmitterProvider ->
                        state.emitterProvider = componentInstance
                        state.eventType = componentInstance.getType()
                        touchEventDispatcher.dispatchEvent(
                            rootViewTag,
                            componentInstance,
                            "MOVE",
                            touchEventDispatcher.buildTouchEvent(
                                state.eventType,
                                ev,
                                state.coordinates.get(0),
                                state.coordinates.get(1)
                            )
                        )
                        return
                    }
            }

            MotionEvent.ACTION_CANCEL -> {
                // Cancel handling is left to TouchState.cancel, which receives the tag, the event
                // and the dispatcher.
                state.cancel(rootViewTag, ev, touchEventDispatcher)
            }
        }
    }

    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    /**
     * These sizes come from the root component's bottom and right edges, and are 0 until a
     * component is set.
     */
    val cacheHeight: Int
        get() = componentInstance?.bottom ?: 0
    val cacheWidth: Int
        get() = componentInstance?.right ?: 0

    fun getComponentInstance(): HawkRootComponentInstance? {
        return componentInstance
    }

    val hwSurfaceImpl: HawkSurface
        get() = hwSurface

    override fun getJSModuleName(): String {
        // Throws if the surface has no page name.
        return hwSurface.pageName!!
    }

    override fun getRootViewTag(): Int {
        return rootViewTag
    }

    public override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    // 拦截对View进行touch事件的捕获
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The return value comes from FrameLayout, so handling the event here does not by itself
        // take the gesture away from child views.
        handleTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        AppLogBridge.logDebug("HawkSurface", "onLayout")
        // Only runs after a measure pass and only when the bounds changed; it sends the stored
        // specs again with a freshly computed offset.
        if (hasMeasured && changed) {
            hwSurface.updateLayoutSpecs(
                measuredWidthSpec,
                measuredHeightSpec,
                viewportOffset.x,
                viewportOffset.y
            )
        }
    }

    /**
     * re layout then safe get it's size
     *
     * @param widthMeasureSpec  测量宽度意见 宽度布局要求
     * @param heightMeasureSpec 测量高度意见 高度布局要求
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec: Int = widthMeasureSpec
        var heightMeasureSpec: Int = heightMeasureSpec
        AppLogBridge.logDebug("HawkSurface", "id = " + id + " onMeasure widthSize= " + MeasureSpec.getSize(
                        widthMeasureSpec
                    ) + "  widthMode=" + MeasureSpec.getMode(
                        widthMeasureSpec
                    ) + "heightSize= " + MeasureSpec.getSize(
                        heightMeasureSpec
                    ) + "heightMode=" + MeasureSpec.getMode(
                        heightMeasureSpec
                    ))
        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize: Int
        // AT_MOST and UNSPECIFIED use the content width without clamping. For example, AT_MOST
        // 1080 with a root right edge of 720 gives 720, and a right edge of 1200 would give 1200.
        widthSize = if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            cacheWidth
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }
        // The spec is rebuilt from the chosen size and keeps the parent's mode, so later layout
        // updates see the adjusted size.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode)
        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize: Int
        heightSize =
            if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
                cacheHeight
            } else {
                MeasureSpec.getSize(heightMeasureSpec)
            }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode)
        setMeasuredDimension(widthSize, heightSize)
        // This flag lets onLayout send the stored specs again.
        hasMeasured = true
        measuredWidthSpec = widthMeasureSpec
        measuredHeightSpec = heightMeasureSpec
        val offsetPoint: Point = viewportOffset
        AppLogBridge.logInfo("HawkSurface",
            "surfaceView尺寸 ${widthSize}.  ${heightSize}. ${offsetPoint.x}   ${offsetPoint.y}"
        )
        // Every measure pass sends the specs and offset to the surface.
        hwSurface.updateLayoutSpecs(
            measuredWidthSpec, measuredHeightSpec, offsetPoint.x, offsetPoint.y
        )
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // DOWN has already been converted in onInterceptTouchEvent.
        if (ev?.actionMasked != MotionEvent.ACTION_DOWN) {
            handleTouchEvent(ev)
        }
        // Returning true keeps the rest of the gesture coming to this view after the down event.
        super.onTouchEvent(ev)
        return true
    }

    /**
     * 决定parent view 是否拦截 touch 事件
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // The request goes straight to the parent and skips ViewGroup's own handling, so this view
        // never records the flag.
        parent?.let { parent ->
            parent.requestDisallowInterceptTouchEvent(disallowIntercept)
        }
    }

    fun setComponentInstance(componentInstance: HawkRootComponentInstance) {
        // touchState.emitterProvider is not updated here; it changes only through touch handling.
        this.componentInstance = componentInstance
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
    }

    override fun setRootViewTag(rootViewTag: Int) {
        // Replaces the tag reserved in init.
        this.rootViewTag = rootViewTag
    }

    /**
     * Ignores the flag.
     */
    override fun setShouldLogContentAppeared(shouldLogContentAppeared: Boolean) {}
}
