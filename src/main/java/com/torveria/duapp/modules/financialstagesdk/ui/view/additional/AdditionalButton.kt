/*
 * Shows one supplementary-information action button and shares the host activity's
 * AdditionalInformationViewModel, whose extraInfoModelJsonStr drives both the click routing and
 * URL building. render sets the text, style, exposure tracking and click handling, so it must run
 * before the button does anything. A click either goes to handleEvent or, when the flow switch is
 * on, sends a component submit through CreditFlowFacade2. A successful submit returns through
 * SubmitCallback into submitComponent. That method then opens the next flow component, queries the
 * process status, shows a forced-read agreement dialog, or opens a web dialog through
 * showWebDialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.additional

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom.ActivityEventObserver
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom.AdditionalButtonObserver
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom.SubmitSelectorObserver
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.utils.FsCashLoanUtil
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsAdditionalInfoButtonBinding
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.AdditionalButtonStyle
import com.torveria.duapp.modules.financialstagesdk.model.AdditionalEvent
import com.torveria.duapp.modules.financialstagesdk.model.FinanceDialogSensorInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.ForcePopContractResultModel
import com.torveria.duapp.modules.financialstagesdk.model.PasswordFreeConfirmInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.PreSubmitSceneType
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.StageSupplementaryInformationNodeEnum
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsForceReadAgreementDialog
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.AdditionalInformationViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.RiskInfoFactory
import com.torveria.duapp.modules.financialstagesdk.utils.UrlParamUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.addLifecycleObserverWith
import app.applystatus.CreditFlowFacade2
import app.display.ScreenUtils
import app.resource.ResourceStrings
import event.AdditionalButtonState
import event.AdditionalInfoUpdate
import event.CommitEnabledEvent
import event.ContactSelectEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmOverloads

/**
 * 补充资料按钮
 */
class AdditionalButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy is keyed to the host activity's ViewModelStore. Every AdditionalButton in that
     * activity therefore resolves the same AdditionalInformationViewModel instance the page itself
     * uses.
     */
    private val viewModelLazy: ViewModelLazy<AdditionalInformationViewModel>

    private val viewModel: AdditionalInformationViewModel
        get() = viewModelLazy.value
    @JvmField internal val binding: LayoutFsAdditionalInfoButtonBinding
    //网页弹窗
    var dialogFragment: AppCompatDialogFragment? = null
    /**
     * Set to true only when submitComponent opens the H5 agreement web dialog, and to false when
     * it shows the native forced-read dialog. Any other node leaves the value unchanged.
     */
    var isH5Agreement = false

    init {
        // 沿 ContextWrapper 链查找宿主 AppCompatActivity
        var currentContext: Context = context
        var hostActivity: AppCompatActivity? = null
        while (true) {
            if (currentContext is AppCompatActivity) {
                hostActivity = currentContext
                break
            }
            if (currentContext !is ContextWrapper) {
                break
            }
            currentContext = currentContext.baseContext
        }
        // If the wrapper chain holds no AppCompatActivity, checkNotNull throws
        // IllegalStateException, so the view cannot be built under a non-activity context.
        val activity = checkNotNull(hostActivity)
        viewModelLazy = ViewModelLazy(
            AdditionalInformationViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
        // The layout is inflated with attachToRoot false and then added explicitly. This keeps the
        // root's XML layout params with this FrameLayout as the parent, and the binding is made
        // from that same inflated root.
        val buttonView = LayoutInflater.from(context).inflate(R.layout.layout_fs_additional_info_button, this, false)
        addView(buttonView)
        binding = LayoutFsAdditionalInfoButtonBinding.bind(buttonView)

        // The observer is tied to the activity lifecycle rather than the view. Only a value of
        // exactly true enables the button; null or false disables it.
        viewModel.isCommitBtnEnableLiveData.observe(activity,
            SubmitSelectorObserver(1) {
                binding.tvButton.isEnabled = (it == true)
            })

        val activityContext = context
        // The bus subscriptions are made only when the constructor context is itself an Activity.
        // If the view is built with a wrapper around the activity, the lookup above still succeeds
        // but these two observers are not registered.
        if (activityContext is Activity) {
            PageEventBus.getInstanceFromContext(activityContext).of(AdditionalButtonState::class.java)
                .observeOnAttach(this, AdditionalButtonObserver(this, 1))
            PageEventBus.getInstanceFromContext(activityContext).of(CommitEnabledEvent::class.java)
                .observeOnAttach(this, ActivityEventObserver(this, 1))
        }
    }

    /**
     * Only the primary and text style keys change the look; any other style keeps the layout
     * defaults. Each call registers another resume observer and replaces the click listener.
     */
    fun render(button: com.torveria.duapp.modules.financialstagesdk.model.AdditionalButton) {
        binding.tvButton.text = button.text
        if (button.style == AdditionalButtonStyle.STYLE_PRIMARY.key) {
            binding.tvButton.setTextColor(ContextCompat.getColor(context, R.color.fs_white))
            binding.tvButton.setBackgroundResource(R.drawable.fs_selector_additional_button_primary_background)
        } else if (button.style == AdditionalButtonStyle.STYLE_TEXT.key) {
            binding.tvButton.setTextColor(ContextCompat.getColor(context, R.color.du_text_icon_normal_ypd))
            binding.tvButton.setBackgroundResource(2131231283)
            // Only the text style shrinks the height, to 30 dp converted to pixels. The primary
            // style keeps the height from the layout.
            val marginLayoutParams = binding.tvButton.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.height = DimenUtils.dpToPx(30)
            binding.tvButton.layoutParams = marginLayoutParams
        }
        // The event is captured once per render call, and every later click uses this value.
        val event = button.event
        (context as? AppCompatActivity)?.addLifecycleObserverWith(
            onResume = {
                FinanceSensorPointMethod.trackWalletCreditStepExposure_785_1519(
                    button.text.orEmpty(),
                    viewModel.financeEntrance.orEmpty(),
                    FinanceExtraInfoHelper.getFinanceFloatingFlag(
                        viewModel.extraInfoModelJsonStr
                    ),
                    viewModel.applyNodeDetailsModel?.buttonTypeSize ?: DEFAULT_CODE
                )
            })
        // This local belongs to the closure of this render call and acts as a 500 ms debounce. For
        // example, a click at 10000 ms is accepted, one at 10300 ms is dropped because 300 < 500,
        // and one at 10600 ms is accepted.
        var clickTime = 0L
        binding.tvButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - clickTime < 500L) {
                return@setOnClickListener
            }
            clickTime = SystemClock.elapsedRealtime()
            FinanceSensorPointMethod.trackWalletCreditStepClick_785_1519(
                button.text.orEmpty(),
                viewModel.financeEntrance.orEmpty(),
                FinanceExtraInfoHelper.getFinanceFloatingFlag(
                    viewModel.extraInfoModelJsonStr
                ),
                FinanceExtraInfoHelper.getFinanceInfoJson(
                    viewModel.extraInfoModelJsonStr
                ).orEmpty()
            )
            (context as? AppCompatActivity)?.let { activity ->
                if (FinanceExtraInfoHelper.isFlowSwitchOn(viewModel.extraInfoModelJsonStr).not()) {
                    // With the flow switch off, no submit request is sent; only the local event
                    // handling in handleEvent runs.
                    handleEvent(event, activity)
                    return@setOnClickListener
                }
                // ContactSelectEvent is posted before the submit request goes out.
                PageEventBus.getInstanceFromOwner(activity).post(ContactSelectEvent())
                // The map carries the form, relation and checkbox state, plus risk info built from
                // the activity. passwordFreeConfirmInfo is null when quickPayAmountInfo is null.
                // The response goes to SubmitCallback, which passes a non-null result to
                // submitComponent with requestUrl false.
                CreditFlowFacade2.componentSubmit(
                    viewModel.financeEntrance, viewModel.extraInfoModelJsonStr,
                    mapOf(
                        "event" to event,
                        "checkBoxChecked" to viewModel.isCheckBoxChecked,
                        "canOpenLoanSync" to viewModel.applyNodeDetailsModel?.canOpenLoanSync,
                        "scene" to PreSubmitSceneType.SCENE_ORDINARY_CREDIT.scene,
                        "riskInfo" to RiskInfoFactory.createRiskInfo(activity),
                        "baseInfo" to viewModel.baseInfo,
                        "directContract" to viewModel.directRelationInfo,
                        "inDirectContract" to viewModel.indirectRelationInfo,
                        "passwordFreeConfirmInfo" to viewModel.quickPayAmountInfo?.let {
                            PasswordFreeConfirmInfoModel(it)
                        }
                    ), callback = SubmitCallback(activity, this)
                )
            }
        }
    }

    /**
     * 按钮点击事件
     */
    private fun handleEvent(
        event: String?,
        activity: AppCompatActivity
    ) {
        // EVENT_OPEN_LOAN_SYNC always opens the web dialog, while EVENT_STRONG_POP_CONSULT_QUERY
        // opens it only when the checkbox is checked. Every other event, including null, posts
        // AdditionalInfoUpdate instead (the fragment then submits the form).
        if (
            (event == AdditionalEvent.EVENT_STRONG_POP_CONSULT_QUERY.key && viewModel.isCheckBoxChecked)
            || event == AdditionalEvent.EVENT_OPEN_LOAN_SYNC.key
        ) {
            // The URL comes from applyNodeDetailsModel. A null model or null URL reaches
            // showWebDialog as null, which builds from an empty string.
            val model = viewModel.applyNodeDetailsModel
            showWebDialog(model?.openLoanSyncUrl, null)
            return
        }
        PageEventBus.getInstanceFromOwner(activity).post(AdditionalInfoUpdate())
    }

    /**
     * Does nothing unless the context is an AppCompatActivity. The dialog height is 80% of the
     * screen, so a 2400 px screen gives 1920. A submit model folds its flow info into the JSON
     * used for the URL. container_float_type is "true" only if the unmodified extra-info JSON
     * parses with isFinanceFloating true; otherwise it is "false". If networkTask is null,
     * dialogFragment becomes null.
     */
    fun showWebDialog(url: String?, stageSubmitInfoModel: ComponentSubmitModel?) {
        (context as? AppCompatActivity)?.let { activity ->
            val height = (ScreenUtils.getScreenHeight(activity) * 0.8).toInt()
            val currentJsonStr = when {
                stageSubmitInfoModel != null -> {
                    FinanceExtraInfoHelper.updateFlowInfo(
                        viewModel.extraInfoModelJsonStr,
                        stageSubmitInfoModel
                    )
                }

                else -> {
                    viewModel.extraInfoModelJsonStr
                }
            }
            val buildUrl = FsCashLoanUtil.buildUrl(
                url = url ?: "",
                financeEntrance = viewModel.financeEntrance,
                extraInfoModelJsonStr = currentJsonStr
            )
            val floatingUrl = UrlParamUtils.appendOrReplaceParam(
                buildUrl,
                "container_float_type",
                (GsonHelper.fromJson(
                    viewModel.extraInfoModelJsonStr,
                    FinanceExtraInfoModel::class.java,
                    "GsonHelper_fromJson"
                )?.isFinanceFloating == true).toString()
            )
            dialogFragment = FinancialStageKit.config.networkTask?.createDialog(
                activity.supportFragmentManager,
                ResourceStrings.getString(R.string.fs_default_loading_text),
                floatingUrl,
                height,
                false
            )
        }
    }

    /**
     * The component-change check runs first. When it reports a change, requestUrl picks between
     * querying the process status (passing the event) and opening the flow component directly.
     * Only when nothing changed does the nodeId dispatch below run.
     */
    fun submitComponent(
        stageSubmitInfoModel: ComponentSubmitModel,
        requestUrl: Boolean,
        event: String?
    ) {
        val activity = (context as? AppCompatActivity) ?: return
        if (FinanceExtraInfoHelper.isComponentChanged(
                viewModel.extraInfoModelJsonStr,
                stageSubmitInfoModel
            )
        ) {
            if (requestUrl) {
                FinancialStageKit.queryProcessStatus(
                    activity = activity,
                    financeEntrance = viewModel.financeEntrance,
                    extraInfoModelJsonStr = viewModel.extraInfoModelJsonStr,
                    extra = mapOf("event" to event)
                )
            } else {
                // The new component gets the extra-info JSON with this submit's flow info merged
                // in, not the raw view-model string.
                FinancialStageKit.toFlowComponent(
                    activity,
                    stageSubmitInfoModel,
                    viewModel.financeEntrance,
                    null,
                    null,
                    FinanceExtraInfoHelper.updateFlowInfo(
                        viewModel.extraInfoModelJsonStr,
                        stageSubmitInfoModel
                    ),
                    null
                )
                (context as? AppCompatActivity)?.let {
                    // The launch runs on the activity's lifecycleScope, so the coroutine is
                    // cancelled if the activity is destroyed within the 200 ms delay, and finish
                    // is then not called.
                    it.lifecycleScope.launch {
                        delay(200)
                        it.finish()
                    }
                }
            }
            return
        }
        // Only the two supplementary-agreement node IDs do anything; any other node ID returns
        // with no effect.
        val nodeId = stageSubmitInfoModel.nodeId
        when (nodeId) {
            StageSupplementaryInformationNodeEnum.SUPPLY_POP_AGREEMENT.node -> {
                // nodeData is round-tripped through JSON to map it onto
                // ForcePopContractResultModel. A failed parse or a null agreementList returns
                // without showing any dialog.
                val confirmationDetailPopModel =
                    GsonHelper.fromJson(
                        GsonHelper.toJson(stageSubmitInfoModel.nodeData),
                        ForcePopContractResultModel::class.java,
                        "GsonHelper_fromJson"
                    ) ?: return
                val agreementList = confirmationDetailPopModel.agreementList ?: return
                val forceReadAgreementDialog = FsForceReadAgreementDialog.newInstance(
                    agreementList,
                    confirmationDetailPopModel.confirmationDetail,
                    FinanceDialogSensorInfoModel(
                        scene = PreSubmitSceneType.SCENE_ORDINARY_CREDIT.scene,
                        isFinanceFloating = FinanceExtraInfoHelper.parseFinanceExtraInfoModel(
                            viewModel.extraInfoModelJsonStr
                        )?.isFinanceFloating == true,
                        financeEntrance = viewModel.financeEntrance
                    ),
                    viewModel.extraInfoModelJsonStr
                )

                // The dialog's result is sent back as confirmationResult. The financeInfo comes
                // from re-parsing the extra-info JSON and is null if that parse fails. The dialog
                // is handed to AdditionalSubmitCallback together with the activity and this
                // button.
                forceReadAgreementDialog.onResultCallback = {
                    CreditFlowFacade2.componentSubmit(
                        viewModel.financeEntrance,
                        GsonHelper.fromJson(
                            viewModel.extraInfoModelJsonStr,
                            FinanceExtraInfoModel::class.java,
                            "GsonHelper_fromJson"
                        )?.financeInfo,
                        stageSubmitInfoModel,
                        mapOf<Any, Any?>("confirmationResult" to it),
                        AdditionalSubmitCallback(activity, this, forceReadAgreementDialog)
                    )
                }
                // The callback is assigned before show, so a result can never arrive unhandled.
                forceReadAgreementDialog.show(activity.supportFragmentManager, null)
                isH5Agreement = false
            }
            StageSupplementaryInformationNodeEnum.SUPPLY_POP_AGREEMENT_H5.node -> {
                // Here the submit model is passed on, so the web dialog URL carries the updated
                // flow info.
                showWebDialog(stageSubmitInfoModel.url, stageSubmitInfoModel)
                isH5Agreement = true
            }
            else -> {}
        }
    }

    companion object {
        //默认码
        private const val DEFAULT_CODE = 0

        /**
         * The loading callback is created with false as its second argument. On success it
         * re-enters submitComponent with requestUrl false and no event, so a changed component is
         * opened directly.
         */
        class SubmitCallback(activity: AppCompatActivity, private val button: AdditionalButton) :
            DialogLoadingCallback<ComponentSubmitModel>(activity, false) {
            override fun onSuccess(data: ComponentSubmitModel?) {
                // The parent's success handling runs before the result is dispatched; null data
                // stops there.
                super.onSuccess(data)
                data?.let {
                    button.submitComponent(it,false,null)
                }
            }
        }
    }
}
