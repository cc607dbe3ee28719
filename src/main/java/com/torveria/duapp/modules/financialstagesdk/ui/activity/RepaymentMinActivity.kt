/*
 * Shows a bill repayment page where the user picks one of three ways to pay (pay in full now,
 * installment, minimum payment) and then confirms. Route fields reach RepaymentMinViewModel in
 * initData, and initView then sends the pre-trial request whose result goes to
 * RepaymentMinRequestCallback. The view model's LiveData for the selected type, the selected
 * installment periods and the typed minimum amount drive the items' selection flags, scrolling,
 * the confirm button's text and whether it is enabled. Confirming either runs a repay pre-confirm
 * that opens a pay selector, or confirms the installment directly or through a dialog. The
 * onCreate, onStart and onResume overrides go through RepaymentMinActivityBoostWeave, which calls
 * back into the invokeSuper hooks.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import bill.AutoBillInstallmentCloseResultEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.exposure.DuExposureHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.update.dialog.PhotoViewerClickListener
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.button.EmptyDismissListener
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin
import com.torveria.duapp.modules.financialstagesdk.QuickBindSource
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRepaymentMinBinding
import com.torveria.duapp.modules.financialstagesdk.eventbus.FsSCEvent
import com.torveria.duapp.modules.financialstagesdk.model.FinishRepayActivityEvent
import com.torveria.duapp.modules.financialstagesdk.model.repay.FsRepayShareCard
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepayPreConfirmModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinInstallmentPayTypeHawkModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinInstallmentPayTypeModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinRepayMinPayTypeModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinRepayNowPayTypeModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinTopCouponModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinTopTipsModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity.RepaymentMinSelectedRepaymentType.REPAY_INSTALLMENT
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity.RepaymentMinSelectedRepaymentType.REPAY_MIN
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity.RepaymentMinSelectedRepaymentType.REPAY_NOW
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsInstallmentHawkDialog
import com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin.RepaymentMinInstallmentHawkView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin.RepaymentMinRepayInstallmentView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin.RepaymentMinRepayMinView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin.RepaymentMinRepayNowView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin.RepaymentMinShareCardView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin.RepaymentMinTopCouponView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin.RepaymentMinTopTipsView
import com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin.VerticalItemDecoration
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.RepaymentMinViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.ApplicationIdHelper
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.KeyboardUtils
import com.torveria.duapp.modules.router.model.PaySelectorDialogFinanceSourceModel
import app.applystatus.FinancialStageFacade
import event.bind.FeedbackAction
import app.display.SoftKeyboardObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resource.ResourceStrings
import finance.tracking.InstallmentTracker
import java.math.BigDecimal
import java.math.RoundingMode

/**
 *  账单多期还款 页面
 */
@Route(path = "/financial_stage/RepaymentPageV2")
class RepaymentMinActivity : BaseCoreActivity(), SoftKeyboardObserver.KeyboardCallback {

    /**
     * Its type string is what initData stores in viewModel.pageSource, and FQ_HOME_PAGE is the
     * fallback. desc is only a constructor parameter, so no property keeps it.
     */
    enum class PageSource(
        val type: String,
        desc: String
    ) {
        FQ_HOME_PAGE("fq_home_page", "分期首页"),
        FQ_BILL_DETAIL_PAGE("fq_bill_detail_page", "月账单页"),
        FQ_DOUBLE_BILL_PAGE("fq_double_bill_page", "双账单")
    }

    /**
     * Its type strings name which repayment options a page shows. As with the other enums here,
     * desc is not kept as a property.
     */
    enum class ShowRepayTypeEnum(
        val type: String,
        desc: String
    ) {
        ALL("ALL", "显示全部"),
        BILL_LOWER("BILL_LOWER", "显示分期还款和最低还款"),
        BILL_INSTALLMENT("BILL_INSTALLMENT", "只显示分期还款"),
        BILL_MINIMUM("BILL_MINIMUM", "只显示最低还款");
    }

    /**
     * These are the values of viewModel.currentSelectedRepaymentType, and the confirm click and
     * the type observer branch on them.
     */
    enum class RepaymentMinSelectedRepaymentType(
        val type: Int,
        desc: String
    ) {
        REPAY_NOW(0, "立即还款，全额还款"),
        REPAY_INSTALLMENT(1, "分期还款"),
        REPAY_MIN(2, "最低还款")
    }


    companion object {

        /** Read by KeyboardShowRunnable as the page's static. */
        const val requestCode = 0

        /**
         * The button name is the confirm button's text, or "" when that text is null or empty. The
         * typed minimum amount is sent only for "mini_pay", and every other type sends "". The
         * remaining arguments are fixed literals apart from the exposure page source.
         */
        private fun trackRepayClick(activity: RepaymentMinActivity, repayType: String) {
            val buttonName = activity.binding.tvConfirmToRepay.text?.toString()?.takeIf { it.isNotEmpty() } ?: ""
            val minRepayInputAmount = activity.viewModel.userInputMinRepayAmount.value.let {
                if (repayType == "mini_pay") {
                    it?.takeIf { minPay -> minPay.isNotEmpty() } ?: ""
                } else {
                    ""
                }
            }
            FinanceSensorPointMethod.trackRepayConfirmClick(
                buttonName,
                "2",
                minRepayInputAmount,
                repayType,
                "",
                "0",
                activity.viewModel.exposurePageSource()
            )
        }

        /**
         * The typed amount is read as yuan and turned into cents: "12.345" becomes 1234.5, which
         * HALF_UP rounds to 1235. Empty or unparseable input counts as 0. The button is enabled
         * when the type is not REPAY_MIN, or when the minimum cannot be modified, or when the
         * cents lie within min..max inclusive. For example, with min 5000, max 20000 and input
         * "49.99", the 4999 cents fall outside the range and the button is disabled. With no
         * pre-trial result the modify flag is null, so the button stays enabled.
         */
        private fun updateConfirmButtonState(activity: RepaymentMinActivity) {
            val minimumRepayAmount =
                activity.viewModel.preTrialResult?.minimumRepayItem?.minimumRepayAmount ?: 0L
            val maxMinimumRepayAmount =
                activity.viewModel.preTrialResult?.minimumRepayItem?.minimumRepayAmountMax ?: 0L
            val actualInputMinRepayAmount =
                activity.viewModel.userInputMinRepayAmount.value.let {
                    if (it.isNullOrEmpty()) {
                        0L
                    } else {
                        try {
                            val inputDecimalAmount = BigDecimal(it.trim())
                            inputDecimalAmount.multiply("100".toBigDecimal()).setScale(
                                0,
                                RoundingMode.HALF_UP
                            ).toLong()
                        } catch (exp: NumberFormatException) {
                            0L
                        }
                    }
                }
            activity.binding.tvConfirmToRepay.isEnabled =
                activity.viewModel.currentSelectedRepaymentType.value != REPAY_MIN
                        || (activity.viewModel.preTrialResult?.minimumRepayItem?.couldModifyMinimumRepayAmount != true)
                        || actualInputMinRepayAmount in minimumRepayAmount..maxMinimumRepayAmount
        }
    }

    /**
     * It is assigned in createViewBinding, and initData, the observers, the listeners and
     * trackOnResume all read it, so touching it before inflation throws.
     */
    lateinit var binding: ActivityFsRepaymentMinBinding

    /** The page's title bar; its back arrow closes the page. */
    val topBar get() = binding.topBar

    /**
     * The observer is lazy, so it is built on first access in initData. onDestroy reads value, so
     * it is created there if it was never touched before.
     */
    private val keyboardUtilsLazy = lazy {
        SoftKeyboardObserver(this@RepaymentMinActivity)
    }

    /**
     * This flag gates both selection observers. While it is false, changes to the selected type or
     * periods leave items, keyboard, scroll and button untouched.
     */
    var isActive = false

    // 外部参数
    @Autowired(name = "year")
    @JvmField
    var year: Int? = 0

    /**
     * As with year, initData copies month into viewModel.month and turns null into 0.
     */
    @Autowired(name = "month")
    @JvmField
    var month: Int? = 0

    @Autowired(name = "fundChannelCode")
    @JvmField
    var fundChannelCode: String? = null

    @Autowired(name = "marketingInfo")
    @JvmField
    var marketingInfo: String? = null

    /**
     * Beyond the view model, the activity reads this field directly for the pre-trial request, the
     * direct installment confirmation and exposure tracking, where null becomes "".
     */
    @Autowired(name = "repayType")
    @JvmField
    var repayType: String? = null

    // 页面来源
    @Autowired(name = "pageSource")
    @JvmField
    var pageSource: String? = null

    /**
     * It holds the request inputs, the pre-trial result and the LiveData selection state that the
     * click handler, the observers and the keyboard callbacks read.
     */
    val viewModel: RepaymentMinViewModel by viewModels()

    /**
     * The selection observers walk this list to set isSelected flags and to find the installment
     * model. onKeyboardHidden searches adapter.items instead.
     */
    val pageItems = ArrayList<Any>()

    /**
     * It is sent unchanged with every pre-trial request, retries included.
     */
    var billInstallmentEnabled = true

    /**
     * initData registers one view factory per model class on its delegate before attaching it to
     * the list.
     */
    @JvmField
    val adapter: NormalModuleAdapter = NormalModuleAdapter(false, 0)

    var exposureHelper: DuExposureHelper? = null

    /**
     * The layout is inflated with attachToRoot false whatever the argument says. The binding must
     * be stored here because almost every other member reads it.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = ActivityFsRepaymentMinBinding.inflate(
            inflater,
            parent,
            false
        )
        return binding
    }

    /**
     * Every argument comes from the view model or from fixed values, so the request repeats the
     * same query each time it runs. RepaymentMinRequestCallback receives this activity to handle
     * the result.
     */
    override fun initView() {
        FinancialStageFacade.repayPreTrial(
            year = viewModel.year,
            month = viewModel.month,
            appId = ApplicationIdHelper.getApplicationId(FinancialStageKit.application),
            fundChannelCode = viewModel.fundChannelCode,
            billInstallmentEnabled = billInstallmentEnabled,
            installmentSource = "billInstallmentPage",
            repayType = repayType,
            callback = RepaymentMinRequestCallback(this),
        )
    }

    /**
     * A retry re-sends the pre-trial request with the view model's current year, month and
     * channel.
     */
    override fun onRetry() {
        initView()
    }

    // BaseCoreActivity runs initData before initView: the route values reach the viewModel here,
    // before initView's pre-trial request reads them.
    override fun initData(savedInstanceState: Bundle?) {
        topBar?.setNavigationOnClickListener(PhotoViewerClickListener(this, 1))
        // A null year or month becomes 0 before it reaches the request.
        viewModel.year = year ?: 0
        viewModel.month = month ?: 0
        viewModel.fundChannelCode = fundChannelCode
        viewModel.repayType = repayType
        // A null or empty pageSource falls back to "fq_home_page", and any non-empty string is
        // kept as it is, even one that matches no PageSource.
        pageSource?.takeIf { it.isNotEmpty() }?.let { viewModel.pageSource = it }
            ?: run { viewModel.pageSource = PageSource.FQ_HOME_PAGE.type }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // 500ms 内的重复点击被忽略
        binding.tvConfirmToRepay.setOnClickListener(object : View.OnClickListener {
            // Each listener instance keeps its own time. Starting at 0, the first click passes
            // once the device has been up longer than 500 ms.
            var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    // A click ignored by the debounce is still reported to the auto-track helper
                    // before returning.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                val activity = this@RepaymentMinActivity
                // A null selection falls through to the empty else, so the click is only tracked.
                when (activity.viewModel.currentSelectedRepaymentType.value) {
                    REPAY_NOW -> {
                        trackRepayClick(activity, "standard_repay")
                        InstallmentTracker.trackRepaymentMin(6, "repayDialog", null)
                        // Full repayment sends no partial amount and repayMin 0. The null amount
                        // also picks the pay selector's title string in requestRepayPreConfirm.
                        activity.requestRepayPreConfirm(null, 0)
                    }

                    REPAY_INSTALLMENT -> {
                        trackRepayClick(activity, "install_pay")

                        // When the pre-trial result or its flag is missing this defaults to true,
                        // so the confirm dialog path is the default.
                        val billInstallmentConfirmShow =
                            (activity.viewModel.preTrialResult?.billInstallmentConfirmShow ?: true)

                        // The plan whose terms match the selected periods is used, otherwise the
                        // first plan. For example, a selection of 6 against plans of 3 and 12
                        // terms uses the 3-term plan. The result is null when the list is missing
                        // or empty.
                        val selectedPlan =
                            activity.viewModel.preTrialResult?.calList?.firstOrNull { it.terms == activity.viewModel.currentSelectedInstallmentPeriods.value }
                                ?: activity.viewModel.preTrialResult?.calList?.firstOrNull()

                        if (!billInstallmentConfirmShow) {
                            // Without a plan or result, the direct confirmation sends period 0 and
                            // amount 0.
                            FinancialStageFacade.confirmInstallment(
                                year = activity.viewModel.year,
                                month = activity.viewModel.month,
                                period = selectedPlan?.terms ?: 0,
                                actualInstallmentAmount = activity.viewModel.preTrialResult?.installmentableAmount
                                    ?: 0L,
                                fundChannelCode = activity.viewModel.fundChannelCode,
                                discountInfo = selectedPlan?.discountInfo,
                                billInstallmentPage = "billInstallmentPage",
                                repayType = activity.repayType,
                                callback = InstallmentConfirmCallback(activity)
                            )
                        } else {
                            FsInstallmentHawkDialog.Factory.newInstance(
                                pageSource = activity.viewModel.pageSource ?: "",
                                pagePath = "pages/stage/stage-atleast-confirmLayer/index",
                                year = activity.viewModel.year,
                                month = activity.viewModel.month,
                                fundChannelCode = activity.viewModel.fundChannelCode ?: "",
                                popWindowModel = activity.viewModel.preTrialResult?.popWindow,
                                selectIndex = selectedPlan?.let {
                                    // selectedPlan comes from the same calList, so indexOf finds
                                    // it. With no plan the index is 0.
                                    activity.viewModel.preTrialResult?.calList?.indexOf(selectedPlan)
                                } ?: 0,
                                pageData = activity.viewModel.preTrialResult,
                                repayType = "install_pay",
                                repayCase = "billInstallmentPage"
                            ).showIfAlive(activity)
                        }
                    }

                    REPAY_MIN -> {
                        trackRepayClick(activity, "mini_pay")

                        InstallmentTracker.trackRepaymentMin(6, "minPayDialog", null)

                        val minPay = activity.viewModel.preTrialResult?.minimumRepayItem?.minimumRepayAmount

                        val minimumRepayItem = activity.viewModel.preTrialResult?.minimumRepayItem
                        var actualInputMinRepayAmount = minPay
                        val userInputMinRepayAmount = activity.viewModel.userInputMinRepayAmount.value
                        // The typed amount replaces the default minimum only when the item allows
                        // modification and the input is non-empty. Otherwise the default, which
                        // may be null, is sent.
                        if (minimumRepayItem != null
                            && minimumRepayItem.couldModifyMinimumRepayAmount
                            && !userInputMinRepayAmount.isNullOrEmpty()
                        ) {
                            // This uses the same yuan-to-cents parse as updateConfirmButtonState,
                            // so "100.5" becomes 10050. Unparseable input falls back to the
                            // default minimum rather than to 0.
                            actualInputMinRepayAmount = try {
                                val inputDecimalAmount = BigDecimal(userInputMinRepayAmount.trim())
                                inputDecimalAmount.multiply("100".toBigDecimal())
                                    .setScale(0, RoundingMode.HALF_UP).toLong()
                            } catch (exp: NumberFormatException) {
                                minimumRepayItem.minimumRepayAmount
                            }
                        }
                        BM.mall().reportEvent(
                            "fs_min_pay_modify",
                            mapOf(
                                "String1" to "${minimumRepayItem?.couldModifyMinimumRepayAmount == true}",
                                "String2" to "${activity.viewModel.isMinPayHasModify}",
                                // 最低还款金额是否与默认值一致
                                "String3" to "${actualInputMinRepayAmount == minimumRepayItem?.minimumRepayAmount}"
                            )
                        )

                        // The amount in cents and repayMin 1 go to the pre-confirm request.
                        activity.requestRepayPreConfirm(actualInputMinRepayAmount, 1)
                    }

                    else -> {}
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        // Each model class that appears in the adapter's items gets the view built by its factory,
        // and every factory receives this activity.
        adapter.delegate
            .registerItem(RepaymentMinTopTipsModel::class.java, 1, null, -1, true, null, null, null, null) {
                RepaymentMinTopTipsView(this)
            }
        adapter.delegate
            .registerItem(RepaymentMinTopCouponModel::class.java, 1, null, -1, true, null, null, null, null) {
                RepaymentMinTopCouponView(this)
            }
        adapter.delegate
            .registerItem(RepaymentMinRepayNowPayTypeModel::class.java, 1, null, -1, true, null, null, null, null) {
                RepaymentMinRepayNowView(this).apply {
                    // Only children currently attached to the list are searched. If the
                    // minimum-pay view is scrolled out of the list, no keyboard opens, and each
                    // matching child is asked to show it.
                    onClickRepayPartial = {
                        val rv = this@RepaymentMinActivity.binding.recyclerView
                        val vl = rv.childCount
                        for (i in 0 until vl) {
                            val view = rv.getChildAt(i)
                            if (view is RepaymentMinRepayMinView) {
                                view.showKeyboard()
                            }
                        }
                    }
                }
            }
        adapter.delegate
            .registerItem(RepaymentMinInstallmentPayTypeModel::class.java, 1, null, -1, true, null, null, null, null) {
                RepaymentMinRepayInstallmentView(this)
            }
        adapter.delegate
            .registerItem(RepaymentMinInstallmentPayTypeHawkModel::class.java, 1, null, -1, true, null, null, null, null) {
                RepaymentMinInstallmentHawkView(this)
            }
        adapter.delegate
            .registerItem(RepaymentMinRepayMinPayTypeModel::class.java, 1, null, -1, true, null, null, null, null) {
                RepaymentMinRepayMinView(this)
            }
        adapter.delegate
            .registerItem(FsRepayShareCard::class.java, 1, null, -1, true, null, null, null, null) {
                RepaymentMinShareCardView(this)
            }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Items are spaced 8 dp apart, with space after the last item and none above the first.
        binding.recyclerView.addItemDecoration(
            VerticalItemDecoration(
                DimenUtils.dpToPx(8),
                includeTopEdge = false,
                includeBottomEdge = true
            )
        )
        binding.recyclerView.adapter = adapter

        viewModel.currentSelectedRepaymentType.observe(this) { selectedType ->
            selectedType?.let { type ->
                when {
                    isActive -> {
                        // Both the plain and the hawk installment models follow REPAY_INSTALLMENT,
                        // so at most one type's items end up selected.
                        pageItems.forEach { item ->
                            when (item) {
                                is RepaymentMinRepayNowPayTypeModel -> {
                                    item.isSelected = type == REPAY_NOW
                                }

                                is RepaymentMinInstallmentPayTypeModel -> {
                                    item.isSelected = type == REPAY_INSTALLMENT
                                }

                                is RepaymentMinInstallmentPayTypeHawkModel -> {
                                    item.isSelected = type == REPAY_INSTALLMENT
                                }

                                is RepaymentMinRepayMinPayTypeModel -> {
                                    item.isSelected = type == REPAY_MIN
                                }

                                else -> {}
                            }
                        }

                        if (REPAY_MIN != type) {
                            // Clearing the flag stops onKeyboardHidden from scrolling back to the
                            // minimum-pay item when the keyboard closes because the type changed.
                            viewModel.keyboardShouldShowing = false

                            val heightDiff = window.decorView.height
                            val r = Rect()
                            window.decorView.getWindowVisibleDisplayFrame(r)
                            // The keyboard height is estimated as the decor height minus the
                            // bottom of the visible frame. For example, 2400 - 1500 = 900 px
                            // counts as open, and anything up to 200 px counts as closed.
                            val hmt = heightDiff - r.bottom // 键盘的高
                            if (hmt > 200) {
                                val view = binding.recyclerView.findViewById<EditText>(R.id.etRepayAmount)
                                KeyboardUtils.hideKeyboard(
                                    view,
                                    this
                                )
                            }
                        }

                        // Posting queues the scroll on the list's message queue, so it runs after
                        // this selection change has been handled.
                        binding.recyclerView.post(ScrollAfterInstallmentRunnable(this))

                        // Installment gets its own button label, and both other types share a
                        // second label.
                        binding.tvConfirmToRepay.text = if (REPAY_INSTALLMENT == type) {
                            ResourceStrings.getString(2131757205)
                        } else {
                            ResourceStrings.getString(2131757130)
                        }

                        // This must be re-run here because the enabled rule depends on whether the
                        // type is REPAY_MIN.
                        updateConfirmButtonState(this)
                    }
                }
            }
        }

        viewModel.currentSelectedInstallmentPeriods.observe(this, {
            if (it != null) {
                // With the hawk installment view enabled, period changes leave the plans' flags
                // and the selected type alone.
                if (isActive && !viewModel.isInstallmentHawkEnable) {
                    val model = pageItems.firstOrNull {
                        it is RepaymentMinInstallmentPayTypeModel
                    } as? RepaymentMinInstallmentPayTypeModel
                    var hasSelectedInstallment = false
                    // Each plan is marked selected only when its terms equal the chosen periods,
                    // and hasSelectedInstallment records whether any plan matched.
                    model?.trialResult?.calList?.forEach { installment ->
                        if (it == installment.terms) {
                            installment.selected = true
                        } else {
                            installment.selected = false
                        }

                        hasSelectedInstallment = installment.selected == true || hasSelectedInstallment
                    }

                    // If no plan has the chosen terms, the first plan is shown as selected, which
                    // matches the confirm click's fallback to the first plan.
                    if (!hasSelectedInstallment) {
                        model?.trialResult?.calList?.firstOrNull()?.selected = true
                    }

                    binding.recyclerView.post(ScrollAfterInstallmentRunnable(this))

                    // Picking periods switches the type to installment, which fires the type
                    // observer. The check avoids setting it again when it is already installment.
                    if (viewModel.currentSelectedRepaymentType.value != REPAY_INSTALLMENT) {
                        viewModel.setCurrentSelectedRepaymentType(REPAY_INSTALLMENT)
                    }

                }
            }
        })


        PageEventBus.getInstanceFromOwner(this)
            .getChannel(FeedbackAction::class.java)
            .observe(this, ObserverDispatcher(this, 0))

        viewModel.userInputMinRepayAmount.observe(this) {
            // Every change to the typed amount re-checks whether the confirm button is enabled.
            updateConfirmButtonState(this)
        }

        // Keyboard callbacks start only here, at the end of initData.
        keyboardUtilsLazy.value.keyboardCallback = this
    }

    /**
     * inputRepayMin is in cents and is null for full repayment, and repayType is sent as the
     * repayMin field. On success the pay selector opens only if the kit's config and riskTask
     * exist.
     */
    private fun requestRepayPreConfirm(inputRepayMin: Long?, repayType: Int?) {
        FinancialStageFacade.repayPreConfirm(
            year = viewModel.year,
            month = viewModel.month,
            fundChannelCode = viewModel.fundChannelCode,
            partialPayment = inputRepayMin,
            repayMin = repayType,
            callback = object : DialogLoadingCallback<RepayPreConfirmModel>(
                this@RepaymentMinActivity,
                false
            ) {
                override fun onSuccess(result: RepayPreConfirmModel?) {
                    super.onSuccess(result)
                    // A null result opens no selector and reports nothing.
                    result?.let { repayPreConfirmModel ->
                        FinancialStageKit.config?.riskTask?.showPaySelector(
                            this@RepaymentMinActivity,
                            repayPreConfirmModel.typeId,
                            repayPreConfirmModel.paymentInstructionNo,
                            GsonHelper.toJson(
                                mapOf(
                                    "prior_page_source_title" to ResourceStrings.getString(
                                        if (inputRepayMin == null) 2131755377 else 2131755517
                                    )
                                )
                            ),
                            PaySelectorDialogFinanceSourceModel(
                                source = QuickBindSource.SOURCE_FINANCE_STAGE.source,
                                secondSource = BindCardOrigin.ORIGIN_REPAY.origin,
                                fundChannelCode = viewModel.fundChannelCode
                            ),
                            RepayConfirmCallback(
                                inputRepayMin,
                                this@RepaymentMinActivity,
                                repayPreConfirmModel
                            ),
                            EmptyDismissListener()
                        )

                        // The report carries the payment instruction number, or "" when it is
                        // null, and the type id.
                        FinancialStageKit.config?.soLoadTask?.onSuccess(
                            "mall_cashier_float_repay",
                            mapOf(
                                "String1" to "1",
                                "String2" to (repayPreConfirmModel.paymentInstructionNo ?: ""),
                                "Int1" to "${repayPreConfirmModel.typeId}"
                            )
                        )
                    }
                }
            }
        )
    }

    // 焦点查找时抛出的异常被吞掉，并清除当前焦点
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Only exceptions whose message contains "focus search" are absorbed; they clear focus and
        // count as handled. Any other exception is rethrown.
        return try {
            super.dispatchKeyEvent(event)
        } catch (exp: Exception) {
            if (exp.message?.contains("focus search") == true) {
                currentFocus?.let {
                    it.clearFocus()
                }
                true
            } else {
                throw exp
            }
        }
    }

    override fun onKeyboardShown(height: Int) {
        // Setting the flag lets the next onKeyboardHidden scroll back to the minimum-pay item.
        viewModel.keyboardShouldShowing = true
        binding.recyclerView.post(KeyboardShowRunnable(this))
    }

    override fun onKeyboardHidden() {
        // The hide is handled only once per show, and a type change away from REPAY_MIN has
        // already cleared the flag.
        if (viewModel.keyboardShouldShowing) {
            viewModel.keyboardShouldShowing = false
            // The index is -1 when the adapter has no minimum-pay item, and then nothing scrolls.
            val keyboardDismiss = adapter.items.indexOfFirst { it is RepaymentMinRepayMinPayTypeModel }

            if (keyboardDismiss > -1) {
                binding.recyclerView.post {
                    binding.recyclerView.smoothScrollToPosition(keyboardDismiss)
                }
            }
        }
    }

    override fun onDestroy() {
        // The observer is released before super.onDestroy runs.
        keyboardUtilsLazy.value.release()
        super.onDestroy()
    }

    // 生命周期耗时由 RepaymentMinActivityBoostWeave 统计
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate is reached only through the weave, which calls invokeSuperOnCreate
        // between its timestamps. onStart and onResume work the same way.
        RepaymentMinActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        RepaymentMinActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        RepaymentMinActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These public hooks let the weave object run the superclass lifecycle methods, which it
     * cannot call directly.
     */
    fun invokeSuperOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    fun invokeSuperOnStart() {
        super.onStart()
    }

    /**
     * super.onResume runs first, then page exposure is reported on every resume. Coupon banner
     * exposure is reported only while the bottom resource is visible, so once
     * RepaymentMinActivityRenderBottomClickListener2 hides it, later resumes skip it.
     */
    fun trackOnResume() {
        super.onResume()
        FinanceSensorPointMethod.trackRepayMinPageExposure("2", repayType ?: "", "", "0", viewModel.exposurePageSource())

        if (binding.layoutBottomResource.root.visibility == View.VISIBLE) {
            // Any missing link in the banner chain gives an empty entrance string.
            val financeEntrance = viewModel.preTrialResult
                ?.repayCouponBannerInfoDTO
                ?.operationInfo
                ?.operationInfo
                ?.financeEntrance ?: ""
            FinanceSensorPointMethod.trackCouponBannerExposure(
                financeEntrance,
                repayType ?: "",
                GsonHelper.toJson(
                    viewModel.preTrialResult
                        ?.repayCouponBannerInfoDTO
                        ?.operationInfo
                        ?.operationSpmObject
                ),
                "fq_multi_repay",
                "bottom"
            )
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoBillInstallmentCloseResultEvent(event: AutoBillInstallmentCloseResultEvent) {
        // The finish is reported to ActivityAop with this class and method name before the page
        // closes.
        ActivityAop.onPreFinish(
            this,
            "com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity",
            "onAutoBillInstallmentCloseResultEvent"
        )
        finish()
    }

    override fun shouldRegisterEventBus(): Boolean {
        // The two @Subscribe handlers here rely on the page being on the event bus, and returning
        // true is how this activity opts in.
        return true
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FsSCEvent) {
        // Only FinishRepayActivityEvent closes the page, and other FsSCEvent types are ignored.
        when (event) {
            is FinishRepayActivityEvent -> {
                ActivityAop.onPreFinish(
                    this,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity",
                    "onEvent"
                )
                finish()
            }
        }
    }

}
