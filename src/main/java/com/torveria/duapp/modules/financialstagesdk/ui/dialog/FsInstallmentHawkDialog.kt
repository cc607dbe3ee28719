/*
 * Shows a bottom-anchored dialog that hosts a Hawk card view, passing it the installment data from
 * the fragment arguments as one JSON parameter string. Factory packs the arguments, onCreate picks
 * the theme and restores the model and page source, and onBindView builds the parameters, logs
 * them, creates the card and handles its two JS events. One event stacks a new instance of this
 * dialog, and the other routes to a result page and finishes the host activity. The back-press
 * callback lives only from onStart to onStop, and a flag saved in onSaveInstanceState can make a
 * recreated dialog dismiss itself.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.router.RouterHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout
import com.torveria.duapp.libs.du_hawk.HawkCardViewImpl
import com.torveria.duapp.libs.du_hawk.HawkViewPool
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFsInstallmentHawkBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import com.torveria.duapp.modules.financialstagesdk.model.PreTrialResult
import com.torveria.duapp.modules.financialstagesdk.utils.DialogWindowUtils
import com.torveria.duapp.modules.financialstagesdk.utils.FsConfigUtils
import com.torveria.duapp.modules.financialstagesdk.utils.HawkLogUtils
import com.torveria.duapp.modules.financialstagesdk.utils.ScreenSizeHelper

/**
 * 分期还款 Hawk 卡片弹窗
 */
class FsInstallmentHawkDialog : FsBaseDialogFragment() {
    companion object {
        //默认的flag
        private const val defaultFlag = 0
    }

    /**
     * Set in onBindView from HawkViewPool and used again in onResume for exposure, so it stays
     * null until the view is bound.
     */
    private var hawkView: HawkCardViewImpl? = null
    /**
     * Assigned in onCreateViewBinding. onBindView reads hawkContainer from it, so the binding must
     * exist before binding runs.
     */
    private lateinit var binding: DialogFsInstallmentHawkBinding
    var containerType: String? = null
    var repayType: String? = null
    var repayCase: String? = null
    private var popWindowModel: FinancePopWindowModel? = null
    // 是否需要遮罩
    private var needDim = false
    /**
     * A value of 0 means "not given" and is replaced in onBindView by 55% of the screen height.
     */
    private var dialogHeight: Int = 0
    /** 主题样式*/
    private var dialogStyle = defaultFlag
    /** 是否根容器*/
    private var isRoot = false
    /** 页面来源 */
    private var pageSource: String? = null
    /** 返回键关闭弹窗的回调*/
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Returns whatever onCreate resolved, so a zero style from the arguments never reaches the
     * base class after onCreate.
     */
    override fun getThemeResId(): Int = dialogStyle

    override fun onBindView(contentView: View?) {
        // Both null and empty strings fall back to the defaults, so "" gives "install_pay" and
        // "1".
        repayType = (arguments?.getString("repayType") ?: "").ifEmpty { "install_pay" }
        containerType = (arguments?.getString("containerType") ?: "").ifEmpty { "1" }
        // Bundle.getInt returns 0 for a missing key, so an absent height is handled by the check
        // below.
        dialogHeight = arguments?.getInt("dialogHeight") ?: 0
        isRoot = arguments?.getBoolean("isRoot") ?: false
        repayCase = arguments?.getString("repayCase")
        if (dialogHeight == 0) {
            // For example, a 2000 px screen gives (2000 * 0.55f).toInt() = 1100 px.
            dialogHeight = (ScreenUtils.getScreenHeight(activity) * 0.55f).toInt()
        }
        // Clears any card left from an earlier bind, so the container never holds two cards.
        binding.hawkContainer.removeAllViews()
        val pagePath = arguments?.getString("pagePath") ?: ""
        val fundChannelCode = arguments?.getString("fundChannelCode") ?: ""
        val selectIndex = arguments?.getInt("selectIndex") ?: 0
        val data = arguments?.getParcelable<PreTrialResult>("pageData")
        val year = arguments?.getInt("year") ?: 0
        val month = arguments?.getInt("month") ?: 0
        val contentInfo = popWindowModel?.operationInfo?.operationSpmObject
        // One JSON string is built here and reused for the log, the card and the card's extra
        // parameter. contentInfo is serialized on its own first, so the card gets it as a nested
        // JSON string.
        val params = GsonHelper.toJson(mapOf(
                "fundChannelCode" to fundChannelCode,
                "year" to year,
                "month" to month,
                "selectPeriod" to selectIndex,
                "pageData" to data,
                "contentHeight" to dialogHeight,
                "repayType" to repayType,
                "containerType" to containerType,
                "pageSource" to getPageSource(),
                "contentInfo" to GsonHelper.toJson(contentInfo),
                "isRoot" to isRoot,
                "repayCase" to repayCase
        ))
        HawkLogUtils.sendHawkLog(pagePath, pageSource ?: "", params)
        val hawkType = "b7309c51b0a15133320718f26204af60" // hawkId
        // The card is created with the same params string passed twice, and the constant type
        // string selects which Hawk card the pool provides.
        hawkView = HawkViewPool.obtainHawkView(requireContext(), hawkType, pagePath, params, -1, -2, false, params, 0)
        binding.hawkContainer.addView(hawkView)
        hawkView?.setJsEventCallback { json ->
            when (json.optString("type")) {
                "jumpToRepayPlanLayer" -> {
                    // Opens another instance of this dialog on top, with the page path from the
                    // event. dialogHeight and isRoot are not forwarded, so the new one falls back
                    // to 55% of the screen and false. The computed page source becomes the new
                    // dialog's raw pageSource.
                    val repayPlanDialog = Factory.newInstance(pageSource = getPageSource(), pagePath = json.optString("pagePath"), year = year, month = month,
                        fundChannelCode = fundChannelCode, popWindowModel = popWindowModel, selectIndex = selectIndex, pageData = data,
                        repayType = (repayType ?: "").ifEmpty { "install_pay" },
                        containerType = (containerType ?: "").ifEmpty { "1" }, needDim = needDim, dialogStyle = if (needDim) {
                            R.style.df_fs_dialog_style
                        } else {
                            0
                        },
                        repayCase = repayCase)
                    repayPlanDialog.show(requireActivity().supportFragmentManager, null)
                }
                "dismissVC" -> {
                    // getJSONObject throws when the key is missing, so this event must carry
                    // installmentResult.
                    val installmentResult = json.getJSONObject("installmentResult")
                    val pageUrl = json.optString("pageUrl")
                    val bundle = Bundle()
                    bundle.putString("installmentResult", GsonHelper.toJson(installmentResult))
                    bundle.putString("pageSource", getPageSource())
                    // The target page reads snake_case keys here, unlike the camelCase argument
                    // keys this dialog reads.
                    bundle.putString("container_type", (containerType ?: "").ifEmpty { "1" })
                    bundle.putString("repay_type", (repayType ?: "").ifEmpty { "install_pay" })
                    bundle.putParcelable("popWindowModel", popWindowModel)
                    bundle.putString("repayCase", repayCase)
                    RouterHelper.openUrlWithBundle(context, pageUrl, bundle)
                    // The dialog is dismissed before the host activity is finished, and both run
                    // after the route opens.
                    dismissAllowingStateLoss()
                    activity?.finish()
                }
            }
        }
    }


    @Suppress("KotlinConstantConditions")
    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Boolean): ViewBinding {
        // The cast fails with ClassCastException if the layout's root is not a ShapeFrameLayout.
        val root = inflater.inflate(R.layout.dialog_fs_installment_hawk, container, false) as ShapeFrameLayout
        binding = DialogFsInstallmentHawkBinding.bind(root)
        return binding
    }

    override fun applyWindowLayout() {
        super.applyWindowLayout()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let { window ->
            val attrs = window.attributes
            // Uses dialogHeight as it stands when this runs; the 55% fallback is only set in
            // onBindView.
            attrs.height = dialogHeight
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs.gravity = Gravity.BOTTOM
            window.attributes = attrs
        }
        DialogWindowUtils.applyCenterDialogStyle(activity, dialog)
    }

    private fun getPageSource(): String {
        // For example, containerType "0", pageSource "bill" and repayType "install_pay" give
        // "bill_install_pay". Any other type returns pageSource alone, or "" when it is null.
        return if (containerType == "0") {
            // 容器类型为 "0" 时拼接 repayType
            "$pageSource" + "_" + "$repayType"
        } else {
            "${pageSource ?: ""}"
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val activity = activity
        // Only when the pay-float config is "1" does this save whether the screen is large.
        // onCreate reads that flag back after recreation.
        if (activity != null && FsConfigUtils.getPayFloat() == "1") {
            outState.putBoolean("KEY_FLAG_DISMISS_ON_RESTORE", ScreenSizeHelper.isLargeScreen(activity))
        }
    }

    override fun onStop() {
        // Removing the callback here pairs with onStart adding a new one, so callbacks do not pile
        // up over start and stop cycles.
        backPressedCallback?.remove()
        backPressedCallback = null
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is resolved before super.onCreate, so getThemeResId already returns the final
        // value while the base class is created.
        dialogStyle = arguments?.getInt("dialogStyle") ?: 0
        needDim = arguments?.getBoolean("needDim") == true
        if (dialogStyle == defaultFlag) {
            dialogStyle = R.style.financial_stage_dialog_anim_theme_float
        }
        super.onCreate(savedInstanceState)
        // 从快照恢复且已标记需要销毁时，直接关闭弹窗
        if (activity != null && FsConfigUtils.getPayFloat() == "1"
                && savedInstanceState?.getBoolean("KEY_FLAG_DISMISS_ON_RESTORE", false) == true) {
            dismissAllowingStateLoss()
        }
        popWindowModel = arguments?.getParcelable("popWindowModel")
        pageSource = arguments?.getString("pageSource")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the card is told of each new exposure, not just the first.
        hawkView?.notifyExposure()
    }

    override fun onStart() {
        super.onStart()
        // 返回键关闭弹窗
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback {
            dismissAllowingStateLoss()
        }
    }

    object Factory {
        /**
         * The bundle keys must match the ones read in onCreate and onBindView. The dialogHeight
         * and dialogStyle defaults of 0 trigger the fallbacks there, and repayCase defaults to
         * "billInstallmentFloat".
         */
        fun newInstance(pageSource: String, pagePath: String, year: Int, month: Int, fundChannelCode: String, popWindowModel: FinancePopWindowModel?, selectIndex: Int, pageData: PreTrialResult?,
            repayType: String = "install_pay",
            containerType: String = "1",
            needDim: Boolean = false,
            dialogHeight: Int = 0,
            dialogStyle: Int = 0,
            isRoot: Boolean = false,
            repayCase: String? = "billInstallmentFloat"
        ): FsInstallmentHawkDialog {
            val bundle = Bundle()
            bundle.putString("pagePath", pagePath)
            bundle.putString("pageSource", pageSource)
            bundle.putInt("year", year)
            bundle.putInt("month", month)
            bundle.putString("fundChannelCode", fundChannelCode)
            bundle.putInt("selectIndex", selectIndex)
            bundle.putParcelable("pageData", pageData)
            bundle.putParcelable("popWindowModel", popWindowModel)
            bundle.putString("repayType", repayType)
            bundle.putString("containerType", containerType)
            bundle.putBoolean("needDim", needDim)
            bundle.putInt("dialogHeight", dialogHeight)
            bundle.putInt("dialogStyle", dialogStyle)
            bundle.putBoolean("isRoot", isRoot)
            bundle.putString("repayCase", repayCase)
            val fsInstallmentHawkDialog = FsInstallmentHawkDialog()
            fsInstallmentHawkDialog.arguments = bundle
            return fsInstallmentHawkDialog
        }
    }

}
