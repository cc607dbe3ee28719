/*
 * Holds a design-size width, height, padding, margins and text size for one view, and turns them
 * into layout params through scaleWidthByMode. createFrameLayoutParams and
 * createMarginLayoutParams apply these values and register the view in a per-activity list in the
 * companion. The first registration for an activity installs a decor-view layout-change listener
 * on the main thread, and the activity's entry is dropped when it is destroyed. resetView
 * reapplies the values 200 ms later, in a job tied to a lifecycle owner. The static setters take
 * flag bitmasks, so callers can keep individual sides.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.graphics.Rect
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.modules.du_mall_common.coroutine.ViewScopedJob
import com.torveria.duapp.modules.du_mall_common.extension.doOnDestroy
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import app.display.ScreenUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class LayoutSize(
    width: Int,
    height: Int
) {
    companion object {
        @JvmField
        val layoutListeners =
            ConcurrentHashMap<FragmentActivity, CopyOnWriteArrayList<Pair<LayoutSize, WeakReference<View>>>>()
        @JvmStatic
        fun register(o: LayoutSize, view: View) {
            // A view whose activity cannot be found is not registered at all.
            val activity = view.findActivity() ?: return
            // putIfAbsent is atomic and returns null only for the first caller per activity, so
            // the listener is installed once even if registrations race.
            if (layoutListeners.putIfAbsent(activity, CopyOnWriteArrayList()) == null) {
                activity.addOnLayoutChangeListenerOnMain()
            }
            // The list accepts duplicates: registering the same pair again adds a second entry.
            layoutListeners[activity]?.add(o to WeakReference(view))
        }

        @JvmStatic
        fun resetView(owner: LifecycleOwner, view: View?, o: LayoutSize?) {
            if (view == null || view.layoutParams == null || o == null) return
            // the outcome of this check is not used
            if (o.lastScreenWidth == ScreenSizeUtils.screenWidth && view.layoutParams.width == o.getScaledWidth()) {
                val height = view.layoutParams.height
                o.getScaledHeight()
            }
            // lastScreenWidth is updated at call time, before the delayed job runs.
            o.lastScreenWidth = ScreenSizeUtils.screenWidth
            // The job runs on the owner's lifecycleScope, so destroying the owner cancels the 200
            // ms wait and the update. The job is also handed to ViewScopedJob together with the
            // view.
            val job = owner.lifecycleScope.launch {
                delay(200)
                // The params are checked again after the delay, because the view may have lost
                // them while waiting.
                if (view.layoutParams == null) return@launch
                if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = view.layoutParams as ViewGroup.MarginLayoutParams
                    // The params are reassigned only when a dimension differs, so an unchanged
                    // size does not call setLayoutParams and request another layout.
                    if (params.width != o.getScaledWidth() || params.height != o.getScaledHeight()) {
                        params.width = o.getScaledWidth()
                        params.height = o.getScaledHeight()
                        view.layoutParams = params
                    }
                    // Margins are applied only in this branch, since only MarginLayoutParams can
                    // hold them.
                    applyMargins(o, params)
                    applyPadding(o, view)
                    applyTextSize(o, view)
                } else if (view is ViewGroup) {
                    // A ViewGroup without margin params gets its size and padding reapplied, but
                    // never a text size.
                    val params = view.layoutParams as? ViewGroup.LayoutParams ?: return@launch
                    if (params.width != o.getScaledWidth() || params.height != o.getScaledHeight()) {
                        params.width = o.getScaledWidth()
                        params.height = o.getScaledHeight()
                        view.layoutParams = params
                    }

                    applyPadding(o, view)
                } else if (view is TextView) {
                    // Non-group views with plain params keep their current size. Only padding and
                    // text size are applied, and text size has no effect unless the view is a
                    // TextView.
                    applyPadding(o, view)
                    applyTextSize(o, view)
                } else {
                    applyPadding(o, view)
                    applyTextSize(o, view)
                }
            }
            ViewScopedJob(job, view)
        }

        @JvmStatic
        internal fun applyTextSize(o: LayoutSize?, view: View?) {
            if (o == null) return
            if (view is TextView && o.ignoreTextSize.not()) {
                // A textSize of 0 means the view's current px size is used as the input. Otherwise
                // the stored value is used. Either value is truncated to Int before scaling, so a
                // view at 28.5px is scaled from 28.
                val textSize: Number = if (o.textSize == 0) view.textSize else o.textSize
                view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSize.toInt().scaleWidthByMode(o.isScaled, o.useDesignSize).toFloat()
                )
            }
        }

        @JvmStatic
        fun applyPadding(o: LayoutSize?, view: View?) {
            if (o == null || view == null) return
            if (o.ignorePadding) return
            // A null paddingRect gives 0 on every side, which clears any padding the view had.
            val paddingLeft = o.paddingRect?.left?.scaleWidthByMode(o.isScaled, o.useDesignSize) ?: 0
            val paddingTop = o.paddingRect?.top?.scaleWidthByMode(o.isScaled, o.useDesignSize) ?: 0
            val paddingRight =
                o.paddingRect?.right?.scaleWidthByMode(o.isScaled, o.useDesignSize) ?: 0
            val paddingBottom =
                o.paddingRect?.bottom?.scaleWidthByMode(o.isScaled, o.useDesignSize) ?: 0

            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        @JvmStatic
        fun applyMargins(o: LayoutSize?, params: ViewGroup.MarginLayoutParams?) {
            if (o == null) return
            if (o.ignoreMargin) return
            // Without a marginRect, all four margins are set to 0.
            val margin =
                o.marginRect?.left?.scaleWidthByMode(o.isScaled, o.useDesignSize) ?: 0
            val top = o.marginRect?.top?.scaleWidthByMode(o.isScaled, o.useDesignSize) ?: 0
            val right =
                o.marginRect?.right?.scaleWidthByMode(o.isScaled, o.useDesignSize) ?: 0
            val bottom =
                o.marginRect?.bottom?.scaleWidthByMode(o.isScaled, o.useDesignSize) ?: 0
            // params must be non-null whenever o is non-null and ignoreMargin is false; a null
            // here throws NullPointerException.
            params!!.setMargins(margin, top, right, bottom)
        }

        // a set flag bit keeps the current value of that side; the left padding is always 8
        @JvmStatic
        fun setPadding(lb: LayoutSize, top: Int, right: Int, bottom: Int, flag: Int) {
            // Flag bits are 0x2 for top, 0x4 for right and 0x8 for bottom. Example: flag 0x6 with
            // arguments top 4, right 5, bottom 6 and a paddingRect of (8,1,2,3) gives top 1, right
            // 2, bottom 6. A kept side becomes 0 if there is no paddingRect.
            val _top = if (flag and 0x0002 != 0) lb.paddingRect?.top ?: 0 else top
            val _right = if (flag and 0x0004 != 0) lb.paddingRect?.right ?: 0 else right
            val _bottom = if (flag and 0x0008 != 0) lb.paddingRect?.bottom ?: 0 else bottom
            // Because the view is null, only the stored rect changes; the instance applyPadding
            // returns immediately.
            lb.setPaddingRect(null, 8, _top, _right, _bottom)
        }

        // a set flag bit keeps the current value of that side
        @JvmStatic
        fun setMargin(lb: LayoutSize, left: Int, top: Int, right: Int, bottom: Int, flag: Int) {
            // Bit 0x1 keeps left. Example: flag 0x1 with left 20 and a marginRect left of 7 keeps
            // 7.
            val _left = if (flag and 0x0001 != 0) lb.marginRect?.left ?: 0 else left
            val _top = if (flag and 0x0002 != 0) lb.marginRect?.top ?: 0 else top
            val _right = if (flag and 0x0004 != 0) lb.marginRect?.right ?: 0 else right
            val _bottom = if (flag and 0x0008 != 0) lb.marginRect?.bottom ?: 0 else bottom
            if (lb.marginRect == null) {
                lb.marginRect = Rect(_left, _top, _right, _bottom)
                // applyMargin(null) returns at once, so nothing is applied to a view here; only
                // the stored rect changes.
                lb.applyMargin(null)
            } else {
                lb.marginRect?.set(_left, _top, _right, _bottom)
                lb.applyMargin(null)
            }
        }

        /**
         * Set each time a listener is installed for any activity, and shared by all of them. It is
         * true when the grid size exceeds 2.
         */
        @JvmField
        var isLargeScreen = false

        internal fun AppCompatActivity.addOnLayoutChangeListenerOnMain() {
            // Views must be touched on the main thread, so the call is re-posted there. If the
            // activity's lifecycle ends first, lifecycleScope cancels the post, no listener is
            // installed and the activity's entry is dropped.
            if (Looper.getMainLooper().thread != Thread.currentThread()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    this@addOnLayoutChangeListenerOnMain.addOnLayoutChangeListenerOnMain()
                }.invokeOnCompletion { cause ->
                    if (cause != null) layoutListeners.remove(this@addOnLayoutChangeListenerOnMain)
                }
                return
            }

            val activity = this
            // IntRef gives GridLayoutChangeListener the same mutable last-width cell that is set
            // here.
            val lastWith = Ref.IntRef()
            lastWith.element = MallScreenGridUtils.getScreenWidthPx(activity)
            val lastHeight = ScreenUtils.getScreenHeight(activity)
            isLargeScreen =
                MallScreenGridUtils.getGridSize(activity) > 2
            // updateScreenSize runs first. This activity's own measurements then overwrite the
            // shared values whenever they differ.
            ScreenSizeUtils.updateScreenSize()
            if (lastWith.element != ScreenSizeUtils.screenWidth || lastHeight != ScreenSizeUtils.screenHeight) {
                ScreenSizeUtils.screenWidth = lastWith.element
                ScreenSizeUtils.screenHeight = lastHeight
            }

            window.decorView.addOnLayoutChangeListener(GridLayoutChangeListener(lastWith, activity))

            // Removing the entry on destroy stops the static map from holding the activity after
            // it is gone.
            activity.doOnDestroy {
                layoutListeners.remove(activity)
            }
        }
    }
    @JvmField
    var ignorePadding = false
    @JvmField
    var ignoreMargin = false
    var ignoreTextSize = false
    /**
     * Captured at construction and refreshed by resetView and both create methods.
     */
    @JvmField
    var lastScreenWidth = ScreenSizeUtils.screenWidth
    /**
     * Passed together with isScaled to every scaleWidthByMode call in this class.
     */
    @JvmField
    var useDesignSize = true
    /**
     * 0 means the view's current text size is used (see applyTextSize).
     */
    var textSize = 0
    var width = width
    var height = height
    @JvmField
    var isScaled = false
    @JvmField
    var paddingRect: Rect? = null
    @JvmField
    var marginRect: Rect? = null

    /** Sets the given design-size margins; a side left out keeps its current value. */
    fun setMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        // Example: setMargin(top = 10) builds keep = 0x1 | 0x4 | 0x8 = 0xD, so only top changes,
        // to 10.
        val keep = (if (left == null) 0x0001 else 0) or (if (top == null) 0x0002 else 0) or
            (if (right == null) 0x0004 else 0) or (if (bottom == null) 0x0008 else 0)
        setMargin(this, left ?: 0, top ?: 0, right ?: 0, bottom ?: 0, keep)
    }

    /**
     * With a null view the size is only stored, because applyTextSize acts only on a TextView.
     */
    fun setTextSize2(view: TextView?, textSize: Int) {
        this.textSize = textSize
        applyTextSize(this, view)
    }

    /**
     * An existing Rect is updated in place, so code holding paddingRect sees the new values.
     */
    fun setPaddingRect(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        if (paddingRect == null) {
            paddingRect = Rect(left, top, right, bottom)
            applyPadding(view)
        } else {
            paddingRect?.set(left, top, right, bottom)
            applyPadding(view)
        }
    }

    /**
     * This applies even when ignorePadding is set; that flag is checked only by the companion
     * applyPadding.
     */
    fun applyPadding(view: View?) {
        if (view == null) return
        val paddingLeft = paddingRect?.left?.scaleWidthByMode(isScaled, useDesignSize) ?: 0
        val paddingTop = paddingRect?.top?.scaleWidthByMode(isScaled, useDesignSize) ?: 0
        val paddingRight = paddingRect?.right?.scaleWidthByMode(isScaled, useDesignSize) ?: 0
        val paddingBottom = paddingRect?.bottom?.scaleWidthByMode(isScaled, useDesignSize) ?: 0
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * ignoreMargin is not checked here. A view without layout params is skipped.
     */
    fun applyMargin(view: View?) {
        if (view == null || view.layoutParams == null) return
        val left = marginRect?.left?.scaleWidthByMode(isScaled, useDesignSize) ?: 0
        val top = marginRect?.top?.scaleWidthByMode(isScaled, useDesignSize) ?: 0
        val right = marginRect?.right?.scaleWidthByMode(isScaled, useDesignSize) ?: 0
        val bottom = marginRect?.bottom?.scaleWidthByMode(isScaled, useDesignSize) ?: 0
        view.setMargins(left, top, right, bottom)
    }

    fun getScaledHeight(): Int {
        // Only positive sizes are scaled. 0 and negative values such as MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) pass through unchanged.
        return if (height > 0) {
            height.scaleWidthByMode(isScaled, useDesignSize)
        } else {
            height
        }
    }

    fun getScaledWidth(): Int {
        return if (width > 0) {
            width.scaleWidthByMode(isScaled, useDesignSize)
        } else {
            width
        }
    }

    fun createFrameLayoutParams(view: View): FrameLayout.LayoutParams {
        // The copy constructor keeps the view's existing margins unless applyMargins overwrites
        // them. The view's own params object is not modified.
        val params = if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            FrameLayout.LayoutParams(
                view.layoutParams as ViewGroup.MarginLayoutParams
            ).apply {
                width = getScaledWidth()
                height = getScaledHeight()
                // 应用Margin
                applyMargins(this@LayoutSize, this)
            }
        } else {
            FrameLayout.LayoutParams(getScaledWidth(), getScaledHeight()).apply {
                // 应用Margin
                applyMargins(this@LayoutSize, this)
            }
        }

        // 应用Padding
        applyPadding(this@LayoutSize, view)
        // The method records the width used and registers the view for its activity. It does not
        // set the returned params on the view; the caller must do that.
        lastScreenWidth = ScreenSizeUtils.screenWidth
        register(this@LayoutSize, view)
        return params
    }

    fun createMarginLayoutParams(view: View): ViewGroup.MarginLayoutParams {
        val params = if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = getScaledWidth()
                height = getScaledHeight()
            }
        } else {
            ViewGroup.MarginLayoutParams(getScaledWidth(), getScaledHeight())
        }
        // 应用Margin
        applyMargins(this@LayoutSize, params)
        // 应用Padding
        applyPadding(this@LayoutSize, view)
        lastScreenWidth = ScreenSizeUtils.screenWidth
        register(this@LayoutSize, view)
        return params
    }
}
