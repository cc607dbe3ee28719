/*
 * Shows the settings page for password-free installment payment, where the user picks a
 * single-payment limit and turns the feature on or off, either as a full page or inside the
 * finance floating container. fetchData loads the model into freeModel, builds the limit list with
 * the server default preselected, and shows the apply view; the bottom button either confirms
 * turning the feature off or queries how to verify before turning it on. Saves go through setting
 * or submitSetting, and their outcomes reach onVerifyResult, which sets dataLoaded and
 * resultSuccess. pageExposure and trackCloseClick read those flags and freeModel to pick which
 * tracking events to send. The result launchers must be registered in initView before the page is
 * started.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import app.account2.MallAccountFacade
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.bindcard.FinanceRouter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import androidx.fragment.app.DialogFragment
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_finance_common.model.SceneType
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityStagesSecretFreePaymentSettingBinding
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesSecretFreeModel
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesSecretFreePaymentLimitModel
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.view.StagesSecretFreePaymentLimitView
import com.torveria.duapp.modules.du_mall_common.api.onError
import com.torveria.duapp.modules.du_mall_common.api.onSuccessNotNull
import com.torveria.duapp.modules.du_mall_common.api.withProgressDialog
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesOpenResultModel
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesSecretFreeVerifyType
import com.torveria.duapp.modules.du_mall_common.api.onSuccess
import com.torveria.duapp.modules.du_mall_common.extension.doOnDestroy
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.select
import com.torveria.duapp.modules.du_mall_common.extension.setSafeClickListener
import com.torveria.duapp.modules.du_mall_common.extension.updateMargins
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.HyperlinkSpanUtils
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ViewExposureHelper
import com.torveria.duapp.modules.financialstagesdk.FinanceCommonDialogPageSource
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseCoreFloatingActivity
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FinanceFloatingHelper
import com.torveria.duapp.modules.financialstagesdk.utils.appendQueryParam
import app.display.ScreenUtils
import app.host.HostConfig
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.router.RouterHelper

/**
 * 分期免密支付设置
 */
@Route(path = "/account/DuStageNoSecretPaySetting")
class StagesSecretFreePaymentSettingActivity : BaseCoreFloatingActivity() {
    /**
     * Assigned in createViewBinding; every view access, including the lazy limitExposureHelper,
     * depends on it being set first.
     */
    lateinit var binding: ActivityStagesSecretFreePaymentSettingBinding

    /**
     * Null until the first successful fetchData; pageExposure sends nothing while it is null, and
     * other readers fall back to empty strings or 0.
     */
    var freeModel: StagesSecretFreeModel? = null

    /**
     * Injected by ARouter from the "isFinanceFloating" extra; it switches layout sizes, the close
     * icon, the toolbar title and whether a result view or a toast ends the flow.
     */
    @Autowired(name = "isFinanceFloating")
    @JvmField
    var financeFloating: Boolean = false

    /**
     * Sent to every save and verify-type request, and compared with the SceneType codes to choose
     * scene-specific tracking events.
     */
    @Autowired
    @JvmField
    var sceneCode: String? = null

    /**
     * Reported as page_source; for WALLET_DU_PAY_POPUP a null or empty value falls back to
     * WALLET_PAGE.
     */
    @Autowired
    @JvmField
    var pageSource: String? = null

    /**
     * Serialized whole into content_info, and its "financeEntrance" entry is read only when it is
     * a String.
     */
    @Autowired
    @JvmField
    var extraInfo: HashMap<String, Any>? = null

    /**
     * Its callback reloads the page data when the launched page returns RESULT_OK.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Receives the result of launchFinanceVerify; on RESULT_OK the feature is turned on with the
     * selected limit.
     */
    private lateinit var financeLauncher: ActivityResultLauncher<Intent>

    // 是否已进入结果页
    private var dataLoaded = false
    /**
     * Set together with dataLoaded in onVerifyResult; tracking reports it as status 1 for true and
     * 2 for false.
     */
    private var resultSuccess = false

    /**
     * Renders each StagesSecretFreePaymentLimitModel with StagesSecretFreePaymentLimitView, giving
     * every view a click handler bound to this activity, with 10, 10 and 20 dp item spacing.
     */
    val limitAdapter = NormalModuleAdapter(false, 0).apply {
        delegate.registerView(
            StagesSecretFreePaymentLimitModel::class.java, 4, null, -1, true, null, null, null,
            ItemSpace(ScreenUtils.dpToPx(10f), ScreenUtils.dpToPx(10f), ScreenUtils.dpToPx(20f))
        ) { parent ->
            StagesSecretFreePaymentLimitView(parent.context).apply {
                onViewItemClick = StagesSecretFreePaymentLimitItemClick(this@StagesSecretFreePaymentSettingActivity)
            }
        }
    }

    /**
     * Built lazily on the first createFloatingHelper call, so the base class receives one shared
     * instance.
     */
    private val floatingHelper by lazy {
        FinanceFloatingHelper.create(this, StagesSecretFreePaymentSettingActivityFloatingHelper21(this))
    }

    /**
     * Lazy because it needs binding.rvLimit; its first access, in initView, comes after
     * createViewBinding.
     */
    internal val limitExposureHelper by lazy { ViewExposureHelper(this, binding.rvLimit, null) }

    /**
     * The static functions let outside callers reach the super lifecycle calls through the private
     * helpers at the end of the class; onCreateOrientation throws if owner is null. The three icon
     * URLs are built once from the HostConfig "apk" host.
     */
    companion object {
        @JvmStatic
        fun onCreateOrientation(owner: StagesSecretFreePaymentSettingActivity?, savedInstanceState: Bundle?) = owner!!.weaveSuperOnCreate(savedInstanceState)
        @JvmStatic
        fun onResumeTracked(owner: StagesSecretFreePaymentSettingActivity) = owner.weaveSuperOnResume()
        @JvmStatic
        fun onStartTracked(owner: StagesSecretFreePaymentSettingActivity) = owner.weaveSuperOnStart()
        val stageFreeSettingIconUrl = HostConfig.getHttpsUrl("apk") +
            "/duApp/Android_Config/resource/mall/image_online/plugin/ic_account_stage_free_setting.png"
        val successIconUrl = HostConfig.getHttpsUrl("apk") +
            "/duApp/Android_Config/resource/mall/image_online/plugin/ic_secret_free_result_success.png"
        val errorIconUrl = HostConfig.getHttpsUrl("apk") +
            "/duApp/Android_Config/resource/mall/image_online/plugin/ic_secret_free_result_error.png"
    }

    /**
     * Inflates without attaching (false), whatever attachToParent says, and keeps the binding for
     * later view access.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        binding = ActivityStagesSecretFreePaymentSettingBinding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * A retry repeats the full load, so the limit list and selection are rebuilt from the server.
     */
    override fun onRetry() {
        fetchData()
    }

    override fun createFloatingHelper(): FinanceFloatingHelper<*> {
        return floatingHelper
    }

    /**
     * Runs from initData, onRetry and a RESULT_OK from resultLauncher; each run replaces freeModel
     * and the list, and any selection the user made is lost.
     */
    private fun fetchData() {
        MallAccountFacade.getStagesSecretFreeModelFlow(sceneCode)
            .onEach { }
            .onSuccessNotNull { model ->
                freeModel = model
                // Ensures at most one item starts selected: with amounts 5000, 10000, 5000 and
                // defaultLimit "5000", only the first 5000 is marked.
                var limitSelected = false
                // Entries with a null quota are dropped; a null list yields an empty adapter and
                // no selection.
                val currentList = freeModel?.singleQuotaInfoList?.mapNotNull { it.quota }?.map { quotaModel ->
                    var isSelected = false
                    // The match compares strings, amount.toString() against defaultLimit, so both
                    // must have the same text form.
                    if (!limitSelected && freeModel?.defaultLimit == quotaModel.amount.toString()) {
                        isSelected = true
                        limitSelected = true
                    }
                    StagesSecretFreePaymentLimitModel(quotaModel, isSelected)
                }.orEmpty()
                limitAdapter.setItems(currentList)
                switchPageState(false)
                // With no preselected item, the sign tips keep their previous text and
                // selectedLimit falls back to its default.
                currentList.firstOrNull { it.isSelected }?.let { updateSignTips(it) }
                // Sent after freeModel is set, because pageExposure sends nothing without a model.
                pageExposure()
            }
            .launchIn(lifecycleScope)
    }

    /**
     * The flags are set before pageExposure so it sends the result exposure instead of the page
     * view. Only a floating page with showResult switches to the result view; every other case
     * toasts message, which may be null, and finishes with RESULT_OK.
     */
    fun onVerifyResult(success: Boolean, showResult: Boolean, message: String?) {
        dataLoaded = true
        resultSuccess = success
        pageExposure()
        if (showResult) {
            if (financeFloating) {
                switchPageState(true)
                if (success) {
                    // 设置成功
                    val options = binding.ivResult.loadUrl(successIconUrl)
                    options.size = ImageSize(ScreenUtils.dpToPx(56f), ScreenUtils.dpToPx(56f))
                    options.bindView()
                    binding.tvResult.text = 2131755991.getStringRes()
                    // The product name sits between two string resources; a missing name leaves
                    // only the two resources joined.
                    binding.tvResultDesc.text = 2131755790.getStringRes() +
                        freeModel?.productName.orEmpty() + 2131755799.getStringRes()
                } else {
                    // 设置失败
                    val options = binding.ivResult.loadUrl(errorIconUrl)
                    options.size = ImageSize(ScreenUtils.dpToPx(56f), ScreenUtils.dpToPx(56f))
                    options.bindView()
                    binding.tvResult.text = 2131755794.getStringRes()
                    binding.tvResultDesc.text = 2131755795.getStringRes()
                }
            } else {
                ToastUtils.showToast(message)
                setResult(RESULT_OK)
                finish()
            }
        } else {
            ToastUtils.showToast(message)
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Shows exactly one of the apply and result groups. The toolbar title is freeModel's title on
     * a normal page or in the result view, and blank on the floating apply view.
     */
    private fun switchPageState(isResultState: Boolean) {
        binding.applyResultGroup.visibility = if (isResultState) View.VISIBLE else View.GONE
        binding.applyGroup.visibility = if (!isResultState) View.VISIBLE else View.GONE
        binding.toolbar?.title = (!financeFloating || isResultState).select({ freeModel?.title.orEmpty() }, { "" })
    }

    /**
     * 页面暴露埋点
     */
    internal fun pageExposure() {
        // pageExposure runs from fetchData, onVerifyResult and each onResume, so returning to the
        // page sends the events again. The two scene checks add a scene page view, and then
        // exactly one of the result exposure or the regular page view follows.
        freeModel?.let { model ->
            if (sceneCode == SceneType.WALLET_DU_PAY_POPUP.sceneCode) {
                val financeEntrance = extraInfo?.get("financeEntrance") as? String ?: ""
                val contentInfo = GsonHelper.toJson(extraInfo)
                // An empty pageSource is treated like null here, so the wallet default applies.
                val pageSourceStr = pageSource.takeIf { !it.isNullOrEmpty() } ?: FinanceCommonDialogPageSource.WALLET_PAGE.pageSource
                val map = ArrayMap<String, Any?>(8)
                map["finance_entrance"] = financeEntrance
                map["content_info"] = contentInfo
                map["page_source"] = pageSourceStr
                SensorTracker.track("finance_app_pageview", "3485", "", map)
            } else if (sceneCode == SceneType.WALLET_INSTALLMENT_DU_PAY_POPUP.sceneCode) {
                // Here a missing or non-String entry becomes "" through orEmpty, and page_source
                // is fixed to FQ_HOME_PAGE whatever pageSource holds.
                val financeEntrance = extraInfo?.get("financeEntrance") as? String
                val contentInfo = GsonHelper.toJson(extraInfo)
                val pageSourceStr = FinanceCommonDialogPageSource.FQ_HOME_PAGE.pageSource
                val map = ArrayMap<String, Any?>(8)
                map["finance_entrance"] = financeEntrance.orEmpty()
                map["content_info"] = contentInfo
                map["page_source"] = pageSourceStr
                SensorTracker.track("finance_app_pageview", "3485", "", map)
            }
            // dataLoaded becomes true only in onVerifyResult, so the result exposure is sent only
            // after a save attempt.
            if (dataLoaded) {
                // 状态：1=成功 2=失败
                val status = resultSuccess.select({ 1 }, { 2 })
                // 容器类型：1=浮窗 0=普通页面
                val containerType = financeFloating.select({ 1 }, { 0 })
                val map = ArrayMap<String, Any?>(8)
                map["status"] = status
                map["container_type"] = containerType
                SensorTracker.track("finance_app_exposure", "3454", "", map)
            } else {
                val map = ArrayMap<String, Any?>(8)
                map["status"] = model.status()
                map["page_type"] = model.pageType()
                map["page_source"] = pageSource.orEmpty()
                SensorTracker.track("finance_app_pageview", "3453", "", map)
            }
        }
    }

    /**
     * Builds prefix + amountView + suffix from freeModel, so a prefix "A", content "X" and suffix
     * "B" give "AXB". createLinkSpan is given "X" and the colour for that part; missing parts
     * become empty strings.
     */
    fun updateSignTips(model: StagesSecretFreePaymentLimitModel) {
        val content = model.quota?.amountView.orEmpty()
        val splLimitTipsPrefix = freeModel?.duPaySignTipsPrefix.orEmpty()
        val splLimitTipsSuffix = freeModel?.duPaySignTipsSuffix.orEmpty()
        binding.tvSelectDesc.text = HyperlinkSpanUtils.createLinkSpan(
            splLimitTipsPrefix + content + splLimitTipsSuffix,
            content, Color.parseColor("#14151A")
        )
    }

    /**
     * The close tracking is sent after the default back handling, which may already have started
     * finishing the page.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        trackCloseClick()
    }

    /**
     * 关闭页面 点击事件追踪
     */
    private fun trackCloseClick() {
        // Same scene branches and fallbacks as pageExposure, but sent as a click event with the
        // close element id.
        if (sceneCode == SceneType.WALLET_DU_PAY_POPUP.sceneCode) {
            val financeEntrance = extraInfo?.get("financeEntrance") as? String ?: ""
            val contentInfo = GsonHelper.toJson(extraInfo)
            val pageSourceStr = pageSource.takeIf { !it.isNullOrEmpty() } ?: FinanceCommonDialogPageSource.WALLET_PAGE.pageSource
            val map = ArrayMap<String, Any?>(8)
            map["finance_entrance"] = financeEntrance
            map["content_info"] = contentInfo
            map["page_source"] = pageSourceStr
            SensorTracker.track("finance_app_click", "3485", "8077", map)
        } else if (sceneCode == SceneType.WALLET_INSTALLMENT_DU_PAY_POPUP.sceneCode) {
            val financeEntrance = extraInfo?.get("financeEntrance") as? String
            val contentInfo = GsonHelper.toJson(extraInfo)
            val pageSourceStr = FinanceCommonDialogPageSource.FQ_HOME_PAGE.pageSource
            val map = ArrayMap<String, Any?>(8)
            map["finance_entrance"] = financeEntrance.orEmpty()
            map["content_info"] = contentInfo
            map["page_source"] = pageSourceStr
            SensorTracker.track("finance_app_click", "3485", "8077", map)
        }
        // 客户端关闭点击点
        if (financeFloating && dataLoaded) {
            // 状态：1=成功 2=失败
            val status = resultSuccess.select({ 1 }, { 2 })
            val map = ArrayMap<String, Any?>(8)
            map["status"] = status
            SensorTracker.track("finance_app_click", "3454", "", map)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        fetchData()
    }

    /**
     * Floating mode hides the navigation icon, uses a 60 dp toolbar and a 16 dp logo margin; a
     * normal page uses 44 dp and no margin.
     */
    override fun initView() {
        binding.ivClose.visibility = if (financeFloating) View.VISIBLE else View.GONE
        if (financeFloating) {
            binding.toolbar?.navigationIcon = null
            binding.toolbar?.let {
                it.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = ScreenUtils.dpToPx(60f)
                }
            }
            binding.ivLogo.updateMargins(top = ScreenUtils.dpToPx(16f))
        } else {
            binding.ivLogo.updateMargins(top = 0)
            binding.toolbar?.let {
                it.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = ScreenUtils.dpToPx(44f)
                }
            }
        }
        val logoOptions = binding.ivLogo.loadUrl(stageFreeSettingIconUrl)
        logoOptions.size = ImageSize(ScreenUtils.dpToPx(100f), ScreenUtils.dpToPx(100f))
        logoOptions.bindView()
        // In floating mode both result icons are fetched ahead at 56 dp, the size later bound in
        // onVerifyResult.
        if (financeFloating) {
            val errorOptions = DuImage.load(errorIconUrl)
            errorOptions.size = ImageSize(ScreenUtils.dpToPx(56f), ScreenUtils.dpToPx(56f))
            errorOptions.load()
            val successOptions = DuImage.load(successIconUrl)
            successOptions.size = ImageSize(ScreenUtils.dpToPx(56f), ScreenUtils.dpToPx(56f))
            successOptions.load()
        }
        // The close icon and the result view's confirm button do the same thing: send close
        // tracking, set RESULT_OK and finish.
        binding.ivClose.setSafeClickListener {
            trackCloseClick()
            setResult(RESULT_OK)
            finish()
        }
        binding.tvSure.setSafeClickListener {
            trackCloseClick()
            setResult(RESULT_OK)
            finish()
        }
        // The click is tracked before branching; status falls back to 0 and the limits to "" when
        // the model is not loaded.
        binding.tvBottomButton.setSafeClickListener {
            val buttonTitle = binding.tvBottomButton.text?.toString().orEmpty()
            val status = freeModel?.status() ?: 0
            val pageType = freeModel?.pageType().orEmpty()
            // 默认限额: 调接口获得的默认限额
            val defaultLimit = freeModel?.defaultLimit.orEmpty()
            // 实际限额: 用户选择的限额
            val actualLimitModel = limitAdapter.items.filterIsInstance<StagesSecretFreePaymentLimitModel>().firstOrNull { it.isSelected }?.quota
            // actual_limit is the selected item's display text (amountView), while default_limit
            // is the raw server value, so the two may differ in form.
            val actualLimit = actualLimitModel?.amountView.orEmpty()
            val contentInfo = GsonHelper.toJsonString(
                mapOf("default_limit" to defaultLimit, "actual_limit" to actualLimit)
            ).orEmpty()
            val containerType = financeFloating.select({ 1 }, { 0 })
            val map = ArrayMap<String, Any?>(8)
            map["button_title"] = buttonTitle
            map["status"] = status
            map["page_type"] = pageType
            map["content_info"] = contentInfo
            map["container_type"] = containerType
            map["page_source"] = pageSource.orEmpty()
            SensorTracker.track("finance_app_click", "3453", "", map)
            // When the feature is already on, the button turns it off after a confirm dialog;
            // otherwise the verify-type request decides the next step.
            if (freeModel?.isOpen == true) {
                // 已开通时弹窗确认关闭
                val fragment = DuCommonDialog.Builder().apply {
                    title = 2131755791.getStringRes()
                    content = 2131755768.getStringRes() + "," + 2131755779.getStringRes() + "?"
                    positiveStr = 2131755792.getStringRes()
                    positiveListener = object : DuCommonDialog.DialogListener {
                        override fun onClick(fragment: DialogFragment) {
                            // Turns the feature off: since isOpen is false, success reaches
                            // onVerifyResult with showResult false and a null message, so the page
                            // finishes, and a failure only dismisses.
                            setting(true, false, selectedLimit, null, null)
                        }
                    }
                    negativeStr = 2131755793.getStringRes()
                }.build()
                // Makes the button clickable again once the dialog is destroyed, whichever way it
                // closes.
                fragment.doOnDestroy {
                    binding.tvBottomButton.isClickable = true
                }
                fragment.showInActivity(this)
            } else {
                // 未开通时先查询验证方式
                MallAccountFacade.getStagesSecretFreeVerifyTypeFlow(sceneType = sceneCode)
                    .withProgressDialog(this, true)
                    .onSuccess<StagesSecretFreeVerifyType> { result ->
                        // Type "2" asks for an SMS code; any other type opens the finance
                        // verification page (handleVerifyType). A null result does nothing.
                        result?.let { handleVerifyType(it) }
                    }
                    .onError { _, _ -> }
                    .launchIn(lifecycleScope)
            }
        }
        binding.tvAgreement.setSafeClickListener {
            // 跳转协议 h5
            val agreementUrl = freeModel?.agreementDetail?.agreementUrl
            // A null or empty agreement URL makes the tap do nothing; otherwise the floating flag
            // travels to the page as a query parameter.
            if (!agreementUrl.isNullOrEmpty()) {
                RouterHelper.openUrlWithBundle(
                    this@StagesSecretFreePaymentSettingActivity,
                    agreementUrl.appendQueryParam("isFinanceFloating", financeFloating.toString()),
                    null
                )
            }
        }
        switchPageState(false)
        // Selection changes replace items with copies through setItems; with no animator they swap
        // without a change animation.
        binding.rvLimit.itemAnimator = null
        binding.rvLimit.layoutManager = limitAdapter.createLayoutManager(this)
        binding.rvLimit.adapter = limitAdapter

        // AndroidX requires registration before the activity is started, so both launchers must
        // stay registered here and not in a later callback.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    fetchData()
                }
            }
        financeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Turns the feature on with the current selection and showResult true, so a
                // floating page ends on the result view.
                setting(true, true, selectedLimit, null, null)
            }
        }
        // item曝光埋点
        limitExposureHelper.exposureDelegate.exposureCallback = { _ ->
            val status = freeModel?.status() ?: 0
            val pageType = freeModel?.pageType().orEmpty()
            // 默认限额: 调接口获得的默认限额
            val defaultLimit = freeModel?.defaultLimit.orEmpty()
            // 实际限额: 用户选择的限额
            val actualLimitModel =
                limitAdapter.items.filterIsInstance<StagesSecretFreePaymentLimitModel>()
                    .firstOrNull { it.isSelected }?.quota
            val actualLimit = actualLimitModel?.amountView.orEmpty()
            val contentInfo = GsonHelper.toJsonString(
                mapOf("default_limit" to defaultLimit, "actual_limit" to actualLimit)
            ).orEmpty()
            val containerType = financeFloating.select({ 1 }, { 0 })
            val map = ArrayMap<String, Any?>(8)
            map["status"] = status
            map["page_type"] = pageType
            map["content_info"] = contentInfo
            map["container_type"] = containerType
            map["page_source"] = pageSource.orEmpty()
            SensorTracker.track("finance_app_exposure", "3453", "7665", map)
        }
    }

    /**
     * Every adapter item equal (==) to the clicked model becomes selected and all others are
     * unselected; non-limit items pass through unchanged. The sign tips then follow the clicked
     * model.
     */
    private fun onLimitItemClick(model: StagesSecretFreePaymentLimitModel, position: Int) {
        // 点击限额档item
        val currentList = limitAdapter.items.map {
            if (it !is StagesSecretFreePaymentLimitModel) return@map it
            it.copy(isSelected = it == model)
        }
        limitAdapter.setItems(currentList)
        updateSignTips(model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets and foldables let the user's orientation setting apply.
        if (FoldDisplayUtils.isTablet(this) || FoldDisplayUtils.isFoldableScreen(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }

    /**
     * Builds the finance face-verify intent, carrying the floating flag through
     * FinanceExtraInfoHelper; its result returns through financeLauncher.
     */
    fun launchFinanceVerify() {
        // 拉起金融的页面
        val intent = FinanceRouter.routeAuthFaceIntent(
            this, null, null, null, "340", null, null, null, true, null,
            FinanceExtraInfoHelper.updateFinanceFloating(financeFloating, null), null, null, false
        )
        financeLauncher.launch(intent)
    }

    /**
     * amount is sent as singleQuota and bankNoSecret as certifyId. A successful open toasts
     * "签约成功"; a successful close passes a null message.
     */
    private fun setting(
        showResult: Boolean,
        isOpen: Boolean,
        amount: String?,
        bankNoSecret: String?,
        duPayAgreementNo: String?,
        dialog: FinanceBottomVerCodeDialog? = null,
        callback: (() -> Unit)? = null
    ) {
        // On success the dialog is dismissed and the callback runs before onVerifyResult, which may
        // finish the activity.
        MallAccountFacade.duPayQuickPaySaveFlow(
            open = isOpen, certifyId = bankNoSecret, singleQuota = amount,
            sceneType = sceneCode, productName = freeModel?.productName
        )
            .withProgressDialog(this@StagesSecretFreePaymentSettingActivity, true)
            .onSuccess<StagesOpenResultModel> {
                dialog?.dismiss()
                callback?.invoke()
                onVerifyResult(true, showResult && isOpen, if (isOpen) "签约成功" else null)
            }
            .onError { _, _ ->
                dialog?.dismiss()
                // Only a failed open reaches onVerifyResult. A failed close just dismisses the dialog
                // and leaves the page as it is.
                if (isOpen) {
                    onVerifyResult(false, showResult, null)
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Amount of the first selected limit as text; with no selection or no amount the literal
     * "80000" is used.
     */
    val selectedLimit: String
        get() = limitAdapter.items.filterIsInstance<StagesSecretFreePaymentLimitModel>()
            .firstOrNull { it.isSelected }?.quota?.amount?.toString() ?: "80000"

    /**
     * Saves the setting with the given verification. A change made in place (needVerify, as a
     * limit change is) is only toasted and then runs onSuccess; otherwise the result goes to
     * onVerifyResult. SettingFailureHandler keeps the code dialog open for a wrong code.
     */
    fun submitSetting(
        needVerify: Boolean,
        secretFree: Boolean,
        verifyCode: String?,
        certifyId: String?,
        singleQuota: String?,
        dialog: FinanceBottomVerCodeDialog? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        // The success outcome is handed to StagesSecretFreeSettingResult together with the dialog,
        // the verify flag and onSuccess; failures go to SettingFailureHandler with the code and
        // message.
        MallAccountFacade.duPayQuickPaySaveFlow(
            secretFree, verifyCode, certifyId, singleQuota, sceneCode, freeModel?.productName
        )
            .withProgressDialog(this@StagesSecretFreePaymentSettingActivity, true)
            .onSuccess<StagesOpenResultModel> {
                StagesSecretFreeSettingResult(it, dialog, needVerify, this@StagesSecretFreePaymentSettingActivity, true, onSuccess)
            }
            .onError { code, message ->
                SettingFailureHandler(dialog, needVerify, this@StagesSecretFreePaymentSettingActivity, true).invoke(code, message)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Exposure is sent on every resume; before freeModel loads it sends nothing.
     */
    override fun onResume() {
        super.onResume()
        pageExposure()
    }

    override fun onStart() {
        super.onStart()
    }

    // Super calls for the timing weave (StagesSecretFreePaymentSettingActivityBoostWeave), which cannot call super itself
    private fun weaveSuperOnCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState)
    /**
     * These helpers call the superclass lifecycle methods directly, skipping this class's
     * overrides, so onResume's pageExposure and onCreate's orientation change do not run through
     * them.
     */
    private fun weaveSuperOnResume() = super.onResume()
    private fun weaveSuperOnStart() = super.onStart()
}
