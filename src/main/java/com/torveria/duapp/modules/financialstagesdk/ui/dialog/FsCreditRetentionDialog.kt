/*
 * Shows a centered retention dialog with marketing copy, where the user can close it, leave, or
 * continue authorizing, and reports each choice and each resume to analytics. Each lifecycle
 * override hands off to FsCreditRetentionDialogBoostWeave. That object calls back into the
 * companion's static helpers, and those call the private superOn* methods so the base class still
 * runs. readArguments fills marketingInfo, ocrPage and sensorInfo during onCreate, before the
 * resume and click handlers read them. In both exposure and click reporting, the ocrPage flag
 * picks one of two tracking paths.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFsCreditRetentionBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment
import com.torveria.duapp.modules.financialstagesdk.model.FinanceDialogSensorInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.MarketingInfo
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import app.imageurls.ImageUrls

class FsCreditRetentionDialog : FsBaseDialogFragment() {

    /**
     * Set only in onCreateViewBinding, after every required child has been found; onBindView and
     * the click handlers read it, so they depend on that call having succeeded.
     */
    private lateinit var binding: DialogFsCreditRetentionBinding
    /**
     * Stays null when the arguments are missing or lack this entry; onBindView then sets both
     * texts to null, leaving them empty.
     */
    private var marketingInfo: MarketingInfo? = null
    /**
     * True sends exposure and click events to the OCR-page tracking path; it stays false when
     * there are no arguments.
     */
    private var ocrPage = false
    /**
     * Supplies the floating-entry flag and the entrance for non-OCR tracking; when it is null
     * those values become empty strings.
     */
    private var sensorInfo: FinanceDialogSensorInfoModel? = null

    override fun getThemeResId(): Int = 2131820935

    /**
     * Routed through the weave helper so the timing covers readArguments, which itself calls
     * super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        FsCreditRetentionDialogBoostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FsCreditRetentionDialogBoostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        FsCreditRetentionDialogBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        FsCreditRetentionDialogBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FsCreditRetentionDialogBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * The superOn* methods let the companion helpers, which cannot call super themselves, reach
     * the base-class implementations; dropping one of these calls would skip the base-class
     * lifecycle work.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The base layout runs first, so these values override it; the width is 85% of the screen,
     * e.g. 1080 px wide gives 918 px, with wrapped height.
     */
    override fun applyWindowLayout() {
        super.applyWindowLayout()
        // Does nothing while the dialog or its window does not exist yet.
        dialog?.window?.let {
            val attr: WindowManager.LayoutParams = it.attributes
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attr.width = (0.85f * DimenUtils.widthPixels).toInt()
            attr.gravity = Gravity.CENTER
            // The edited attributes are assigned back so the window applies them.
            it.attributes = attr
        }
    }

    /**
     * Inflates the layout without attaching it and checks each required child in a fixed order
     * before binding. The first missing child stops the chain, and its resource name goes into a
     * NullPointerException.
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, isRootAttach: Boolean): ViewBinding? {
        val view = inflater.inflate(2131493226, container, false)
        // Id of the view checked last, reported when it is missing
        var missingId = R.id.btnContinueAuth
        val btnContinueAuth = ViewBindings.findChildViewById<TextView>(view, R.id.btnContinueAuth)
        if (btnContinueAuth != null) {
            missingId = R.id.btnLeave
            val btnLeave = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.btnLeave)
            if (btnLeave != null) {
                missingId = R.id.imgCreditRetention
                val imgCreditRetention = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.imgCreditRetention)
                if (imgCreditRetention != null) {
                    missingId = R.id.ivClose
                    val ivClose = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.ivClose)
                    if (ivClose != null) {
                        missingId = R.id.tvBenfit
                        val tvBenfit = ViewBindings.findChildViewById<TextView>(view, R.id.tvBenfit)
                        if (tvBenfit != null) {
                            missingId = R.id.tvTip1
                            val tvTip1 = ViewBindings.findChildViewById<TextView>(view, R.id.tvTip1)
                            if (tvTip1 != null) {
                                missingId = R.id.tvTip2
                                val tvTip2 = ViewBindings.findChildViewById<TextView>(view, R.id.tvTip2)
                                if (tvTip2 != null) {
                                    // Reached only after all seven lookups succeed, so binding is
                                    // never set from an incomplete layout.
                                    binding = DialogFsCreditRetentionBinding.bind(view)
                                    return binding
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; e.g. if tvTip1 is absent, missingId was last set
        // to R.id.tvTip1, so the message names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Fills the texts from marketingInfo, starts the background image load and installs three
     * throttled click listeners, each of which dismisses the dialog and reports through
     * trackClick.
     */
    override fun onBindView(view: View?) {
        binding.tvTip1.text = marketingInfo?.marketingCopy
        binding.tvBenfit.text = marketingInfo?.desc
        binding.imgCreditRetention.loadUrl(ImageUrls.CREDIT_RETENTION_BG_URL).start()

        // Each listener ignores clicks within 500 ms of the previous one
        binding.ivClose.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, starting at 0, so throttling never spans two
            // different buttons.
            var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                // A throttled click is still reported to the auto-tracker but skips dismissal and
                // event tracking; e.g. taps at 1000 ms and 1300 ms leave only the first one
                // acting.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                dismiss()
                // Close reports a fixed label rather than a button's text.
                trackClick(this@FsCreditRetentionDialog, "关闭")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        // Leave dismisses, tracks the button's visible text, then finishes the host activity.
        binding.btnLeave.setOnClickListener(object : View.OnClickListener {
            var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                dismiss()
                trackClick(this@FsCreditRetentionDialog, binding.btnLeave.text.toString())
                // When the context is not an Activity, the finish step is skipped without error.
                val activity = context as? Activity
                if (activity != null) {
                    // ActivityAop is notified with a caller tag and the method name before the
                    // activity finishes.
                    ActivityAop.onPreFinish(
                        activity,
                        "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsCreditRetentionDialog\$initView\$\$inlined\$fsClickThrottle\$default\$2",
                        "onClick"
                    )
                    activity.finish()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        // Continue only dismisses and tracks the button text; the host activity keeps running.
        binding.btnContinueAuth.setOnClickListener(object : View.OnClickListener {
            var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                dismiss()
                trackClick(this@FsCreditRetentionDialog, binding.btnContinueAuth.text.toString())
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun readArguments(dialog: FsCreditRetentionDialog, savedInstanceState: Bundle?) {
            dialog.superOnCreate(savedInstanceState)
            dialog.arguments?.let {
                dialog.marketingInfo = it.getParcelable<MarketingInfo>("EXTRA_MARKET_INFO")
                dialog.ocrPage = it.getBoolean("EXTRA_OCR_PAGE")
                dialog.sensorInfo = it.getParcelable("financeDialogSensorInfoModel")
            }
        }

        @JvmStatic
        fun trackResumeExposure(dialog: FsCreditRetentionDialog) {
            dialog.superOnResume()
            if (dialog.ocrPage) {
                FinancialStageKit.config.tracker?.trackAsync(
                    "finance_app_exposure",
                    "243",
                    null
                )
            } else {
                // The floating flag is "1" only when sensorInfo exists and isFinanceFloating is
                // true; it is empty otherwise, including when sensorInfo is null.
                var isFromFloat = ""
                if (dialog.sensorInfo?.isFinanceFloating == true) {
                    isFromFloat = "1"
                }
                FinanceSensorPointMethod.trackRetentionDialogExposure(
                    isFromFloat
                )
            }
        }

        /**
         * This and the next two helpers only forward to the base-class methods so the weave object
         * can time them.
         */
        @JvmStatic
        fun onStartInternal(dialog: FsCreditRetentionDialog) {
            dialog.superOnStart()
        }

        @JvmStatic
        fun onCreateViewInternal(
            dialog: FsCreditRetentionDialog,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return dialog.superOnCreateView(inflater, container, savedInstanceState)
        }

        @JvmStatic
        fun onViewCreatedInternal(dialog: FsCreditRetentionDialog, view: View, savedInstanceState: Bundle?) {
            dialog.superOnViewCreated(view, savedInstanceState)
        }

        @JvmStatic
        fun trackClick(dialog: FsCreditRetentionDialog, ctr: String?) {
            if (dialog.ocrPage) {
                FinanceSensorPointMethod.trackAppClick_243(ctr ?: "")
            } else {
                var isFromFloat = ""
                if (dialog.sensorInfo?.isFinanceFloating == true) {
                    isFromFloat = "1"
                }
                FinanceSensorPointMethod.trackAppClick_785_2124(
                    ctr ?: "",
                    dialog.sensorInfo?.financeEntrance ?: "",
                    isFromFloat
                )
            }
        }
    }
}
