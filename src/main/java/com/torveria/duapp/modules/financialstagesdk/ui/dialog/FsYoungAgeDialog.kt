/*
 * Shows a bottom dialog about an OCR result, built from arguments that carry an OCR finish
 * response, an entrance string and an extra-info JSON string. onCreate reads those arguments.
 * onCreateViewBinding inflates the layout and stores the binding, which onBindView then fills with
 * the response's error text and wires to click handlers. The apply button records a click event,
 * then either submits a component or resets an OCR item, depending on a flowSwitch flag parsed
 * from the JSON. The window spans the full width, takes 80% of screen height and sits at the
 * bottom.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import app.applystatus.CreditFlowFacade2
import app.applystatus.FinancialStageFacade
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFsYoungAgeBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.OcrFinishResponseModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import app.imageurls.ImageUrls
import app.display.ScreenUtils

class FsYoungAgeDialog : FsBaseDialogFragment() {
    private lateinit var binding: DialogFsYoungAgeBinding
    @JvmField var submitCallback: ((ComponentSubmitModel) -> Unit)? = null

    companion object {
        const val STATE_NONE = 0
    }

    /**
     * These three fields are set only in onCreate and stay null if the arguments bundle or its
     * keys are absent.
     */
    private var ocrFinishResponse: OcrFinishResponseModel? = null
    private var financeEntrance: String? = null
    private var extraInfoJson: String? = null

    override fun getThemeResId(): Int {
        return 2131820935
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle nothing is read, so the tracking calls below fall back to empty
        // strings through orEmpty.
        arguments?.apply {
            ocrFinishResponse = getParcelable("EXTRA_OCR_FINISH_RESPONSE_MODEL")
            financeEntrance = getString("financeEntrance")
            extraInfoJson = getString("extraInfoModelJsonStr")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog records another exposure.
        FinanceSensorPointMethod.trackAppExposure_1098_4331(financeEntrance.orEmpty(), FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoJson).orEmpty())
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // The attachToParent parameter is ignored and false is always passed. The binding must be
        // stored here before onBindView reads it, or the lateinit access throws.
        return DialogFsYoungAgeBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
    }


    override fun onBindView(dialogView: View?) {
        binding.apply {
            tvToApplyFqg.setOnClickListener(object : View.OnClickListener {
                // Each listener keeps its own timestamp, starting at 0. The first click always
                // passes because elapsedRealtime counts from boot. Clicks at 10000 and 10300 ms
                // differ by 300, which is under 500, so the second click is dropped.
                var lastClickTime = 0L

                override fun onClick(v: View?) {
                    // Ignore clicks within 500 ms of the previous one
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    FinanceSensorPointMethod.trackAppClick_1098_4331(tvToApplyFqg.text.toString(), financeEntrance.orEmpty(), FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoJson).orEmpty())
                    // If the fragment has no activity, the click is only tracked and nothing else
                    // happens.
                    activity?.let { activity ->
                        val extraInfo = GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
                        // If parsing yields null, or flowSwitch is false or null, the OCR reset
                        // branch runs.
                        if (extraInfo?.flowSwitch == true) {
                            CreditFlowFacade2.componentSubmit(financeEntrance, extraInfoJson, callback = YoungAgeSubmitCallback(activity, this@FsYoungAgeDialog))
                        } else {
                            FinancialStageFacade.ocrResetZeroItem(YoungAgeDismissCallback(activity, this@FsYoungAgeDialog))
                        }
                    }
                }
            })
            imgClose.setOnClickListener(object : View.OnClickListener {
                var lastClickTime = 0L

                override fun onClick(v: View?) {
                    // Ignore clicks within 500 ms of the previous one
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    dismiss()
                }
            })
            img.loadUrl(ImageUrls.FRAME_222_URL).start()
            // With no response these texts are null, and the TextViews show nothing.
            tvTitle.text = ocrFinishResponse?.errorMsg
            tvSubTitle.text = ocrFinishResponse?.errorMsgTip
        }
    }


    override fun applyWindowLayout() {
        super.applyWindowLayout()
        dialog?.window?.let {
            val layoutParams = it.attributes
            // A 2000 px screen gives 1600 px; toInt truncates any fraction.
            layoutParams.height = (ScreenUtils.getScreenHeight(activity) * 0.8).toInt()
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            it.attributes = layoutParams
        }
    }
}
