/*
 * Shows a pop-up window built around one image loaded from popInfo.popId, with an optional second
 * image from popInfo.router when popType is 2. onCreateDialog builds the window, sets its
 * placement and size from popInfo, and wires the click handlers. The lifecycle callbacks then
 * manage visibility and reporting: onStart dismisses the dialog when the activity is gone or popId
 * is empty, and onResume re-shows it and reports exposure and duration. When showLimit is 3 or 4,
 * onResume also posts a TouchRunnable on closeLayout, and onDestroyView removes those callbacks.
 * showStartTime, stopped and touchRunnable carry state between these callbacks.
 */
package com.torveria.duapp.common.evnelor

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.evnelor.EvneLorRequests
import com.torveria.duapp.common.dialog.BaseAppCompatDialog
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.evnelor.action.AnimationHelper
import com.torveria.duapp.common.evnelor.databinding.DialogEvnelorImageBinding
import com.torveria.duapp.common.evnelor.track.PopTrackViewModel
import com.torveria.duapp.common.evnelor.util.TouchRunnable
import com.torveria.duapp.libs.bpm.BM
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import app.display.ScreenUtils
import app.log2.AppLogger
import popup.PopResumable
import app.router.Navigator

class PopDialog : DialogFragment() {
    /**
     * Set to the creation time in onCreate, then read and zeroed on the first onResume. Only that
     * first resume counts as a fresh show; later resumes post the touch runnable only when the
     * host reports canPop().
     */
    private var showStartTime = 0L
    /**
     * Created on the first eligible onResume and reused after that, then cleared in onDestroyView
     * once its callbacks are removed.
     */
    private var touchRunnable: TouchRunnable? = null
    /**
     * Set in onStop and read by the next onStart, which keeps the window hidden until onResume
     * shows it again.
     */
    private var stopped = false
    private var binding: DialogEvnelorImageBinding? = null
    /**
     * The caller fills this before showing. Every placement, image, click and report decision
     * below reads it.
     */
    val popInfo: PopConfig = PopConfig()
    private val animationHelper: Lazy<AnimationHelper> = lazy { AnimationHelper() }
    /**
     * Defaults to 34dp. It becomes 24% of the screen width for a centered popType 2 pop, and it is
     * added to the window height when showInterval is 2.
     */
    private var imageSize = ScreenUtils.dpToPx(34)

    /**
     * Scoped to the activity, so these track params are shared with anything else in the same
     * activity that uses this view model.
     */
    private val trackViewModel by activityViewModels<PopTrackViewModel>()
    private val logTag: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showStartTime = System.currentTimeMillis()
        AppLogger.info("EvneLor ${hashCode()}@${logTag}:onCreate")
        // A restored instance is not shown again
        if (savedInstanceState != null && isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        try {
            // super.onStart shows the dialog window. A failure here is reported and the fragment
            // is dismissed, but the checks below still run.
            super.onStart()
        } catch (e: Throwable) {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
            AppLogger.tag("EvneLor").d("PopDialog onStart", e)
            BM.growth().reportError("evnelor_show_error", e)
        }
        if (!isActivityAlive(activity) && isAdded) {
            dismissAllowingStateLoss()
        }
        AppLogger.info("EvneLor ${hashCode()}@${logTag}:onStart")

        if (popInfo.popId.isNullOrEmpty() && isAdded) {
            dismissAllowingStateLoss()
        }


        // super.onStart has just shown the window again after a stop. Hiding it leaves the
        // decision to show it to onResume's visibility checks.
        if (stopped) {
            dialog?.hide()
        }
        stopped = false

    }

    override fun onResume() {
        super.onResume()
        // Re-shows the window only when the fragment is added, resumed, not hidden and visible to
        // the user.
        if (isAdded && isResumed && !isHidden && userVisibleHint) {
            if (dialog != null && !dialog!!.isShowing) {
                dialog?.show()
            }
        }

        // delayMillis acts as the pop's id: it is sent as pop_id and used as the key in
        // popShownMap.
        val delayMillis = popInfo.delayMillis
        if (delayMillis > 0) {
            val contentUrlMap2 = hashMapOf(
                "current_page" to "709",
                "pop_id" to delayMillis.toString()
            )
            PeldalioAnalyzeFactory.track(
                "activity_instrument_exposure",
                contentUrlMap2
            )
        }

        AppLogger.info("EvneLor ${hashCode()}@${logTag}:onResume")
        // Only the side placements (3 and 4) get the touch runnable.
        if (popInfo.showLimit == 3 || popInfo.showLimit == 4) {
            val activity = activity
            if (activity != null && isAdded && isResumed && !isHidden && userVisibleHint) {
                if (touchRunnable == null) touchRunnable =
                    TouchRunnable(this, animationHelper.value, popInfo)
                if (parentFragment != null) {
                    // A positive showStartTime means this is the first resume since onCreate, so
                    // the runnable is posted without asking the host.
                    if (showStartTime > 0) {
                        // launchWhenResumed waits until the host fragment is resumed. binding is
                        // null-checked because the view may be gone by then.
                        parentFragment?.lifecycleScope?.launchWhenResumed {
                            binding?.closeLayout?.post(touchRunnable)
                        }
                    } else {
                        if (parentFragment is PopResumable && (parentFragment as PopResumable).canPop()) {
                            parentFragment?.lifecycleScope?.launchWhenResumed {
                                binding?.closeLayout?.post(touchRunnable)
                            }
                        }
                    }
                } else {
                    if (showStartTime > 0) {
                        activity.lifecycleScope.launchWhenResumed {
                            binding?.closeLayout?.post(touchRunnable)
                        }
                    } else {
                        if (activity is PopResumable && (activity as PopResumable).canPop()) {
                            activity.lifecycleScope.launchWhenResumed {
                                binding?.closeLayout?.post(touchRunnable)
                            }
                        }
                    }
                }
            }
        }

        // Reported only on the first resume after creation, and only for a pop with a positive id.
        if (showStartTime > 0 && popInfo.delayMillis > 0) {
            EvneLorRequests.popReport(
                popInfo.delayMillis,
                PopReportCallback().withoutToast()
            )
        }

        val extraParams = hashMapOf<String, String>()

        // For example, a pop created at 1000 ms and first resumed at 1350 ms reports duration
        // "350". The reset means later resumes send only the type.
        if (showStartTime > 0) {
            extraParams["duration"] =
                (System.currentTimeMillis() - showStartTime).toString()
            showStartTime = 0L
        }
        extraParams["type"] = popInfo.delayMillis.toString()
        BM.growth().report("image_duration", extraParams)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BaseAppCompatDialog(requireContext())
        // If the context is not an AppCompatActivity, the dialog is returned bare, with no content
        // and no window setup.
        if (context is AppCompatActivity) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            binding = DialogEvnelorImageBinding.inflate(layoutInflater)
            binding?.root?.let { dialog.setContentView(it) }
            dialog.setCanceledOnTouchOutside(false)
            val attributes = window?.attributes

            val popInfo = popInfo
            // The window does not take key focus and keeps the screen on. The !! throws if the
            // dialog has no window.
            attributes!!.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON

            // A dim amount of 0 leaves the content behind the pop undarkened.
            window?.attributes?.dimAmount = 0f
            // Any showLimit other than 1, 3 or 4 keeps the window's default gravity.
            when (popInfo.showLimit) {
                1 -> {
                    attributes.gravity = Gravity.CENTER
                }

                3 -> {
                    attributes.gravity = Gravity.BOTTOM or Gravity.RIGHT
                }

                4 -> {
                    attributes.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                }
            }
            if (popInfo.popType == 2) {

                // This cast throws if closeImageView's params are not FrameLayout.LayoutParams.
                val imageParams =
                    binding?.closeImageView?.layoutParams as FrameLayout.LayoutParams

                if (popInfo.showLimit == 1) {
                    imageSize = (ScreenUtils.screenWidth * 0.24).toInt()
                }
                imageParams.width = imageSize
                imageParams.height = imageSize


                // With showInterval 2 the second image sits centered below the main one, and the
                // window height grows by imageSize to make room.
                if (popInfo.showInterval == 2) {
                    imageParams.gravity = Gravity.BOTTOM or Gravity.CENTER
                } else {
                    imageParams.gravity = Gravity.TOP or Gravity.END
                }
                binding?.closeImageView?.layoutParams = imageParams

                binding?.closeImageView?.loadUrl(popInfo.router)?.bindView()

                binding?.closeImageView?.setClickListener {
                    // Taps during a drag or a running animation are ignored. Only when the status
                    // is NONE does a tap mark the pop as shown and dismiss it.
                    if (animationHelper.value.isTouchDragging) {
                        return@setClickListener
                    }
                    if (animationHelper.value.animationStatus == AnimationHelper.AnimationStatus.NONE) {
                        if (popInfo.delayMillis > 0) EvneLorConstants.popShownMap[popInfo.delayMillis] =
                            true
                        dismissAllowingStateLoss()
                    }
                }
            }

            // These params belong to the main image (imageView), and they set the window size.
            val closeParams = binding?.imageView?.layoutParams

            // A centered pop is a square as wide as the screen, e.g. 1080 × 1080 px on a 1080 px
            // wide screen.
            if (popInfo.showLimit == 1) {
                closeParams?.width = ScreenUtils.screenWidth
                closeParams?.height = closeParams?.width ?: 0
            }
            attributes.width = closeParams?.width ?: 0

            // Example: a centered pop with popType 2 and showInterval 2 on a 1080 px screen gets
            // imageSize 259 (1080 × 0.24 = 259.2, truncated), so the height is 1080 + 259 = 1339.
            attributes.height =
                if (popInfo.showInterval == 2) (closeParams?.height
                    ?: ScreenUtils.dpToPx(80)) + imageSize
                else closeParams?.height ?: ScreenUtils.dpToPx(80)


            // startLoadTime and successLoadTime both use elapsedRealtime, so their difference is
            // the main image's load time. A failed load records the message in failureLoad
            // instead.
            trackViewModel.trackParams["startLoadTime"] =
                SystemClock.elapsedRealtime().toString()
            trackViewModel.trackParams["popType"] =
                "图片"
            trackViewModel.trackParams["contentUrl"] = popInfo.popId ?: ""
            binding?.imageView?.loadUrl(popInfo.popId)?.apply {
                setBitmapCallback {
                    trackViewModel.trackParams["successLoadTime"] =
                        SystemClock.elapsedRealtime().toString()
                }
                setFailureCallback {
                    trackViewModel.trackParams["failureLoad"] =
                        it?.message ?: "error"
                }
            }?.bindView()
            // The edited attributes are written back only after every size and gravity change
            // above.
            dialog.window?.attributes = (attributes)

            binding?.imageView?.setClickListener {
                // Without a taskId the main image does nothing on tap.
                if (popInfo.taskId.isNullOrEmpty()) return@setClickListener

                Navigator.toRouteRequest(popInfo.taskId).navigate(context)

                // A pop without a positive id is still tracked, but with an empty pop_id.
                if (popInfo.delayMillis <= 0) {
                    val contentUrlMap2 = hashMapOf(
                        "current_page" to "709",
                        "jump_content_url" to popInfo.taskId,
                        "pop_id" to ""
                    )

                    PeldalioAnalyzeFactory.track(
                        "activity_instrument_click",
                        contentUrlMap2
                    )

                } else {
                    val contentUrlMap2 = hashMapOf(
                        "current_page" to "709",
                        "jump_content_url" to popInfo.taskId,
                        "pop_id" to popInfo.delayMillis.toString()
                    )
                    PeldalioAnalyzeFactory.track(
                        "activity_instrument_click",
                        contentUrlMap2
                    )
                }


                // Only the centered pop closes after navigating; side pops stay on screen.
                if (popInfo.showLimit == 1) {
                    dismissAllowingStateLoss()
                    if (popInfo.delayMillis > 0) EvneLorConstants.popShownMap[popInfo.delayMillis] =
                        true
                    return@setClickListener
                }
            }
        }
        return dialog
    }

    override fun onDestroyView() {
        // Both the dismiss runnable and the posted TouchRunnable are removed before the view goes
        // away, so neither runs against a destroyed layout.
        touchRunnable?.let {
            it.rootLayout?.removeCallbacks(it.dismissRunnable)
            it.rootLayout?.removeCallbacks(it)
        }
        super.onDestroyView()
        touchRunnable = null
        // Calling .value creates the helper if it does not exist yet. Resetting the status to NONE
        // lets the close-tap check pass the next time the pop is shown.
        animationHelper.value.let {
            it.outingAnimation?.cancel()
            it.enteringAnimation?.cancel()
            it.animationStatus = AnimationHelper.AnimationStatus.NONE
        }
        AppLogger.info("EvneLor ${hashCode()}@${logTag}:onDestroyView")
    }

    override fun onPause() {
        super.onPause()
        AppLogger.info("EvneLor ${hashCode()}@${logTag}:onPause")
    }

    override fun onStop() {
        super.onStop()
        AppLogger.info("EvneLor ${hashCode()}@${logTag}:onStop")
        stopped = true
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Reset DialogFragment's private flags so the same instance can be shown again
            val field = DialogFragment::class.java.getDeclaredField("mDismissed");
            field.setAccessible(true);
            field.set(this, false);
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, false);
        } catch (e: Exception) {
            e.printStackTrace();
            AppLogger.tag("EvneLor").d("setShowByMe", e)
            BM.growth().reportError("evnelor_show_error", e)
        }
        val ft = manager.beginTransaction()
        // An instance that is already added is simply re-shown; otherwise it is added under the
        // tag. Committing with state loss avoids the exception thrown when state has already been
        // saved.
        if (isAdded) {
            ft.show(this).commitAllowingStateLoss()
        } else {
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
        // Runs the commit right away, so the fragment's lifecycle starts before show returns.
        manager.executePendingTransactions()
    }


    /**
     * Passed to popReport with withoutToast().
     */
    class PopReportCallback : ToastErrorCallback<String>()
}
