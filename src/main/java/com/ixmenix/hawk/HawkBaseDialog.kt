/*
 * Hosts a HawkDelegate surface inside a full-screen, transparent dialog fragment. onCreateDialog
 * builds a HawkBaseCompatDialog whose window is stretched edge to edge with transparent system
 * bars. onCreateView then builds the delegate from the "initParams" bundle in the arguments and
 * returns the delegate surface's view as the content. onStart applies dimming, a "closeDialog"
 * event from the surface dismisses the dialog, onDismiss forwards to onDismissCallback and
 * onDestroy destroys the surface. Several lifecycle methods time their super call and report both
 * timestamps to UIComponentDispatcher.
 */
package com.ixmenix.hawk

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import boost.UIComponentDispatcher
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.hawk.runtime.HawkDelegate
import action.AppLogBridge
import org.json.JSONObject

open class HawkBaseDialog : BaseDialogFragment() {
    /**
     * Assigned in onCreateView only when the arguments carry "initParams"; otherwise it stays null
     * and every later safe call on it does nothing.
     */
    var delegate: HawkDelegate? = null
    /**
     * Invoked after the fragment's own dismiss handling and never cleared, so it runs on each
     * dismissal.
     */
    var onDismissCallback: (() -> Unit)? = null

    /**
     * Returning false leaves the theme's default window untouched in onCreateDialog.
     */
    open fun hasCustomWindow(): Boolean {
        return true
    }

    override fun setupWindow() {
        // Assigning the changed attributes back is what hands the new size to the window; with no
        // dialog or window nothing happens.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    open fun shouldDimBackground(): Boolean {
        // Bundle.getBoolean returns false for a missing key, so only null arguments give true;
        // arguments without "dim" disable dimming.
        return arguments?.getBoolean("dim") ?: true;
    }

    open fun getDimAmount(): Float {
        // A value of 0 or below makes onStart skip setDimAmount but still add FLAG_DIM_BEHIND,
        // keeping the window's current amount.
        return 0.6f
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return HawkBaseCompatDialog(requireActivity(), theme).apply {
            if (hasCustomWindow()) {
                // This runs right after construction because requestWindowFeature must come before
                // the dialog's content is set.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window?.decorView?.setPadding(0, 0, 0, 0);
                val lp = window?.attributes;
                window?.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                );
                val currentApiVersion = Build.VERSION.SDK_INT;
                // From API 23 the status bar is given dark icons for a light background; below
                // that LAYOUT_STABLE is used instead.
                if (currentApiVersion >= Build.VERSION_CODES.M) {
                    window?.decorView?.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                } else {
                    window?.decorView?.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                }
                window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window?.statusBarColor = Color.TRANSPARENT;
                lp?.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT;
                    height = WindowManager.LayoutParams.MATCH_PARENT;
                    if (currentApiVersion >= Build.VERSION_CODES.P) {
                        layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    // Dimming starts at zero here; onStart later decides whether to dim and by how
                    // much.
                    dimAmount = 0.0f
                }
                window?.attributes = lp;
                // clears FLAG_NOT_FOCUSABLE only
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv(),
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                );
            }
        }
    }

    open class HawkBaseCompatDialog(activity: FragmentActivity, theme: Int) :
        AppCompatDialog(activity, theme) {

        @JvmField
        var windowAnimations = 0
        /**
         * Posted in show with a 100 ms delay and removed in dismiss, so it cannot run after the
         * dialog is gone.
         */
        val restoreAnimationTask = HawkTaskRunnable(this, 0)

        final override fun dismiss() {
            super.dismiss()
            window?.decorView?.removeCallbacks(restoreAnimationTask)
        }

        final override fun hide() {
            val window = window
            // The NoSlowAnimation style is set before hiding so that it governs the hide
            // transition.
            window?.setWindowAnimations(R.style.NoSlowAnimation)
            super.hide()
        }

        @SuppressLint("DuPostDelayCheck")
        final override fun show() {
            super.show()
            val window = window
            if (window == null) {
                return
            }
            // On the first show the window's own animation style is stored and nothing is posted;
            // later shows post the task instead. If that style is itself 0, every show takes this
            // branch.
            if (windowAnimations == 0) {
                val attributes = window.attributes
                windowAnimations = attributes.windowAnimations
                return
            }
            window.decorView.postOnAnimationDelayed(
                restoreAnimationTask, 100
            )
        }
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the surface started in onCreateView.
        delegate?.destroySurface();
    }

    /**
     * Empty and final: the content comes from the delegate's surface, and subclasses cannot add
     * setup here.
     */
    final override fun initView(view: View?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val beginTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        val intCount = System.currentTimeMillis()
        // lifecycle timing is reported only for this exact class, not for subclasses
        if (javaClass.canonicalName == "com.ixmenix.hawk.HawkBaseDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(this, beginTime, intCount)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val beginTime = System.currentTimeMillis()
        val initParams = arguments?.getBundle("initParams");
        // Without initParams only an error is logged; unless delegate was set beforehand, the view
        // returned below is null.
        if (null == initParams) {
            AppLogBridge.logErrorWithTag("HawkDialog", "error: not set InitParams!!!!!");
        } else {
            delegate = HawkDelegate(requireActivity(), initParams);
            HawkDelegate.startSurface(delegate!!);
            // The lambda reads the fragment's activity each time it is called, so it yields null
            // once the fragment is detached.
            delegate?.surface?.setCurrentPageGetter {
                activity
            }
        }
        delegate?.onResume();
        delegate?.surface?.setJSEventCallback {
            // Any payload that is not a JSONObject throws ClassCastException here.
            it as JSONObject;
            // Events of other types are ignored.
            if (it.optString("type") == "closeDialog") {
               dismiss()
            }
        }
        val view = delegate?.surface?.view;
        val end = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.ixmenix.hawk.HawkBaseDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(this, beginTime, end)
        }
        return view;
    }

    override fun onResume() {
        val beginTime = System.currentTimeMillis()
        super.onResume()
        val intCount = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.ixmenix.hawk.HawkBaseDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(this, beginTime, intCount)
        }
    }

    override fun onStart() {
        val beginTime = System.currentTimeMillis()
        super.onStart()
        dialog?.window?.apply {
            if (!shouldDimBackground()) {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                // For example 0.6 passes the filter and is applied before FLAG_DIM_BEHIND is
                // added.
                getDimAmount().takeIf { it > 0 }?.let {
                    setDimAmount(it);
                }
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            // Cleared again at start so the window can take input focus even if the flag was set
            // after onCreateDialog.
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        };
        val intCount = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.ixmenix.hawk.HawkBaseDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(this, beginTime, intCount)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val beginTime = System.currentTimeMillis()
        super.onViewCreated(view, savedInstanceState)
        val intCount = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.ixmenix.hawk.HawkBaseDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(this, beginTime, intCount)
        }
    }
}
