/*
 * Shows a bottom dialog that offers to turn on installment payment, fills its content from a
 * details request, and submits or authorizes when confirmed. newInstance puts the entrance,
 * product and extra-info JSON into the arguments. onBindView reads them back and calls
 * queryDetails. That call, submitOrAuth and trackDismiss each parse the same JSON and use
 * flowSwitch to pick between the CreditFlowFacade2 path and the FinancialStageFacade path.
 * Lifecycle overrides go through FsInstallmentOpenDialogWeaver, which calls the internal bridge
 * methods below, and those run the super implementations. componentDetails and listener are public
 * fields that nothing in this class assigns.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.SpannableTextBuilder
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.AgreementType
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFsInstallmentOpenBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenDialogModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentDetailsModel
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceAppPageview3285
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceAppExposure3285_1
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceAppClick3285_8077
import com.torveria.duapp.modules.financialstagesdk.ui.activity.BankCardVerifyOrInstallmentCallback
import com.torveria.duapp.modules.financialstagesdk.utils.DialogWindowUtils
import com.torveria.duapp.modules.financialstagesdk.utils.FsConfigUtils
import com.torveria.duapp.modules.financialstagesdk.utils.ScreenSizeHelper
import com.torveria.duapp.modules.financialstagesdk.utils.StatusChangeListener
import app.applystatus.CreditFlowFacade2
import app.applystatus.FinancialStageFacade
import app.resource.ResourceStrings
import event.FlowDialogCloseEvent
import org.greenrobot.eventbus.EventBus

/**
 * 分期开通弹窗
 */
class FsInstallmentOpenDialog : FsBaseDialogFragment() {

    companion object Factory {

        /**
         * Null entrance and product become empty strings here, but the extra-info JSON is stored
         * as given; onBindView turns a missing value into an empty string when it reads it back.
         */
        fun newInstance(
            financeEntrance: String?,
            productInfo: String?,
            extraInfoModelJsonStr: String?
        ): FsInstallmentOpenDialog{
            val args = Bundle()
            args.putString("financeEntrance", financeEntrance ?: "")
            args.putString("productInfo", productInfo ?: "")
            args.putString("extraInfoModelJsonStr", extraInfoModelJsonStr)
            val dialog = FsInstallmentOpenDialog()
            dialog.arguments = args
            return dialog
        }
    }

    override fun getThemeResId() = 2131820935

    /**
     * Assigned only in onCreateViewBinding, so bindModel or a click handler that runs before the
     * view is created throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFsInstallmentOpenBinding

    // 入参
    @JvmField var financeEntrance: String? = null
    @JvmField internal var productInfo: String? = null

    // 拓展信息
    @JvmField var extraInfoJson: String? = null

    // 组件详情
    @JvmField var componentDetails: ComponentDetailsModel? = null

    // 状态变化监听器
    @JvmField var listener: StatusChangeListener? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        needAttachToRoot: Boolean
    ): ViewBinding? {
        // The also block keeps the inflated binding so that bindModel and the click listeners can
        // reach the views after the base class takes the returned root.
        return DialogFsInstallmentOpenBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun onBindView(v: View?) {
        financeEntrance = arguments?.getString("financeEntrance") ?: ""
        productInfo = arguments?.getString("productInfo") ?: ""
        extraInfoJson = arguments?.getString("extraInfoModelJsonStr") ?: ""
        // The details request starts before the click listeners are set; its result comes back
        // through the callback object that is passed along.
        queryDetails()
        binding.ivClose.setOnClickListener(
            object : View.OnClickListener {
                // Each listener keeps its own last accepted time, and a click within 500 ms of it
                // is ignored: one at 10000 ms is accepted, one at 10300 ms is dropped (300 < 500),
                // and one at 10600 ms is accepted.
                var lastClickTime = 0L
                override fun onClick(v: View?) {
                    val h = 500L
                    val t = SystemClock.elapsedRealtime()
                    if (t - lastClickTime < h) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    dismiss()
                    // dismiss() does not go through onCancel, so the close button and a back or
                    // outside cancel each run trackDismiss exactly once.
                    trackDismiss()
                }
            }
        )
        binding.butConfirm.setOnClickListener(
            object : View.OnClickListener {
                var lastClickTime = 0L
                override fun onClick(v: View?) {
                    val h = 500L
                    val t = SystemClock.elapsedRealtime()
                    if (t - lastClickTime < h) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    // 埋点
                    val entrance = financeEntrance ?: ""
                    // Stays empty until componentDetails has been set.
                    val pageRenderId = componentDetails?.nodeData?.pageRenderId ?: ""
                    val extraInfo = FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoJson) ?: ""
                    // The click is reported before the agreement check, so a tap that only shows
                    // the toast is still tracked; nothing is sent when sdkTask is null.
                    FinancialStageKit.config.sdkTask?.track(
                        "finance_app_click", "3285", "8077", FinanceAppClick3285_8077(entrance, pageRenderId, extraInfo)
                    )
                    // The checkbox is visible only when bindModel saw needSign == true; otherwise
                    // confirming submits straight away.
                    if (binding.cbAgreement.visibility == View.VISIBLE) {
                        if (binding.cbAgreement.checked) {
                            submitOrAuth()
                        } else {
                            ToastUtils.showToast(ResourceStrings.getString(2131755519))

                        }
                    } else {
                        submitOrAuth()
                    }
                }
            }
        )

    }

    override fun applyWindowLayout() {
        super.applyWindowLayout()
        dialog?.window?.apply {
            val lp = attributes
            // Example: a real display height of 2400 px gives a dialog height of 1368 px.
            lp.height = getDialogHeight()
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.BOTTOM
            attributes = lp
        }
        // Runs after the bottom, full-width layout has been written back, so any window settings
        // it changes take precedence.
        DialogWindowUtils.applyCenterDialogStyle(activity, dialog)

    }

    /**
     * 请求弹窗详情
     */
    fun queryDetails() {
        val model: FinanceExtraInfoModel? =
            GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
        // When the model is null or flowSwitch is not true, the legacy guide-page query is used;
        // submitOrAuth and trackDismiss make the same choice from the same JSON.
        if (model?.flowSwitch == true) {
            CreditFlowFacade2.componentDetails(
                source = financeEntrance,
                financeExtraInfoJson = extraInfoJson,
                callback = ComponentDetailsCallback(this).withoutToast()
            )
        } else {
            FinancialStageFacade.queryCashierHalfFloorGuidePage(
                financeEntrance,
                InstallmentOpenCallback2(this)
            )
        }
    }

    /**
     * 根据屏幕高度设置比例
     */
    private fun getDialogHeight(): Int {
        // With no attached activity the height falls back to 0.
        val ac = activity ?: return 0
        val displayMetrics = DisplayMetrics()
        ac.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        // The real metrics include system bars, so the 0.57 ratio applies to the full physical
        // screen height.
        return (displayMetrics.heightPixels * 0.57).toInt()
    }

    /**
     * 绑定弹框内容
     */
    fun bindModel(model: FsInstallmentOpenDialogModel) {
        // 信息区域
        binding.ivLogo.loadUrl(model.logoUrl).start()
        // The image load runs even for an empty URL; hiding the view is what keeps it out of the
        // layout.
        binding.ivLogo.visibility = if (model.logoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE

        // 标题
        binding.tvTitle.text = model.title
        // 卡券描述
        binding.tvCoupon.visibility = if (model.couponTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        val couponBuilder = SpannableTextBuilder(binding.tvCoupon, true)
        // Title and description are joined with different colour spans; with no context the colour
        // is 0, which as an ARGB int is fully transparent.
        couponBuilder.appendSpan(
            model.couponTitle ?: "",
            ForegroundColorSpan(context?.let { ContextCompat.getColor(it, 2131100328) } ?: 0)
        )
        couponBuilder.appendSpan(
            model.couponDesc ?: "",
            ForegroundColorSpan(context?.let { ContextCompat.getColor(it, 2131100235) } ?: 0)
        )
        couponBuilder.apply()
        // 展示内容
        binding.ivContent.loadUrl(model.contentUrl).start()
        // 底部按钮文案
        binding.butConfirm.text = model.buttonText
        // A needSign of null hides the checkbox, so confirming skips the agreement check.
        binding.cbAgreement.visibility = if (model.needSign == true) View.VISIBLE else View.GONE
        binding.cbAgreement.setOnClickListener(
            object:View.OnClickListener{
                var lastClickTime = 0L
                override fun onClick(v: View?) {
                    val h = 500L
                    val t = SystemClock.elapsedRealtime()
                    if (t - lastClickTime < h) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    // Toggles the stored checked flag on each accepted tap; the confirm button
                    // reads this same flag.
                    binding.cbAgreement.checked = !binding.cbAgreement.checked
                }
            }
        )
        // 协议展示
        val agreementBuilder = SpannableTextBuilder(binding.tvAgreement, true)
        // The agreement line is the left text, then the coloured protocol name, then the right
        // text; missing parts become empty strings.
        agreementBuilder.appendSpan(model.protocolRelated?.leftPart ?: "")
        agreementBuilder.appendSpan(
            model.protocolRelated?.protocolName ?: "",
            ForegroundColorSpan(context?.let { ContextCompat.getColor(it, 2131100240) } ?: 0)
        )
        agreementBuilder.appendSpan(model.protocolRelated?.rightPart ?: "")
        agreementBuilder.apply()

        binding.tvAgreement.setOnClickListener(object :View.OnClickListener{
            var lastClickTime = 0L
            override fun onClick(v: View?) {
                val h = 500L
                val t = SystemClock.elapsedRealtime()
                if (t - lastClickTime < h) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                activity?.let {
                    // The agreements dialog uses the same height as this dialog.
                    FenQiAgreementsDialog.Factory.newInstance(
                        AgreementType.CASHIER_HALF_FLOAT_PAGE.type,
                        dialogHeight = getDialogHeight()
                    ).apply {
                        // Reading the agreements marks the checkbox as checked, whatever its
                        // previous state.
                        callback = {
                            this@FsInstallmentOpenDialog.binding.cbAgreement.checked = true
                        }
                    }.show(it.supportFragmentManager, null)
                }
            }
        })
    }

    private fun submitOrAuth() {
        // Nothing is submitted when the fragment is no longer attached to an activity.
        activity?.let {
            val model: FinanceExtraInfoModel? =
                GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
            if (model?.flowSwitch == true) {
                // pageRenderNo is null if componentDetails has not been loaded yet.
                CreditFlowFacade2.componentSubmit(
                    financeEntrance,
                    extraInfoJson,
                    mapOf(
                        "source" to "CREDIT_GUIDE_PAGE",
                        "entrance" to financeEntrance
                    ),
                    componentDetails?.nodeData?.pageRenderNo,
                    BankCardVerifyOrInstallmentCallback(
                        activity = it,
                        dialogFragment = this@FsInstallmentOpenDialog,
                        fromType = 1
                    )
                )
            } else {
                FinancialStageFacade.confirmServiceAuth(
                    callback = InstallmentOpenCallback(it, this@FsInstallmentOpenDialog)
                )
            }

        }
    }

    private fun trackDismiss() {
        // The listener gets true on every dismiss path; the close event is posted only on the flow
        // path.
        listener?.onChanged(true)
        val model: FinanceExtraInfoModel? =
            GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
        if (model?.flowSwitch == true) {
            EventBus.getDefault().post(FlowDialogCloseEvent())
        }
    }

    // 埋点上报
    fun trackExposure() {
        // Returns without reporting while componentDetails is null, so a resume that comes before
        // the details load reports only the pageview.
        val detail = componentDetails ?: return
        val entrance = financeEntrance ?: ""
        val pageRenderId = detail.nodeData?.pageRenderId ?: ""
        val extraInfo = FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoJson) ?: ""
        FinancialStageKit.config.sdkTask?.trackAsync(
            "finance_app_exposure", "3285", FinanceAppExposure3285_1(entrance, pageRenderId, extraInfo)
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back-press and outside-touch cancels get the same dismiss handling as the close button.
        trackDismiss()
    }

    // 记录重建时是否需要关闭弹窗
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val ac = activity ?: return
        // The flag is written only when the pay-float setting is "1", and its value is whether the
        // screen is large.
        if(FsConfigUtils.getPayFloat() == "1"){
            outState.putBoolean("KEY_FLAG_DISMISS_ON_RESTORE", ScreenSizeHelper.isLargeScreen(ac))
        }
    }

    // 生命周期方法经由织入类转发，以统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs only through the weaver's call back into restoreDismissOnCreate, so
        // that forwarding must stay in place.
        FsInstallmentOpenDialogWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FsInstallmentOpenDialogWeaver.FragmentMethodWeaver_onCreateView(
            this,
            inflater,
            container,
            savedInstanceState
        )
    }

    override fun onResume() {
        FsInstallmentOpenDialogWeaver.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        FsInstallmentOpenDialogWeaver.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FsInstallmentOpenDialogWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    internal fun restoreDismissOnCreate(savedInstanceState: Bundle?) {
        // The super call runs before the restore check so the fragment is fully created even if it
        // then dismisses itself.
        super.onCreate(savedInstanceState)

        // If the pay-float setting is no longer "1" when the fragment is recreated, a saved flag
        // is ignored.
        if (activity == null || FsConfigUtils.getPayFloat() != "1") return
        if (savedInstanceState != null && savedInstanceState.getBoolean("KEY_FLAG_DISMISS_ON_RESTORE", false)) {
            // The state-loss variant is used because this runs while the fragment is being
            // restored; a dialog saved on a large screen with the setting at "1" closes itself
            // right after recreation.
            dismissAllowingStateLoss()
        }
    }

    internal fun trackOnResume() {
        // Each resume sends the pageview event and then the exposure event.
        super.onResume()
        FinancialStageKit.config.sdkTask?.trackDefault(
            FinanceAppPageview3285(financeEntrance ?: "", FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoJson) ?: ""),
            "finance_app_pageview", "3285"
        )
        trackExposure()
    }

    /**
     * The bridge methods exist because the weaver object cannot call super on the dialog itself;
     * each one only runs the parent implementation.
     */
    internal fun callOnStart() {
        super.onStart()
    }

    internal fun callOnCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    internal fun callOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
