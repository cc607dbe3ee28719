/*
 * Runs the ID-card identity step of the cash-loan flow: it binds the layout, embeds an
 * FsUploadIdFragment child for the card photos, and fills OCR, agreement, banner and product-info
 * views from the activity-scoped ApplyAuthViewModel. initData reads binding, so it relies on
 * onCreateViewBinding2 having run first, and onResume relies on loadData having set
 * uploadIdFragment. The submit button is re-checked by refreshSubmitState whenever the name text
 * changes, cert info is filled or the agreement controller reports a change. The page finishes its
 * activity on a CloseEvent or on an OK result for request 1008, and newInstance writes the same
 * argument keys that initData reads.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreFragment
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_account.ui.RealNameResultCallback
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view.ClickHandler
import com.torveria.duapp.modules.financialstagesdk.FinancialDSLPageType
import com.torveria.duapp.modules.financialstagesdk.FsCashLoanConstants.CashLoanIdentityAuthOpenType
import com.torveria.duapp.modules.financialstagesdk.FsCashLoanConstants.CashLoanLivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanThemeModel
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.cashloan.net.FsCashLoanFacade
import com.torveria.duapp.modules.financialstagesdk.cashloan.utils.FsCashLoanUtil
import com.torveria.duapp.modules.financialstagesdk.cashloan.view.Loan36ProductInfoView
import com.torveria.duapp.modules.financialstagesdk.databinding.FragmentFsClIdentityAuthBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsBottomSafeTipBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsNewTopHitBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog
import com.torveria.duapp.modules.financialstagesdk.helper.AgreementController
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceBannerHelper
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.CertInfo
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.sensor.TradeWalletCreditStepPageview243
import com.torveria.duapp.modules.financialstagesdk.ui.view.FitWindowsLinearLayout
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAgreementView
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView
import com.torveria.duapp.modules.financialstagesdk.ui.view.StepViewV2
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyAuthViewModel
import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsUploadIdFragment
import app.resource.ResourceStrings
import app.safety.SafetyUtil
import event.bind.CloseEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClConsumerIdAuthFragment : BaseCoreFragment() {
    /**
     * Assigned only inside onCreateViewBinding2; reading it earlier throws because the property is
     * lateinit.
     */
    lateinit var binding: FragmentFsClIdentityAuthBinding
    /**
     * Registered in initData; each result is handed to a RealNameResultCallback built with this
     * fragment and the code 1.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set from the "callBackH5" extra in onActivityResult, and it decides whether finishWithResult
     * reports RESULT_OK before finishing.
     */
    var isH5Callback = false
    var financeEntrance: String? = null
    var financeSource: String? = null
    var multiCreditType: String? = null
    var pushTaskId: String? = null
    /**
     * initData replaces this default only when the argument is non-null. The value selects which
     * tips show, whether OCR data is prefilled and whether the page view is tracked.
     */
    var openType: String = CashLoanIdentityAuthOpenType.OPEN_TYPE_APPLY_AUTH.openType
    @JvmField var commonDialog: FsCommonDialog? = null
    /**
     * Assigned in loadData, either to a new child or to the one the child manager already holds
     * under the tag.
     */
    lateinit var uploadIdFragment: FsUploadIdFragment
    /**
     * Both keys must be non-empty for submit to be enabled. In apply-auth mode they are copied
     * from the delivered OCR model, even when that value is null.
     */
    var ocrFrontOssKey: String? = null
    var ocrBackOssKey: String? = null
    /**
     * Its ocrId must be non-empty for submit to be enabled.
     */
    @JvmField var certInfo: CertInfo? = null
    /**
     * The ViewModel is scoped to the host activity, so other fragments in that activity share it
     * and its LiveData.
     */
    val applyAuthViewModel: ApplyAuthViewModel by activityViewModels()
    /**
     * Not used on this page itself; PageAndFinishAction forwards it to the next page.
     */
    var sceneType: String = CashLoanLivenessSceneType.SCENE_TYPE_CASH_LOAN_CONSUMER_APPLY_AUTH.sceneType.toString()
    var paramsExtString: String? = null
    var themeExtString: String? = null
    var themeModel: CashLoanThemeModel? = null
    var isFinanceFloating: Boolean? = false
    var extraInfoModelJson: String? = null
    /**
     * The JSON is parsed once on first read and then cached. Reading it before initData sets
     * extraInfoModelJson would cache the default model for the rest of the fragment's life.
     */
    val extraInfoModel: FinanceCashLoanExtraInfoModel by lazy(LazyThreadSafetyMode.NONE) {
        // 解析失败时使用默认模型
        GsonHelper.fromJson(
            extraInfoModelJson,
            FinanceCashLoanExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        ) ?: FinanceCashLoanExtraInfoModel()
    }
    /**
     * Built on first use and reads binding, so it must not be touched before onCreateViewBinding2.
     * The trailing lambda re-runs refreshSubmitState when the agreement state changes.
     */
    val checkAgreementHelper: AgreementController by lazy {
        AgreementController(
            binding.agreementView.context,
            binding.agreementView,
            IdAuthRefreshAction(this),
            true,
            childFragmentManager
        ) {
            // Skips the refresh when SafetyUtil rejects the fragment, because refreshSubmitState
            // reads binding.
            if (SafetyUtil.isObjectSafe(this@ClConsumerIdAuthFragment)) {
                refreshSubmitState()
            }
        }
    }
    val ocrViewHandler by lazy {
        OcrResultCallback(this, activity)
    }

    /**
     * Parses the same extra-info JSON again, this time as FinanceExtraInfoModel, on every call. A
     * null parse result or a flowSwitch that is not true sends nothing.
     */
    fun saveCertifyFlowRecord(
        sourcePage: String?,
        hitBackStatus: String?,
        extendInfo: MutableMap<String, String>?
    ) {
        val financeExtraInfoModel = GsonHelper.fromJson(
            extraInfoModelJson,
            FinanceExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        )
        if (financeExtraInfoModel?.flowSwitch == true) {
            FsCashLoanFacade.saveCertifyRecordFlow(
                sourcePage,
                hitBackStatus,
                extraInfoModelJson,
                extendInfo,
                StringResultCallback(this).withoutToast()
            )
        }
    }

    /**
     * RESULT_OK is set only for the H5 callback case; otherwise the activity finishes without
     * setting a result here.
     */
    fun finishWithResult() {
        if (isH5Callback) {
            activity?.setResult(Activity.RESULT_OK)
        }
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // Clears the child's tip text on every resume, so a tip set earlier does not outlive a
        // trip away from the page.
        uploadIdFragment.updateTipText("")
        // An empty financeSource is sent as "303", the same fallback loadData passes to the upload
        // child.
        if (isFinanceSourceValid()) {
            val extraInfoModelStr = FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoModelJson)
            // The page view of this page carries the push task id (the event's own property lambda).
            FinancialStageKit.config.sdkTask?.trackDefault(
                TradeWalletCreditStepPageview243(
                    pushTaskId.orEmpty(),
                    financeSource.orEmpty().ifEmpty { "303" },
                    financeEntrance.orEmpty(),
                    paramsExtString.orEmpty(),
                    FinanceExtraInfoHelper.booleanToFlag(isFinanceFloating),
                    extraInfoModelStr.orEmpty(),
                    extraInfoModel.bizMode.orEmpty()
                ),
                "trade_wallet_credit_step_pageview", "243"
            )
        }
    }

    /**
     * Returns true for the apply-auth, retrieve-supply and loan-supply open types whatever the
     * source is. For any other type it returns true only when financeSource is non-empty; for
     * example, the supplement-ID-card type with a null source gives false, and no page view is
     * sent.
     */
    fun isFinanceSourceValid(): Boolean {
        return openType == CashLoanIdentityAuthOpenType.OPEN_TYPE_APPLY_AUTH.openType
                || openType == CashLoanIdentityAuthOpenType.OPEN_TYPE_RETRIEVE_SUPPLY.openType
                || openType == CashLoanIdentityAuthOpenType.OPEN_TYPE_LOAN_SUPPLY.openType
                || !financeSource.isNullOrEmpty()
    }

    /**
     * Enables submit only when all five checks pass. For example, with both OSS keys and an ocrId
     * present but an empty name, the button stays disabled. The background is then recomputed from
     * the resulting enabled state, and the first call also creates checkAgreementHelper.
     */
    fun refreshSubmitState() {
        binding.tvSubmit?.apply {
            isEnabled = !ocrFrontOssKey.isNullOrEmpty()
                    && !ocrBackOssKey.isNullOrEmpty()
                    && binding.duInputViewName.getContentWithoutSpace().isNotEmpty()
                    && !certInfo?.ocrId.isNullOrEmpty()
                    && checkAgreementHelper.isAgreementChecked()
        }
        FsCashLoanUtil.setSubmitButtonSelectorBackgroundColor(
            binding.tvSubmit,
            themeModel,
            binding.tvSubmit.isEnabled
        )
    }

    /**
     * A null argument changes nothing. The validity field is written only when both dates are
     * non-empty: "X" and "Y" give "X ~ Y", while an empty end date leaves whatever the field held
     * before.
     */
    fun fillCertInfo(certInfo: CertInfo?) {
        if (certInfo == null) {
            return
        }
        binding.groupIdInfo.visibility = View.VISIBLE
        binding.duInputViewName.content = certInfo.trueName ?: ""
        binding.duInputViewIdCard.content = certInfo.maskIDNumber ?: ""
        val validePeriod = String.format(
            "%s ~ %s",
            certInfo.startEffectiveDate.orEmpty(),
            certInfo.endEffectiveDate.orEmpty()
        )
        if (certInfo.startEffectiveDate.orEmpty()
                .isNotEmpty() && certInfo.endEffectiveDate.orEmpty().isNotEmpty()
        ) {
            binding.duInputViewValidPeriod.content = validePeriod
        }
        refreshSubmitState()
    }

    /**
     * Only an OK result with request code 1008 finishes the page; a missing intent counts as no H5
     * callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1008) {
            isH5Callback = data?.getBooleanExtra("callBackH5", false) ?: false
            finishWithResult()
        }
    }

    /**
     * When delivered, any CloseEvent finishes the host activity on the main thread, whatever the
     * event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseEvent?) {
        activity?.finish()
    }

    /**
     * Looking the child up by tag first keeps a recreated fragment from adding a second upload
     * child, since the child manager restores the old one.
     */
    override fun loadData() {
        var fragment = childFragmentManager.findFragmentByTag("ClIdentityAuthFragmentTag")

        if (fragment == null) {
            val financeSource = financeSource.orEmpty().ifEmpty { "303" }
            val newFragment = FsUploadIdFragment()
            val bundle = Bundle()
            bundle.putString("financeSource", financeSource)
            newFragment.arguments = bundle
            uploadIdFragment = newFragment
            childFragmentManager.beginTransaction()
                .add(R.id.fl_upload_id_card, uploadIdFragment, "ClIdentityAuthFragmentTag")
                .commit()
        } else {
            uploadIdFragment = fragment as FsUploadIdFragment
        }
        // Set on both the new and the restored path, so a restored child gets this fragment's
        // listener again.
        uploadIdFragment.removeCachedImageOnCleanUp = false
        uploadIdFragment.callback = IdImageUploadListener(this)

        // Updates arrive while this fragment's lifecycle is at least started. A null model is
        // ignored.
        applyAuthViewModel.deliverModelLiveData.observe(
            this,
            Observer { deliverModel ->
                if (deliverModel != null) {
                    val protocolResultList = deliverModel.fetchProtocolList()
                    if (!protocolResultList.isNullOrEmpty()) {
                        checkAgreementHelper.showAgreements(protocolResultList)
                    }
                    val ocrModel = deliverModel.fetchOcrData()
                    if (ocrModel != null) {
                        // In supplement-ID-card mode the OCR data only supplies the tip text;
                        // images and fields are not prefilled.
                        if (openType == CashLoanIdentityAuthOpenType.OPEN_TYPE_SUPPLEMENT_ID_CARD.openType) {
                            val idCardUploadTip = ocrModel.idCardUploadTip
                            if (!idCardUploadTip.isNullOrEmpty()) {
                                uploadIdFragment.binding.tvTip.text = idCardUploadTip
                            }
                        }
                        // Only apply-auth mode prefills. Index 0 takes the front image and index 1
                        // the back image, and an empty URL leaves that slot alone.
                        if (openType == CashLoanIdentityAuthOpenType.OPEN_TYPE_APPLY_AUTH.openType) {
                            val frontUrl = ocrModel.ocrFrontUrl.orEmpty()
                            val backUrl = ocrModel.ocrBackUrl.orEmpty()
                            if (frontUrl.isNotEmpty()) {
                                uploadIdFragment.showImage(0, frontUrl)
                            }
                            if (backUrl.isNotEmpty()) {
                                uploadIdFragment.showImage(1, backUrl)
                            }
                            ocrFrontOssKey = ocrModel.ocrFrontOssKey
                            ocrBackOssKey = ocrModel.ocrBackOssKey
                            // Cert info is built if at least one of the four fields is non-empty.
                            // A name alone is enough and shows the ID group with empty other
                            // fields, while four empty fields keep the current certInfo.
                            if (!(ocrModel.name.orEmpty().isEmpty()
                                        && ocrModel.certNo.orEmpty().isEmpty()
                                        && ocrModel.startDate.orEmpty().isEmpty()
                                        && ocrModel.endDate.orEmpty().isEmpty())
                            ) {
                                certInfo = CertInfo(
                                    ocrId = ocrModel.ocrId,
                                    trueName = ocrModel.name,
                                    maskIDNumber = ocrModel.certNo,
                                    startEffectiveDate = ocrModel.startDate,
                                    endEffectiveDate = ocrModel.endDate
                                )
                                fillCertInfo(certInfo)
                            }
                        }
                    }
                    // Banners are requested for the LOAN_OCR_PAGE DSL type with this page's
                    // entrance, every time a model arrives.
                    FinanceBannerHelper.showBanner(
                        binding.looperCouponView.context,
                        deliverModel,
                        binding.looperCouponView,
                        FinancialDSLPageType.LOAN_OCR_PAGE.type,
                        null,
                        financeEntrance
                    )
                    val productInfoModel = deliverModel.fetchLoan36InterestProductInfo()

                    // The product view is hidden when the model has no product info, so a later
                    // model without it also hides a view shown earlier.
                    if (productInfoModel == null) {
                        binding.loan36ProductInfoView.visibility = View.GONE
                    } else {
                        binding.loan36ProductInfoView.visibility = View.VISIBLE
                        binding.loan36ProductInfoView.render(productInfoModel)
                    }

                }
            }
        )
    }

    /**
     * Each key read here matches one written by newInstance, and arguments are read before any
     * view is wired.
     */
    override fun initData(bundle: Bundle?) {
        financeEntrance = arguments?.getString("finance_entrance")
        financeSource = arguments?.getString("key_finance_source")
        multiCreditType = arguments?.getString("key_multi_credit_type")
        pushTaskId = arguments?.getString("push_task_id")
        // Only a null argument falls back; an empty string is kept and then matches none of the
        // open-type branches below.
        openType = arguments?.getString("key_open_type")
            ?: CashLoanIdentityAuthOpenType.OPEN_TYPE_APPLY_AUTH.openType
        // Unlike openType, an empty scene type also falls back to the default.
        sceneType = arguments?.getString("key_scene_type").orEmpty().ifEmpty {
            CashLoanLivenessSceneType.SCENE_TYPE_CASH_LOAN_CONSUMER_APPLY_AUTH.sceneType.toString()
        }
        paramsExtString = arguments?.getString("key_params_ext_string")
        themeExtString = arguments?.getString("key_theme_ext_string")
        themeModel = GsonHelper.fromJson(themeExtString, CashLoanThemeModel::class.java, "GsonHelper_fromJson")
        // Null when the fragment has no arguments, otherwise false by default.
        isFinanceFloating = arguments?.getBoolean("isFinanceFloating", false)
        extraInfoModelJson = arguments?.getString("extraInfoModelJsonStr")
        // Registering here keeps the launcher created before the fragment reaches STARTED, which
        // the Activity Result API requires.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> RealNameResultCallback(this, 1).onActivityResult(result) }

        binding.tvSubmit.text = ResourceStrings.getString(R.string.cl_identity_auth_submit)
        binding.tvSubmit.setOnClickListener(ClickHandler(this, 1))

        // Every edit of the name re-evaluates the submit button.
        binding.duInputViewName.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                refreshSubmitState()
            }

        })
        // The step indicator is hidden in every open type.
        binding.stepView.visibility = View.GONE
        // Apply-auth mode shows the bottom safety tip and hides the top hint; every other open
        // type does the reverse.
        if (openType == CashLoanIdentityAuthOpenType.OPEN_TYPE_APPLY_AUTH.openType) {
            binding.layoutFsNewTopHit.topHitContent.visibility = View.GONE
            binding.llTipBottom.root.visibility = View.VISIBLE
        } else {
            binding.layoutFsNewTopHit.topHitContent.visibility = View.VISIBLE
            binding.llTipBottom.root.visibility = View.GONE
        }
        FsCashLoanUtil.setCheckBoxButtonDrawable(binding.agreementView.checkBox, themeModel)
        // Colours the button once for its initial enabled state; refreshSubmitState recolours it
        // after later changes.
        FsCashLoanUtil.setSubmitButtonSelectorBackgroundColor(
            binding.tvSubmit,
            themeModel,
            binding.tvSubmit.isEnabled
        )
        FsCashLoanUtil.setBottomSafeTipColor(
            binding.llTipBottom.ivSafeTip,
            binding.llTipBottom.tvSafeTip,
            themeModel
        )
    }

    /**
     * Inflates without attaching to the container and checks that each required child exists
     * before binding. The generated binding is then stored in the binding field as a side effect
     * of returning it.
     */
    override fun onCreateViewBinding2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentFsClIdentityAuthBinding? {
        val view = inflater.inflate(R.layout.fragment_fs_cl_identity_auth, container, false)

        // 布局中缺少必需的子 View 时抛出异常
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val agreementView = ViewBindings.findChildViewById<FsAgreementView>(view, R.id.agreementView)
            ?: missingView(R.id.agreementView)
        // Throws ClassCastException if the layout's root is not a FitWindowsLinearLayout.
        val rootLayout = view as FitWindowsLinearLayout
        val duInputViewIdCard = ViewBindings.findChildViewById<FsDuInputView>(view, R.id.du_input_view_id_card)
            ?: missingView(R.id.du_input_view_id_card)
        val duInputViewName = ViewBindings.findChildViewById<FsDuInputView>(view, R.id.du_input_view_name)
            ?: missingView(R.id.du_input_view_name)
        val duInputViewValidPeriod = ViewBindings.findChildViewById<FsDuInputView>(view, R.id.du_input_view_valid_period)
            ?: missingView(R.id.du_input_view_valid_period)
        val flUploadIdCard = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_upload_id_card)
            ?: missingView(R.id.fl_upload_id_card)
        val groupIdInfo = ViewBindings.findChildViewById<Group>(view, R.id.group_id_info)
            ?: missingView(R.id.group_id_info)
        val topHitView = ViewBindings.findChildViewById<View>(view, R.id.layoutFsNewTopHit)
            ?: missingView(R.id.layoutFsNewTopHit)
        // The included layouts are bound with their own binding classes, so their inner views are
        // checked as well.
        val layoutFsNewTopHit = LayoutFsNewTopHitBinding.bind(topHitView)
        val tipBottomView = ViewBindings.findChildViewById<View>(view, R.id.ll_tip_bottom)
            ?: missingView(R.id.ll_tip_bottom)
        val llTipBottom = LayoutFsBottomSafeTipBinding.bind(tipBottomView)
        val loan36ProductInfoView = ViewBindings.findChildViewById<Loan36ProductInfoView>(view, R.id.loan36ProductInfoView)
            ?: missingView(R.id.loan36ProductInfoView)
        val looperCouponView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.looperCouponView)
            ?: missingView(R.id.looperCouponView)
        val stepView = ViewBindings.findChildViewById<StepViewV2>(view, R.id.stepView)
            ?: missingView(R.id.stepView)
        // Only its presence is checked; nothing here keeps a reference to it.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.top_layout)
            ?: missingView(R.id.top_layout)
        val tvSubmit = ViewBindings.findChildViewById<TextView>(view, R.id.tv_submit)
            ?: missingView(R.id.tv_submit)
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: missingView(R.id.tv_title)
        val viewDividerFirst = ViewBindings.findChildViewById<View>(view, R.id.view_divider_first)
            ?: missingView(R.id.view_divider_first)

        // Binding the whole view again produces the binding object that the rest of the fragment
        // uses.
        return FragmentFsClIdentityAuthBinding.bind(view).also { binding = it }
    }


    /**
     * The only factory here, and it pairs with initData's argument keys.
     */
    companion object Creator {
        fun newInstance(
            openType: String,
            financeEntrance: String?,
            pushTaskId: String? = null,
            financeSource: String?,
            multiCreditType: String? = null,
            sceneType: String? = null,
            paramsExtString: String?,
            themeExtString: String?,
            isFinanceFloating: Boolean?,
            extraInfoModelJsonStr: String?,
        ): ClConsumerIdAuthFragment {
            return ClConsumerIdAuthFragment().apply {
                // Null values are stored as null entries; initData later maps a null scene type or
                // open type to its default. A null isFinanceFloating is stored as false.
                arguments = bundleOf(
                    "key_open_type" to openType,
                    "finance_entrance" to financeEntrance,
                    "key_finance_source" to financeSource,
                    "key_multi_credit_type" to multiCreditType,
                    "push_task_id" to pushTaskId,
                    "key_scene_type" to sceneType,
                    "key_params_ext_string" to paramsExtString,
                    "key_theme_ext_string" to themeExtString,
                    "isFinanceFloating" to (isFinanceFloating ?: false),
                    "extraInfoModelJsonStr" to extraInfoModelJsonStr,
                )
            }
        }
    }
}
