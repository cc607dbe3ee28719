/*
 * Hosts the cash-loan ID-card update flow in an activity that can run as a floating page. It reads
 * routing extras into fields, loads a DSL-built view for the OCR page into customerContainer, and
 * places ClConsumerIdAuthFragment in fl_container with the same extras. For the supplement open
 * type it also asks FsCashLoanFacade for popup info. Back presses go through a dispatcher
 * callback: it shows a dialog while popInfo is set and otherwise falls through to the default back
 * handling. The lifecycle overrides pass through ClConsumerUpdateIdCardActivityBoostWeave, which
 * calls back into the callSuper methods to run the base lifecycle.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.FsCashLoanConstants
import com.torveria.duapp.modules.financialstagesdk.cashloan.fragment.ClConsumerIdAuthFragment
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.cashloan.net.FsCashLoanFacade
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsIdUpdateBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsIdUpdateContentBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsMallCommonDialog
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseCoreFloatingActivity
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FinanceFloatingHelper
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FloatingRatioHeightContainer
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel
import com.torveria.duapp.modules.financialstagesdk.model.FsSupplyOcrPopInfo
import com.torveria.duapp.modules.financialstagesdk.model.SceneSupplyOcr
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyAuthViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog
import com.torveria.duapp.modules.financialstagesdk.utils.extension.addLifecycleObserverWith

@Route(path = "/financial_stage/ClConsumerUpdateIdPage")
class ClConsumerUpdateIdCardActivity : BaseCoreFloatingActivity() {

    /**
     * Assigned only in createViewBinding; any use before that, such as an early showCustomerView
     * call, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFsIdUpdateBinding

    @JvmField
    @Autowired(name = "type")
    var openType: String? = null
    @JvmField
    @Autowired(name = "themeExt")
    var themeExt: String? = null
    @JvmField
    @Autowired(name = "finance_entrance")
    var financeEntrance: String? = null
    @JvmField
    @Autowired(name = "financeSource")  // 入口来源
    var financeSource: String? = null

    @JvmField
    @Autowired(name = "multiCreditType")
    var multiCreditType: String? = null

    /**
     * Nullable but defaulted to false; the injector turns a null into false before reading the
     * extra, and the value is forwarded unchanged to both the DSL fetch and the fragment.
     */
    @JvmField
    @Autowired(name = "isFinanceFloating")
    var financeFloating: Boolean? = false  // 是否使用浮层模式

    @JvmField
    @Autowired(name = "extraInfoModelJsonStr")
    var extraInfoModelJsonStr: String? = null  // 额外信息模型

    @JvmField
    @Autowired(name = "paramsExtString")
    var paramsExtString: String? = null

    /**
     * Parsed once, on first access, from extraInfoModelJsonStr. If the parse gives null, an empty
     * FinanceCashLoanExtraInfoModel is used, so bizMode and financeInfo can be read without a null
     * check on the model. The initializer is not synchronized.
     */
    private val extraInfoModel: FinanceCashLoanExtraInfoModel by lazy(LazyThreadSafetyMode.NONE) {
        GsonHelper.fromJson(
            extraInfoModelJsonStr,
            FinanceCashLoanExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        ) ?: FinanceCashLoanExtraInfoModel()
    }

    /**
     * Starts null; while it stays null, the back callback skips the dialog and lets back proceed.
     */
    var popInfo: FsSupplyOcrPopInfo? = null

    val viewModel: ApplyAuthViewModel by viewModels()

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Stores the binding so that showCustomerView can reach contentLayout later.
        binding = ActivityFsIdUpdateBinding.inflate(inflater, parent, false)
        return binding
    }

    fun showCustomerView(customerView: View) {
        // Clearing first means a later DSL result replaces the earlier view instead of stacking
        // beside it. ClConsumerUpdateIdCardActivityFetchDslDataOnSuccess calls this on success.
        binding.contentLayout.customerContainer.removeAllViews()
        binding.contentLayout.customerContainer.addView(customerView)
    }

    /**
     * Returns the lazy value below, so every call hands back the same helper instance, which is
     * built on the first call.
     */
    override fun createFloatingHelper(): FinanceFloatingHelper<*> {
        return financeFloatingHelper.value
    }

    private val financeFloatingHelper = lazy {
        FinanceFloatingHelper.FloatingHelperFactory.create(this) {
            FloatingRatioHeightContainer(
                activity = this,
                heightRatio = 0f
            )
        }
    }

    override fun initView() {
        // Only the supplement open type requests popup info; other open types leave popInfo
        // untouched. The callback is set not to show toasts.
        if (openType == FsCashLoanConstants.CashLoanIdentityAuthOpenType.OPEN_TYPE_SUPPLEMENT_ID_CARD.openType) {
            val bizMode = extraInfoModel.bizMode
            FsCashLoanFacade.supplyOcrPopConsult(
                SceneSupplyOcr.SCENE_OCR_SUPPLY_RETAIN.scene,
                bizMode,
                SupplyOcrPopInfoCallback(this).withoutToast()
            )
        }
        // A null openType is sent as the supplement type, the same default that initData passes to
        // the fragment.
        FsCashLoanFacade.fetchDslData(
            FsCashLoanConstants.CashLoanDSLPageType.OCR_PAGE.type,
            financeEntrance,
            callback = UpdateIdCardDslCallback(this).withoutToast(),
            financeFloating = financeFloating,
            sceneType = openType ?: FsCashLoanConstants.CashLoanIdentityAuthOpenType.OPEN_TYPE_SUPPLEMENT_ID_CARD.openType,
            bizMode = extraInfoModel.bizMode,
            financeInfo = extraInfoModel.financeInfo
        )
    }

    override fun initData(bundle: Bundle?) {
        // The callback stays enabled after it shows the dialog, so each back press while popInfo
        // is non-null shows the dialog again instead of leaving.
        onBackPressedDispatcher.addCallback {
            FsLog.d("$className activity handleOnBackPressed")
            val info = popInfo
            if (info != null) {
                // The left button records a click and closes the page through finish. The right
                // button records a click and dismisses only the dialog, so the user stays on the
                // page. An exposure event is tracked each time the dialog reaches onResume.
                FsMallCommonDialog.createCommonDialog(
                        this@ClConsumerUpdateIdCardActivity,
                        FsMallDialogBasicModel(
                            title = info.title,
                            content = popInfo?.content,
                            negativeContent = popInfo?.leftBtnTitle,
                            positiveContent = popInfo?.rightBtnTitle,
                            negativeCallback = {
                                FinanceSensorPointMethod.trackAppClick_2373_5171(
                                    buttonTitle = popInfo?.leftBtnTitle ?: "",
                                    financeSource = financeSource ?: ""
                                )
                                ActivityAop.onPreFinish(
                                    this@ClConsumerUpdateIdCardActivity,
                                    "com.torveria.duapp.modules.financialstagesdk.cashloan.activity.ClConsumerUpdateIdCardActivity\$addBackPressedCallback\$1\$1",
                                    "invoke"
                                )
                                finish()
                            },
                            positiveCallback = {
                                FinanceSensorPointMethod.trackAppClick_2373_5171(
                                    buttonTitle = popInfo?.rightBtnTitle ?: "",
                                    financeSource = financeSource ?: ""
                                )
                                dismiss()
                            })
                    ).show("dialogTag").addLifecycleObserverWith(
                    onResume = {
                        FinanceSensorPointMethod.trackAppExposure_2373_5171(
                            buttonTitle = financeSource ?: ""
                        )
                    }
                )
            } else if (isEnabled) {
                // Disabling this callback before calling onBackPressed lets the dispatcher skip it
                // and run the next handler or finish the activity; if it stayed enabled, the call
                // would re-enter this lambda.
                isEnabled = false
                onBackPressed()
            }
        }
        // commitAllowingStateLoss lets the replace run even after state is saved, at the cost that
        // the transaction may be lost on restore instead of throwing.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fl_container, ClConsumerIdAuthFragment.Creator.newInstance(
                    openType ?: FsCashLoanConstants.CashLoanIdentityAuthOpenType.OPEN_TYPE_SUPPLEMENT_ID_CARD.openType,
                    financeEntrance,
                    multiCreditType = multiCreditType,
                    financeSource = financeSource,
                    paramsExtString = paramsExtString,
                    themeExtString = themeExt,
                    isFinanceFloating = financeFloating,
                    extraInfoModelJsonStr = extraInfoModelJsonStr
                )
            )?.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Instead of calling super.onCreate directly, control goes through the weaver, which times
        // callSuperOnCreate and reports the result; onStart and onResume follow the same pattern.
        ClConsumerUpdateIdCardActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        ClConsumerUpdateIdCardActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        ClConsumerUpdateIdCardActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    // Lets the weaver run the original lifecycle callbacks while timing them
    fun callSuperOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    fun callSuperOnStart() {
        super.onStart()
    }

    fun callSuperOnResume() {
        super.onResume()
    }
}
