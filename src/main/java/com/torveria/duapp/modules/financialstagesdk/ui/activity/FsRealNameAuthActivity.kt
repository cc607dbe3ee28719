/*
 * Collects a name and ID number for real-name checks and sends them to one of two backends, chosen
 * each time by the flowSwitch flag in the routed extra-info JSON. In flow mode, initView loads
 * component details and submitRealName calls componentSubmit. handleSubmitResult then branches on
 * the returned node to the OCR upload page, an under-age dialog or liveness. Legacy mode uses
 * fetchDslData and finishHandInfo and branches on authResult and processNode. Under-age dialog
 * callbacks loop back into handleSubmitResult or submitRealName. binding must exist before
 * checkAgreementHelper is used, and initData must set resultLauncher before startLivenessCheck
 * runs.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.common_search.activity.RouterBuilder
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import com.torveria.duapp.modules.financialstagesdk.FinancialDSLPageType
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRealNameAuthBinding
import com.torveria.duapp.modules.financialstagesdk.helper.AgreementController
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceBannerHelper
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseCoreFloatingActivity
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FinanceFloatingHelper
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FloatingRatioHeightContainer
import com.torveria.duapp.modules.financialstagesdk.model.DslDeliverModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FinishHandInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.OcrFinishResponseEnum
import com.torveria.duapp.modules.financialstagesdk.model.OcrFinishResponseModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.FinanceSimpleChooseOcrModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.StageSimpleRealNameNodeEnum
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsYoungAgeDialog
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView
import app.applystatus.CreditFlowFacade2
import app.applystatus.FinancialStageFacade
import app.bindcard.FinanceRouter
import app.dsl.DslServiceHolder
import app.resource.ResourceStrings
import event.bind.CloseEvent
import java.util.regex.Pattern
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/financial_stage/FsRealNameAuthActivity")
class FsRealNameAuthActivity : BaseCoreFloatingActivity() {
    /**
     * Set in initData; startLivenessCheck launches through it, so calling that earlier throws on
     * the unset lateinit. Results go to FinishOnResultCallback.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    @JvmField
    @Autowired(name = "finance_entrance")
    var financeEntrance: String? = null

    /**
     * Besides being forwarded to later pages, this JSON is parsed on every isFlowSwitchOn call, so
     * it alone decides which backend each request uses.
     */
    @JvmField
    @Autowired(name = "extraInfoModelJsonStr")
    var extraInfoModelJsonStr: String? = null

    /**
     * Static helpers that take the activity as an argument; they read its binding and routed
     * strings and call back into it.
     */
    companion object {
        /**
         * Shows the DSL banner for the hand-info page type, then sets up agreements and the next
         * button from the same model; a null model still gets an empty dynamic-data map.
         */
        @JvmStatic
        fun renderDslPage(renderInfo: FsRealNameAuthActivity , model: DslModel?) {
            val contentLayout = renderInfo.binding.looperCouponView
            val dslType = FinancialDSLPageType.HAND_PAGE.type
            FinanceBannerHelper.showDslBanner(
                renderInfo, model, contentLayout, dslType,
                FinanceExtraInfoHelper.getFinanceInfoJson(renderInfo.extraInfoModelJsonStr).orEmpty(), renderInfo.financeEntrance.orEmpty()
            )

            // The virtual tree plus the dynamic data yield both the protocol list and whether a
            // consent checkbox is required.
            val deliverModel = DslDeliverModel(
                (DslServiceHolder.dslService.value.buildVirtualTree(model)),
                model?.dynamicdatas ?: mapOf()
            )
            val protocolList = deliverModel.fetchProtocolList()
            // Both branches pass the same protocol list to the agreement helper; they differ only
            // in checkbox visibility, prefix text and button label.
            val needCheckBox = deliverModel.fetchNeedAgreementCheckbox()
            if (needCheckBox) {//需要勾选框
                renderInfo.binding.agreementView.checkBox.isVisible = true
                renderInfo.binding.agreementView.preText = ResourceStrings.getString(2131755451)
                renderInfo.checkAgreementHelper.showAgreements(protocolList)
                renderInfo.binding.tvNext.text = ResourceStrings.getString(2131757221)
            } else {
                renderInfo.binding.agreementView.checkBox.isVisible = false
                renderInfo.binding.agreementView.preText = ResourceStrings.getString(2131755453)
                renderInfo.checkAgreementHelper.showAgreements(protocolList)
                // Without a checkbox, the label depends on whether any protocol exists; a null or
                // empty list falls back to the same label as the checkbox case.
                if (!protocolList.isNullOrEmpty()) {
                    renderInfo.binding.tvNext.text = ResourceStrings.getString(2131755454)
                } else {
                    renderInfo.binding.tvNext.text = ResourceStrings.getString(2131757221)
                }
            }
        }

        /**
         * Handles a flow-mode submit result. A changed component, judged against the extra info,
         * takes priority: it opens the new flow component with updated flow info and closes this
         * page after a delay. Otherwise the node id picks the OCR upload page, the under-age
         * dialog or liveness; any other node leaves the page unchanged.
         */
        @JvmStatic
        fun handleSubmitResult(renderInfo: FsRealNameAuthActivity, model: ComponentSubmitModel) {
            if (FinanceExtraInfoHelper.isComponentChanged(renderInfo.extraInfoModelJsonStr, model)) {
                //命中流程编排分支
                FinancialStageKit.toFlowComponent(
                    renderInfo,
                    model,
                    renderInfo.financeEntrance,
                    pushTaskId = null,
                    fsRedPointModel = null,
                    extraInfoModelJsonStr = FinanceExtraInfoHelper.updateFlowInfo(renderInfo.extraInfoModelJsonStr, model),
                    clear = null
                )
                renderInfo.delayFinish()
                return
            }
            val nodeId = model.nodeId

            if (nodeId == StageSimpleRealNameNodeEnum.USER_CHOOSE_OCR.node) {
                //跳到证件上传页面
                val financeEntrance = renderInfo.financeEntrance
                val pushTaskId: String? = null
                // The OCR page's extra info merges the floating config, the whole result as the
                // security feature, and the crowd id, which is null when no OCR model was chosen.
                // This page stays open after navigating.
                val extraInfoModelJsonStr = FinanceExtraInfoHelper.mergeExtraInfo(
                    renderInfo.extraInfoModelJsonStr,
                    model.financeFloating,
                    securityFeature = model,
                    crowdId = renderInfo.chooseOcrModel?.crowdId
                )
                RouterBuilder.build(
                    "/financial_stage/ApplyStepOcrPage",
                    "finance_entrance", financeEntrance,
                    "push_task_id", pushTaskId
                )
                    .withInt("currentStep", 1)
                    .withString("extraInfoModelJsonStr", extraInfoModelJsonStr)
                    .navigation(renderInfo)
            } else if (nodeId == StageSimpleRealNameNodeEnum.SIMPLE_OCR_TO_LOW_AGE.node) {
                //未成年流程，展示未成年弹窗
                val jsonStr =
                    GsonHelper.toJsonString(model.nodeData)
                val result = GsonHelper.fromJson(
                    jsonStr, FinishHandInfoModel::class.java, "GsonHelper_fromJson"
                )
                val ocrFinishResponseModel = OcrFinishResponseModel(
                    authResult = result?.authResult,
                    errorMsg = result?.errorMsg,
                    errorMsgTip = result?.errorMsgTip
                )
                val extraInfoModelJsonStr = FinanceExtraInfoHelper.updateFlowInfo(renderInfo.extraInfoModelJsonStr, model)
                val dialog = FsYoungAgeDialog()
                dialog.arguments = Bundle().apply {
                    putParcelable("EXTRA_OCR_FINISH_RESPONSE_MODEL", ocrFinishResponseModel)
                    putString("financeEntrance", renderInfo.financeEntrance)
                    putString("extraInfoModelJsonStr", extraInfoModelJsonStr)
                }
                // The callback re-reads the flow switch when it fires. In flow mode, a non-null
                // response recurses into this method and a null one is dropped; otherwise the form
                // is resubmitted with needToUpload false.
                dialog.submitCallback = { responseModel: ComponentSubmitModel? ->
                    if (renderInfo.isFlowSwitchOn()) {
                        //流程编排接口的结果处理
                        if (responseModel != null) {
                            handleSubmitResult(renderInfo, responseModel)
                        }
                    } else {
                        renderInfo.submitRealName(false)
                    }
                }
                dialog.show(renderInfo.supportFragmentManager, null)
            } else if (nodeId == StageSimpleRealNameNodeEnum.SIMPLE_OCR_TO_FACE.node) {
                // Because a non-null model is passed, flow info is merged into the liveness
                // extras.
                renderInfo.startLivenessCheck(model)
            }
        }

        /**
         * 更新提交按钮的enable
         */
        @JvmStatic
        fun updateSubmitEnabled(renderInfo: FsRealNameAuthActivity) {
            // Enabled only with a non-empty name and an ID of 15 or 18 characters: a leading 1-9,
            // then 13 or 16 digits, then a digit, x or X. For example, 123456789012345678 and
            // 12345678901234X pass, while a 17-character string or one starting with 0 fails. A
            // null ID makes let yield null, and null == true is false.
            renderInfo.binding.tvNext.isEnabled = !renderInfo.binding.duvName.contentWithoutSpace.isNullOrEmpty() &&
                    renderInfo.binding.duvIdCardNo.contentWithoutSpace?.let { text ->
                        text.isNotEmpty() && Pattern.matches("^[1-9]([0-9]{16}|[0-9]{13})[xX0-9]$", text)
                    } == true
        }
    }

    /**
     * Source of the crowd id for tracking and the OCR-page extra info; while it is null, those
     * receive an empty string and null respectively.
     */
    var chooseOcrModel: FinanceSimpleChooseOcrModel? = null

    /**
     * Built on first access from binding, so it must not be touched before createViewBinding has
     * run. Its callback recomputes the next button's enabled state.
     */
    val checkAgreementHelper: AgreementController by lazy {
        AgreementController(
            binding.agreementView.context,
            binding.agreementView,
            { updateSubmitEnabled(this) },
            true,
            supportFragmentManager,
            null
        )
    }

    /**
     * Sends the trimmed name and ID to whichever backend isFlowSwitchOn selects. needToUpload is
     * forwarded only in flow mode, as the chooseOcrModel entry; the legacy call does not use it. A
     * successful but null result is ignored.
     */
    fun submitRealName(needToUpload: Boolean?) {
        val inputName = binding.duvName.contentWithoutSpace
        val inputCardId = binding.duvIdCardNo.contentWithoutSpace
        if (isFlowSwitchOn()) {
            CreditFlowFacade2.componentSubmit(
                source = financeEntrance,
                financeExtraInfoJson = extraInfoModelJsonStr,
                submitData = mapOf<Any, Any?>(
                    "certNo" to inputCardId,
                    "name" to inputName,
                    "chooseOcrModel" to needToUpload
                ),
                callback = object : DialogLoadingCallback<ComponentSubmitModel>(this, false) {
                    override fun onSuccess(result: ComponentSubmitModel?) {
                        super.onSuccess(result)
                        result ?: return
                        handleSubmitResult(renderInfo = this@FsRealNameAuthActivity, model = result)
                    }
                })
        } else {
            // In legacy mode the response picks the next step, checked in this order: under-age
            // authResult, processNode "live", processNode "identify". Any other value leaves the
            // page open.
            FinancialStageFacade.finishHandInfo(
                inputName, inputCardId,
                object : DialogLoadingCallback<FinishHandInfoModel?>(this, false) {
                    override fun onSuccess(result: FinishHandInfoModel?) {
                        super.onSuccess(result)
                        result ?: return
                        // TextUtils.equals accepts a null authResult, which simply fails the
                        // match.
                        if (TextUtils.equals(result.authResult, OcrFinishResponseEnum.SALVAGE_AT_YOUNG_AGE.status)
                        ) {
                            val dialog = FsYoungAgeDialog()
                            dialog.arguments = Bundle().apply {
                                putParcelable(
                                    "EXTRA_OCR_FINISH_RESPONSE_MODEL",
                                    OcrFinishResponseModel(result.authResult, result.errorMsg, result.errorMsgTip)
                                )
                                putString("financeEntrance", this@FsRealNameAuthActivity.financeEntrance)
                                // Legacy mode gives the dialog no extra info, unlike the flow
                                // branch in handleSubmitResult.
                                putString("extraInfoModelJsonStr", null)
                            }
                            dialog.submitCallback = { responseModel: ComponentSubmitModel? ->
                                if (isFlowSwitchOn()) {
                                    //流程编排接口的结果处理
                                    if (responseModel != null) {
                                        handleSubmitResult(this@FsRealNameAuthActivity, responseModel)
                                    }
                                } else {
                                    submitRealName(needToUpload = false)
                                }
                            }
                            dialog.show(supportFragmentManager, null)
                        } else if (result.processNode == "live") {
                            // 需要打开活体人脸识别页面
                            startLivenessCheck(null)
                        } else if (result.processNode == "identify") {
                            // 需要跳转到`上传证件`页面
                            RouterBuilder.build(
                                "/financial_stage/ApplyStepOcrPage",
                                "finance_entrance", financeEntrance,
                                "push_task_id", null
                            )
                                .withInt("currentStep", 1)
                                .withString("extraInfoModelJsonStr", extraInfoModelJsonStr)
                                .navigation(this@FsRealNameAuthActivity)
                            // Only the identify branch closes this page after navigating, and it
                            // forwards the raw extra info unmerged.
                            delayFinish()
                        }
                    }
                })
        }
    }

    /**
     * Parses the extra-info JSON on every call. A parse that yields null, or a flowSwitch that is
     * null or false, means legacy mode.
     */
    fun isFlowSwitchOn(): Boolean {
        val model = GsonHelper.fromJson(
            extraInfoModelJsonStr,
            FinanceExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        )
        return model?.flowSwitch == true
    }

    /**
     * Finishes 200 ms later instead of at once; because it runs in lifecycleScope, the pending
     * finish is cancelled if the activity is destroyed first.
     */
    private fun delayFinish() {
        lifecycleScope.launch {
            delay(200)
            finish()
        }
    }

    /**
     * Lazy, so createFloatingHelper returns one shared instance however often it is called.
     */
    private val floatingHelper: FinanceFloatingHelper<*> by lazy {
        FinanceFloatingHelper.FloatingHelperFactory.create(
            this,
            createRatioHeightContainer = { FloatingRatioHeightContainer(this) }
        )
    }

    override fun createFloatingHelper(): FinanceFloatingHelper<*> = floatingHelper

    /**
     * Flow info is merged into the extras only when flow mode is on and a model is given; the
     * legacy live branch passes null and reuses the raw extra info. Name and ID are read from the
     * fields again at launch time.
     */
    fun startLivenessCheck(model: ComponentSubmitModel?) {
        val extraInfoStr = if (isFlowSwitchOn() && model != null)
            FinanceExtraInfoHelper.updateFlowInfo(extraInfoModelJsonStr, model)
        else
            extraInfoModelJsonStr
        val sceneType = LivenessSceneType.SCENE_TYPE_AUTH_SIMPLE.sceneType.toString()
        val name = binding.duvName.contentWithoutSpace
        val idCardNo = binding.duvIdCardNo.contentWithoutSpace
        val calPageId = financeEntrance.orEmpty()
        val intent = FinanceRouter.routeAuthFaceIntent(
            this, trueName = name,
            certNo = idCardNo,
            sceneType = sceneType,
            financeEntrance = calPageId,
            extraInfoModelJsonStr = extraInfoStr
        )
        // Throws if initData has not yet set resultLauncher.
        resultLauncher.launch(intent)
    }

    /**
     * Checks only ACTION_DOWN, and only when the focused view is an EditText two levels inside an
     * FsDuInputView. The hit box is that EditText's direct parent's visible rect, so taps on the
     * wrapper keep the keyboard open. The event always goes on to super, so the tapped view still
     * receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val parent = v.parent.parent
                if (parent is FsDuInputView) {// 是需要收键盘的EditText
                    val outRect = Rect()
                    (v.parent as ViewGroup).getGlobalVisibleRect(outRect)
                    if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        // 点击在输入框外,移除输入框焦点并收起键盘
                        v.clearFocus()
                        val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Any CloseEvent posted on the bus closes this page, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseEvent?) {
        finish()
    }

    /**
     * Opting into event-bus registration is what lets onEvent receive CloseEvent.
     */
    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Loads page content from the backend chosen by the flow switch; both requests are keyed by
     * the hand-info page type.
     */
    override fun initView() {
        val sourcePageTypeStr = FinancialDSLPageType.HAND_PAGE.type
        if (isFlowSwitchOn()) {
            CreditFlowFacade2.componentDetails(
                source = financeEntrance,
                detailData = mapOf(
                    "terminal" to "android",
                    "sourcePage" to sourcePageTypeStr
                ),
                financeExtraInfoJson = extraInfoModelJsonStr,
                callback = RealNameAuthInfoCallback(this).withoutToast()

            )
        } else {
            FinancialStageFacade.fetchDslData(
                sourcePageTypeStr,
                financeEntrance,
                RealNameAuthCallback(this).withoutToast()
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.duvName.etContent.focusChangeListener = RealNameFocusListener(this)
        binding.duvName.etContent.addTextChangedListener(RealNameTextWatcher(this))
        // Matches the 18-character maximum that the updateSubmitEnabled pattern accepts.
        binding.duvIdCardNo.setEtContentMaxLength(18)
        binding.duvIdCardNo.etContent.focusChangeListener = RealNameFocusListener2(this)
        binding.duvIdCardNo.etContent.addTextChangedListener(RealNameAuthTextWatcher(this))

        binding.tvNext.setOnClickListener(RealNameNextClickListener(this))

        // registerForActivityResult has to be called before the activity reaches STARTED; this
        // also sets the lateinit that startLivenessCheck needs.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), FinishOnResultCallback(this)
        )
        binding.bottomSafeTip.tvSafeTip.text = ResourceStrings.getString(2131755455)
    }

    /**
     * Assigned in createViewBinding; every view access here and in the companion helpers goes
     * through it.
     */
    lateinit var binding: ActivityFsRealNameAuthBinding

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attard: Boolean
    ): ViewBinding? {
        // Inflated with attachToParent false and returned to the caller.
        binding = ActivityFsRealNameAuthBinding.inflate(layoutInflater, viewGroup, false)
        return binding
    }

    /**
     * Page exposure is recorded on every resume, including returns from the liveness screen.
     */
    override fun onResume() {
        super.onResume()
        FinanceSensorPointMethod.trackPageExposure(
            financeEntrance.orEmpty(),
            FinanceExtraInfoHelper.getSceneInfo(extraInfoModelJsonStr),
            FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoModelJsonStr).orEmpty()
        )
    }
}
