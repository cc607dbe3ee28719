/*
 * Shows a full-screen, transparent, non-focusable dialog fragment that hosts a pop-up web view. It
 * loads a URL from its arguments with the pop id appended, and records load and exposure data in a
 * view model shared with its activity. onCreate picks the web framework mode and builds the
 * dispatch helper, onCreateView builds or inflates the web view, and onViewCreated sets up the
 * window, syncs cookies, wires the web view's callbacks back to this fragment and starts the load.
 * A layout listener on the activity's content root hides the dialog while the visible height is
 * shrunk and shows it again when the height comes back. hiddenByStop passes state from onStop to
 * onStart, and show is overridden so the same instance can be added or shown again.
 */
package com.torveria.duapp.common.evnelor

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.evnelor.track.PopTrackViewModel
import com.torveria.duapp.common.evnelor.util.WebDialogDispatchHelper
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import app.display.StatusBarUtils
import app.log2.AppLogger
import app.evnelor.EvneLorRequests
import app.router.ServiceLocator
import app.webcookie.CookieUtils
import boost.UIComponentDispatcher
import java.lang.ref.WeakReference

open class WebDialog : DialogFragment(), PopCallback {
    /**
     * Read once when the fragment is built, with default 0. Only the value 1 makes onCreateView
     * build a web view in code; any other value inflates a layout resource instead.
     */
    val newWebEnabled = RemoteConfigHelper.getInt(0, "growth_module", "evnelor_web_518")

    /**
     * Set in onCreate from an A/B value with default 0. It matters only when newWebEnabled is 1:
     * the value 1 picks PopWebViewNew, and any other value picks PopWebView.
     */
    var webFrameworkMode = 0

    /**
     * Zero means no height has been sampled yet, so the first layout pass only records a baseline.
     */
    var lastVisibleHeight = 0

    /**
     * Stays -1 when the arguments have no popId. Only positive ids trigger the pop report, the
     * exposure event and the shown-map entry in onClose.
     */
    var popId = -1L

    /**
     * Set in onStop and read and cleared in onStart, so the dialog comes back hidden after a stop.
     */
    var hiddenByStop = false

    /**
     * Example: the baseline is 2000 and the keyboard opens to 1200. The drop of 800 is over 200,
     * so the dialog hides and the baseline becomes 1200. Closing the keyboard back to 2000 shows
     * the dialog again. Changes of 200 or less keep the old baseline, so small steps add up
     * against it until one crossing passes the margin.
     */
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // If there is no activity, the Rect stays empty and reads as height 0.
        val rootView = activity?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        val r = Rect()
        rootView?.getWindowVisibleDisplayFrame(r)
        val currentHeight = r.height()
        if (lastVisibleHeight == 0) {
            //第一次初始化设置高度，不考虑变化
            lastVisibleHeight = currentHeight
            return@OnGlobalLayoutListener
        }

        if (lastVisibleHeight == currentHeight) {
            //高度没有变化，不处理
            return@OnGlobalLayoutListener
        }

        if (lastVisibleHeight - currentHeight > 200) {
            //隐藏
            lastVisibleHeight = currentHeight
            dialog?.hide()
            return@OnGlobalLayoutListener
        }

        if (currentHeight - lastVisibleHeight > 200) {
            //展示
            lastVisibleHeight = currentHeight
            dialog?.show()
            return@OnGlobalLayoutListener
        }
    }

    private var webView: IPopWebView? = null
    /**
     * activityViewModels gives the instance owned by the host activity, so its trackParams map is
     * shared with the activity's other fragments.
     */
    private val mTrackViewModel: PopTrackViewModel by activityViewModels()

    val logTag = this::class.java.simpleName

    var dispatchHelper: WebDialogDispatchHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val ts_onCreate_1 = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        webFrameworkMode = AbTestManager.getIntValue(0, "v575_evnelor_web_change")
        val theme = 2131821661
        // setStyle must run here, before the dialog is created, to affect it.
        setStyle(STYLE_NO_TITLE, theme)
        // A fragment restored from saved state is dismissed at once, so the pop is not shown again
        // after recreation.
        if (savedInstanceState != null && isAdded) {
            dismissAllowingStateLoss()
        }
        // The helper holds only a weak reference, so it does not keep this fragment alive.
        dispatchHelper = synchronized(WebDialogDispatchHelper.lock) {
            WebDialogDispatchHelper().apply {
                dialogRef = WeakReference(this@WebDialog)
            }
        }
        val ts_onCreate_2 = System.currentTimeMillis()
        // The exact-name check reports timings only for this class itself, not for subclasses.
        if (javaClass.canonicalName == "com.torveria.duapp.common.evnelor.WebDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(
                this, ts_onCreate_1, ts_onCreate_2
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val ts_onCreateView_1 = System.currentTimeMillis()
        val view = if (newWebEnabled == 1) {
            if (1 == webFrameworkMode) {
                AppLogger.tag("WebDialog").error("evnelor 命中新web框架")
                val iPopWebView = PopWebViewNew(requireContext())
                // Both web views built in code get the popWebView id because onViewCreated looks
                // the web view up by that id.
                iPopWebView.id = R.id.popWebView
                container?.addView(iPopWebView)
                iPopWebView
            } else {
                AppLogger.tag("WebDialog").error("evnelor 命中老web框架")

                val iPopWebView = PopWebView(requireContext())
                iPopWebView.id = R.id.popWebView
                container?.addView(iPopWebView)
                iPopWebView
            }

        } else {
            inflater.inflate(2131493347, container, false)
        }
        val ts_onCreateView_2 = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.common.evnelor.WebDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(
                this, ts_onCreateView_1, ts_onCreateView_2
            )
        }
        return view
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ts_onViewCreated_1 = System.currentTimeMillis()
        super.onViewCreated(view, savedInstanceState)
        AppLogger.info("EvneLor $logTag@${hashCode()}:onViewCreated")
        dialog?.window?.apply {
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

            attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
            // A not-focusable window neither takes input focus nor needs the soft keyboard.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            //透明背景，避免半模态效果
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // These flags let the content lay out behind the navigation bar, which is made
            // transparent below.
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            navigationBarColor = Color.TRANSPARENT
            StatusBarUtil.applyTranslucentFlags(this)
            StatusBarUtils.setStatusBarDarkMode(this, true, true)
            StatusBarUtils.setLightNavigationBar(this, true)
            dialog?.setCanceledOnTouchOutside(false)
            // The listener is added to the same view it measures and is removed from it in
            // onDetach.
            activity?.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)?.getChildAt(0)
                ?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutListener)
        }


        val url = arguments?.getString("webUrl")?.trim()
        popId = arguments?.getLong("popId", -1L) ?: -1L


        // Cookies and the token are synced before the URL is loaded, so the first request carries
        // them.
        CookieUtils.syncCookies(
            url,
            ServiceLocator.getAccountService().getCookie(),
            "x-auth-token=${ServiceLocator.getAccountService().getToken()}",
        )

        webView = view.findViewById<View>(R.id.popWebView) as IPopWebView?
        webView?.apply {
            arguments?.getString("penetrationValue")?.let {
                if (it.isNotEmpty()) {
                    this.setTouchThreshold(it.toDouble())
                }
            }

            this.setWebDialogDispatchEventHelper(dispatchHelper)
            // A zero colour and zero alpha make the page background transparent, so the activity
            // stays visible behind the web content.
            getIJockeyMsgWebView()?.getView()?.setBackgroundColor(0)
            getIJockeyMsgWebView()?.getView()?.background?.alpha = 0
            this.setRemoveCallBack(this@WebDialog)
            mTrackViewModel.trackParams["startLoadTime"] =
                SystemClock.elapsedRealtime().toString()
            mTrackViewModel.trackParams["popType"] = "网页"
            url?.let {
                if (it.contains("?")) {
                    getIJockeyMsgWebView()?.loadUrl("$it&popId=$popId")
                } else {
                    getIJockeyMsgWebView()?.loadUrl("$it?popId=$popId")
                }

            }
            if (popId > 0) {
                // withoutToast keeps request errors from showing a toast.
                EvneLorRequests.popReport(popId, PopReportCallback().withoutToast())
            }
            mTrackViewModel.trackParams["contentUrl"] = url ?: ""
        }
        val ts_onViewCreated_2 = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.common.evnelor.WebDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(
                this, ts_onViewCreated_1, ts_onViewCreated_2
            )
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onStart() {
        val ts_onStart_1 = System.currentTimeMillis()
        AppLogger.info("EvneLor $logTag@${hashCode()}:onStart")
        super.onStart()
        if (hiddenByStop){
            dialog?.hide()
        }
        hiddenByStop = false
        val ts_onStart_2 = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.common.evnelor.WebDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(
                this, ts_onStart_1, ts_onStart_2
            )
        }
    }

    @SensorsDataInstrumented
    override fun onResume() {
        val ts_onResume_1 = System.currentTimeMillis()
        super.onResume()
        webView?.getIJockeyMsgWebView()?.resume()
        // This also shows the dialog again if the keyboard listener or onStart left it hidden.
        if (isAdded && isResumed && !isHidden && userVisibleHint) {
            if (dialog?.isShowing == false) {
                dialog?.show()
            }
        }

        AppLogger.info("EvneLor $logTag@${hashCode()}:onResume")
        webView?.apply {
            getIJockeyMsgWebView()?.callHandler("didBecomeActiveNotification", null)
            getIJockeyMsgWebView()?.callHandler("enterPageTrack", null)
        }

        //activity_instrument_exposure_current_page 709
        if (popId > 0) {
            val trackMaps = HashMap<String, String>()
            trackMaps["current_page"] = "709"
            trackMaps["pop_id"] = popId.toString()
            PeldalioAnalyzeFactory.instance.trackEvent(
                "activity_instrument_exposure",
                trackMaps,
            )
        }

        val ts_onResume_2 = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.common.evnelor.WebDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(
                this, ts_onResume_1, ts_onResume_2
            )
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onBack() {
        // The dialog is dismissed first. If there is no activity, that dismissal is the only
        // effect.
        onError()
        val activity = activity ?: return
        ActivityAop.onPreFinish(activity, "com.torveria.duapp.common.evnelor.WebDialog", "closePage")
        activity.finish()
    }

    override fun onError() {
        if (isAdded) {
            // The isAdded guard skips dismissal for a fragment that is not added. The state-loss
            // variant lets this run after state has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // This releases the web view and unregisters the keyboard listener added in onViewCreated.
        webView?.getIJockeyMsgWebView()?.destroy()
        activity?.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)?.getChildAt(0)
            ?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        AppLogger.info("EvneLor $logTag@${hashCode()}:onDetach")
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        AppLogger.info("EvneLor $logTag@${hashCode()}:onPause")
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onStop() {
        super.onStop()
        hiddenByStop = true
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onTouch(event: MotionEvent) {
        // Forwards an event handed over by the web view to the activity's own dispatch. It is
        // skipped once the fragment has no context.
        if (context == null) return
        activity?.dispatchTouchEvent(event)
    }

    class PopReportCallback : ToastErrorCallback<String>()

    override fun show(manager: FragmentManager, tag: String?) {
        // Reset DialogFragment's private state so the dialog can be shown again
        try {
            // Clears DialogFragment's private dismissed and shown flags by reflection so a
            // dismissed instance can be shown again. If a field is not found, the error is printed
            // and showing goes on.
            val dismiss = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismiss.isAccessible = true
            dismiss.set(this, false)
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown.set(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        /**
         * An instance that is already added is only made visible. Otherwise it is added under the
         * tag. executePendingTransactions runs the commit before show returns.
         */
        if (isAdded) {
            ft.show(this).commitAllowingStateLoss()
            manager.executePendingTransactions()
        } else {
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
            manager.executePendingTransactions()
        }
    }

    override fun onClose() {
        // This only marks the pop as shown in the shared map keyed by its id. It does not dismiss
        // the dialog.
        if (popId > 0) {
            EvneLorConstants.popShownMap[popId] = true
        }
    }

    override fun onLoaded() {
        // This uses the same elapsedRealtime clock as startLoadTime, so the two values subtract to
        // the load duration.
        mTrackViewModel.trackParams["successLoadTime"] =
            SystemClock.elapsedRealtime().toString()
    }
}
