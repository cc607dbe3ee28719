/*
 * Moves a pop dialog aside while the user drags the page under it and brings it back after the
 * finger lifts. Construction picks the parent fragment or the activity as the touch root, adopts
 * the system paging slop when the activity is alive, and builds dismissRunnable. run() attaches a
 * forwarding touch listener through TouchListenerHelper. A vertical move beyond the slop starts
 * the cached enteringAnimation once per drag, and ACTION_UP schedules dismissRunnable 800 ms later
 * to play outingAnimation. AnimationHelper carries the drag flag, the phase and both cached sets
 * between the two paths.
 */
package com.torveria.duapp.common.evnelor.util

import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import app.log2.AppLogger
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.evnelor.PopConfig
import com.torveria.duapp.common.evnelor.PopDialog
import com.torveria.duapp.common.evnelor.action.AnimationHelper
import com.torveria.duapp.common.evnelor.action.EnterAnimationListener
import com.torveria.duapp.common.evnelor.action.OutAnimationListener
import app.dialog.SlideInAnimation
import app.dialog.SlideOutAnimation

class TouchRunnable(
    val popDialog: PopDialog,
    val animationHelper: AnimationHelper,
    val touchInterceptor: PopConfig?
) :
    Runnable {

    /**
     * Looked up once at construction, so the dialog and its view must already exist. A null value
     * makes run() do nothing.
     */
    val rootLayout: FrameLayout? =
        popDialog.dialog?.findViewById(R.id.fl_pop_root)
    val touchHelper: TouchListenerHelper? = TouchListenerHelper()
    /**
     * This 16 px default is replaced in init by the scaled paging slop whenever the activity is
     * alive.
     */
    var touchSlop = 16
    /**
     * Raw screen Y of the latest ACTION_DOWN. Vertical movement is measured against it.
     */
    private var downY = 0f
    /**
     * Assigned in init. The same instance is removed and reposted on every ACTION_UP, so only the
     * latest lift counts.
     */
    val dismissRunnable: Runnable

    override fun run() {
        // Does nothing unless the dialog fragment is attached to an activity.
        if (popDialog.activity == null || !popDialog.isAdded || popDialog.isDetached) {
            return
        }
        if (rootLayout != null) {
            if (touchHelper != null) {
                // let also runs when decorView is null, and the fragment's view wins when present.
                // If neither exists, touchView is null and attachTouchListener returns at once.
                val touchView = touchHelper.activity?.window?.decorView.let {
                    touchHelper.fragment?.view ?: it
                }
                touchHelper.attachTouchListener(touchView) {
                    // Touches are ignored unless the dialog is attached and resumed.
                    if (popDialog.activity == null || !popDialog.isAdded
                        || !popDialog.isResumed || popDialog.isDetached
                    ) {
                        return@attachTouchListener
                    }
                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downY = it.rawY
                        }
                        MotionEvent.ACTION_UP -> {
                            // Ends the drag and restarts the countdown. For example, lifts at t=0
                            // and t=500 run dismissRunnable only once, at t=1300.
                            animationHelper.isTouchDragging = false
                            rootLayout.removeCallbacks(dismissRunnable)
                            rootLayout.postDelayed(dismissRunnable, 800)
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Only vertical distance counts. With a 16 px slop, a move from rawY
                            // 400 to 420 (20 px) qualifies, while a move to 410 does not.
                            if (Math.abs(it.rawY - downY) > touchSlop) {
                                if (!animationHelper.isTouchDragging) {
                                    val dialog = popDialog.dialog
                                    // The animation starts only from the NONE phase. In any other
                                    // phase a qualifying move just marks the drag.
                                    if (animationHelper.animationStatus == AnimationHelper.AnimationStatus.NONE) {
                                        // Built on the first drag and reused on every later one.
                                        if (animationHelper.enteringAnimation == null) {
                                            animationHelper.enteringAnimation = AnimationSet(true)
                                            animationHelper.enteringAnimation?.addAnimation(
                                                SlideOutAnimation(
                                                    dialog?.window?.attributes,
                                                    0, dialog
                                                ).also {
                                                    it.duration = 150
                                                    it.interpolator = LinearInterpolator()
                                                }
                                            )
                                            // Shifts the root layout by its own width along X
                                            // (fromX 0 to toX 1), with no Y change, over 300 ms.
                                            // fillAfter keeps it at the shifted position.
                                            animationHelper.enteringAnimation?.addAnimation(
                                                TranslateAnimation(
                                                    Animation.RELATIVE_TO_SELF,
                                                    0f,
                                                    Animation.RELATIVE_TO_SELF,
                                                    1f,
                                                    Animation.RELATIVE_TO_SELF,
                                                    0f,
                                                    Animation.RELATIVE_TO_SELF,
                                                    0f
                                                ).also {
                                                    it.duration = 300
                                                    it.repeatCount = 0
                                                    it.fillAfter = true
                                                }
                                            )
                                            animationHelper.enteringAnimation?.fillAfter = true
                                            animationHelper.enteringAnimation?.repeatCount = 0
                                            // The listener receives the shared animationHelper.
                                            // This class itself never writes animationStatus; it
                                            // only reads it.
                                            animationHelper.enteringAnimation
                                                ?.setAnimationListener(
                                                    OutAnimationListener(
                                                        animationHelper
                                                    )
                                                )
                                        }
                                        animationHelper.enteringAnimation?.let { rootLayout.startAnimation(it) }
                                    }
                                    // Set even when no animation started, so further moves in this
                                    // drag do nothing until ACTION_UP.
                                    animationHelper.isTouchDragging = true
                                }
                            }
                        }
                    }
                }
            }
            // Removes any queued copies of this runnable from the root layout. The touch listener
            // stays attached.
            rootLayout.removeCallbacks(this)
        }
    }

    init {
        // A parent fragment takes priority as the touch root. Otherwise run() searches from the
        // activity's decor view.
        if (popDialog.parentFragment != null) {
            val simpleName = popDialog.javaClass.simpleName
            val hashCode = hashCode()
            val parentFragment = popDialog.parentFragment
            AppLogger.info("EvneLor $simpleName@$hashCode:start addTouchListener in ${parentFragment?.javaClass?.simpleName.toString()}")
            touchHelper?.fragment = popDialog.parentFragment
        } else {
            val simpleName = popDialog.javaClass.simpleName
            val hashCode = hashCode()
            val activity = popDialog.activity
            AppLogger.info("EvneLor $simpleName@$hashCode:start addTouchListener in ${activity?.javaClass?.simpleName.toString()}")
            touchHelper?.activity = popDialog.activity
        }
        // requireActivity throws IllegalStateException when the fragment is detached, so this
        // object must be constructed while the dialog is attached.
        if (popDialog.requireActivity().isActivityAlive())
            // Uses the system slop for paging gestures, scaled to display density, in place of the
            // 16 px default.
            touchSlop = ViewConfiguration.get(popDialog.requireActivity()).scaledPagingTouchSlop
        dismissRunnable = Runnable {
            if (popDialog.activity == null || !popDialog.isAdded
                || popDialog.isDetached
            ) {
                return@Runnable
            }
            // ViewParent上下finger action drag 中，无自动消失
            if (animationHelper.isTouchDragging) {
                // Also drops any other pending post of itself. The next ACTION_UP schedules it
                // again.
                rootLayout?.removeCallbacks(dismissRunnable)
                return@Runnable
            }
            // Only the OUTING_ANIM phase plays the return; in NONE or ENTERING_ANIM nothing
            // happens.
            if (animationHelper.animationStatus == AnimationHelper.AnimationStatus.OUTING_ANIM) {
                if (animationHelper.outingAnimation == null) {
                    animationHelper.outingAnimation = AnimationSet(true)
                    // Moves the root from one width along X back to 0 over 300 ms, starting 450 ms
                    // into the set. With the 800 ms post, the move begins 1250 ms after the lift,
                    // while the 150 ms SlideInAnimation starts at 800 ms.
                    animationHelper.outingAnimation?.addAnimation(
                        TranslateAnimation(
                            Animation.RELATIVE_TO_SELF,
                            1f,
                            Animation.RELATIVE_TO_SELF,
                            0f,
                            Animation.RELATIVE_TO_SELF,
                            0f,
                            Animation.RELATIVE_TO_SELF,
                            0f
                        ).also {
                            it.duration = 300
                            it.repeatCount = 0
                            it.startOffset = 450.toLong()
                        }
                    )
                    animationHelper.outingAnimation?.addAnimation(
                        SlideInAnimation(
                            popDialog.dialog?.window?.attributes, 0,
                            popDialog.dialog
                        ).also {
                            it.duration = 150
                            it.interpolator = LinearInterpolator()
                            it.fillAfter = true
                        }
                    )
                    animationHelper.outingAnimation?.repeatCount = 0
                    animationHelper.outingAnimation
                        ?.setAnimationListener(
                            EnterAnimationListener(
                                animationHelper
                            )
                        )
                }
                // Later passes replay the cached set as built the first time.
                rootLayout?.startAnimation(animationHelper.outingAnimation)
            }
        }
    }
}
