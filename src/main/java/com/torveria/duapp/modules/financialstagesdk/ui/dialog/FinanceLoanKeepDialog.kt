/*
 * Shows a retention popup described by a FinancePopWindowModel, either as a centered card or as a
 * bottom sheet when the model places it at the bottom or it is shown as a floating layer.
 * newInstance packs the inputs into the fragment arguments, and onBindView reads them back into
 * fields, sizes and loads the image, and wires the close and action clicks through a 500 ms
 * throttle. applyWindowLayout sizes the window from isFloating and the model's position, which are
 * only set once onBindView has read the arguments. onResume tracks a page view on every resume
 * and, on the first one only, may report an exposure to the server, logging the outcome through
 * ReportCallback.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import api.model.SimpleErrorMsg
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFinanceMarketKeepCommonBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment
import com.torveria.duapp.modules.financialstagesdk.helper.DelegatingCallback
import com.torveria.duapp.modules.financialstagesdk.model.FinanceDialogActionType
import com.torveria.duapp.modules.financialstagesdk.model.FinanceDialogPositionType
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.loadImageCompat
import event.AlipaySignCloseEvent
import events.EventDispatcher as EventBusHelper
import app.applystatus.FinancialStageFacade
import app.resource.ResourceStrings
import app.display.ScreenUtils
import app.router.RouterHelper

/**
 * 挽留弹窗
 */
class FinanceLoanKeepDialog : FsBaseDialogFragment() {

    companion object Factory {

        /**
         * Both image-size argument keys are always written with this value.
         */
        private const val defaultInt = 0
        /**
         * The bundle keys must match those read in onBindView. A null model still yields a dialog:
         * it is centered unless floating, and any click on it shows the unsupported toast because
         * the action type becomes empty.
         */
        fun newInstance(
            pageSource: String?,
            model: FinancePopWindowModel?,
            financeFloating: Boolean,
            financeEntrance: String?
        ): FinanceLoanKeepDialog {
            val dialog = FinanceLoanKeepDialog()
            val bundle = Bundle()
            bundle.putInt("KEY_IMG_W", defaultInt)
            bundle.putInt("KEY_IMG_H", defaultInt)
            bundle.putBoolean("isFinanceFloating", financeFloating)
            bundle.putString("KEY_FINANCE_POP_WINDOW_PAGE_SOURCE", pageSource)
            bundle.putString("financeEntrance", financeEntrance)
            bundle.putParcelable("KEY_FINANCE_POP_WINDOW_MODEL", model)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Logs the exposure request's outcome under "finance_keep_dialog", with the response or error
     * serialized to JSON in String2 and "true" or "false" in String3 to tell success from business
     * error.
     */
    class ReportCallback(fragment: Fragment) : BaseNetCallback<Any>(fragment) {
        override fun onSuccess(data: Any?) {
            val payLoad = GsonHelper.toJson(data)
            BM.mall().report(
                "finance_keep_dialog", mapOf(
                    "String1" to "7",
                    "String2" to payLoad,
                    "String3" to "true"
                )
            )
        }

        override fun onBzError(errorMsg: SimpleErrorMsg<Any>?) {
            val payLoad = GsonHelper.toJson(errorMsg)
            BM.mall().report(
                "finance_keep_dialog", mapOf(
                    "String1" to "7",
                    "String2" to payLoad,
                    "String3" to "false"
                )
            )
        }

    }

    /**
     * Assigned in onCreateViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogFinanceMarketKeepCommonBinding

    /**
     * These four stay null or false until onBindView copies them from the arguments.
     */
    private var popWindowModel: FinancePopWindowModel? = null
    private var pageSource: String? = null
    private var isFloating = false
    private var financeEntrance: String? = null


    /**
     * Limits the exposure report to once per instance, while the page view in onResume is tracked
     * on every resume.
     */
    private var firstShow = true


    override fun getThemeResId(): Int {
        return R.style.jds_DialogFullScreenStyle
    }

    override fun applyWindowLayout() {
        super.applyWindowLayout()
        // Bottom gravity is used for a bottom-positioned model and always for the floating layer.
        val gravityPos = if (isBottomPosition()) Gravity.BOTTOM else Gravity.CENTER
        dialog?.window?.run {
            val layoutParams = attributes
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            if (isFloating) {
                // The floating layer takes a fixed 80% of the screen height instead of wrapping
                // its content, e.g. 2000 px of screen gives 1600 px.
                layoutParams.height = (ScreenUtils.getScreenHeight(activity) * 0.8f).toInt()
            }
            layoutParams.gravity = gravityPos
            attributes = layoutParams
            setDimAmount(0.5f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }


    /**
     * 服务端下发的图片尺寸，浮层展示时取浮层图片的尺寸
     */
    private fun getImageSize(): String? {
        // The floating layer has its own image size, so it is chosen whenever the dialog is
        // floating.
        return if (isFloating) {
            popWindowModel?.operationInfo?.operationInfo?.semiFloatingLayerImgSize
        } else {
            popWindowModel?.operationInfo?.operationInfo?.imgSize
        }
    }


    private fun isBottomPosition(): Boolean {
        // A missing position becomes an empty string, which does not match the bottom type, so
        // only isFloating can then force bottom placement.
        val positionType = popWindowModel?.operationInfo?.operationInfo?.position ?: ""
        //固定底部
        return positionType == FinanceDialogPositionType.POSITION_BOTTOM.type || isFloating
    }

    /**
     * 500ms 内的重复点击不响应
     */
    private fun throttleClick(action: () -> Unit): View.OnClickListener {
        // Each call builds a listener with its own lastClickTime, so the two close icons and the
        // action area are throttled independently.
        return object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                // E.g. with an accepted click at 1000 ms, one at 1300 ms is dropped and one at
                // 1600 ms runs; dropped clicks do not move lastClickTime.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                action()
            }
        }
    }

    override fun onBindView(view: View?) {
        // Back presses and outside touches do nothing, so the dialog only closes through a close
        // icon or an action that dismisses it.
        this.dialog?.setCancelable(false)
        this.dialog?.setCanceledOnTouchOutside(false)
        isFloating = arguments?.getBoolean("isFinanceFloating", false) ?: false
        popWindowModel = arguments?.getParcelable("KEY_FINANCE_POP_WINDOW_MODEL")
        pageSource = arguments?.getString("KEY_FINANCE_POP_WINDOW_PAGE_SOURCE")
        financeEntrance = arguments?.getString("financeEntrance")
        val layoutParams = binding.topBg.layoutParams as ConstraintLayout.LayoutParams
        // The server's size string goes straight into dimensionRatio, and runCatching swallows any
        // exception that the assignment throws.
        runCatching {
            layoutParams.dimensionRatio = getImageSize()
        }

        // The 52 dp margins apply only to a centered dialog that has a non-empty image size.
        if ((getImageSize().isNullOrEmpty() || isBottomPosition()).not()) {
            layoutParams.setMargins(
                DimenUtils.dpToPx(52f),
                DimenUtils.dpToPx(52f),
                DimenUtils.dpToPx(52f),
                DimenUtils.dpToPx(52f)
            )
        }
        binding.topBg.layoutParams = layoutParams

        val radius = DimenUtils.dpToPx(12f).toFloat()
        if (isFloating) {
            // cornerRadii holds x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the top of the sheet is rounded.
            binding.rootLayout.background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadii = floatArrayOf(
                    radius, radius, radius, radius,
                    0f, 0f, 0f, 0f, //底部两个角没有圆角
                )
            }

        }
        binding.topBg.loadImageCompat(
            if (isFloating) popWindowModel?.operationInfo?.operationInfo?.semiFloatingLayerImgUrl else popWindowModel?.operationInfo?.operationInfo?.imgUrl
        ) {

            // The floating image rounds only its top corners to match the background above; the
            // centered card gets a 4 dp radius on all four corners.
            setScaleType(DuScaleType.FIT_CENTER)
            if (isFloating) {
                setCorners(radius, radius, 0f, 0f)
            } else {
                val radiusY =
                    DimenUtils.dpToPx(4f).toFloat()
                setCorners(radiusY, radiusY, radiusY, radiusY)
            }
            this
        }
        // Exactly one close icon is shown, chosen by the same bottom test that sets the window
        // gravity.
        binding.imgCloseBottom.visibility = if (isBottomPosition()) View.VISIBLE else View.GONE
        binding.imgCloseCenter.visibility = if (isBottomPosition()) View.GONE else View.VISIBLE
        binding.imgCloseBottom.setOnClickListener(throttleClick {
            trackCloseClick()
            // Allowing state loss lets the dismiss go through even after the host has saved its
            // state.
            this.dismissAllowingStateLoss()
        })
        binding.imgCloseCenter.setOnClickListener(throttleClick {
            trackCloseClick()
            this.dismissAllowingStateLoss()
        })
        (if (isFloating) binding.clickArea else binding.topBg).setOnClickListener(throttleClick {
            FinanceSensorPointMethod.trackKeepDialogClick(
                "", financeEntrance ?: "",
                GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject), pageSource ?: ""
            )
            // Only the first entry of actionList decides the action; a missing or empty list gives
            // an empty string and ends in the unsupported toast.
            val action =
                popWindowModel?.operationInfo?.operationInfo?.actionList?.firstOrNull()?.actionType
                    ?: ""
            if (action == FinanceDialogActionType.ACTION_JUMP_PAGE.type) {
                RouterHelper.openUrlWithBundle(
                    context, popWindowModel?.loanDialogRouterUrl()
                    , null
                )
                this@FinanceLoanKeepDialog.dismissAllowingStateLoss()
            } else if (action == FinanceDialogActionType.ACTION_CLOSE.type) {
                this@FinanceLoanKeepDialog.dismissAllowingStateLoss()
            } else if (action == FinanceDialogActionType.ACTION_CLICK_REQUEST.type) {
                popWindowModel?.operationInfo?.operationInfo?.actionList?.getOrNull(0)?.let {
                    val appApiUrl = it.appApiUrl ?: ""
                    // Absent apiParams or appApiUrl are sent as an empty map and an empty string.
                    FinancialStageFacade.activityAction(
                        it.apiParams ?: mapOf(),
                        it.actionType, popWindowModel?.operationId, appApiUrl,
                        FinanceKeepCallback(
                            this@FinanceLoanKeepDialog
                        )
                    )

                }
            } else if (action == FinanceDialogActionType.ACTION_JUMP_ALIPAY_SIGN_CLOSE.type) {
                // The event is posted before dismissing, so its subscribers receive it while the
                // dialog is still being shown.
                EventBusHelper.getDefault().post(AlipaySignCloseEvent())
                this@FinanceLoanKeepDialog.dismissAllowingStateLoss()
            } else {
                // The dialog stays open, and since it cannot be cancelled, only a close icon will
                // remove it.
                ToastUtils.showToast(ResourceStrings.getString(R.string.fs_common_no_support))
            }
        })



        if (isFloating) {
            val layoutParams = binding.clickArea.layoutParams as ConstraintLayout.LayoutParams
            // The overlay's height percentage comes from the device config key "clickAreaPercent";
            // a missing task, missing key or unparsable value falls back to 0.5.
            layoutParams.matchConstraintPercentHeight = FinancialStageKit.config.deviceTask?.getString("clickAreaPercent", "0.5f")?.toFloatOrNull() ?: 0.5f
            binding.clickArea.layoutParams = layoutParams
        }
        // Hidden outside the floating layer so it cannot intercept clicks meant for the image.
        binding.clickArea.visibility =
            if (isFloating) View.VISIBLE else View.GONE
    }

    private fun trackCloseClick() {
        FinanceSensorPointMethod.trackKeepDialogClose(
            financeEntrance ?: "",
            GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject),
            pageSource ?: ""
        )
    }

    /**
     * 曝光
     */
    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to the dialog counts as another page view.
        FinanceSensorPointMethod.trackAppPageview_3485(
            pageSource ?: "",
            financeEntrance ?: "",
            GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject)
        )
        // Without an activity this returns before firstShow is cleared, so the next resume tries
        // the exposure again.
        val hostActivity = activity ?: return
        if (firstShow) {
            firstShow = false
            val scene = popWindowModel?.operationInfo?.operationInfo?.countingSceneCode ?: ""
            val callback = ReportCallback(this)
            // A null model returns after firstShow is already false, so no later resume will
            // retry.
            val model = popWindowModel ?: return
            // The exposure is only reported when countingFlag is true; strategyId is passed only
            // if the SPM map holds it as a String, otherwise null.
            if (model.operationInfo?.operationInfo?.countingFlag == true) {
                FinancialStageFacade.popupExposure(
                    scene,
                    model.operationId,
                    (model.operationInfo?.operationSpmObject?.get("strategyId") as? String),
                    DelegatingCallback(hostActivity, callback).withoutToast()
                )
            }

        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The view is inflated without attaching; the returned binding becomes the dialog's
        // content.
        binding = DialogFinanceMarketKeepCommonBinding.inflate(inflater, container, false)
        return binding
    }
}
