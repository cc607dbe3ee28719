/*
 * Runs the identity (OCR) authorization step of a loan application inside a floating activity
 * opened through an ARouter route. The route extras are injected into the @Autowired fields.
 * initView reports the OCR node and requests the cash-loan detail for the OCR page type. initData
 * puts ClConsumerIdAuthFragment into the container with the same extras. onCreate builds a
 * KeepDialogController that registers a retention dialog and takes over the back press. The lazily
 * parsed extra info model is shared by the detail request and that controller.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.FsCashLoanConstants
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.fragment.ClConsumerIdAuthFragment
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.cashloan.net.FsCashLoanFacade
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsClApplyAuthBinding
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseCoreFloatingActivity
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FinanceFloatingHelper
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FloatingRatioHeightContainer
import com.torveria.duapp.modules.financialstagesdk.helper.keepdialog.KeepDialogController
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyAuthViewModel
import app.applystatus.FinancialStageFacade
import finance.tracking.KeepDialogCallback

/**
 * 借款授权页面
 */
@Route(path = "/financial_stage/ClConsumerApplyAuthPage")
class ClConsumerApplyAuthActivity : BaseCoreFloatingActivity() {

    /**
     * This is assigned only in createViewBinding, so showCustomerView must not run before the
     * binding exists, or it throws UninitializedPropertyAccessException.
     */
    lateinit var applyAuthBinding: ActivityFsClApplyAuthBinding

    @Autowired(name = "finance_entrance")
    @JvmField
    var financeEntrance: String? = null

    //关联id
    @Autowired(name = "push_task_id")
    @JvmField
    var pushTaskId: String? = null

    //场景化，在借款流程中，场景类型
    @Autowired(name = "sceneType")
    @JvmField
    var sceneType: String? = null

    //扩展字段,JSON字符串
    @Autowired(name = "paramsExtString")
    @JvmField
    var paramsExtString: String? = null

    //主题定制扩展字段,JSON字符串
    @Autowired(name = "themeExtString")
    @JvmField
    var themeExtString: String? = null

    /**
     * This is false when the extra is absent. It goes as a string into the node detail and as a
     * boolean to the detail request, the fragment and the retention controller.
     */
    @Autowired(name = "isFinanceFloating")
    @JvmField
    var financeFloating = false

    @JvmField
    @Autowired(name = "extraInfoModelJsonStr")
    var extraInfoModelJsonStr: String? = null

    /**
     * The model is parsed once on first access, with no locking. When the parse gives null, an
     * empty default model is used, so the later reads of financeInfo and bizMode never hit a null
     * model.
     */
    private val extraInfoModel by lazy(LazyThreadSafetyMode.NONE) {
        GsonHelper.fromJson(
            extraInfoModelJsonStr,
            FinanceCashLoanExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        ) ?: FinanceCashLoanExtraInfoModel()
    }
    val viewModel by viewModels<ApplyAuthViewModel>()
    /**
     * The helper is created on first use, so every createFloatingHelper call returns this same
     * instance.
     */
    private val floatingHelper by lazy {
        FinanceFloatingHelper.FloatingHelperFactory.create(this) {
            FloatingRatioHeightContainer(this, 0f)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ActivityFsClApplyAuthBinding {
        // The view is inflated with attachToRoot false whatever argument is passed. The binding is
        // kept so showCustomerView can reach the toolbar later.
        applyAuthBinding = ActivityFsClApplyAuthBinding.inflate(inflater, container, false)
        return applyAuthBinding
    }

    override fun createFloatingHelper(): FinanceFloatingHelper<*> = floatingHelper

    /**
     * Any views already in the toolbar are cleared before the given one is added. The view must
     * not already have a parent, or addView throws IllegalStateException.
     */
    fun showCustomerView(view: View) {
        applyAuthBinding.toolbarLayout.toolbar.removeAllViews()
        applyAuthBinding.toolbarLayout.toolbar.addView(view)
    }

    override fun initView() {
        /**
         * 开启借款逻辑
         */
        val nodeDetail = mapOf(
            "paramsExtString" to paramsExtString,
            "isFinanceFloating" to financeFloating.toString(),
            "sceneType" to sceneType,
            "extraInfoModelJsonStr" to extraInfoModelJsonStr,
            "node" to "ocr"
        )
        // When soLoadTask is null, nothing is reported. Otherwise the node details are sent
        // serialized as one JSON string.
        FinancialStageKit.config.soLoadTask?.onSuccess(
            "finance_loan_node",
            mapOf(
                "String1" to "node_detail",
                "String2" to "true",
                "String3" to GsonHelper.toJson(nodeDetail)
            )
        )
        // This passes the same entrance, params, floating flag and parsed extra model that the
        // retention controller receives, so both describe one loan flow.
        FsCashLoanFacade.fetchCashLoanDetail(
            FsCashLoanConstants.CashLoanDSLPageType.OCR_PAGE.type,
            financeEntrance,
            paramsExtString,
            financeFloating,
            extraInfoModel,
            CashLoanDetailCallback(this).withoutToast()
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The open type marks the fragment as opened from the apply-auth flow. The fragment
        // receives the activity's route extras unchanged.
        val fragment = ClConsumerIdAuthFragment.newInstance(
            FsCashLoanConstants.CashLoanIdentityAuthOpenType.OPEN_TYPE_APPLY_AUTH.openType,
            financeEntrance,
            pushTaskId,
            sceneType,
            sceneType = sceneType,
            paramsExtString = paramsExtString,
            themeExtString = themeExtString,
            isFinanceFloating = financeFloating,
            extraInfoModelJsonStr = extraInfoModelJsonStr
        )
        // replace drops any fragment already in fl_container. commitAllowingStateLoss lets the
        // commit run even after state is saved, but then the transaction can be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment)
            .commitAllowingStateLoss()
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar may be null. Back navigation is routed through the dispatcher so the
        // retention callback below can intercept it.
        toolbar?.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // When no sceneType extra was given, this falls back to the consumer apply-auth liveness
        // scene type.
        val controller = KeepDialogController(
            this,
            "loan_ocr",
            financeEntrance,
            financeFloating,
            "JQ_ORC_UPLOADE_EXIT_POP_PAGE",
            extraInfoModel.financeInfo,
            extraInfoModel.bizMode,
            sceneType
                ?: FsCashLoanConstants.CashLoanLivenessSceneType.SCENE_TYPE_CASH_LOAN_CONSUMER_APPLY_AUTH.sceneType.toString(),
            paramsExtString
        )
        // 注册挽留弹窗，并由返回键回调接管退出
        FinancialStageFacade.loanKeepDialog(
            controller.pageName,
            controller.popType,
            controller.eventDetailMap,
            controller.popPage,
            KeepDialogCallback(controller, controller.activity)
        )
        // The callback is bound to the activity's lifecycle. Callbacks added later take
        // precedence, so this controller handles the back press before any added earlier.
        controller.activity.onBackPressedDispatcher.addCallback(controller.activity, controller)
    }
}
