/*
 * Hosts one step of a credit application flow: when currentStep is 3 it shows the
 * additional-information form, otherwise the identity/OCR form, in the fl_container slot of a
 * floating-capable base activity. initData picks the fragment and installs a back handler.
 * initView, which onRetry re-runs, fetches the page's DSL data through one of two facades.
 * onFetchDataSuccess turns the result into a virtual tree for the shared view model, swaps the
 * toolbar content and stores marketing info, which the back handler later reads. loadTracker is
 * marked in onCreate, stamped in initView and reported on success, and binding must be set by
 * createViewBinding before initData or onFetchDataSuccess run.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BasePlaceholderLayout
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import com.torveria.duapp.modules.financialstagesdk.FinancialDSLPageType
import com.torveria.duapp.modules.financialstagesdk.StageOcrFinanceSource
import com.torveria.duapp.modules.financialstagesdk.StageOcrType
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsJdAuthBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.FsToolbarBinding
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseCoreFloatingActivity
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FinanceFloatingHelper
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FloatingRatioHeightContainer
import com.torveria.duapp.modules.financialstagesdk.model.DslDeliverModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceDialogSensorInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.MarketingInfo
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsCreditRetentionDialog
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.AdditionalInformationFragment
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.IdentityAuthFragment
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyAuthViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.DslNavigationHelper
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog
import app.applystatus.CreditFlowFacade2
import app.applystatus.FinancialStageFacade
import app.dsl.DslServiceHolder
import app.log2.AppLogger
import finance.LoadRecorder

@Route(path = "/financial_stage/ApplyStepOcrPage")
class ApplyAuthActivity : BaseCoreFloatingActivity() {

    lateinit var binding: ActivityFsJdAuthBinding

    @JvmField
    @Autowired(name = "finance_entrance")
    var financeEntrance: String? = null

    @JvmField
    @Autowired(name = "push_task_id")
    var pushTaskId: String? = null

    @JvmField
    @Autowired(name = "currentStep")
    var currentStep:Int = DEFAULT_VALUE

    /**
     * Parsed into FinanceExtraInfoModel at each use; because flags are compared with == true, a
     * null parse result makes flowSwitch and isFinanceFloating behave as false.
     */
    @JvmField
    @Autowired(name = "extraInfoModelJsonStr")
    var extraInfoModelJsonStr: String? = null


    /**
     * 营销信息
     */
    var marketingInfo: MarketingInfo? = null
        private set

    val viewModel: ApplyAuthViewModel by viewModels()

    /**
     * Lazy, so every createFloatingHelper call returns the same helper and the container is built
     * only once.
     */
    private val floatingHelper by lazy { FinanceFloatingHelper.FloatingHelperFactory.create(this) {
        FloatingRatioHeightContainer(this, 0f)
    } }

    @JvmField
    internal val loadTracker: LoadRecorder = object : LoadRecorder() {
        override fun onRecorded(record: LoadRecord) {
            // Loads of step 3 are recorded but neither sent as a metric nor logged.
            if (currentStep != 3) {
                BM.mall().logWithDuration("mall_finance_ocr", record.allDuration, record.isCache, mapOf(
                    "prepareDuration" to record.prepareDuration.toString(),
                    "requestDuration" to record.requestDuration.toString(),
                    "layoutDuration" to record.layoutDuration.toString()
                ))
                AppLogger.info("allDuration = ${record.allDuration} prepareDuration = ${record.prepareDuration} " +
                        "requestDuration = ${record.requestDuration} layoutDuration = ${record.layoutDuration}")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // start timing the page load before the base activity sets up
        loadTracker.markStart()
        super.onCreate(savedInstanceState)
    }

    override fun onRetry() {
        initView()
    }



    override fun createFloatingHelper(): FinanceFloatingHelper<*> {
        return floatingHelper
    }

    override fun createViewBinding(inflater: LayoutInflater,container: ViewGroup?,attachToParent: Boolean): ViewBinding? {
        // Always inflated unattached, whatever attachToParent says, so the caller decides where
        // the root view goes.
        val view: View = inflater.inflate(R.layout.activity_fs_jd_auth, container, false)
        // rid holds the last ID checked, so the exception names the first missing view; for
        // example, if fl_container exists but the toolbar include does not, rid is
        // layout_include_toolbar.
        var rid = R.id.fl_container
        ViewBindings.findChildViewById<FrameLayout>(view, rid)?.let { flContainer ->
            rid = R.id.layout_include_toolbar
            ViewBindings.findChildViewById<View>(view, rid)?.let {
                val bindingToolbar = FsToolbarBinding.bind(it)
                rid = R.id.placeholderLayout
                if (ViewBindings.findChildViewById<BasePlaceholderLayout>(view, rid) != null) {
                    binding = ActivityFsJdAuthBinding.bind(view)
                    return binding
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(rid)))

    }

    /**
     * Clears the toolbar container first, so each DSL navigation load replaces the previous view
     * rather than stacking on it.
     */
    fun showCustomerView(view: View) {
        binding.layoutIncludeToolbar.toolbarContainer.removeAllViews()
        binding.layoutIncludeToolbar.toolbarContainer.addView(view)
    }

    override fun initView() {
        // Stamped on every call, including retries, so a retry measures its own request rather
        // than the first one.
        loadTracker.requestTime = SystemClock.elapsedRealtime()
        val pageType = if (currentStep == 3) {
            FinancialDSLPageType.PERSONAL_INFO_PAGE.type
        } else {
            FinancialDSLPageType.OCR_PAGE.type
        }
        val jsonObject =  GsonHelper.fromJson(extraInfoModelJsonStr, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
        // flowSwitch routes through the component-details call, which receives the raw JSON as
        // well as sourcePage and financeFloating; otherwise the plain DSL fetch is used with the
        // floating flag only.
        if (jsonObject?.flowSwitch == true) {
            CreditFlowFacade2.componentDetails(
                financeEntrance,
                mapOf(
                    "terminal" to "android",
                    "sourcePage" to pageType,
                    "financeFloating" to (GsonHelper.fromJson(extraInfoModelJsonStr, FinanceExtraInfoModel::class.java,
                        "GsonHelper_fromJson")?.isFinanceFloating == true)

                ),
                extraInfoModelJsonStr,
                ApplyAuthCallback(this).withoutToast()
            )
        } else {
            FinancialStageFacade.instance.fetchDslData(
                pageType,
                financeEntrance,
                ApplyAuthLoadCallback(this).withoutToast(),
                isFinanceMallFloating = GsonHelper.fromJson(extraInfoModelJsonStr, FinanceExtraInfoModel::class.java,
                    "GsonHelper_fromJson")?.isFinanceFloating == true
            )
        }

    }

    override fun initData(intent: Bundle?) {
        // While marketingInfo asks for a pop, every back press shows the retention dialog and the
        // callback stays enabled, so the page is never left this way.
        onBackPressedDispatcher.addCallback {
            FsLog.logger.d("ApplyAuthActivity activity handleOnBackPressed")
            val market = marketingInfo
            if (market != null && market.pop) {
                // Every step other than 3 counts as the OCR page here, matching the steps that
                // host the identity fragment.
                val isOcrPage = currentStep != 3
                val jsonObject =  GsonHelper.fromJson(extraInfoModelJsonStr, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
                FsCreditRetentionDialog().apply {
                    arguments = bundleOf(
                        "EXTRA_MARKET_INFO" to market,
                        "EXTRA_OCR_PAGE" to isOcrPage,
                        "financeDialogSensorInfoModel" to
                                FinanceDialogSensorInfoModel(
                                    isFinanceFloating = jsonObject?.isFinanceFloating == true,
                                    financeEntrance = financeEntrance
                                ))
                }.show(supportFragmentManager, null)
            } else if (isEnabled) {
                // Disabling before onBackPressed keeps the dispatcher from calling this same
                // callback again, so the press falls through to the default handling; the callback
                // stays disabled afterwards.
                isEnabled = false
                onBackPressed()
            }
        }

        // The fragment choice mirrors the page type chosen in initView, so the fetched DSL data
        // matches the form on screen.
        if (currentStep == 3) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fs_slide_right_in, R.anim.fs_keep)
                .replace(binding.flContainer.id, AdditionalInformationFragment().apply {
                    arguments = bundleOf(
                        "finance_entrance" to financeEntrance,
                        "push_task_id" to pushTaskId,
                        "extraInfoModelJsonStr" to extraInfoModelJsonStr
                    )
                }).commitAllowingStateLoss()
        } else {
            // A null entrance or extra JSON is passed to the identity fragment as an empty string,
            // while the additional-information fragment receives them as they are, nulls included.
            supportFragmentManager.beginTransaction().replace(
                binding.flContainer.id,
                IdentityAuthFragment.IdentityAuthFragmentBuilder.newInstance(
                    StageOcrType.TYPE_APPLY_AUTH.type,
                    StageOcrFinanceSource.FINANCE_SOURCE_APPLY_AUTH.financeSource,
                    financeEntrance.orEmpty(),
                    pushTaskId,
                    true,
                    extraInfoModelJsonStr = extraInfoModelJsonStr.orEmpty()
                )
            ).commitAllowingStateLoss()
        }


    }

    /**
     * Reports load timing before any DSL processing, so layoutDuration excludes the tree building
     * below.
     */
    fun onFetchDataSuccess(model: DslModel?) {
        LoadRecorder.reportLoad(loadTracker, binding.layoutIncludeToolbar.toolbarContainer)
        val v = DslServiceHolder.dslService.value.buildVirtualTree(model)
        // A null model still yields a deliver model, with an empty dynamic-data map, so the view
        // model is always updated.
        val deliverModel = DslDeliverModel(v, model?.dynamicdatas ?: emptyMap())
        viewModel.setDslDeliverModel(deliverModel)

        DslNavigationHelper.loadNavigation(v) {
            showCustomerView(it as View)
        }
        // Set last, so the back handler switches to the retention dialog only after the view model
        // and toolbar have been updated.
        marketingInfo = deliverModel.fetchMarketing()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }



}
