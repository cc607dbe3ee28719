/*
 * Runs an identity-verification page that collects ID card images through a child
 * FsUploadIdFragment, shows the recognized name, ID number and validity period, and submits the
 * recognition result. Arguments read in initData set the page type, and loadData uses that type to
 * choose one of two paths: query agreements and OCR info directly, or observe the activity-scoped
 * ApplyAuthViewModel for agreements, banner, OCR data and extra info. Upload callbacks and OCR
 * results fill the OSS keys and certInfo, and updateSubmitEnabled gates the submit button on them
 * and on the agreement checkbox. Submission goes through the flow-component API or the plain
 * OCR-finish API, chosen by the flowSwitch flag in extraInfoModelJsonStr. A component result can
 * open another component, the young-age dialog or face verification.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.base.core.BaseCoreFragment
import com.torveria.duapp.common.helper.XmpJpegCallback
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.depositv2.module.apply.DepositApplyCallback
import com.torveria.duapp.modules.financialstagesdk.FinancialDSLPageType
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.ProtocolType
import com.torveria.duapp.modules.financialstagesdk.StageOcrType
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.FragmentFsStageIdentityAuthBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog
import com.torveria.duapp.modules.financialstagesdk.helper.AgreementController
import com.torveria.duapp.modules.financialstagesdk.helper.AgreementListWithCallback
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceBannerHelper
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.CertInfo
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceStageProcessEngineInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.OcrFinishResponseModel
import com.torveria.duapp.modules.financialstagesdk.model.OcrInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.StageRealNameNodeEnum
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsYoungAgeDialog
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyAuthViewModel
import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsUploadIdFragment
import event.bind.CloseEvent
import app.applystatus.AgreementFacade
import app.applystatus.CreditFlowFacade2
import app.applystatus.FinancialStageFacade
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resource.ResourceStrings
import app.bindcard.FinanceRouter
import app.safety.SafetyUtil

/**
 * 实名认证页面
 */
class IdentityAuthFragment : BaseCoreFragment() {

    /**
     * Assigned in onCreateViewBinding2, so every view access below requires the view to have been
     * created first.
     */
    lateinit var binding: FragmentFsStageIdentityAuthBinding
    /**
     * Scoped to the host activity, so the LiveData observed in loadData can be fed by other
     * fragments of the same activity.
     */
    val applyAuthViewModel by activityViewModels<ApplyAuthViewModel>()
    /**
     * Lazy, so binding and overlay are read only on the first .value access, after the view is
     * inflated and initData has set overlay. The values captured then stay fixed for the
     * controller. loadAgreementData, the ViewModel observer and updateSubmitEnabled all create it
     * if it does not exist yet. The trailing lambda lets the controller re-run the submit-button
     * check.
     */
    val checkAgreementHelper = lazy {
        AgreementController(
            binding.agreementView.context,
            binding.agreementView,
            IdentityAuthRetryAction(this),
            overlay,
            childFragmentManager
        ) {
            if (SafetyUtil.isObjectSafe(this)) {
                updateSubmitEnabled()
            }
        }
    }
    /**
     * Set in loadData on both the add and reattach paths. loadData must run before trackPageView,
     * fillOcrInfo or the chooseOcrModel observer use it, because reading an unset lateinit throws.
     */
    lateinit var uploadIdFragment: FsUploadIdFragment
    @JvmField var commonDialog: FsCommonDialog? = null
    /**
     * 正面ossKey
     */
    var ocrFrontOssKey: String? = null

    /**
     * 反面ossKey
     */
    var ocrBackOssKey: String? = null

    /**
     * 认证信息
     */
    @JvmField var certInfo: CertInfo? = null

    /**
     * 当前页面类型
     */
    var type = StageOcrType.TYPE_APPLY_AUTH.type

    /**
     * 当前页面来源
     */
    var financeSource: String? = null

    /**
     * 更新姓名
     */
    var updateRealName = false

    /**
     * 入口页面参数
     */
    @JvmField var financeEntrance: String? = null

    /**
     * push信息流的taskId
     */
    var pushTaskId: String? = null

    /**
     * 是否 overlay 模式
     */
    var overlay = false

    /**
     * 是否需要人脸识别, 默认false
     */
    var needFace = false

    /**
     * 业务透传字段
     */
    @JvmField var extraInfoModelJsonStr: String? = null

    /**
     * 流程引擎相关信息
     */
    var processEngineInfo: FinanceStageProcessEngineInfoModel? = null

    /**
     * All three launchers are registered together in registerDialogResultLauncher.
     * launchFaceVerify uses faceResultLauncher.
     */
    lateinit var firstResultLauncher: ActivityResultLauncher<Intent>
    lateinit var faceResultLauncher: ActivityResultLauncher<Intent>
    lateinit var thirdResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreateViewBinding2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // attachToRoot is ignored and false is always passed. The container only supplies layout
        // params, and the fragment manager attaches the root view.
        binding = FragmentFsStageIdentityAuthBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Keys match those written by IdentityAuthFragmentBuilder.newInstance. A missing type
        // falls back to the apply-auth type, and a missing arguments bundle leaves both booleans
        // false.
        type = arguments?.getString("type") ?: StageOcrType.TYPE_APPLY_AUTH.type
        financeSource = arguments?.getString("financeSource")
        financeEntrance = arguments?.getString("finance_entrance")
        pushTaskId = arguments?.getString("push_task_id")
        overlay = arguments?.getBoolean("overlay") ?: false
        needFace = arguments?.getBoolean("needFace") ?: false
        extraInfoModelJsonStr = arguments?.getString("extraInfoModelJsonStr")
        processEngineInfo = arguments?.getParcelable<FinanceStageProcessEngineInfoModel>("processEngineInfo")

        // Listeners and result launchers are set up here once per initData call, before loadData
        // starts using the child fragment.
        binding.tvSubmit.setOnClickListener(IdentityAuthClickListener(this))
        binding.duInputViewName.etContent.addTextChangedListener(AuthTextWatcher(this))
        registerDialogResultLauncher()
    }

    override fun loadData() {
        // Looking up the child by tag means a child restored after recreation is reused instead of
        // a second upload fragment being added to the same container.
        val fragment = childFragmentManager.findFragmentByTag("IdentityAuthFragmentTag")
        if (fragment == null) {
            // A non-empty financeSource wins. Otherwise the scene type follows the page type.
            // Example: type TYPE_UPDATE_REAL_NAME with an empty financeSource yields
            // SCENE_TYPE_UPDATE_REAL_NAME's sceneType as a string and sets updateRealName to true.
            // That flag is set only on this branch, so it stays false when financeSource is given
            // or the child is reattached.
            val uploadSource = if (!financeSource.isNullOrEmpty()) {
                financeSource
            } else {
                when (type) {
                    StageOcrType.TYPE_SUPPLEMENT_ID_CARD.type -> {
                        LivenessSceneType.SCENE_TYPE_SUPPLY_ID_CARD.sceneType.toString()
                    }

                    StageOcrType.TYPE_UPDATE_REAL_NAME.type -> {
                        updateRealName = true
                        LivenessSceneType.SCENE_TYPE_UPDATE_REAL_NAME.sceneType.toString()
                    }

                    else -> {
                        LivenessSceneType.SCENE_TYPE_APPLY_AUTH.sceneType.toString()
                    }
                }
            }
            uploadIdFragment =
                FsUploadIdFragment().apply {
                    arguments = Bundle().apply {
                        putString("financeSource", uploadSource)
                    }
                }
            // commit is asynchronous. The child is added later, but the property assignments below
            // act on the instance immediately.
            childFragmentManager.beginTransaction()
                .add(binding.flUploadIdCard.id, uploadIdFragment, "IdentityAuthFragmentTag")
                .commit()
        } else {
            uploadIdFragment = fragment as FsUploadIdFragment
        }
        // Set on both the new and the reattached child, so either one reports uploads back through
        // UploadImageListener.
        uploadIdFragment.isShowBottomNotice = false
        uploadIdFragment.callback = UploadImageListener(this)

        // 非申请授信且非流程化信息补充时，直接加载协议数据
        if (!isApplyAuth() && type != StageOcrType.TYPE_FLOW_CREDIT_NODE_SUPPLY.type) {
            loadAgreementData()
        } else {
            // Apply-auth and flow-node-supply pages take their data from the shared ViewModel. A
            // null model falls back to the same direct loadAgreementData query used by the other
            // types.
            applyAuthViewModel.deliverModelLiveData.observe(this) { model ->
                if (model != null) {
                    if (isApplyAuth()) {
                        // The banner is shown only on apply-auth pages. Missing finance info and
                        // entrance are passed as empty strings.
                        FinanceBannerHelper.showBanner(
                            binding.looperCouponView.context, model, binding.looperCouponView,
                            FinancialDSLPageType.OCR_PAGE.type,
                            FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoModelJsonStr)
                                ?: "", financeEntrance ?: ""
                        )
                    }
                    val agreementList = model.fetchProtocolList()
                    // In checkbox mode the submit label is always the same string. Without a
                    // checkbox, a null or empty agreement list gets that same label, and a
                    // non-empty list gets a different one.
                    if (model.fetchNeedAgreementCheckbox()) {
                        binding.agreementView.checkBox.visibility = View.VISIBLE
                        binding.agreementView.preText = ResourceStrings.getString(2131755451)
                        checkAgreementHelper.value.showAgreements(agreementList)
                        binding.tvSubmit.text = ResourceStrings.getString(2131757221)
                    } else {
                        binding.agreementView.checkBox.visibility = View.GONE
                        binding.agreementView.preText = ResourceStrings.getString(2131755453)
                        checkAgreementHelper.value.showAgreements(agreementList)
                        binding.tvSubmit.text =
                            if (agreementList.isNullOrEmpty()) ResourceStrings.getString(2131757221)
                            else ResourceStrings.getString(2131755454)
                    }
                    val ocrData = model.fetchOcrData()
                    // Only apply-auth and flow-node-supply pages fill OCR data from the model.
                    // Supply types receive it from queryOcrInfo through loadAgreementData.
                    if (ocrData != null && (isApplyAuth() || type == StageOcrType.TYPE_FLOW_CREDIT_NODE_SUPPLY.type)) {
                        fillOcrInfo(ocrData)
                    }
                    val needDisplayTopBanner = model.fetchNeedDisplayTopBanner()
                    binding.topHint.tvHint.text = ResourceStrings.getString(2131755452)
                    // On apply-auth pages the top hint and step view are hidden and the bottom
                    // safety tip is shown, whatever needDisplayTopBanner is. Other types show the
                    // top hint and hide the safety tip.
                    if (isApplyAuth()) {
                        if (needDisplayTopBanner) {
                            binding.topHint.root.visibility = View.GONE
                            binding.stepView.visibility = View.GONE
                            binding.bottomSafeTip.root.visibility = View.VISIBLE
                        } else {
                            binding.topHint.root.visibility = View.GONE
                            binding.stepView.visibility = View.GONE
                            binding.bottomSafeTip.root.visibility = View.VISIBLE
                        }
                    } else {
                        binding.topHint.root.visibility = View.VISIBLE
                        binding.stepView.visibility = View.GONE
                        binding.bottomSafeTip.root.visibility = View.GONE
                    }
                } else {
                    loadAgreementData()
                }
            }

            // A non-empty ocrNotNeedMsg replaces the upload tip, but only on apply-auth pages.
            // Null models and empty messages leave the tip unchanged.
            applyAuthViewModel.chooseOcrModel.observe(this) { model ->
                if (model != null) {
                    val ocrNotNeedMsg = model.ocrNotNeedMsg
                    if (isApplyAuth() && !ocrNotNeedMsg.isNullOrEmpty()) {
                        uploadIdFragment.binding.tvUploadTip.text = ocrNotNeedMsg
                    }
                }
            }
            // Non-empty finance info is merged into extraInfoModelJsonStr. Tracking, submission
            // and face verification issued after this point therefore carry the merged JSON.
            applyAuthViewModel.financeInfo.observe(this) { info ->
                if (!info.isNullOrEmpty()) {
                    extraInfoModelJsonStr = FinanceExtraInfoHelper.mergeExtraInfo(
                        extraInfoModelJsonStr,
                        financeInfo = FinanceExtraInfoHelper.getFinanceInfoMap(info)
                    )
                }
            }
        }
    }

    /**
     * Retry only repeats the OCR info query. Agreements are not re-requested.
     */
    override fun onErrorRetry() {
        FinancialStageFacade.queryOcrInfo(OcrInfoCallback(this))
    }

    override fun onResume() {
        super.onResume()
        // The page-view event is sent on every resume, not only the first time.
        trackPageView()
    }

    fun isApplyAuth() = type == StageOcrType.TYPE_APPLY_AUTH.type

    /**
     * Four types count as supply. TYPE_FLOW_CREDIT_NODE_SUPPLY is also handled on the ViewModel
     * path in loadData, so both branches of fillOcrInfo's type checks can apply to it.
     */
    fun isSupplyType(): Boolean {
        return type == StageOcrType.TYPE_SUPPLEMENT_ID_CARD.type ||
                type == StageOcrType.TYPE_APPLY_RESULT_SUPPLY.type ||
                type == StageOcrType.TYPE_CREDIT_NODE_SUPPLY.type ||
                type == StageOcrType.TYPE_FLOW_CREDIT_NODE_SUPPLY.type
    }

    /**
     * The event is sent only when financeSource is non-empty, with null fields passed as empty
     * strings. The upload tip is cleared on every call regardless.
     */
    private fun trackPageView() {
        if (!financeSource.isNullOrEmpty()) {
            FinanceSensorPointMethod.trackWalletCreditStepPageview_243(
                pushTaskId ?: "",
                financeSource ?: "",
                financeEntrance ?: "",
                getCircleSelectionJson(),
                FinanceExtraInfoHelper.getFinanceFloatingFlag(extraInfoModelJsonStr),
                FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoModelJsonStr) ?: "",
                ""
            )
        }
        uploadIdFragment.updateTipText("")
    }

    override fun isIdAuthFragment(): Boolean {
        return true
    }

    /**
     * Reading .value here creates the agreement controller if needed. Agreements of TYPE_100 are
     * delivered to it without a toast on failure.
     */
    fun loadAgreementData() {
        val helper = checkAgreementHelper.value
        AgreementFacade.queryProtocolByType(
            ProtocolType.TYPE_100.type,
            AgreementListWithCallback(helper, helper.context).withoutToast()
        )
        // Other page types load agreements only. OCR info is not queried for them.
        if (isApplyAuth() || isSupplyType()) {
            FinancialStageFacade.queryOcrInfo(OcrInfoCallback(this))
        }
    }

    /**
     * A null model is ignored. Supply types only update the upload tip and return, so images, OSS
     * keys and certInfo are left as they were. Other types set the title and images, copy both
     * keys, and build certInfo only when at least one of name, certNo, startDate or endDate is
     * non-empty.
     */
    fun fillOcrInfo(data: OcrInfoModel?) {
        if (data == null) {
            return
        }
        if (isSupplyType()) { // 授信“信息补充”需要补充身份证的提示显示
            data.idCardUploadTip?.let {
                if (it.isNotEmpty()) {
                    uploadIdFragment.binding.tvUploadTip.text = it
                }
            }
            return
        }

        var title = data.productName
        if (title.isNullOrEmpty()) {
            title = ResourceStrings.getString(2131755406)
        }
        // The title is the product name, or a fallback string when the name is empty, followed by
        // a fixed suffix string.
        activity?.title = ("%s" + ResourceStrings.getString(2131755625)).format(title)

        val ocrFrontUrl = data.ocrFrontUrl
        val ocrBackUrl = data.ocrBackUrl
        if (!ocrFrontUrl.isNullOrEmpty()) {
            // Index 0 is the front image and index 1 is the back, matching ocrFrontOssKey and
            // ocrBackOssKey below.
            uploadIdFragment.showImage(0, ocrFrontUrl)
        }
        if (!ocrBackUrl.isNullOrEmpty()) {
            uploadIdFragment.showImage(1, ocrBackUrl)
        }
        // Assigned even when null, so a response without keys clears keys set by an earlier upload
        // and disables submit at the next check.
        ocrFrontOssKey = data.ocrFrontOssKey
        ocrBackOssKey = data.ocrBackOssKey

        // When all four fields are empty, certInfo is left unchanged and groupIdInfo is not made
        // visible here, since only fillCertInfo shows it.
        if (data.name.isNullOrEmpty() && data.certNo.isNullOrEmpty()
            && data.startDate.isNullOrEmpty() && data.endDate.isNullOrEmpty()
        ) {
            return
        }

        certInfo = CertInfo(
            ocrId = data.ocrId,
            startEffectiveDate = data.startDate,
            endEffectiveDate = data.endDate,
            trueName = data.name,
            maskIDNumber = data.certNo
        )
        // certInfo was assigned a non-null value on the line above.
        fillCertInfo(certInfo!!)
    }

    /**
     * A non-empty ocrResultMessage is toasted first. The validity field is written only when both
     * dates are present. Example: start "A" and end "B" give "A ~ B". The submit state is then
     * rechecked against the new name and ocrId.
     */
    fun fillCertInfo(info: CertInfo) {
        info.ocrResultMessage?.let {
            if (it.isNotEmpty()) {
                ToastUtils.showToast(it)
            }
        }
        binding.groupIdInfo.visibility = View.VISIBLE
        binding.duInputViewName.setContent(info.trueName ?: "")
        binding.duInputViewIdCard.setContent(info.maskIDNumber ?: "")
        val startEffectiveDate = info.startEffectiveDate
        val endEffectiveDate = info.endEffectiveDate
        if (!startEffectiveDate.isNullOrEmpty() && !endEffectiveDate.isNullOrEmpty()) {
            binding.duInputViewValidPeriod.setContent("%s ~ %s".format(startEffectiveDate, endEffectiveDate))
        }
        updateSubmitEnabled()
    }


    /**
     * Each launcher is bound to a callback object that receives this fragment. The face launcher
     * passes 1 as DepositApplyCallback's second argument.
     */
    private fun registerDialogResultLauncher() {
        firstResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FragmentResultCallback(this)
        )

        faceResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> DepositApplyCallback(this, 1).onActivityResult(result) }

        thirdResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> XmpJpegCallback(this).onActivityResult(result) }
    }

    /**
     * A missing certInfo sends an empty ocrId, and the name is read without spaces. If the
     * fragment is detached, it returns before building the intent.
     */
    fun launchFaceVerify(componentSubmitModel: ComponentSubmitModel?) {
        val ocrId = certInfo?.ocrId ?: ""
        val name = binding.duInputViewName.getContentWithoutSpace()
        val activity = activity ?: return
        // 是否是授信流程化组件
        val financeJsonStr =
            if (FinanceExtraInfoHelper.isFlowSwitchOn(extraInfoModelJsonStr) && componentSubmitModel != null) {
                FinanceExtraInfoHelper.updateFlowInfo(extraInfoModelJsonStr, componentSubmitModel)
            } else {
                extraInfoModelJsonStr
            }
        val intent = FinanceRouter.routeAuthFaceIntent(
            activity,
            ocrId,
            name,
            null,
            "201",
            null,
            financeEntrance,
            null,
            false,
            null,
            financeJsonStr,
            null,
            null,
            false
        )
        faceResultLauncher.launch(intent)
    }

    /**
     * 提交身份证信息
     */
    fun submitOcrFinish() {
        // A null or unparsable extra-info JSON gives a false flowSwitch and takes the ocrFinish
        // path. A null ocrId is sent as an empty string on either path.
        val ocrId = certInfo?.ocrId
        val activity = activity ?: return
        val isFlowValid = GsonHelper.fromJson(
            extraInfoModelJsonStr,
            FinanceExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        )?.flowSwitch == true
        if (isFlowValid) {
            CreditFlowFacade2.componentSubmit(
                financeEntrance,
                extraInfoModelJsonStr,
                mapOf("ocrId" to (ocrId ?: "")),
                callback = ComponentResultCallback(activity, this),
            )
        } else {
            FinancialStageFacade.ocrFinish(
                ocrId ?: "",
                OcrFinishCallback(activity, this, ocrId ?: "")
            )
        }
    }

    /**
     * Enabled only when both OSS keys are non-empty, the name without spaces is non-empty,
     * certInfo has a non-empty ocrId, and the agreement is checked. Example: after fillOcrInfo
     * with both keys and an ocrId, but with the box unchecked, the button stays disabled.
     */
    fun updateSubmitEnabled() {
        binding.tvSubmit.isEnabled =
            !ocrFrontOssKey.isNullOrEmpty() && !ocrBackOssKey.isNullOrEmpty() &&
                    binding.duInputViewName.getContentWithoutSpace().isNotEmpty() &&
                    !certInfo?.ocrId.isNullOrEmpty() && checkAgreementHelper.value.isAgreementChecked()
    }

    fun showFsYoungAgeDialog(
        ocrFinishResponse: OcrFinishResponseModel?,
        extraInfoContentStr: String?
    ) {
        // Read into a local outside the apply block so the name inside it cannot resolve to a
        // member of FsYoungAgeDialog.
        val newFinanceEntrance = financeEntrance
        val dialog = FsYoungAgeDialog().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "EXTRA_OCR_FINISH_RESPONSE_MODEL",
                    ocrFinishResponse
                )
                putString("financeEntrance", newFinanceEntrance)
                putString("extraInfoModelJsonStr", extraInfoContentStr)
            }
            // The callback re-parses the JSON passed to the dialog, not the fragment's current
            // field. On the flow path a null result is ignored, and otherwise the plain OCR-finish
            // submission runs again.
            submitCallback = {
                val isFlowSwitchOn = GsonHelper.fromJson(
                    extraInfoContentStr,
                    FinanceExtraInfoModel::class.java,
                    "GsonHelper_fromJson"
                )?.flowSwitch == true
                if (isFlowSwitchOn) {
                    it?.let {
                        onComponentSubmitted(it)
                    }
                } else {
                    submitOcrFinish()
                }
            }
        }
        // Shown without a tag in the child fragment manager.
        dialog.show(childFragmentManager, null)
    }

    /**
     * Example: crowdId "c1" yields {"circle_selection_id":"c1"}. A missing, empty or unparsable
     * crowdId yields an empty string.
     */
    fun getCircleSelectionJson(): String {
        // 圈选用户埋点字段：circle_selection_id
        val crowdId = GsonHelper.fromJson(
            extraInfoModelJsonStr,
            FinanceExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        )?.crowdId
        return if (!crowdId.isNullOrEmpty()) {
            GsonHelper.mapToJson(mapOf("circle_selection_id" to crowdId))
        } else {
            ""
        }
    }

    /**
     * 流程化授信组件提交结果处理
     */
    fun onComponentSubmitted(model: ComponentSubmitModel) {
        // A local snapshot of the field, so both helper calls below see the same JSON.
        val extraInfoModelJsonStr = extraInfoModelJsonStr
        // When the server reports a different component, the next component is opened with updated
        // flow info and this page closes shortly after. Otherwise the node id chooses the
        // young-age dialog or face verification, and any other node does nothing.
        if (FinanceExtraInfoHelper.isComponentChanged(extraInfoModelJsonStr, model)) {
            val activity = activity ?: return
            val newExtraInfo = FinanceExtraInfoHelper.updateFlowInfo(extraInfoModelJsonStr, model)
            FinancialStageKit.toFlowComponent(
                activity,
                model,
                financeEntrance,
                null,
                null,
                newExtraInfo,
                null
            )
            delayFinish()
        } else {
            when (model.nodeId) {
                StageRealNameNodeEnum.OCR_TO_LOW_AGE.node, StageRealNameNodeEnum.SIMPLE_OCR_TO_LOW_AGE.node -> {
                    // nodeData is serialized to JSON and parsed again to convert it to
                    // OcrFinishResponseModel. A failed parse passes null to the dialog.
                    val responseModel = GsonHelper.fromJson(
                        GsonHelper.toJson(model.nodeData),
                        OcrFinishResponseModel::class.java,
                        "GsonHelper_fromJson"
                    )
                    showFsYoungAgeDialog(
                        responseModel,
                        FinanceExtraInfoHelper.updateFlowInfo(extraInfoModelJsonStr, model),
                    )
                }

                StageRealNameNodeEnum.FACE.node, StageRealNameNodeEnum.SIMPLE_TO_FACE.node -> {
                    launchFaceVerify(componentSubmitModel = model)
                }
            }
        }
    }

    /**
     * The finish runs 200 ms after the call, in lifecycleScope, so it is cancelled if the fragment
     * is destroyed first.
     */
    fun delayFinish() {
        lifecycleScope.launch {
            delay(200L)
            activity?.finish()
        }
    }

    /**
     * A record is saved only when the extra info has isPay or flowSwitch set to true, with isPay
     * checked first. If neither is set, or the JSON does not parse, no request is made. Errors are
     * not toasted.
     */
    fun saveCertifyRecord(name: String?, ssno: String?, commonParams: Map<String, Any>?) {
        when {
            GsonHelper.fromJson(
                extraInfoModelJsonStr,
                FinanceExtraInfoModel::class.java,
                "GsonHelper_fromJson"
            )?.isPay == true -> {
                CreditFlowFacade2.saveCertifyRecordFlow(
                    name,
                    ssno,
                    extraInfoModelJsonStr,
                    commonParams,
                    ImageUrlCallback(this).withoutToast()
                )
            }

            GsonHelper.fromJson(
                extraInfoModelJsonStr,
                FinanceExtraInfoModel::class.java,
                "GsonHelper_fromJson"
            )?.flowSwitch == true -> {
                CreditFlowFacade2.saveCertifyRecordFlow(
                    name,
                    ssno,
                    extraInfoModelJsonStr,
                    commonParams,
                    ImageUrlCallback(this).withoutToast()
                )
            }
        }
    }

    /**
     * Any CloseEvent delivered to this subscriber finishes the host activity on the main thread. A
     * null event is accepted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseEvent?) {
        activity?.finish()
    }

    /**
     * A tracking-parameter filler that writes three fixed keys and turns a null target name into
     * an empty string.
     */
    private class UploadDialogExposureEvent(private val targetName: String?) :
            (ArrayMap<String, String>) -> Unit {
        override fun invoke(it: ArrayMap<String, String>) {
            it["finance_source"] = "201"
            it["tgt_name"] = targetName ?: ""
            it["tgt_id"] = "three_element_popup"
        }

    }


    /**
     * Builds the arguments that initData reads. financeEntrance and pushTaskId are stored under
     * "finance_entrance" and "push_task_id", so keys changed here must also be changed there.
     */
    object IdentityAuthFragmentBuilder {
        fun newInstance(
            type: String,
            financeSource: String,
            financeEntrance: String,
            pushTaskId: String? = null,
            overlay: Boolean = false,
            needFace: Boolean = false,
            extraInfoModelJsonStr: String,
            processEngineInfo: FinanceStageProcessEngineInfoModel? = null
        ): IdentityAuthFragment {
            val fragment = IdentityAuthFragment()
            val bundle = Bundle().apply {
                putString("type", type)
                putString("financeSource", financeSource)
                putString("finance_entrance", financeEntrance)
                putString("push_task_id", pushTaskId)
                putString("extraInfoModelJsonStr", extraInfoModelJsonStr)
                putBoolean("overlay", overlay)
                putBoolean("needFace", needFace)
                putParcelable("processEngineInfo", processEngineInfo)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /** Exposure of one of the page's dialogs, on the page and source of its button clicks. */
    fun uploadDialogExposureEvent(dialogName: String) {
        // Sent asynchronously, and skipped when sdkTask is null. Unlike the click event below, no
        // tgt_id is set.
        FinancialStageKit.config.sdkTask?.trackAsync(
            "finance_app_exposure",
            "243"
        ) {
            it["finance_source"] = "201"
            it["tgt_name"] = dialogName
        }
    }

    companion object {
        @JvmStatic
        fun trackUploadButtonClick(targetName: String?) {
            FinancialStageKit.config.sdkTask?.track(
                "finance_app_click",
                "243"
            ) {
                it["finance_source"] = "201"
                it["tgt_name"] = targetName ?: ""
                it["tgt_id"] = "tab_button"
            }
        }
    }
}
