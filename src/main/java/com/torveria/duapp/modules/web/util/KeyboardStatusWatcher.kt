/*
 * Detects the soft keyboard showing and hiding for a fragment by hosting a zero-width, full-height
 * popup whose content view listens for global layouts. The constructor sets up the popup so the
 * input method resizes it, posts a task on the activity's root view, and dismisses the popup when
 * the fragment's lifecycle is destroyed. Each layout pass measures the visible frame, keeps the
 * tallest height as a baseline, and compares the result with the last reported state kept in
 * lastKeyboardVisible. Setting watching to false makes layout passes return before measuring.
 */
package com.torveria.duapp.modules.web.util

import androidx.room.MultiTaskRunnable
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager.LayoutParams
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.utils.StatusBarUtil
import app.display.ScreenUtils
import app.log2.AppLogger

/**
 * Invisible popup that watches the soft keyboard. The keyboard resizes the popup's window, so its
 * visible frame shrinks. Each global layout compares that frame height with the tallest one seen
 * and reports only show/hide transitions.
 */
class KeyboardStatusWatcher(
    @JvmField val fragment: Fragment,
    @JvmField var watching: Boolean,
    private val callback: ((Boolean, keyboardHeight: Int) -> Unit)
) :
    PopupWindow(fragment.activity), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Visibility last passed to the callback; it starts false, so a keyboard that is hidden at
     * startup never triggers a callback.
     */
    private var lastKeyboardVisible = false

    /**
     * Height from the previous layout pass; 0 means nothing has been measured yet, so the first
     * pass only records heights.
     */
    private var previousHeight = 0
    private var baseHeight = 0
    /**
     * Updated only while the keyboard counts as shown and never reset, so a hide callback carries
     * the last shown height.
     */
    private var keyboardHeight = 0
    /**
     * Created on first access from init's setContentView; the FrameLayout registers this watcher
     * as its layout listener, and without an activity the view is null and nothing listens.
     */
    private val contentView by lazy {
        fragment.activity?.let {
            val frameLayout = FrameLayout(it)
            frameLayout.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            frameLayout.viewTreeObserver.addOnGlobalLayoutListener(this)
            return@lazy frameLayout
        }
        null
    }

    /**
     * Without an activity this is null and init skips the post.
     */
    @JvmField val rootView: Lazy<View?> = lazy {
        fragment.activity?.window?.decorView?.rootView

    }

    private var keyboardVisible: Boolean = false

    init {
        this.setContentView(contentView)
        // ADJUST_RESIZE lets the keyboard shrink this popup's window, which is what changes the
        // frame measured in onGlobalLayout.
        this.softInputMode = LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        this.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        this.width = 0
        this.height = LayoutParams.MATCH_PARENT
        // A transparent drawable keeps the popup invisible while it spans the full height.
        this.setBackgroundDrawable(ColorDrawable(0))
        rootView.value?.post(MultiTaskRunnable(this, 2))
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dismiss()
            }
        }
        )
    }

    override fun onGlobalLayout() {
        // While paused, heights are not recorded, so the first pass after resuming compares
        // against the height from before the pause.
        if (!watching) return
        try {
            val r = Rect()
            contentView?.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.bottom - r.top
            // A repeated layout with the same height does no work and reports nothing.
            if (previousHeight == visibleHeight) return
            // The first measurement seeds both the previous height and the baseline.
            if (previousHeight == 0) {
                previousHeight = visibleHeight
                baseHeight = visibleHeight
                return
            }
            val mStatusHeight: Int =
                StatusBarUtil.getNavigationBarHeight(fragment.activity)
            // Example: full height 2200, visible 1300, navigation bar 100 gives 800. On a 2400px
            // screen that is above the 600 threshold, so the keyboard counts as shown.
            if (visibleHeight > baseHeight) baseHeight = visibleHeight
            // The baseline was just raised if this frame is taller, so the difference is taken
            // from the tallest frame seen, minus the navigation bar height.
            val heightDiff = baseHeight - visibleHeight - mStatusHeight
            previousHeight = visibleHeight
            // The threshold is a quarter of the screen height, so smaller shrinks such as a
            // resized bar count as hidden.
            if (heightDiff > ScreenUtils.screenHeight / 4) {
                keyboardVisible = true
                keyboardHeight = heightDiff
            } else {
                keyboardVisible = false
            }
            // Only a change from the last reported state reaches the callback.
            if (lastKeyboardVisible == keyboardVisible) return
            AppLogger.tag("KeyboardStatusWatcher").error("isKeyboardShow = $keyboardVisible keyboardHeightPx = $keyboardHeight")
            lastKeyboardVisible = keyboardVisible
            callback.invoke(lastKeyboardVisible, keyboardHeight)

        } catch (e: Exception) {
            AppLogger.error(e.message)
        }
    }
}
