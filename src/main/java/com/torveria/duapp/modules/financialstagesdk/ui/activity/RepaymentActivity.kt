/*
 * Runs a repayment screen for an installment account. It copies routing extras into the view
 * model, asks the facade for a pre-trial, and shows the result as typed RepaymentItemModel rows in
 * a RecyclerView. LiveData observers for repayment type, selected term, plan visibility and
 * refresh edit itemList in place and then pass it to the adapter. The confirm button picks one of
 * four flows: cashier pre-confirm, binding a bank card, repay trial or SMS resend, or an
 * installment confirmation dialog. Card selection, phone updates and finish requests arrive over
 * EventBus. Started activities report back through request codes 1003, 1004 and 1006.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.exposure.DuExposureHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin
import com.torveria.duapp.modules.financialstagesdk.FinanceCommonDialogPageSource
import com.torveria.duapp.modules.financialstagesdk.AgreementType
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRepaymentInstallmentBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost
import com.torveria.duapp.modules.financialstagesdk.eventbus.FsSCEvent
import com.torveria.duapp.modules.financialstagesdk.helper.PopWindowExposureReporter
import com.torveria.duapp.modules.financialstagesdk.helper.WeChatShareHelper
import com.torveria.duapp.modules.financialstagesdk.model.AlipayDeductDialogModel
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo
import com.torveria.duapp.modules.financialstagesdk.model.BankCardListModel
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import com.torveria.duapp.modules.financialstagesdk.model.FinishRepayActivityEvent
import com.torveria.duapp.modules.financialstagesdk.model.PreTrialResult
import com.torveria.duapp.modules.financialstagesdk.model.RepayApplyResult
import com.torveria.duapp.modules.financialstagesdk.model.SelectBankCardEvent
import com.torveria.duapp.modules.financialstagesdk.model.UpdateBankMobile
import com.torveria.duapp.modules.financialstagesdk.model.repay.FsRepayShareCard
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentInstallmentModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentInstallmentPlanItemModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentItemModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentViewType
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.RepaymentAdapter
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FenQiAgreementsDialog
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.RepaymentConfirmInstallmentDialog
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.RepaymentViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.ApplicationIdHelper
import app.applystatus.FinancialStageFacade
import app.resource.ResourceStrings
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/financial_stage/RepaymentPage")
class RepaymentActivity : BaseCoreActivity() {
    /**
     * The billing year of the repayment; initData copies it into viewModel.year, and a null value
     * becomes 0.
     */
    @JvmField
    @Autowired(name = "year")
    var year: Int? = 0
    /**
     * The billing month of the repayment; initData copies it into viewModel.month, and a null
     * value becomes 0.
     */
    @JvmField
    @Autowired(name = "month")
    var month: Int? = 0
    /**
     * Chooses the screen title and the "1" or "2" value sent with installment tracking events.
     */
    @JvmField
    @Autowired(name = "isOnlyInstallment")
    var isOnlyInstallment = false
    /**
     * Copied into the view model, which passes it to every facade call made from this screen.
     */
    @JvmField
    @Autowired(name = "fundChannelCode")
    var fundChannelCode: String? = null
    /**
     * Used only to fill the arguments bundle of RepaymentConfirmInstallmentDialog.
     */
    @JvmField
    @Autowired(name = "marketingInfo")
    var marketingInfo: String? = null
    /**
     * Scoped to this activity's ViewModelStore. It holds the query parameters, the pre-trial
     * result and the selection state that the observers read.
     */
    val viewModel: RepaymentViewModel
            by ViewModelLazy(RepaymentViewModel::class,
                { this.viewModelStore },
                { this.defaultViewModelProviderFactory })
    /**
     * Registered in initData, because registerForActivityResult must be called before the activity
     * reaches STARTED.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * The user's bank cards, indexed by viewModel.mSelectedPos; when the list is empty, the
     * confirm button starts card binding instead of repayment.
     */
    val repaymentItems: ArrayList<BankCardInfo> = ArrayList()
    /**
     * Until this is true, the type and term observers and trackPageView do nothing.
     */
    var isDataReady = false
    /**
     * Set from the repaySms result and sent by confirmRepay; a null value is sent as an empty
     * string.
     */
    var repayApplyNo: String? = null
    /**
     * Captured when confirm is clicked; sendRepaySms and ReContractDialogAction read its cardId.
     */
    var selectedBankCard: BankCardInfo? = null
    var verCodeDialog: FinanceBottomVerCodeDialog? = null
    /**
     * Passed as the flag argument of repayPreTrial each time initView runs.
     */
    var preTrialFlag = true

    /**
     * 为 true 时确认还款直接重新发送还款验证码，不再进行试算；切换银行卡后重置为 false
     */
    var needTrial = false
    /**
     * The adapter's row list, mutated in place; every change is followed by
     * repaymentAdapter.setItems(itemList).
     */
    @JvmField val itemList = ArrayList<RepaymentItemModel>()
    @JvmField val repaymentAdapter: RepaymentAdapter = RepaymentAdapter()
    var isLoading: Boolean = false

    /**
     * Assigned in createViewBinding; initData and the click handlers use it directly.
     */
    lateinit var binding: ActivityFsRepaymentInstallmentBinding

    /**
     * The boolean parameter is ignored; the layout is always inflated without attaching it to
     * viewGroup.
     */
    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        b: Boolean
    ): ViewBinding? {
        binding = ActivityFsRepaymentInstallmentBinding.inflate(layoutInflater, viewGroup, false)
        return binding
    }

    /**
     * Every reload goes through here, including onRetry and the refreshRepayment observer, so each
     * reload runs the pre-trial again with the current view model values.
     */
    override fun initView() {
        showLoadingView()
        FinancialStageFacade
            .repayPreTrial(viewModel.year, viewModel.month, ApplicationIdHelper.getApplicationId(
                FinancialStageKit.application),
                viewModel.fundChannelCode,
                preTrialFlag,
                null,
                null,
                PreTrialResultCallback(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        toolbar?.setNavigationOnClickListener {
            this.finish()
        }
        // The view model keeps these values, so later facade calls read them from viewModel
        // instead of from the routed fields.
        viewModel.year = year ?: 0
        viewModel.month = month ?: 0
        viewModel.fundChannelCode = fundChannelCode
        viewModel.isOnlyInstallment = isOnlyInstallment
        if (viewModel.isOnlyInstallment) {
            title = ResourceStrings.getString(R.string.fs_installment_repayment)
        } else {
            title = ResourceStrings.getString(2131757284)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Turning statistics on and attaching an exposure helper lets the adapter report row
        // exposures for this activity.
        binding.recyclerView.adapter = repaymentAdapter.apply {
            statisticsEnabled = true
            setExposureHelper(DuExposureHelper(this@RepaymentActivity), null)
        }

        binding.tvConfirmToRepay.setOnClickListener(object : View.OnClickListener {
            // Each listener instance keeps its own timestamp, so the debounce applies to this
            // button only.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                // 500ms 内的重复点击不处理
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // The consent check only applies while the agreement row is visible.
                if (binding.llAgreement.visibility == View.VISIBLE && !binding.check.isChecked) {
                    ToastUtils.showToast(ResourceStrings.getString(R.string.fs_read_certification_and_authorization))
                    return
                }
                if (viewModel.isSelectedRepay) {
                    // Cashier repayment skips card selection entirely and goes to pre-confirm.
                    if (viewModel.isUseCashierRepay) {
                        FinancialStageFacade.repayPreConfirm(viewModel.year,
                            viewModel.month, viewModel.fundChannelCode, false, null, null, null, null,
                            RepaymentPreConfirmLoadCallback(this@RepaymentActivity))
                    } else if (repaymentItems.isEmpty()) {
                        // With no card on file, the user is sent to bind one. The 1003 result
                        // reloads the cards at index 0, and the return skips the tracking calls
                        // below.
                        val origin = BindCardOrigin.ORIGIN_REPAY.origin
                        val channelCode = viewModel.fundChannelCode
                        val intent = Intent(this@RepaymentActivity, BindBankCardBridgeActivity::class.java)
                        intent.putExtra("source", origin)
                        intent.putExtra("fundChannelCode", channelCode)
                        intent.putExtra("is_change", false)
                        startActivityForResult(intent, 1003)
                        return
                    } else {
                        // mSelectedPos must be a valid index into repaymentItems here, because the
                        // list is known to be non-empty.
                        val selectedItem = repaymentItems[viewModel.mSelectedPos]
                        selectedBankCard = selectedItem
                        // When needTrial is true, the earlier trial still stands and only the SMS
                        // code is sent again. Choosing a different card resets the flag.
                        if (needTrial) {
                            sendRepaySms()
                        } else {
                            FinancialStageFacade.repayTrial(
                                selectedItem.cardId.orEmpty(),
                                viewModel.year,
                                viewModel.month,
                                ApplicationIdHelper.getApplicationId(FinancialStageKit.application),
                                null,
                                viewModel.fundChannelCode,
                                RepayApplyCallback2(this@RepaymentActivity)
                            )
                        }
                    }
                    FinanceSensorPointMethod.trackRepayButtonClick(binding.tvConfirmToRepay.text?.toString() ?: "")
                    // The second tracking event is sent only when the pre-trial offered
                    // installment plans.
                    if (!viewModel.preTrialResult?.calList.isNullOrEmpty()) {
                        FinanceSensorPointMethod.trackRepaymentTypeButtonClick(binding.tvConfirmToRepay.text?.toString() ?: "",
                            "2", "", "", "", "", "")
                    }
                } else {
                    // Not cancelable, so the user must act on one of the dialog's own buttons.
                    val dialog = RepaymentConfirmInstallmentDialog()
                    dialog.setCancelable(false)
                    val bundle = Bundle()
                    bundle.putString("marketingInfo", marketingInfo)
                    dialog.arguments = bundle
                    dialog.show(supportFragmentManager, null)
                    FinanceSensorPointMethod.trackRepaymentTypeButtonClick(binding.tvConfirmToRepay.text?.toString() ?: "",
                        if (viewModel.isOnlyInstallment) "1" else "2", "", "", "", "", "")
                }
            }

        })
        // Marks either the repay row or the installment row as selected and then rebuilds the plan
        // rows that belong to the installment row.
        viewModel.currentSelectedRepaymentType.observe(this,
            Observer<SelectedRepaymentType?> { type ->
                if (type == null) return@Observer
                if (isDataReady) {
                    var repaymentInfo: RepaymentInstallmentModel? = null
                    itemList.forEach {
                        if (type == SelectedRepaymentType.REPAY) {
                            if (it.viewType == RepaymentViewType.REPAY_INFO.viewType) {
                                it.repayInfo?.isSelected = true
                            }
                            if (it.viewType == RepaymentViewType.INSTALLMENT_INFO.viewType) {
                                it.installmentInfo?.isSelected = false
                            }
                        } else {
                            if (it.viewType == RepaymentViewType.REPAY_INFO.viewType) {
                                it.repayInfo?.isSelected = false
                            }
                            if (it.viewType == RepaymentViewType.INSTALLMENT_INFO.viewType) {
                                it.installmentInfo?.isSelected = true
                            }
                        }
                        // Captures the installment row's model so that the plan for the current
                        // term can be looked up after the loop.
                        if (it.viewType == RepaymentViewType.INSTALLMENT_INFO.viewType) {
                            repaymentInfo = it.installmentInfo
                        }
                    }
                    if (viewModel.isSelectedInstallment && viewModel.showInstallmentPlanView.value == true) {
                        // The plan is looked up by matching terms against currentSelectedTerm; if
                        // nothing matches, or the list is null, addInstallmentPlanItems adds
                        // nothing.
                        val planList = repaymentInfo?.calList?.find {
                            it.terms == viewModel.currentSelectedTerm.value
                        }?.termDetails
                        addInstallmentPlanItems(planList)
                    } else {
                        itemList.removeIf { it.viewType == RepaymentViewType.INSTALLMENT_PLAN_INFO.viewType }
                    }
                    repaymentAdapter.setItems(itemList)
                    // The button text depends on the selected type, so it is refreshed after each
                    // type change.
                    updateRepayButtonText()
                }
            })

        // Records the chosen term on the installment row and swaps the plan rows for that term's
        // details.
        viewModel.currentSelectedTerm.observe(this, Observer<Int?> { periods ->
            if (periods == null) return@Observer
            if (isDataReady) {
                var repaymentInfo: RepaymentInstallmentModel? = null
                itemList.forEach {
                    if (it.viewType == RepaymentViewType.INSTALLMENT_INFO.viewType) {
                        it.installmentInfo?.currentSelectedPeriods = periods
                        repaymentInfo = it.installmentInfo
                    }
                }
                if (viewModel.isSelectedInstallment && viewModel.showInstallmentPlanView.value == true) {
                    // Old plan rows are removed first; otherwise switching from a 3-term plan to a
                    // 6-term plan would leave 9 plan rows.
                    itemList.removeIf { it.viewType == RepaymentViewType.INSTALLMENT_PLAN_INFO.viewType }
                    val planList = repaymentInfo?.calList?.find {
                        it.terms == periods
                    }?.termDetails

                    addInstallmentPlanItems(planList)
                }
                repaymentAdapter.setItems(itemList)
            }
        })

        // Only a true value triggers a reload; false and null are ignored.
        viewModel.refreshRepayment.observe(this, Observer<Boolean?> { refresh ->
            if (refresh != null && refresh) {
                initView()
            }
        })
        // Unlike the two observers above, this one runs even before isDataReady. It removes plan
        // rows first, so repeated true values never duplicate them.
        viewModel.showInstallmentPlanView.observe(this,
            Observer<Boolean?> { showInstallmentPlan ->
                if (showInstallmentPlan != null) {
                    itemList.removeIf { it.viewType == RepaymentViewType.INSTALLMENT_PLAN_INFO.viewType }
                    if (showInstallmentPlan) {
                        val planList =
                            itemList.find { it.viewType == RepaymentViewType.INSTALLMENT_INFO.viewType }?.installmentInfo?.calList?.find {
                                it.terms == viewModel.currentSelectedTerm.value
                            }?.termDetails

                        addInstallmentPlanItems(planList)
                    }
                    repaymentAdapter.setItems(itemList)
                }
            })
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CertifyResultListener(this))
    }

    /**
     * Makes the base class register this activity with EventBus, which is needed for onEvent to
     * receive events.
     */
    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Does nothing until isDataReady is true, so the first exposure is sent only after data
        // has loaded.
        trackPageView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // After binding a card, the cards are fetched again with the first card selected.
                1003 -> queryBankCard(0)
                1004 -> {
                    // Set before sending so that later confirm clicks keep resending the SMS
                    // instead of running the trial again.
                    needTrial = true
                    sendRepaySms()
                }
                // Replays the confirm click, so the debounce, the agreement check and the flow
                // selection all run again.
                1006 -> binding.tvConfirmToRepay.performClick()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: FsSCEvent) {
        when (msg) {
            is SelectBankCardEvent -> {
                // Choosing the same card keeps needTrial, so the earlier trial can still be
                // reused.
                if (viewModel.mSelectedPos != msg.selectedPost) {
                    //当新选择的银行卡索引与原银行卡索引不一致时重置 needTrial
                    needTrial = false
                }
                viewModel.mSelectedPos = msg.selectedPost
                // Passing null keeps the row's existing bankCardModel and refreshes only the
                // displayed card name.
                updateBankCardInfo(null)
                repaymentAdapter.notifyDataSetChanged()
            }
            is UpdateBankMobile -> {
                // Fetches the cards again and keeps the current selection.
                queryBankCard(viewModel.mSelectedPos)
            }

            is FinishRepayActivityEvent -> {
                this.finish()
            }
        }
    }


    /**
     * 更新还款按钮的文本
     */
    fun updateRepayButtonText() {
        binding.tvConfirmToRepay.text = when {
            viewModel.preTrialResult?.calList == null -> ResourceStrings.getString(2131757130)
            viewModel.isSelectedInstallment -> ResourceStrings.getString(R.string.fs_confirm_installment_repayment)
            viewModel.isUseCashierRepay -> ResourceStrings.getString(2131757130)
            repaymentItems.isEmpty() -> ResourceStrings.getString(R.string.fs_add_bank_card)
            else -> ResourceStrings.getString(R.string.fs_confirm_to_repay)
        }
    }

    /**
     * Opens the repayment agreement dialog for the current fund channel.
     */
    class InitAgreementClick(private val activity: RepaymentActivity) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            FenQiAgreementsDialog.Factory.newInstance(
                AgreementType.TYPE_REPAYMENT.type, null,
                null, null,
                null, null, activity.viewModel.fundChannelCode)
                .show(activity.supportFragmentManager, null)
        }
    }

    override fun onRetry() {
        initView()
    }

    /**
     * Needs selectedBankCard to have been set by the confirm click; if it is null, an empty cardId
     * is sent.
     */
    fun sendRepaySms() {
        val selectedItem = selectedBankCard
        FinancialStageFacade.repaySms(selectedItem?.cardId.orEmpty(),
            viewModel.year,
            viewModel.month, ApplicationIdHelper.getApplicationId(
                FinancialStageKit.application),
            viewModel.fundChannelCode,
            object : DialogLoadingCallback<RepayApplyResult>(this, false) {
                override fun onSuccess(result: RepayApplyResult?) {
                    super.onSuccess(result)
                    result?.let {
                        val applyNo = result.repayApplyNo
                        // A result without an apply number shows no dialog and leaves repayApplyNo
                        // unchanged.
                        if (applyNo != null) {
                            repayApplyNo = applyNo
                            val dialog = FinanceBottomVerCodeDialog.Factory.newInstance(
                                supportFragmentManager,
                                60)
                                .apply {
                                    // The phone number falls back from the result's mobileNo to
                                    // the card's mobile, and finally to an empty string.
                                    phoneNumber = result.mobileNo ?: (selectedBankCard?.mobile
                                            ?: "")
                                    tagIds = result.optionalVerifyMethod?.toMutableList()
                                    // The listener receives the whole repaySms result along with
                                    // this activity.
                                    this.listener = RepayVerCodeListener(this@RepaymentActivity, it)
                                }
                            verCodeDialog = dialog
                            dialog.showDialog()
                        }

                    }
                }

            })
    }

    /**
     * Requires repaymentItems to be non-empty and mSelectedPos to be within its range; otherwise
     * the index lookup throws. It only changes the single REPAY_INFO row.
     */
    fun updateBankCardInfo(bankCardListModel: BankCardListModel?) {
        itemList.find { it.viewType == RepaymentViewType.REPAY_INFO.viewType }?.let {
            it.repayInfo?.apply {
                bankCardName = String.format(
                    getString(R.string.fs_bank_card_no, repaymentItems[viewModel.mSelectedPos].bankName,
                        repaymentItems[viewModel.mSelectedPos].bankCardTailNum))
                bankCardModel = bankCardListModel ?: bankCardModel
            }
        }
    }

    /**
     * A callback that reports a click on the right-hand button of the deduction dialog, together
     * with the popup's financeEntrance and its serialized spm object.
     */
    class ProcessDialogSensorClick(
        val currentAdvertisement: FinancePopWindowModel,
        val currentAlipayDeductDialogModel: AlipayDeductDialogModel
    ) :
        () -> Unit {
        override fun invoke() {
            FinanceSensorPointMethod.trackAppClick_3485(currentAlipayDeductDialogModel.rightBtnTitle.orEmpty(),
                currentAdvertisement.operationInfo?.operationSpmObject?.get("financeEntrance") as? String
                    ?: "",
                GsonHelper.toJson(currentAdvertisement.operationInfo?.operationSpmObject),
                FinanceCommonDialogPageSource.FQ_REPAYMENT_PAGE.pageSource)
        }
    }

    /**
     * A callback that reports the popup's exposure on the repayment page.
     */
    class ProcessDialogSensorExposure(
        val currentAdvertisement: FinancePopWindowModel,
    ) :
        () -> Unit {
        override fun invoke() {
            FinanceSensorPointMethod.trackAppPageview_3485(FinanceCommonDialogPageSource.FQ_REPAYMENT_PAGE.pageSource,
                currentAdvertisement.operationInfo?.operationSpmObject?.get("financeEntrance") as? String
                    ?: "",
                GsonHelper.toJson(currentAdvertisement.operationInfo?.operationSpmObject))
        }
    }

    fun showPopWindow(result: PreTrialResult) {
        result.let {
            // A missing counting scene code is reported as an empty string.
            PopWindowExposureReporter.reportPopExposure(this,
                it.popWindow,
                it.popWindow?.operationInfo?.operationInfo?.countingSceneCode ?: "")
        }

    }

    /**
     * index tells BankCardListCallback2 which card should be selected once the list arrives.
     */
    fun queryBankCard(
        index: Int,
    ) {
        FinancialStageFacade
            .getBankCard(viewModel.fundChannelCode, "JRZDHK",
                BankCardListCallback2(this, index))
    }

    fun trackPageView() {
        if (!isDataReady) return
        // Pages without installment plans report a repay-page exposure; otherwise an
        // installment-page exposure is sent.
        if (viewModel.preTrialResult?.calList.isNullOrEmpty()) {
            FinanceSensorPointMethod.trackRepayPageExposure(binding.tvConfirmToRepay.text?.toString() ?: "")
            FinancialStageKit.config.sdkTask?.trackDefault(null, "finance_app_pageview", "1095")
        } else {
            FinanceSensorPointMethod.trackInstallmentPageExposure(
                if (viewModel.isOnlyInstallment) "1" else "2",
                "", "", "", "")
        }
    }

    /**
     * A debounced share button; each instance drops clicks less than 500 ms after its previous
     * accepted click.
     */
    class ShareCardClick(
        private val activity: RepaymentActivity,
        private val shareCard: FsRepayShareCard
    ) :
        View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            // 500ms 内的重复点击不处理
            if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()
            WeChatShareHelper.shareCardToWeChat(activity, shareCard)
        }

    }

    /**
     * Opens the reserved-phone update screen with re-signing allowed. Its 1006 result replays the
     * confirm click.
     */
    class ReContractDialogAction(private val activity: RepaymentActivity) :
        (DialogHost, View) -> Unit {
        override fun invoke(dialog: DialogHost, view: View) {
            // Only cardId is filled in; if no card is selected, it is an empty string.
            val bankCardInfo = BankCardInfo(
                cardId = activity.selectedBankCard?.cardId ?: ""
            )
            val channelCode = activity.viewModel.fundChannelCode
            val intent = Intent(activity, UpdateReservePhoneNumberActivity::class.java)
            intent.putExtra("bankCardInfo", bankCardInfo)
            intent.putExtra("allowedReSign", true)
            intent.putExtra("fundChannelCode", channelCode)
            activity.startActivityForResult(intent, 1006)
        }
    }

    /**
     * Appends one plan row per item and stamps every item with the list size. For example, a
     * 3-item list gives each item a totalTerm of 3. A null list adds nothing.
     */
    fun addInstallmentPlanItems(planList: List<RepaymentInstallmentPlanItemModel>?) {
        planList?.let {
            it.forEach { planItem ->
                planItem.totalTerm = it.size
                itemList.add(
                    RepaymentItemModel(
                        RepaymentViewType.INSTALLMENT_PLAN_INFO.viewType, viewModel.isOnlyInstallment, installmentPlanInfo = planItem)
                )
            }
        }

    }

    /**
     * The type values are 0 for a full repayment and 1 for installment repayment.
     */
    enum class SelectedRepaymentType(val type: Int, desc: String) {
        REPAY(0, "全额还款"),
        INSTALLMENT(1, "分期还款")
    }

    companion object {
        const val DEFAULT_POSITION = 0
        /**
         * Sends the verification code for the apply number stored by sendRepaySms. operationSeq
         * defaults to DEFAULT_POSITION, which is 0.
         */
        fun confirmRepay(
            activity: RepaymentActivity,
            verCode: String? = null,
            operationSeq: Int = RepaymentActivity.DEFAULT_POSITION,
            operation: String? = null,
        ) {
            // withoutToast keeps the callback from showing its own error toast.
            FinancialStageFacade
                .repayConfirm(activity.repayApplyNo ?: "", verCode, ApplicationIdHelper.getApplicationId(
                    FinancialStageKit.application),
                    operationSeq,
                    operation,
                    RepayConfirmCallback(activity).withoutToast()
                )
        }
    }

}
