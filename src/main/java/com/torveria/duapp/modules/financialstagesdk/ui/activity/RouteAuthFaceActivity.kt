package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.applystatus.AgreementFacade
import app.applystatus.CreditFlowFacade2
import app.applystatus.FinancialStageFacade
import app.resource.ResourceStrings
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import com.torveria.duapp.modules.financialstagesdk.FinancialDSLPageType
import com.torveria.duapp.modules.financialstagesdk.FsCashLoanConstants
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.cashloan.net.FsCashLoanFacade
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRouteAuthFaceBinding
import com.torveria.duapp.modules.financialstagesdk.helper.AgreementController
import com.torveria.duapp.modules.financialstagesdk.helper.AgreementListCallback
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceBannerHelper
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.helper.LoadingCallback
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseCoreFloatingActivity
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FinanceFloatingHelper
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FloatingRatioHeightContainer
import com.torveria.duapp.modules.financialstagesdk.model.FaceInitV3Model
import com.torveria.duapp.modules.financialstagesdk.model.FaceResultV3Model
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import finance.LoadRecorder
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

/**
 * The liveness (face) page of the finance SDK. It reads the scene from the intent that
 * FinanceRouter.routeAuthFaceIntent builds, asks how many attempts are left (FaceCountCallback),
 * shows the page's DSL, and on start initialises certification (CertifyInitRunnable), loads the
 * face SDK's resources and runs it. The SDK's result is reported to the server and then handed to
 * the step that the scene continues with: the cash-loan node, the credit process, the fund-channel
 * transfer or, for any other scene, the caller (RESULT_OK with certifyId).
 */
@Route(path = "/financial_stage/RouteAuthFaceActivity")
class RouteAuthFaceActivity : BaseCoreFloatingActivity() {

    @JvmField
    var ocrId: String? = null

    @JvmField
    var trueName: String? = null

    @JvmField
    var certNo: String? = null

    @JvmField
    var sceneType: String? = null

    @JvmField
    var riskSceneType: String? = null

    @JvmField
    var financeEntrance: String? = null

    @JvmField
    var pushTaskId: String? = null

    @JvmField
    var accessToken: String? = null

    @JvmField
    var needCallBack: Boolean = true

    @JvmField
    var transSource: String? = null

    @JvmField
    var extraInfoJson: String? = null

    @JvmField
    var paramsExt: String? = null

    @JvmField
    var themeExt: String? = null

    @JvmField
    var isCashLoanSource: Boolean = false

    /** The page the face step belongs to, as the reports name it; the scene type when none is given. */
    @JvmField
    var pageType: String? = null

    @JvmField
    var pageSource: String? = null

    lateinit var binding: ActivityFsRouteAuthFaceBinding

    /** True while the placeholder covers the page (until its data or the face SDK takes over). */
    var autoJumpPlaceHolder: Boolean = true

    /** Set while the face SDK's library and resources load; cleared when a load fails. */
    var sdkInitialized: Boolean = false

    /** The unzip-and-init chain of the face resources; disposed with the page. */
    var disposable: Disposable? = null

    /** elapsedRealtime when the H5 face page was opened. */
    var elapsedStart: Long = 0L

    var faceInitModel: FaceInitV3Model? = null

    /** True while the retry action is shown. */
    var retryShown: Boolean = false

    val faceCountMonitor: LoadRecorder = object : LoadRecorder() {
        override fun onRecorded(loadRecord: LoadRecord) {
            FinancialStageKit.config.soLoadTask?.onSuccess(
                "finance_face_page_load",
                mapOf(
                    "String1" to loadRecord.allDuration.toString(),
                    "String2" to loadRecord.requestDuration.toString(),
                    "String3" to sceneType
                )
            )
        }
    }

    /** The cash-loan extra info of paramsExt; an empty model when it does not parse. */
    val loanExtraInfoModel: FinanceCashLoanExtraInfoModel by lazy(LazyThreadSafetyMode.NONE) {
        GsonHelper.fromJson(paramsExt, FinanceCashLoanExtraInfoModel::class.java, "GsonHelper_fromJson")
            ?: FinanceCashLoanExtraInfoModel()
    }

    val checkAgreementHelperLazy: Lazy<AgreementController> = lazy(LazyThreadSafetyMode.NONE) {
        AgreementController(
            binding.agreementView.context,
            binding.agreementView,
            { updateStartEnabled() },
            true,
            supportFragmentManager,
            null
        )
    }

    private val floatingHelper by lazy {
        FinanceFloatingHelper.FloatingHelperFactory.create(this, RouteAuthFaceActivityFloatingHelper1(this))
    }

    override fun createFloatingHelper(): FinanceFloatingHelper<*> = floatingHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        faceCountMonitor.markStart()
        RouteAuthFaceActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onStart() {
        RouteAuthFaceActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    override fun onResume() {
        RouteAuthFaceActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        binding = ActivityFsRouteAuthFaceBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initData(savedInstanceState: Bundle?) {
        val extras = intent.extras ?: Bundle()
        ocrId = extras.getString("ocrId")
        trueName = extras.getString("trueName")
        certNo = extras.getString("certNo")
        sceneType = extras.getString("sceneType")
        riskSceneType = extras.getString("riskSceneType")
        financeEntrance = extras.getString("finance_entrance") ?: extras.getString("financeEntrance")
        pushTaskId = extras.getString("push_task_id")
        accessToken = extras.getString("accessToken")
        needCallBack = extras.get("needCallBack") as? Boolean ?: true
        transSource = extras.getString("transSource")
        extraInfoJson = extras.getString("extraInfoModelJsonStr")
        paramsExt = extras.getString("paramsExtString")
        themeExt = extras.getString("themeExtString")
        isCashLoanSource = extras.getBoolean("isCashLoanSource", false)
        pageType = extras.getString("pageType") ?: sceneType
        pageSource = extras.getString("pageSource")

        binding.tvStartFace.setOnClickListener { startFaceVerify() }
        binding.tvRetry.setOnClickListener { startFaceVerify() }
        binding.networkErrorBt.setOnClickListener { initView() }
        binding.tvHint.setOnClickListener(RouteAuthFaceActivityHandleAuxiliaryVerificationClick(this))
    }

    /** Asks how many attempts are left; FaceCountCallback shows the page or the next-time hint. */
    override fun initView() {
        binding.networkErrorLayout.isVisible = false
        setAutoJumpPlaceHolder(true)
        faceCountMonitor.requestTime = android.os.SystemClock.elapsedRealtime()
        FinancialStageFacade.faceCountQueryV3(sceneType, FaceCountCallback(this))
    }

    override fun showLoading() {
        // A failed load leaves the page on the retry action.
        setAutoJumpPlaceHolder(false)
        binding.actionLayout.isVisible = true
        binding.bottomLayout.isVisible = false
        retryShown = true
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    fun setAutoJumpPlaceHolder(show: Boolean?) {
        autoJumpPlaceHolder = show == true
        binding.placeholderLayout.isVisible = autoJumpPlaceHolder
        if (!autoJumpPlaceHolder && binding.networkErrorLayout.isVisible.not() && binding.hintLayout.isVisible.not()) {
            binding.contentLayout.isVisible = true
        }
    }

    /** Hides the placeholder once the face SDK's page has had time to cover this one. */
    fun delayHideAutoJumpPlaceHolder() {
        binding.root.postDelayed({ if (!isFinishing) setAutoJumpPlaceHolder(false) }, 500L)
    }

    fun dismissLoadSoDialog() {
        (supportFragmentManager.findFragmentByTag("wbLoadSo") as? DialogFragment)?.dismissAllowingStateLoss()
    }

    fun delayFinish() {
        lifecycleScope.launch { (this@RouteAuthFaceActivity as BaseCoreFloatingActivity).delayFinish() }
    }

    fun delayFinishWithoutEvent() {
        lifecycleScope.launch { (this@RouteAuthFaceActivity as BaseCoreFloatingActivity).delayFinishWithoutEvent() }
    }

    /** Saves one step of the certification record: the cash-loan flow's or the credit flow's. */
    fun saveCertifyFlow(type: String?, status: String?, map: Map<String, Any?>) {
        val values = map.filterValues { it != null }.mapValues { it.value as Any }
        if (isCashLoanSource || isAuthScene()) {
            FsCashLoanFacade.saveCertifyRecordFlow(type, status, paramsExt, values, SaveCertifyCallback<String?>())
        } else {
            val model = GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
            if (model?.isPay == true || model?.flowSwitch == true) {
                CreditFlowFacade2.saveCertifyRecordFlow(type, status, extraInfoJson, values, SaveCertifyCallback<String>())
            }
        }
    }

    /** The record is a side report: its answer is not shown. */
    private class SaveCertifyCallback<T> : BaseNetCallback<T>() {
        init {
            withoutToast()
        }
    }

    fun showNextTimeHint(nextTime: String?) {
        binding.contentLayout.isVisible = false
        binding.bottomLayout.isVisible = false
        binding.actionLayout.isVisible = false
        binding.hintLayout.isVisible = true
        binding.tvHint.text = getString(R.string.fs_face_next_time, nextTime.orEmpty())
    }

    fun fetchDslData() {
        FinancialStageFacade.fetchDslData(
            FinancialDSLPageType.FACE_PAGE.type,
            financeEntrance,
            LoadingCallback<DslModel>(
                this, false, "fetchDslData",
                FetchDslDataSuccessHandler(this), FetchDslDataFailHandler(this), null,
                ResourceStrings.getString(2131755516)
            ).withoutToast(),
            sceneType
        )
    }

    /** Shows the page's banner and the scene's agreements; the start button waits for a required tick. */
    fun applyFaceDsl(model: DslModel?) {
        FinanceBannerHelper.showDslBanner(
            this, model, binding.bannerLayout, FinancialDSLPageType.FACE_PAGE.type,
            FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoJson).orEmpty(), financeEntrance.orEmpty()
        )
        val agreementController = checkAgreementHelperLazy.value
        AgreementFacade.queryProtocolByScene(
            AgreementListCallback(agreementController, agreementController.context).withoutToast()
        )
        setAutoJumpPlaceHolder(false)
        updateStartEnabled()
    }

    private fun updateStartEnabled() {
        binding.tvStartFace.isEnabled = !binding.agreementView.checkBox.isVisible ||
            checkAgreementHelperLazy.value.isAgreementChecked
    }

    /** Starts a verification: camera permission first, then certification init. */
    fun startFaceVerify() {
        if (!binding.tvStartFace.isEnabled) return
        binding.actionLayout.isVisible = false
        binding.bottomLayout.isVisible = true
        retryShown = false
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            CertifyInitRunnable(this).run()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CAMERA) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CertifyInitRunnable(this).run()
        } else {
            setAutoJumpPlaceHolder(false)
        }
    }

    /** Opens a face SDK session with the init model; FaceLoginListener runs the verification. */
    fun initFaceSdk(resourcePath: String) {
        val model = faceInitModel ?: return
        sdkInitialized = true
        val params = Bundle().apply {
            putString(WbCloudFaceVerifySdk.ORDER_NO, model.serialNumber)
            putString(WbCloudFaceVerifySdk.RESOURCE_PATH, resourcePath)
        }
        WbCloudFaceVerifySdk.getInstance().initSdk(this, params, FaceLoginListener(this, model.serialNumber.orEmpty()))
    }

    /** Reports the SDK's result, then continues with the step of the scene. */
    fun handleFaceResult(token: String, channel: String, result: WbFaceVerifyResult, startTime: Long) {
        FinancialStageFacade.faceResultV3(
            token, channel, sceneType, result.orderNo, result.isSuccess, result.error?.code, result.error?.desc,
            LoadingCallback<FaceResultV3Model>(
                this, false, "faceResultV3",
                { model -> model?.let { onFaceReported(it) } }, null, null,
                ResourceStrings.getString(2131755516)
            )
        )
    }

    private fun onFaceReported(model: FaceResultV3Model) {
        val certifyId = model.authenticationLogId.orEmpty()
        saveCertifyFlow("face", if (model.authenticationStatus == 1) "success" else "fail", mapOf("certifyId" to certifyId))
        val loadingMessage = ResourceStrings.getString(2131755516)
        when {
            isCashLoanFaceFlow() -> {
                val extraInfoModel = getCashLoanExtraInfoModel()
                FsCashLoanFacade.cashLoanSubmitFaceLivingNode(
                    certifyId, financeEntrance, paramsExt, extraInfoModel.isFinanceFloating, extraInfoModel,
                    LoadingCallback(
                        this, false, "cashLoanSubmitNode",
                        LoanLivingFinishSuccessCallback(certifyId, this, extraInfoModel),
                        LoanLivingFinishErrorCallback(certifyId, this, extraInfoModel), null, loadingMessage
                    )
                )
            }
            isCashLoanConsumerApply() -> FsCashLoanFacade.consumerLivingFinish(
                certifyId, financeEntrance, paramsExt,
                LoadingCallback(this, false, "consumerLivingFinish", LoanLivingFinishPageCallback(this), null, null, loadingMessage)
            )
            sceneType == LivenessSceneType.SCENE_TYPE_TRANS.sceneType.toString() -> FinancialStageFacade.transAfterFace(
                certifyId, LoadingCallback(this, false, "transAfterFace", TransAfterFaceCallback(this), null, null, loadingMessage)
            )
            isApplyAuthScene() -> FinancialStageFacade.livingFinish(
                certifyId, LoadingCallback(this, false, "livingFinish", RouteAuthFaceActivityLivingFinish1(this), null, null, loadingMessage)
            )
            sceneType == LivenessSceneType.SCENE_TYPE_AUTH_SIMPLE.sceneType.toString() -> FinancialStageFacade.finishHandCertification(
                certifyId,
                LoadingCallback(this, false, "finishHandCertification", RouteAuthFaceActivityFinishHandCertification1(this), null, null, loadingMessage)
            )
            else -> {
                if (needCallBack) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("certifyId", certifyId).putExtra("token", model.token))
                }
                delayFinish()
            }
        }
    }

    fun getCashLoanExtraInfoModel(): FinanceCashLoanExtraInfoModel = loanExtraInfoModel

    fun isPayScene(): Boolean = sceneType in listOf(
        LivenessSceneType.SCENE_TYPE_PAY, LivenessSceneType.SCENE_TYPE_PAY_FACE, LivenessSceneType.SCENE_TYPE_PAYMENT_FACE
    ).map { it.sceneType.toString() }

    /** The cash-loan scenes: their page and their result go through the cash-loan node. */
    fun isAuthScene(): Boolean =
        sceneType in FsCashLoanConstants.CashLoanLivenessSceneType.values().map { it.sceneType.toString() }

    fun isApplyAuthScene(): Boolean = sceneType in listOf(
        LivenessSceneType.SCENE_TYPE_APPLY_AUTH, LivenessSceneType.SCENE_TYPE_APPLY_SUPPLY_INFO
    ).map { it.sceneType.toString() }

    fun isCashLoanFaceFlow(): Boolean = sceneType in listOf(
        FsCashLoanConstants.CashLoanLivenessSceneType.SCENE_TYPE_CASH_LOAN_CONSUMER_FACE_FLOW_TO_FLOW,
        FsCashLoanConstants.CashLoanLivenessSceneType.SCENE_TYPE_CASH_LOAN_CONSUMER_FACE_LEND_TO_FLOW,
        FsCashLoanConstants.CashLoanLivenessSceneType.SCENE_TYPE_CASH_LOAN_CONSUMER_FACE_FLOW_TO_FLOW_TWICE,
        FsCashLoanConstants.CashLoanLivenessSceneType.SCENE_TYPE_CASH_LOAN_CONSUMER_FACE_LEND_TO_FLOW_TWICE
    ).map { it.sceneType.toString() }

    fun isCashLoanConsumerApply(): Boolean = sceneType in listOf(
        FsCashLoanConstants.CashLoanLivenessSceneType.SCENE_TYPE_CASH_LOAN_CONSUMER_APPLY_AUTH,
        FsCashLoanConstants.CashLoanLivenessSceneType.SCENE_TYPE_CASH_LOAN_CONSUMER_SHOU_JIE_YI_TI_APPLY_AUTH
    ).map { it.sceneType.toString() }

    companion object {
        /** The placeholder's index among the page's layers (it lies on top of the others). */
        const val PLACEHOLDER_INDEX = 5

        private const val REQUEST_CAMERA = 0x4641

        /** Shows a DSL that the cash-loan path loaded, or hides the placeholder when there is none. */
        @JvmStatic
        fun applyLoanDsl(activity: RouteAuthFaceActivity, model: DslModel?) {
            if (model == null) {
                activity.setAutoJumpPlaceHolder(false)
                return
            }
            activity.applyFaceDsl(model)
        }

        @JvmStatic
        fun handleDslData(activity: RouteAuthFaceActivity, model: DslModel?) {
            activity.applyFaceDsl(model)
        }

        @JvmStatic
        fun initFaceSdk(activity: RouteAuthFaceActivity, resourcePath: String) {
            activity.initFaceSdk(resourcePath)
        }

        @JvmStatic
        fun afterCreate(activity: RouteAuthFaceActivity?, savedInstanceState: Bundle?) {
            activity?.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun afterStart(activity: RouteAuthFaceActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun afterResume(activity: RouteAuthFaceActivity) {
            activity.superOnResume()
        }
    }
}
