/*
 * Shows a temporary notification banner for a PrivacyLetterModel in a window over the current top
 * activity, slides it in from above, and hides it after a timer or when that activity stops or is
 * destroyed. show() inflates and adds the view, registers a PrivacyLifecycleObserver on the
 * activity, and starts dismissJob, which calls animateOut after 3000 ms. animateOut slides the
 * view up and then calls dismiss(true). dismiss removes every view still held in popViews,
 * unregisters every observer in observers, and clears both lists. Each public entry point does
 * nothing unless it runs on the main thread.
 */
package com.torveria.duapp.libs.seller_homes.common.notification

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Point
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.ActivityUtils
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.seller_homes.common.model.PrivacyLetterModel
import app.log2.AppLogger
import app.safety.SafetyUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

object PrivacyLetterManager {
    /**
     * The one pending auto-hide coroutine; show cancels and replaces it, so only the latest
     * banner's timer can fire.
     */
    var dismissJob: Job? = null
    /**
     * Weak references, so these lists never keep a view or observer alive; dismiss skips entries
     * that have been cleared.
     */
    @JvmField val popViews = ArrayList<WeakReference<View?>>()
    @JvmField val observers = ArrayList<WeakReference<PrivacyLifecycleObserver?>>()
    @JvmStatic
    fun animateOut(view: View) {
        try {
            // A view that is not in a window is left alone: it gets no exit animation and no
            // dismiss call.
            if (!view.isAttachedToWindow) {
                return
            }
            // Moves up by the same 300 px over the same 400 ms that show uses to bring the view
            // in, then dismisses when the animation ends.
            view.animate().translationY(-300f)
                .setDuration(400L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        dismiss(true)
                    }
                })
                .start()
        } catch (e: Throwable) {
            // If the animation cannot start, dismiss at once so the lists are still cleared.
            dismiss(true)
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun dismiss(force: Boolean) {
        AppLogger.tag("PrivacyLetterManager").error("dismissPop")
        // Calls from other threads return silently, so the window and lifecycle state are only
        // changed on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return
        }
        // With force false the pending timer is left running and will still call animateOut later.
        if (force) {
            AppLogger.tag("PrivacyLetterManager").error("dismissPop isCancel")
            dismissJob?.cancel(null)
            dismissJob = null
        }
        val iterator = popViews.iterator()
        while (iterator.hasNext()) {
            val withXView: View? = iterator.next().get()
            if (null != withXView) {
                val windowManager =
                    withXView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // Only views that still have a parent are removed from the window.
                if (null != withXView.parent) {
                    windowManager.removeViewImmediate(withXView)
                }
            }
        }
        popViews.clear()
        val iterator2 = observers.iterator()
        while (iterator2.hasNext()) {
            val weak = iterator2.next()
            val lifecycleObserver = weak.get()
            if (lifecycleObserver != null) {
                // Detaches the observer from its activity and drops the activity reference so the
                // activity is not held.
                lifecycleObserver.activity?.lifecycle?.removeObserver(lifecycleObserver)
                lifecycleObserver.activity = null
            }
        }
        observers.clear()
    }

    /**
     * Returns without showing anything unless it runs on the main thread, the top activity is an
     * AppCompatActivity, and SafetyUtil accepts that activity.
     */
    fun show(bluePoint: PrivacyLetterModel) {
        val activity = ActivityUtils.getTopActivity()
        if (Looper.myLooper() != Looper.getMainLooper() || activity !is AppCompatActivity) return
        val observer = try {
            if (!SafetyUtil.isObjectSafe(activity)) return
            // The observer is registered before the view is added so that onStop or onDestroy can
            // hide the banner.
            PrivacyLifecycleObserver(this, activity).also {
                activity.lifecycle.addObserver(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val contentView =
            LayoutInflater.from(activity).inflate(R.layout.notification_big, null)
        val releTitle: TextView = contentView.findViewById<TextView>(R.id.tv_title)
        val releText: TextView = contentView.findViewById<TextView>(R.id.tv_content)
        val icon: DuImageLoaderView = contentView.findViewById<DuImageLoaderView>(R.id.icon)
        releTitle.text = bluePoint.title
        releText.text = bluePoint.content

        bluePoint.iconUrl?.let {
            icon.loadUrl(it).start()
        }
        val windowManager =
            contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layoutParams = WindowManager.LayoutParams()
        val display = windowManager.defaultDisplay
        val point = Point()
        layoutParams.format = -3
        layoutParams.flags = 648
        layoutParams.gravity = 49
        layoutParams.x = 0
        layoutParams.y = -25
        if (null != display) {
            display.getSize(point)
        }
        // Width is the display width minus 60 px; for example, a 1080 px wide display gives 1020.
        layoutParams.width = point.x - 60
        layoutParams.height = -2
        if (contentView.parent != null) {
            windowManager.removeViewImmediate(contentView)
        }
        // The activity is checked again before adding the view; on failure the observer is removed
        // so it does not stay on the activity.
        if (!SafetyUtil.isObjectSafe(activity)) {
            activity.lifecycle.removeObserver(observer)
            return
        }
        try {
            windowManager.addView(contentView, (layoutParams))
        } catch (e: Exception) {
            // On failure the method returns before the animation, the touch handling and the timer
            // are set up.
            AppLogger.tag("PrivacyLetterManager addView Exception")
                .error(e.message)
            return
        }

        //view添加到window中渲染会晚于动画开始，所以这里判断添加完成后执行动画
        if (ViewCompat.isAttachedToWindow(contentView)) {
            // The view is placed at y = -300 and moved down by 300 over 400 ms. animateOut
            // reverses this motion.
            contentView.y = -300f
            contentView.animate()
                .translationYBy(300f)
                .setDuration(400L)
                .setListener(
                    PrivacyLetterAnimatorListener(
                        contentView,
                        observer
                    )
                )
                .start()
        } else {
            // The listener receives the view and the observer, so the entry step can run once the
            // view is attached.
            contentView.addOnAttachStateChangeListener(
                PrivacyLetterAttachListener(
                    contentView,
                    contentView,
                    observer
                )
            )
        }
        // Gestures reach this detector through the touch listener, which also receives the model
        // and the view.
        val gestureDetector =
            GestureDetector(activity, PrivacyLetterGestureListener(bluePoint, activity, contentView))
        contentView.setOnTouchListener(
            PrivacyLetterTouchListener(
                contentView,
                bluePoint,
                gestureDetector
            )
        )
        dismissJob?.cancel(null)
        dismissJob = GlobalScope.launch {
            delay(3000L)
            // Switches back to Main because dismiss returns without doing anything on other
            // threads.
            withContext(Dispatchers.Main) {
                animateOut(contentView)
            }
        }
    }

    /**
     * Ties one banner to the activity that was on top when it was shown.
     */
    class PrivacyLifecycleObserver(
        val manager: PrivacyLetterManager,
        var activity: AppCompatActivity?
    ) : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            manager.dismiss(true)
            // The observer removes itself here as well, in case dismiss did not find it in the
            // observers list.
            activity?.lifecycle?.removeObserver(this)
            activity = null
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            AppLogger.tag("PrivacyLetterManager").error("onStop")
            val curActivity = ActivityUtils.getTopActivity()
            // Hides the popup only when ActivityUtils.getTopActivity() reports a different activity
            // than the one that owns it.
            if (activity != curActivity) {
                manager.dismiss(true)
            }
        }
    }
}
