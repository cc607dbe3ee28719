/*
 * Shows a bottom-anchored promo dialog that cannot be cancelled by back press or an outside tap.
 * Its top image comes from a FinancePopWindowModel passed in the arguments. onCreateViewBinding
 * inflates the binding. onBindView then reads the arguments into popWindowModel and pageSource,
 * sizes and loads the image, and wires two debounced click listeners that send analytics before
 * dismissing. Every lifecycle override hands off to a FragmentMethodWeaver_ function, which calls
 * back into callOn* or reportOnResume to reach the superclass, so super runs only through that
 * round trip.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFsUnionCreditBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.ScreenSizeHelper
import com.torveria.duapp.modules.financialstagesdk.utils.extension.loadImageCompat
import app.router.RouterHelper

class FsUnionCreditDialog : FsBaseDialogFragment() {

    /**
     * Filled in onBindView and read later by both click handlers and reportOnResume, which
     * substitute "" for any missing value.
     */
    private var popWindowModel: FinancePopWindowModel? = null
    private var pageSource: String? = null
    /**
     * Set in onCreateViewBinding; onBindView dereferences it with !!, so binding must already be
     * inflated when onBindView runs.
     */
    private var binding: DialogFsUnionCreditBinding? = null

    companion object {
        const val ZERO = 0
    }

    override fun getThemeResId(): Int {
        // dialog style resource
        return 2131820935
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Inflates detached from container whatever attachToRoot says.
        binding = DialogFsUnionCreditBinding.inflate(inflater, container, false)
        return binding!!
    }

    override fun onBindView(viewInstance: View?) {
        // Only the close button, or a body tap with a router URL, dismisses the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        popWindowModel = arguments?.getParcelable("KEY_FINANCE_POP_WINDOW_MODEL")
        pageSource = arguments?.getString("KEY_FINANCE_POP_WINDOW_PAGE_SOURCE")

        // Ratio is KEY_IMG_W:KEY_IMG_H, e.g. 750 and 400 give "750:400". Bundle.getInt returns 0
        // for an absent key, so the ?: 1 fallback applies only when arguments itself is null.
        val params = binding!!.topBg.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "${arguments?.getInt("KEY_IMG_W") ?: 1}:${arguments?.getInt("KEY_IMG_H") ?: 1}"
        binding!!.topBg.layoutParams = params

        // Loads loanDialogImgUrl with 4 dp rounding on all four corners; the lambda hands back its
        // receiver after setting them.
        binding!!.topBg.loadImageCompat(popWindowModel?.loanDialogImgUrl()) {
            val radius = DimenUtils.dpToPx(4f).toFloat()
            setCorners(radius, radius, radius, radius)
            this
        }

        // lastClickTime belongs to this listener alone, so close taps and body taps debounce
        // separately. Taps at 1000 ms and 1300 ms elapsed are 300 ms apart (under 500), so the
        // second is ignored.
        binding!!.imgClose.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                // ignore repeated taps within 500 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    // Even an ignored tap is passed to trackViewOnClick, so every exit path ends
                    // with that call.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // financeEntrance is used only if it is a String, otherwise ""; the whole spm
                // object is also sent as Gson JSON.
                FinanceSensorPointMethod.trackAppClick_3485_8077(
                    popWindowModel?.operationInfo?.operationSpmObject?.get("financeEntrance") as? String ?: "",
                    GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject),
                    pageSource ?: ""
                )
                // Dismissing while allowing state loss avoids an exception if the host has already
                // saved its state.
                dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        // Set on the dialog's root view, so taps on the body rather than the close button land
        // here.
        viewInstance?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                // ignore repeated taps within 500 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                FinanceSensorPointMethod.trackAppClick_3485(
                    "",
                    popWindowModel?.operationInfo?.operationSpmObject?.get("financeEntrance") as? String ?: "",
                    GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject),
                    pageSource ?: ""
                )
                // Without KEY_ROUTER_URL the tap is tracked but the dialog stays open.
                val url = arguments?.getString("KEY_ROUTER_URL")
                if (url != null) {
                    RouterHelper.openUrlWithBundle(context, url, null)
                    dismissAllowingStateLoss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    /**
     * super runs first and then height, width and gravity are overridden; reassigning
     * window.attributes is what applies the changes.
     */
    override fun applyWindowLayout() {
        super.applyWindowLayout()
        val activity = activity ?: return
        val window = dialog?.window ?: return
        val layoutParams = window.attributes
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Only on a large screen that is also blacklisted or foldable is width narrowed from full
        // width to getLargeScreenSize.
        if(ScreenSizeHelper.isLargeScreen(activity) && (FoldDisplayUtils.isInLargeScreenBlackList(activity)
                    || FoldDisplayUtils.isFoldableScreen(activity))
            )
        {
            layoutParams.width = ScreenSizeHelper.getLargeScreenSize(requireActivity()).width
        }
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams
    }

    /**
     * The weaver functions time super.onCreate via callOnCreate; removing the callOn* helpers
     * would stop the superclass lifecycle from running.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentMethodWeaver_onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentMethodWeaver_onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        FragmentMethodWeaver_onResume()
    }

    override fun onStart() {
        FragmentMethodWeaver_onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentMethodWeaver_onViewCreated(view, savedInstanceState)
    }

    /**
     * Called from FragmentMethodWeaver_onResume in place of super.onResume; it runs super and then
     * records a page view with pageSource, financeEntrance and the serialized spm object.
     */
    fun reportOnResume() {
        super.onResume()
        FinanceSensorPointMethod.trackAppPageview_3485(
            pageSource ?: "",
            popWindowModel?.operationInfo?.operationSpmObject?.get("financeEntrance") as? String ?: "",
            GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject),
        )
    }

    /**
     * These helpers let the extension functions reach super, which an extension cannot call
     * directly.
     */
    fun callOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    fun callOnStart() {
        super.onStart()
    }

    fun callOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun callOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
