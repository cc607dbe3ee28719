package com.torveria.duapp.modules.du_mall_common.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnAttach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/** Visibility, margin, child and lifecycle helpers that the mall views call on View, ViewGroup and LifecycleOwner. */

fun View.show() {
    visibility = View.VISIBLE
}

@JvmName("showOf")
fun show(view: View) = view.show()

fun View.hide() {
    visibility = View.GONE
}

@JvmName("hideOf")
fun hide(view: View) = view.hide()

fun View.gone() {
    visibility = View.GONE
}

fun View.showView() = show()

@JvmName("showViewOf")
fun showView(view: View) = view.show()

fun View.hideView() = hide()

@JvmName("hideViewOf")
fun hideView(view: View) = view.hide()

fun makeVisible(view: View) = view.show()

fun ensureVisible(view: View) {
    if (view.visibility != View.VISIBLE) view.show()
}

fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

@JvmName("findActivityOfView")
fun View.findActivity(): Activity? = context.findActivity()

@JvmName("findActivityOf")
fun findActivity(context: Context?): Activity? = context?.findActivity()

@JvmName("findActivityOf")
fun findActivity(view: View?): Activity? = view?.context?.findActivity()

fun View.setClickListener(listener: (View) -> Unit) {
    setOnClickListener { listener(it) }
}

@JvmName("setClickListenerOf")
fun setClickListener(view: View, listener: (View) -> Unit) = view.setClickListener(listener)

/** Sets the given margins in px; a null side keeps its current margin. start/end and l/r are the same sides as left/right. */
fun View.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
    start: Int? = null,
    end: Int? = null,
    l: Int? = null,
    r: Int? = null,
    marginTop: Int? = null,
    marginTopPx: Int? = null
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    (left ?: l)?.let { params.leftMargin = it }
    (top ?: marginTop ?: marginTopPx)?.let { params.topMargin = it }
    (right ?: r)?.let { params.rightMargin = it }
    bottom?.let { params.bottomMargin = it }
    start?.let { params.marginStart = it }
    end?.let { params.marginEnd = it }
    layoutParams = params
}

/** Sets the top margin in px, keeping the others. */
fun View.setMarginTop(top: Int) = setMargins(top = top)

@JvmName("setMarginsOf")
fun setMargins(
    view: View,
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
    start: Int? = null,
    end: Int? = null,
    marginTop: Int? = null
) = view.setMargins(left, top, right, bottom, start, end, marginTop = marginTop)

fun View.updateMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
    start: Int? = null,
    end: Int? = null,
    marginTop: Int? = null
) = setMargins(left, top, right, bottom, start, end, marginTop = marginTop)

/**
 * Adds [child] to this group. matchWidth/matchHeight take MATCH_PARENT over width/height; gravity is
 * used by FrameLayout and LinearLayout parents.
 */
fun ViewGroup.addChildView(
    child: View,
    matchWidth: Boolean = false,
    matchHeight: Boolean = false,
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    leftMargin: Int = 0,
    topMargin: Int = 0,
    rightMargin: Int = 0,
    bottomMargin: Int = 0,
    gravity: Int = -1,
    index: Int = -1
) {
    val w = if (matchWidth) ViewGroup.LayoutParams.MATCH_PARENT else width
    val h = if (matchHeight) ViewGroup.LayoutParams.MATCH_PARENT else height
    val params: ViewGroup.MarginLayoutParams = when (this) {
        is FrameLayout -> FrameLayout.LayoutParams(w, h).also { if (gravity != -1) it.gravity = gravity }
        is LinearLayout -> LinearLayout.LayoutParams(w, h).also { if (gravity != -1) it.gravity = gravity }
        else -> ViewGroup.MarginLayoutParams(w, h)
    }
    params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
    (child.parent as? ViewGroup)?.removeView(child)
    addView(child, index, params)
}

/**
 * Lays [child] out in this group (adding it when it has no parent yet): [width]/[height] (a child
 * with [needLayoutParams] spans the group's width), gravity and weight for LinearLayout parents,
 * gravity for FrameLayout parents, and margins (start/end as well as left/right).
 */
fun ViewGroup.layoutChild(
    child: View,
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity: Int = -1,
    weight: Float = 0f,
    marginStart: Int = 0,
    marginLeft: Int = 0,
    marginTop: Int = 0,
    marginEnd: Int = 0,
    marginRight: Int = 0,
    marginBottom: Int = 0,
    needLayoutParams: Boolean = false
) {
    val w = if (needLayoutParams) ViewGroup.LayoutParams.MATCH_PARENT else width
    val params: ViewGroup.MarginLayoutParams = when (this) {
        is LinearLayout -> LinearLayout.LayoutParams(w, height, weight).also { if (gravity != -1) it.gravity = gravity }
        is FrameLayout -> FrameLayout.LayoutParams(w, height).also { if (gravity != -1) it.gravity = gravity }
        else -> ViewGroup.MarginLayoutParams(w, height)
    }
    params.setMargins(marginLeft, marginTop, marginRight, marginBottom)
    if (marginStart != 0) params.marginStart = marginStart
    if (marginEnd != 0) params.marginEnd = marginEnd
    if (child.parent == this) child.layoutParams = params else addView(child, params)
}

/** Runs [block] after [delayMillis] on the main thread, unless the owner is destroyed by then. */
fun LifecycleOwner.runDelayed(delayMillis: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) block()
    }, delayMillis)
}

@JvmName("runDelayedOf")
fun runDelayed(owner: LifecycleOwner?, delayMillis: Long, block: () -> Unit) {
    owner?.runDelayed(delayMillis, block)
}

fun LifecycleOwner.delayOnLifecycle(delayMillis: Long, block: () -> Unit) = runDelayed(delayMillis, block)

@JvmName("delayOnLifecycleOf")
fun delayOnLifecycle(owner: LifecycleOwner?, delayMillis: Long, block: () -> Unit) = runDelayed(owner, delayMillis, block)

/** Runs [action] each time the owner resumes and [onDestroy] once when it is destroyed. */
fun LifecycleOwner.observeLifecycle(onDestroy: (() -> Unit)? = null, action: (() -> Unit)? = null) {
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> action?.invoke()
            Lifecycle.Event.ON_DESTROY -> onDestroy?.invoke()
            else -> Unit
        }
    })
}

@JvmName("observeLifecycleOf")
fun observeLifecycle(owner: LifecycleOwner?, action: () -> Unit) {
    owner?.observeLifecycle(action = action)
}

private const val CLICK_THROTTLE_MILLIS = 500L

/** Click listener that ignores repeat clicks within half a second. */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener(ClickWithThrottleListener(CLICK_THROTTLE_MILLIS, action))
}

fun View.setSafeClickListener(action: (View) -> Unit) = onClick(action)

fun View.setDebouncedClickListener(action: (View) -> Unit) = onClick(action)

fun View.setOnClick(action: (View) -> Unit) = onClick(action)

fun View.setGone() = gone()

/** The lifecycle owner of the view's tree, else its activity when that is one. */
fun View.lifecycleOwnerOf(): LifecycleOwner? =
    findViewTreeLifecycleOwner() ?: (context.findActivity() as? LifecycleOwner)

fun View.lifecycleOwner(): LifecycleOwner? = lifecycleOwnerOf()

/** Runs [action] once when the owner is destroyed. */
fun LifecycleOwner.observeDestroy(action: () -> Unit) = observeLifecycle(onDestroy = action)

fun getActivity(view: View?): Activity? = view?.context?.findActivity()

fun ViewGroup.addChild(child: View, matchWidth: Boolean = false, matchHeight: Boolean = false) =
    addChildView(child, matchWidth, matchHeight)

fun TextView.highlightFirstStar() = TextViewExtensionsKt.highlightFirstStar(this)

/** Sets the given paddings in px; a null side keeps its current padding. */
fun View.setViewPadding(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
    paddingBottom: Int? = null
) {
    setPadding(left ?: paddingLeft, top ?: paddingTop, right ?: paddingRight, bottom ?: paddingBottom ?: this.paddingBottom)
}

fun ViewGroup.addChildWithGravity(
    contentLayout: View,
    isMatchWidth: Boolean = false,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity: Int = -1
) = addChildView(contentLayout, matchWidth = isMatchWidth, height = height, gravity = gravity)

/**
 * Puts [child] (a title bar) into this container, full width. An immersive bar is laid out flush
 * with the container's top; otherwise the container keeps the status bar's height above it.
 */
fun FrameLayout.attachToTitleBar(child: View, immersive: Boolean = false) {
    (child.parent as? ViewGroup)?.removeView(child)
    addView(child, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    if (!immersive) {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (id > 0) resources.getDimensionPixelSize(id) else 0
        setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
    }
}

/** Bottom padding under a list's last item; the items scroll through the padding. */
fun ViewGroup.setRecyclerBottomPadding(bottom: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, bottom)
    clipToPadding = false
}

/** Runs [action] once this view is attached to a window: now, if it already is. */
fun View.doOnAttached(action: () -> Unit) = doOnAttach { action() }

/** Sets [action] as the click listener of [view]. */
fun setOnViewClickListener(view: View, action: (View) -> Unit) = view.setOnClickListener(action)

/**
 * Adds a label view to this container: as wide as its content when [isWrapContent], else as wide
 * as the container; always as tall as its content.
 */
fun ViewGroup.setupLabelView(view: View, isWrapContent: Boolean = false) {
    val width = if (isWrapContent) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
    addView(view, ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
}

/**
 * Moves an anchor (an arrow, say) so that its start sits [offsetPx] from its parent's start.
 */
fun View.setAnchorOffset(offsetPx: Int) {
    setMargins(start = offsetPx)
}
