/*
 * Shows the installment-repayment choice as a floating panel opened by route, with its inputs
 * injected from the route extras into the annotated fields. The view model loads the data, and
 * LiveData observers registered in initView push it into the views that initData sets up. The
 * lifecycle overrides hand off to a weaver object, while the companion functions run the real
 * steps through private wrappers around the super calls. Pageview and per-term exposure events go
 * out both when the floating window is created and on each resume, so one visit can report them
 * more than once.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsDialogLayoutBinding
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseCoreFloatingActivity
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseFloatingCallback
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FinanceFloatingHelper
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentInstallmentCalListItemModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.view.StageInstallmentsItemView
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.FinanceStageDialogViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.exposure.FsMallViewsExposureHelper
import app.display.ScreenUtils
import app.imageurls.ImageUrls
import app.zennoria.RoundOutlineProvider

@Route(path = "/financial_stage/InstallmentRepaymentFloating")
class FinanceStageDialogActivity : BaseCoreFloatingActivity() {

    companion object {
        const val DEFAULT_INT = 0

        @JvmStatic
        fun handleOnCreate(activity: FinanceStageDialogActivity, savedInstanceState: Bundle?) {
            // The floating helper is set up before super.onCreate runs. This first call to
            // createFloatingHelper also builds the lazy helper and its callback.
            activity.createFloatingHelper().setupFloating(true)
            activity.superOnCreate(savedInstanceState)
            // spmSource defaults to null and the other string fields can be set to null, so
            // orEmpty sends an empty string instead.
            activity.viewModel.bmLogger.track(
                "onCreate", activity.spmSource.orEmpty(), activity.bizSource.orEmpty()
            )
        }

        @JvmStatic
        fun handleOnStart(activity: FinanceStageDialogActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun handleOnResume(activity: FinanceStageDialogActivity) {
            activity.superOnResume()
            // Reporting comes after super.onResume, so it runs on every resume, not only the
            // first.
            activity.onResumeReport()
        }
    }

    @Autowired
    @JvmField
    var fromPage: String? = ""

    @Autowired(name = "finance_entrance")
    @JvmField
    var financeEntrance: String? = ""

    @Autowired
    @JvmField
    var bizSource: String? = ""

    @Autowired
    @JvmField
    var spmSource: String? = null

    /**
     * When the route gives no value this stays 0, and it is then reported as the string "0" in
     * pageParamsAbTest.
     */
    @Autowired
    @JvmField
    var installmentNum: Int = DEFAULT_INT

    @Autowired
    @JvmField
    var repaymentId: Int = 0

    /**
     * Set only inside createViewBinding. Any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFsDialogLayoutBinding

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // attachToRoot is ignored and false is always passed, so the inflated view is not added to
        // viewGroup here.
        return ActivityFsDialogLayoutBinding.inflate(
            layoutInflater, viewGroup, false
        ).also { binding = it }
    }

    val viewModel by viewModels<FinanceStageDialogViewModel>()
    /**
     * Lazy because it reads binding.root. Its first use, in initData, must come after
     * createViewBinding has run.
     */
    val exposureHelper by lazy {
        FsMallViewsExposureHelper(
            this, binding.root,
            "FinanceStageDialogActivity"
        )
    }
    /**
     * Lazy, so every createFloatingHelper call returns this one helper and its one callback.
     */
    private val floatingHelper by lazy {
        FinanceFloatingHelper.create(
            this,
            object : BaseFloatingCallback() {

                override fun onCreateFloatingWindow() {
                    super.onCreateFloatingWindow()
                    // Sends the same exposure and pageview events as onResumeReport, but at window
                    // creation time.
                    reportInstallmentExposure()
                    FinanceSensorPointMethod.trackAppPageview_2359(
                        "1", "install_pay",
                        ext = GsonHelper.toJson(
                            viewModel.popWindowModel?.operationInfo?.operationSpmObject
                        ), abTestType = "1",
                        pageParamsSource = spmSource.orEmpty()
                    )
                }

                // A tap outside the panel leaves the page (Back).
                override fun onExistActivity() {
                    // Adds nothing to the base behaviour. It only calls super.
                    super.onExistActivity()
                }
            }
        )
    }

    override fun onRetry() {
        // Reloads with the same call initView makes, so the observers redraw with the new data.
        viewModel.fetchData()
    }

    override fun createFloatingHelper(): FinanceFloatingHelper<*> {
        return floatingHelper
    }

    override fun initView() {
        // Each observer is bound to this activity and follows its lifecycle, so no updates arrive
        // once the activity is destroyed.
        viewModel.isInstallmentOpenLd.observe(this, Observer(FinanceStageDialogActivityInitObserver1(this)))
        viewModel.listDataLd.observe(this, Observer(FinanceStageDialogActivityInitObserver2(this)))
        viewModel.preTrialResultLd.observe(this, Observer(FinanceStageDialogActivityInitObserver3(this)))
        viewModel.selectInstallmentModelLd.observe(this, Observer(FinanceStageDialogActivityInitObserver4(this)))
        viewModel.loadStatus.observe(this, Observer(FinanceStageDialogActivityInitObserver5(this)))
        // The load starts only after all five observers are registered.
        viewModel.fetchData()
    }

    /**
     * The adapter is built at construction time and registers a factory that makes
     * StageInstallmentsItemView rows with a 5.5dp item spacing. Each row's click is tracked and then
     * handed to the view model's onItemClick (InstallmentClickHandler).
     */
    val installmentAdapter = NormalModuleAdapter(false, 0).apply {
        delegate.registerView(
            RepaymentInstallmentCalListItemModel::class.java, 3, null, -1, true, null, null, null,
            ItemSpace(ScreenUtils.dp(5.5f), ScreenUtils.dp(5.5f), 0)
        ) {
            // Each row gets its own click handler, bound to this activity.
            StageInstallmentsItemView(it.context).apply {
                onItemClick = InstallmentClickHandler(this@FinanceStageDialogActivity)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.tvTitle.paint?.isFakeBoldText = true
        binding.tvTitlePre.paint?.isFakeBoldText = true
        // This gives 12dp rounded top corners over a #F5F5F9 background.
        com.torveria.duapp.modules.financialstagesdk.utils.RoundOutlineProvider.RoundOutlineHelper.applyRoundOutline(
            binding.rootLayout,
            ScreenUtils.dp(12f),
            ScreenUtils.dp(12f)
        )
        binding.rootLayout.setBackgroundColor(Color.parseColor("#F5F5F9"))
        binding.llStageContent.apply {
            val radius = ScreenUtils.dp(2f)
            setBackgroundColor(Color.WHITE)
            // Clips the white content block to 2dp rounded corners.
            outlineProvider = RoundOutlineProvider(radius)
            clipToOutline = true
        }
        binding.rvInstallment.apply {
            layoutManager = installmentAdapter.createLayoutManager(this@FinanceStageDialogActivity)
            // Row animations are turned off, so rows update in place when the list changes.
            itemAnimator = null
            adapter = installmentAdapter
        }
        // Read once, here. If popWindowModel or any link down to btnTitle is null at that point,
        // the string resource is used instead.
        binding.tvEnsureStage.text =
            viewModel.popWindowModel?.operationInfo?.operationInfo?.btnTitle
                ?: getString(R.string.smoke_installment_repayment_title)

        // The terms row opens and closes the installment list; close leaves the page; the confirm
        // button confirms the selected installment (or asks first); the repayment row explains how
        // the selected installment is repaid.
        binding.tvInstallmentTerms.setDefaultClickListener(InitListenerLambda1(this))
        binding.ivClose.setDefaultClickListener(InitListenerLambda2(this))
        binding.tvEnsureStage.setDefaultClickListener(InitListenerLambda3(this))
        binding.layoutStartRepayment.setDefaultClickListener(FinanceStageDialogActivityInitListener4(this))

        // The two exposure items send the same event and differ only in the first argument. Both
        // carry installmentNum as the AB-test value.
        exposureHelper.addItem(binding.layoutStartRepayment) {
            FinanceSensorPointMethod.trackAppExposure_9080_2640(
                "110526",
                GsonHelper.toJson(viewModel.popWindowModel?.operationInfo?.operationSpmObject),
                "1",
                pageParamsSource = spmSource.orEmpty(),
                pageParamsAbTest = installmentNum.toString()
            )
        }
        exposureHelper.addItem(binding.tvInstallments) {
            FinanceSensorPointMethod.trackAppExposure_9080_2640(
                "110527",
                GsonHelper.toJson(viewModel.popWindowModel?.operationInfo?.operationSpmObject),
                "1",
                pageParamsSource = spmSource.orEmpty(),
                pageParamsAbTest = installmentNum.toString()
            )
        }

        // The five visibility lines are exact complements. isNewStyle true shows newStyleGroup and
        // the amount layout, and false shows the old group, the description and the split line.
        binding.oldStyleGroup.isVisible = !viewModel.isNewStyle
        binding.tvStageDesc.isVisible = !viewModel.isNewStyle
        binding.titleSplit.isVisible = !viewModel.isNewStyle

        binding.newStyleGroup.isVisible = viewModel.isNewStyle
        binding.layoutInstallmentAmount.isVisible = viewModel.isNewStyle

        binding.tvTitle1.paint.isFakeBoldText = true
        if (viewModel.isNewStyle) {
            // The check image is loaded only in the new style.
            binding.ivCheck.load(ImageUrls.INSTALLMENT_CHECK_URL).start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The weaver receives this activity. The handleOn* functions in the companion reach the
        // super implementations through the private superOn* wrappers below.
        FinanceStageDialogActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onStart() {
        FinanceStageDialogActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    override fun onResume() {
        FinanceStageDialogActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    /**
     * Code outside the class cannot make super calls, so these private wrappers expose them to the
     * companion functions.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    /**
     * Also reports the list exposure again each time the page is resumed.
     */
    private fun onResumeReport() {
        reportInstallmentExposure()
        FinanceSensorPointMethod.trackAppPageview_2359(
            "1", "install_pay",
            ext = GsonHelper.toJson(
                viewModel.popWindowModel?.operationInfo?.operationSpmObject
            ), abTestType = "1",
            pageParamsSource = spmSource.orEmpty()
        )
    }

    fun reportInstallmentExposure() {
        // Nothing is reported while the list is hidden, which may be how the terms row collapses
        // it. An empty or null list also reports nothing.
        if (binding.rvInstallment.isVisible) {
            // Sends one event per row. The label is the term count followed by the term string, so
            // terms 6 gives "6" plus that text. The default count uses the same format, and a
            // missing discount message is sent as empty.
            viewModel.listDataLd.value.orEmpty()
                .forEach { model ->
                    FinanceSensorPointMethod.trackAppExposure_2359_9080(
                        "${model.terms}${getString(R.string.smoke_stage_term)}",
                        GsonHelper.toJson(
                            viewModel.popWindowModel?.operationInfo?.operationSpmObject
                        ),
                        "1",
                        pageSource = spmSource.orEmpty(),
                        defaultInstallmentNum = "${viewModel.defaultInstallmentNum}${getString(R.string.smoke_stage_term)}",
                        mktActText = model.discountInfo?.discountMessage.orEmpty()
                    )
                }
        }
    }

}
