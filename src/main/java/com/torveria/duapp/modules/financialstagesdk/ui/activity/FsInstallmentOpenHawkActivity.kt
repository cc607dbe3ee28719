/*
 * Shows a bottom-anchored, dialog-style page whose components are fetched in initView through
 * CreditFlowFacade2.componentDetails and drawn by a NormalModuleAdapter in a RecyclerView.
 * Lifecycle calls go through FsInstallmentOpenHawkActivityBoostWeave, which times the companion's
 * perform functions; those call super and send page tracking. Each created item view gets a
 * PageHeightLayoutListener that records its height in viewModel.onLayoutViewMap. When the
 * bound-item counter equals childViews.size, computePageHeight runs 200ms later: it adds the title
 * height, clamps the sum to 40–80% of the screen, and only then turns on exposure tracking.
 * EventBus handlers close the page, hand a submit to the flow component or to face authentication,
 * or store agreement consent.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.component.module.ModuleItemCallback
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.event.DuHawkEvent
import com.torveria.duapp.common.exposure.DuExposureHelper
import com.torveria.duapp.common.extension.isSafe
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import app.applystatus.CreditFlowFacade2
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsFloatingOpenHawkBinding
import com.torveria.duapp.modules.financialstagesdk.eventbus.FsAgreementPageAgreeEvent
import com.torveria.duapp.modules.financialstagesdk.eventbus.FsInstallmentOpenHawkSubmitBridgeEvent
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenHawkItemModel
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenListHawkItemModel
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenListInputItemModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceAppClick3285
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceAppExposure3285_1
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceAppPageview3285
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsInstallmentOpenCardInputView
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsInstallmentOpenHawkView
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.FsInstallmentOpenHawkViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog
import com.torveria.duapp.modules.financialstagesdk.utils.RoundOutlineProvider.RoundOutlineHelper
import app.display.ScreenUtils
import event.bind.LabeledCount
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.bindcard.FinanceRouter
import finance.tracking.InstallmentTracker

@Route(path = "/financial_stage/TradeGuide")
class FsInstallmentOpenHawkActivity : BaseCoreActivity() {
    /** Log tag of this page (its Java callbacks log under it). */
    @JvmField val tag = "FsInstallmentOpenHawkActivity"

    companion object {
        // 初始值0
        const val DEFAULT_VALUE = 0

        /**
         * onCreate 的实际逻辑，由 [FsInstallmentOpenHawkActivityBoostWeave] 统计耗时时调用
         */
        @JvmStatic
        fun performCreate(activity: FsInstallmentOpenHawkActivity, savedInstanceState: Bundle?) {
            // The body runs with the activity as receiver, so it can call the private
            // superOnCreate. A companion object may reach private members of its outer class.
            activity.run {
                // 记录 onCreate 时的时间戳
                viewModel.pageStartTime = SystemClock.elapsedRealtime()
                // 设置进入动画
                overridePendingTransition(2130772031, 2130772030)
                // 设置背景蒙版
                window.setDimAmount(0.5f)
                // Dim amount and flag are set on the window before super.onCreate runs.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // binding is read a few lines below, so by the time this returns,
                // createViewBinding must have assigned it; otherwise the lateinit access throws.
                superOnCreate(savedInstanceState)
                // 设置弹框高度
                setDialogStyleHeight(
                    DimenUtils.dpToPx(pageHeight.toFloat())
                )
                // 设置圆角
                RoundOutlineHelper.applyRoundOutline(
                    view = binding.root,
                    radiusTopLeft = DimenUtils.dpToPx(12f),
                    radiusTopRight = DimenUtils.dpToPx(12f)
                )
            }
        }

        /**
         * onResume 的实际逻辑，由 [FsInstallmentOpenHawkActivityBoostWeave] 统计耗时时调用
         */
        @JvmStatic
        fun performResume(activity: FsInstallmentOpenHawkActivity) {
            activity.run {
                superOnResume()
                // When sdkTask is null, no pageview is tracked.
                FinancialStageKit.config.sdkTask?.trackDefault(
                    FinanceAppPageview3285(
                        financeEntrance.orEmpty(),
                        FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoModelJsonStr).orEmpty()
                    ),
                    "finance_app_pageview", "3285"
                )
                // Does nothing until viewModel.componentDetailsModel is set. A resume that comes
                // before the details arrive therefore sends no render event.
                trackPageRender()
                // Bluemoon埋点
                val resumeData = mapOf(
                    "String1" to "onResume",
                    "String2" to financeEntrance,
                    "String3" to viewModel.extraInfoModelJsonStr
                )
                BM.mall().reportEvent("mall_installment_open_hawk_stage", resumeData)
                val resumeDataLog = GsonHelper.toJson(resumeData)
                FsLog.logger.info("mall_installment_open_hawk_stage $resumeDataLog")
            }
        }

        /**
         * onStart 的实际逻辑，由 [FsInstallmentOpenHawkActivityBoostWeave] 统计耗时时调用
         */
        @JvmStatic
        fun performStart(activity: FsInstallmentOpenHawkActivity) {
            // onStart adds nothing beyond the super call; the weave only times it.
            activity.superOnStart()
        }
    }

    /**
     * Keeps null when the route carries no such extra.
     */
    @Autowired(name = "financeEntrance")
    @JvmField
    var financeEntrance: String? = null

    @Autowired(name = "extraInfoModelJsonStr")
    @JvmField
    var extraInfoModelJsonStr: String? = null

    /**
     * In dp. Stays 0 when the extra is absent.
     */
    @Autowired(name = "pageHeight")
    @JvmField
    var pageHeight: Int = 0

    /** 页面高度是否初始化的标识 */
    var isPageHeightInit = false
    /**
     * Assigned in createViewBinding.
     */
    lateinit var binding: ActivityFsFloatingOpenHawkBinding
    val viewModel: FsInstallmentOpenHawkViewModel by viewModels()
    /** 子组件Hawk数据 */
    var hawkItems: MutableList<FsInstallmentOpenHawkItemModel>? = null
    /**
     * Registered in initData. While it is null, the face-auth launch in the submit handler does
     * nothing.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    /** 已经执行 绑定 数据后 的 View 数量 */
    var onBindAfterViews = DEFAULT_VALUE
    var exposureHelper: DuExposureHelper? = null

    /** 子View的集合，用来判断 onBindAfter 是否全部完成 */
    val childViews = arrayListOf<Any>()

    // 使finish的layout切换有动画
    override fun finish() {
        super.finish()
        // Applies the exit animation pair right after super.finish().
        overridePendingTransition(2130772030, 2130772032)
    }


    /**
     * Created as a field initializer, so the callbacks exist before initData attaches the adapter
     * to the RecyclerView.
     */
    val adapter: NormalModuleAdapter = NormalModuleAdapter(false, 0).also {
        it.setModuleCallback(object : ModuleItemCallback {
            override fun onCreateView(parent: ViewGroup, view: View, viewType: Int) {
                FsLog.logger.info("$className setModuleCallback onViewCreated View创建后，view = " + view + ", viewType = " + viewType + ", viewParent = " + parent)

                // onCreateView fires once per created view holder, not per bind, so each item view
                // holds exactly one listener.
                val viewTreeObserver = view.viewTreeObserver
                // 添加局部的 onGlobal 监听来计算单个组件的高度
                viewTreeObserver.addOnGlobalLayoutListener(
                    PageHeightLayoutListener(
                        activity = this@FsInstallmentOpenHawkActivity,
                        view = view
                    )
                )
            }

            override fun onBindView(view: View, position: Int, item: Any) {
                FsLog.logger.info("$className setModuleCallback onBind绑定数据前，view = " + view + ", item = " + item + ", position = " + position)
            }

            override fun onBindData(view: View, position: Int, item: Any) {
                ++onBindAfterViews
                FsLog.logger.info("$className setModuleCallback onBindAfter绑定数据后，view = " + view + ", item = " + item + ", position = " + position + ", onBindAfterViews = " + onBindAfterViews)
                // Example: with childViews of size 2, the second onBindData matches. The counter
                // is then reset, so a later full pass can match again.
                if (onBindAfterViews == childViews.size) {
                    FsLog.logger.info("$className setModuleCallback onBindAfter绑定数据后，全部子View数据绑定完毕 onBindAfterViews = $onBindAfterViews")
                    if (isPageHeightInit) {
                        FsLog.logger.info("$className computePageHeight isPageHeightInit = true 已经设置过高度，return")
                    } else {
                        // 200ms后开始计算layout上的高度
                        lifecycleScope.launch {
                            delay(200)
                            computePageHeight()
                        }
                    }

                    onBindAfterViews = DEFAULT_VALUE
                }

            }
        })
    }

    /**
     * 同执行顺序：
     * onCreate -> onStart -> onResume -> onPause -> onStop -> onDestroy
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        FsInstallmentOpenHawkActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    /**
     * 同执行顺序：
     * onCreate -> onStart -> onResume -> onPause -> onStop -> onDestroy
     */
    public override fun onResume() {
        FsInstallmentOpenHawkActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        FsInstallmentOpenHawkActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    // 供 companion 中的生命周期逻辑调用父类实现
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnStart() {
        super.onStart()
    }

    /**
     * 汇总各组件高度并设置页面高度，完成后开启曝光
     */
    private fun computePageHeight() {
        // Stops here when isSafe() reports false, before any view is measured.
        if (!isSafe()) return
        FsLog.logger.info("$className computePageHeight 开始设置高度")
        // This is 0 if the title has not been measured yet.
        val titleHeight = binding.flTitleHawk.measuredHeight
        var viewsTotalHeight = 0
        // Example: a 150px title plus components of 400px and 600px gives 1150px, which
        // setDialogStyleHeight then clamps.
        for (entry in viewModel.onLayoutViewMap.entries) {
            FsLog.logger.info("$className computePageHeight 遍历onLayoutModel = ${entry.value}")
            val onLayoutModel = entry.value
            viewsTotalHeight += onLayoutModel.height
            // Each listener is detached here so it stops writing into the map, which is cleared
            // below.
            onLayoutModel.view.viewTreeObserver.removeOnGlobalLayoutListener(onLayoutModel.onGlobalLayoutListener)
        }
        FsLog.logger.info("$className computePageHeight 最终高度viewsTotalHeight = $viewsTotalHeight, titleHeight = $titleHeight")
        val totalHeight = titleHeight + viewsTotalHeight
        FsLog.logger.info("$className computePageHeight 最终页面高度 = $totalHeight")
        setDialogStyleHeight(totalHeight)
        // Set only after the height is applied, so listeners that fire during the resize still
        // record. Their entries are dropped by the clear that follows.
        isPageHeightInit = true
        viewModel.onLayoutViewMap.clear()
        // Exposure tracking is attached only here, once the final height has been applied to the
        // window.
        val helper = DuExposureHelper(this)
        exposureHelper = helper
        adapter.visibleEnabled = true
        adapter.setExposureHelper(helper)
        exposureHelper?.bindRecyclerView(binding.recyclerView)
    }

    /**
     * @param height 指定高度，单位px
     */
    fun setDialogStyleHeight(height: Int) {
        // Example for a 2000px-tall screen: min 800, max 1600. A height of 500 becomes 800, 1200
        // stays 1200, and 1900 becomes 1600.
        val minHeight = (ScreenUtils.getScreenHeight(this) * 0.4).toInt()
        val maxHeight = (ScreenUtils.getScreenHeight(this) * 0.8).toInt()

        val realHeight = when {
            // 如果未传入指定高度
            height <= DEFAULT_VALUE || height < minHeight -> minHeight
            height > maxHeight -> maxHeight
            else -> height
        }
        FsLog.logger.info("$className setDialogStyleHeight height = $height, minHeight = $minHeight, maxHeight = $maxHeight, realHeight = $realHeight")
        try {
            val attrs = window.attributes
            val currentHeight = attrs.height
            // The window never shrinks. Example: current height 1200, new height 1000, so it stays
            // at 1200.
            if (realHeight < currentHeight) {
                FsLog.logger.info("$className setDialogStyleHeight realHeight < currentHeight，return, realHeight = $realHeight, currentHeight = $currentHeight")
                return
            }
            // A larger height animates from the current value over 200ms. Each frame reads the
            // attributes fresh and writes back only the height.
            if (currentHeight != realHeight) {
                // 如果高度不一样，则添加渐变动画
                val animator = ValueAnimator.ofInt(currentHeight, realHeight)
                animator.duration = 200
                animator.interpolator = DecelerateInterpolator()
                animator.addUpdateListener {
                    val params = window.attributes
                    params.height = it.animatedValue as Int
                    window.attributes = params
                }
                animator.start()
            } else {
                // This branch runs only when the height already matches. It then sets full width
                // and bottom gravity.
                attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
                attrs.height = realHeight
                attrs.gravity = Gravity.BOTTOM
                window.attributes = attrs
            }
        } catch (e: Exception) {
            // Failures are printed and tracked, not rethrown; the window keeps whatever height it
            // had.
            e.printStackTrace()
            InstallmentTracker.trackError("setDialogStyleHeight ${e.message}")
        }

    }

    /**
     * 埋点-分期开通Hawk页面渲染
     */
    fun trackPageRender() {
        if (viewModel.componentDetailsModel == null) return
        // 埋点-分期开通Hawk页面渲染
        FinancialStageKit.config.sdkTask?.trackAsync(
            "finance_app_exposure", "3285",
            FinanceAppExposure3285_1(
                financeEntrance.orEmpty(),
                // 页面渲染ID
                viewModel.pageRenderId,
                FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoModelJsonStr).orEmpty()
            )
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Always inflates with attachToRoot false, whatever the caller passes.
        binding = ActivityFsFloatingOpenHawkBinding.inflate(inflater, root, false)
        return binding
    }

    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        // Marks the start of the component-details request.
        viewModel.requestStartTime = SystemClock.elapsedRealtime()
        FsLog.logger.info("$className fetchComponentDetails extraInfoModelJsonStr = ${viewModel.extraInfoModelJsonStr}")
        // Bluemoon埋点
        val requestData = mapOf(
            "String1" to "fetchComponentDetails",
            "String2" to financeEntrance,
            "String3" to viewModel.extraInfoModelJsonStr
        )
        BM.mall().reportEvent("mall_installment_open_hawk_stage", requestData)
        val requestDataLog = GsonHelper.toJson(requestData)
        FsLog.logger.info("mall_installment_open_hawk_stage $requestDataLog")
        // extraInfoModel may be null; then every detailData value sent below is null.
        val extraInfoModel: FinanceExtraInfoModel? = GsonHelper.fromJson(
            viewModel.extraInfoModelJsonStr,
            FinanceExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        )
        // The result is handled by ComponentDetailsCallback with this activity as its target.
        CreditFlowFacade2.componentDetails(
            source = financeEntrance,
            detailData = mapOf(
                "installmentNum" to extraInfoModel?.fqNum,
                "orderNo" to extraInfoModel?.orderNo,
                "typeId" to extraInfoModel?.typeId,
                "trialUuid" to extraInfoModel?.trialUuid
            ),
            financeExtraInfoJson = viewModel.extraInfoModelJsonStr,
            callback = ComponentDetailsCallback(this)
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // initView reads viewModel.extraInfoModelJsonStr, not this field, so the request sees the
        // extras only after this copy.
        viewModel.extraInfoModelJsonStr = extraInfoModelJsonStr
        viewModel.financeEntrance = financeEntrance
        // registerForActivityResult must be called before the activity reaches STARTED, or the
        // Activity Result API throws.
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                FaceAuthResultCallback(this)
            )
        // Closing reports the stage event and the click tracking first, then goes through
        // onBackPressed.
        binding.tvClose.setDefaultClickListener {
            val closeData = mapOf(
                "String1" to "tvClose",
                "String2" to financeEntrance,
                "String3" to viewModel.extraInfoModelJsonStr
            )
            BM.mall().reportEvent("mall_installment_open_hawk_stage", closeData)
            val closeDataLog = GsonHelper.toJson(closeData)
            FsLog.logger.info("mall_installment_open_hawk_stage $closeDataLog")

            // 埋点-关闭分期开通页
            FinancialStageKit.config.sdkTask?.track(
                "finance_app_click", "3285",
                FinanceAppClick3285(
                    // 分期入口
                    financeEntrance.orEmpty(),
                    // 页面渲染ID
                    viewModel.pageRenderId,
                    FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoModelJsonStr).orEmpty()
                )
            )
            onBackPressed()
        }
        // Chooses the item view by the model class of each list entry: hawk items and card-input
        // items.
        adapter.registerItem<FsInstallmentOpenHawkView, FsInstallmentOpenListHawkItemModel>(FsInstallmentOpenListHawkItemModel::class.java) { FsInstallmentOpenHawkView(this) }
        adapter.registerItem<FsInstallmentOpenCardInputView, FsInstallmentOpenListInputItemModel>(FsInstallmentOpenListInputItemModel::class.java) { FsInstallmentOpenCardInputView(this) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DuHawkEvent) {
        FsLog.logger.info("$className onEvent DuHawkEvent = $event")
        // Other event names are only logged.
        if (event.eventName == "StageGuidePage.Close") {
            // Bluemoon埋点
            val resumeData = mapOf(
                "String1" to "StageGuidePageClose",
                "String2" to financeEntrance,
                "String3" to viewModel.extraInfoModelJsonStr
            )
            BM.mall().reportEvent("mall_installment_open_hawk_stage", resumeData)
            val resumeDataLog = GsonHelper.toJson(resumeData)
            FsLog.logger.info("mall_installment_open_hawk_stage $resumeDataLog")
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.FsInstallmentOpenHawkActivity",
                "onEvent"
            )
            finish()
        }

    }

    /**
     * Hawk回调组件提交
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FsInstallmentOpenHawkSubmitBridgeEvent) {
        val eventData = GsonHelper.toJson(event)
        FsLog.log(className, "onEvent FsInstallmentOpenHawkSubmitBridgeEvent = $eventData")

        val submitModel: ComponentSubmitModel? =
            GsonHelper.fromJson(event.submitData, ComponentSubmitModel::class.java, "GsonHelper_fromJson")
        // An unparseable or empty submitData stops here, before the view model is changed.
        if (submitModel == null) {
            FsLog.log(
                className,
                "onEvent FsInstallmentOpenHawkSubmitBridgeEvent Hawk传过来的参数为空！"
            )
            InstallmentTracker.trackError("Hawk传过来的参数为空")
            return
        }
        // 先用提交数据更新 extraInfoModel
        viewModel.extraInfoModelJsonStr = FinanceExtraInfoHelper.updateFlowInfo(
            viewModel.extraInfoModelJsonStr,
            submitModel
        )
        val extraInfoModel: ComponentSubmitExtraInfoModel? =
            GsonHelper.fromJson(
                event.extraInfo,
                ComponentSubmitExtraInfoModel::class.java,
                "GsonHelper_fromJson"
            )

        // All three conditions must hold. Example: isChangeSkuId true but skuId "" gives false, so
        // neither the override nor the LabeledCount post happens.
        val needUpdateSkuId = extraInfoModel?.isChangeSkuId == true
                && extraInfoModel.skuId.orEmpty().isNotEmpty()
                && extraInfoModel.fqNum != null

        // 分期期数选择器有变化
        if (needUpdateSkuId) {
            FsLog.log(
                className,
                "onEvent FsInstallmentOpenHawkSubmitBridgeEvent，分期期数选择有变化，更新skuId为${extraInfoModel?.skuId}，期数为${extraInfoModel?.fqNum}"
            )
            // If parsing fails, a fresh model is used, and the stored JSON then keeps only skuId
            // and fqNum.
            val financeExtraInfoModel = FinanceExtraInfoHelper.parseFinanceExtraInfoModel(viewModel.extraInfoModelJsonStr)
                ?: FinanceExtraInfoModel()
            financeExtraInfoModel.skuId = extraInfoModel?.skuId
            financeExtraInfoModel.fqNum = extraInfoModel?.fqNum
            viewModel.extraInfoModelJsonStr = GsonHelper.toJson(financeExtraInfoModel)
        }

        // Three outcomes. A changed node goes to the flow component and closes the page. An
        // unchanged node with nodeId APP_INTEGRATION_FACE starts face auth and keeps the page
        // open. Anything else is only tracked as an error.
        if (submitModel.isChange == true) {
            FsLog.log(
                className,
                "onEvent 大节点有变化，走节点流程 FsInstallmentOpenHawkSubmitBridgeEvent = $event"
            )
            // 在分期开通页(Hawk组件)-大节点有变化
            InstallmentTracker.trackStage(
                "onEventIsChange",
                financeEntrance,
                viewModel.extraInfoModelJsonStr
            )
            if (needUpdateSkuId) {
                FsLog.log(
                    className,
                    "onEvent FsInstallmentOpenHawkSubmitBridgeEvent，发送EventBus FsUpdateCashierSelectedJwSkuIdEvent" +
                            "，分期期数选择有变化，更新skuId为${extraInfoModel?.skuId}，期数为${extraInfoModel?.fqNum}"
                )
                // 在分期开通页(Hawk组件)-发FsUpdateCashierSelectedJwSkuIdEvent来更新skuId
                InstallmentTracker.trackStage(
                    "needUpdateSkuId",
                    financeEntrance,
                    viewModel.extraInfoModelJsonStr
                )

                // 分期期数选择有变化，通知更新skuId
                EventBus.getDefault().post(
                    // The cashier's selected-sku event: label is the skuId, count the installment number.
                    LabeledCount(
                        extraInfoModel?.skuId,
                        extraInfoModel?.fqNum
                    )
                )
            }
            // Receives the JSON after the merge and the optional skuId override.
            FinancialStageKit.toFlowComponent(
                this,
                submitModel,
                financeEntrance,
                null,
                null,
                viewModel.extraInfoModelJsonStr,
                null
            )
            // 关闭弹框
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.FsInstallmentOpenHawkActivity",
                "onEvent"
            )
            finish()
        }
        // 大节点无变化走刷脸
        else if (submitModel.nodeId == "APP_INTEGRATION_FACE") {
            FsLog.log(
                className,
                "onEvent 大节点没变，走刷脸 FsInstallmentOpenHawkSubmitBridgeEvent = $event"
            )
            // Bluemoon埋点
            val resumeData = mapOf(
                "String1" to "APP_INTEGRATION_FACE",
                "String2" to financeEntrance,
                "String3" to viewModel.extraInfoModelJsonStr
            )
            BM.mall().reportEvent("mall_installment_open_hawk_stage", resumeData)
            val resumeDataLog = GsonHelper.toJson(resumeData)
            FsLog.logger.info("mall_installment_open_hawk_stage $resumeDataLog")

            val sceneType = LivenessSceneType.SCENE_TYPE_AUTH_SIMPLE.sceneType.toString()
            // certNo and trueName come from whatever the view model holds at this moment.
            val intent =
                FinanceRouter.routeAuthFaceIntent(
                    this,
                    certNo = viewModel.inputCardNumber,
                    trueName = viewModel.inputName,
                    sceneType = sceneType,
                    financeEntrance = financeEntrance,
                    extraInfoModelJsonStr = viewModel.extraInfoModelJsonStr
                )
            // The result goes to the FaceAuthResultCallback registered in initData.
            resultLauncher?.launch(intent)
        } else {
            FsLog.log(
                className,
                "onEvent 参数异常 FsInstallmentOpenHawkSubmitBridgeEvent = $event"
            )
            // The page stays open; the whole event is serialized into the error report.
            InstallmentTracker.trackError("onEvent 参数异常 ${GsonHelper.toJson(event)}")
        }


    }

    /**
     * 协议页同意动作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FsAgreementPageAgreeEvent) {
        FsLog.logger.info("$className onEvent FsAgreementPageAgreeEvent = $event")
        // Bluemoon埋点
        val resumeData = mapOf(
            "String1" to "FsAgreementPageAgreeEvent",
            "String2" to financeEntrance,
            "String3" to viewModel.extraInfoModelJsonStr
        )
        BM.mall().reportEvent("mall_installment_open_hawk_stage", resumeData)
        val resumeDataLog = GsonHelper.toJson(resumeData)
        FsLog.logger.info("mall_installment_open_hawk_stage $resumeDataLog")
        // Serializes to {"agreementData":{}}, which is stored as the agreement consent data.
        val reportData = mapOf("agreementData" to emptyMap<String, Any>())
        val reportJsonStr = GsonHelper.toJson(reportData)
        viewModel.setAgreementAgreeData(
            agreementAgreeData = reportJsonStr
        )

    }


}
