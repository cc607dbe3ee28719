package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.applystatus.FinancialStageFacade
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceRiskFaceResultCallback
import com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBaseBottomDialog
import com.torveria.duapp.modules.financialstagesdk.AgreementType
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsForwardRepaymentBinding
import com.torveria.duapp.modules.financialstagesdk.eventbus.FsSCEvent
import com.torveria.duapp.modules.financialstagesdk.helper.WeChatShareHelper
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo
import com.torveria.duapp.modules.financialstagesdk.model.OperationInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.RepayApplyResult
import com.torveria.duapp.modules.financialstagesdk.model.RepayForwardCalculateInfo
import com.torveria.duapp.modules.financialstagesdk.model.ResourceInfo
import com.torveria.duapp.modules.financialstagesdk.model.SelectBankCardEvent
import com.torveria.duapp.modules.financialstagesdk.model.StagePrepaymentMain
import com.torveria.duapp.modules.financialstagesdk.model.repay.FsRepayShareCard
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FenQiAgreementsDialog
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.PrePaymentTipDialog
import com.torveria.duapp.modules.financialstagesdk.utils.ApplicationIdHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Early settlement of one loan (FinanceRouter.openForwardRepayment). The page asks the server for
 * the settlement amount (RepayForwardCalculateCallback draws it), lets the user pick a repayment
 * card (BankCardListCallback3), and on confirm starts the repayment (RepayApplyCallback): the card
 * may need a verification first, otherwise the SMS code sheet opens and the entered code confirms
 * the repayment (RepayConfirmCallback2), which opens the result page.
 */
class ForwardRepaymentActivity : BaseCoreActivity() {

    lateinit var binding: ActivityFsForwardRepaymentBinding

    @JvmField
    var fundChannelCode: String? = null

    @JvmField
    var loanApplyNo: String? = null

    @JvmField
    var fundLoanApplyNo: String? = null

    /** True to settle the whole loan; sent as repayAll. */
    @JvmField
    var repayAll: Boolean? = false

    /** The opener's source, handed to the pay selector. */
    @JvmField
    var sourceExtra: String? = null

    /** The last settlement calculation. */
    @JvmField
    var calculateInfo: RepayForwardCalculateInfo? = null

    @JvmField
    var includeCoupon: Boolean = false

    @JvmField
    var bankCardList: ArrayList<BankCardInfo> = ArrayList()

    @JvmField
    var selectedCardIndex: Int = DEFAULT_INT

    /** Whether the server lets the user change the repayment card. */
    @JvmField
    var pendingFlag: Boolean? = null

    /** The repayment that the SMS code confirms. */
    @JvmField
    var result: RepayApplyResult? = null

    @JvmField
    var verCodeDialog: FinanceBaseBottomDialog? = null

    /** The face check that the SMS sheet offers instead of the code; its certifyId confirms. */
    @JvmField
    var bindCardLauncher: ActivityResultLauncher<Intent>? = null

    val selectedBankCard: BankCardInfo?
        get() = bankCardList.getOrNull(selectedCardIndex)

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        binding = ActivityFsForwardRepaymentBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun shouldRegisterEventBus(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        fundChannelCode = intent.getStringExtra("fundChannelCode")
        loanApplyNo = intent.getStringExtra("loanApplyNo")
        fundLoanApplyNo = intent.getStringExtra("fundLoanApplyNo")
        repayAll = intent.getBooleanExtra("isRepayAll", false)
        sourceExtra = intent.getStringExtra("sourceExtra")
        bindCardLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), FinanceRiskFaceResultCallback(this, 1)
        )
        binding.bankCardLayout.setOnClickListener(
            com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceActionClickListener(this, 1)
        )
        binding.networkErrorBt.setOnClickListener { initView() }
        binding.tvConfirmRepay.setOnClickListener { confirmRepay() }
    }

    override fun initView() {
        binding.layoutNetworkError.visibility = View.GONE
        FinancialStageFacade.repayForwardCalculate(
            loanApplyNo, fundLoanApplyNo, fundChannelCode, repayAll, RepayForwardCalculateCallback(this)
        )
    }

    override fun showLoading() {
        binding.layoutNetworkError.visibility = View.VISIBLE
    }

    override fun onRetry() {
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // A card was bound: the cards are reloaded and the first is selected.
            1003 -> queryBankCard(0)
            // The card was verified: the repayment starts again.
            1004 -> requestRepayForward()
            // The reserved phone was updated: confirm again.
            1006 -> confirmRepay()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FsSCEvent) {
        if (event is SelectBankCardEvent) {
            selectedCardIndex = event.selectedPost
            showSelectedCardText()
        }
    }

    fun queryBankCard(index: Int) {
        FinancialStageFacade.getBankCard(fundChannelCode, "JRZDHK", BankCardListCallback3(this, index))
    }

    fun showSelectedCardText() {
        val card = selectedBankCard ?: return
        binding.cardInfoText.text = getString(R.string.fs_forward_repay_card, card.bankName.orEmpty(), card.bankCardTailNum.orEmpty())
    }

    fun openBindCard() {
        val intent = Intent(this, BindBankCardBridgeActivity::class.java)
        intent.putExtra("source", BindCardOrigin.ORIGIN_REPAY.origin)
        intent.putExtra("fundChannelCode", fundChannelCode)
        intent.putExtra("is_change", false)
        startActivityForResult(intent, 1003)
    }

    /** Starts the settlement with the selected card; without a card the user binds one first. */
    fun confirmRepay() {
        FinanceSensorPointMethod.trackAppClick_4003()
        if (calculateInfo?.useCashier != true && bankCardList.isEmpty()) {
            openBindCard()
            return
        }
        FinancialStageFacade.repayForward(
            selectedBankCard?.cardId.orEmpty(), loanApplyNo.orEmpty(), fundLoanApplyNo.orEmpty(),
            ApplicationIdHelper.getAppId(FinancialStageKit.application), fundChannelCode, repayAll,
            RepayApplyCallback(this)
        )
    }

    /** Opens the SMS code sheet of the started repayment; the entered code confirms it. */
    fun requestRepayForward() {
        val applyResult = result ?: return
        val dialog = FinanceBottomVerCodeDialog.Factory.newInstance(supportFragmentManager, 60).apply {
            phoneNumber = applyResult.mobileNo ?: selectedBankCard?.mobile.orEmpty()
            tagIds = applyResult.optionalVerifyMethod?.toMutableList()
            listener = ForwardRepaymentVerCodeListener(this@ForwardRepaymentActivity, applyResult)
        }
        verCodeDialog = dialog
        dialog.showDialog()
        dialog.startCountdown()
    }

    /** Confirms the started repayment with an SMS code, or (verifyType 4) with a face certifyId. */
    fun submitRepayConfirm(verifyCode: String? = null, verifyType: Int = DEFAULT_INT, certifyId: String? = null) {
        FinancialStageFacade.repayConfirm(
            result?.repayApplyNo.orEmpty(), verifyCode, ApplicationIdHelper.getAppId(FinancialStageKit.application),
            verifyType, certifyId, RepayConfirmCallback2(this)
        )
    }

    fun openResource(info: ResourceInfo?) {
        val url = info?.linkUrl
        if (!url.isNullOrEmpty()) {
            FinancialStageKit.config.preloadTask?.sendEvent(this, url, "")
        }
    }

    fun openAgreements() {
        FenQiAgreementsDialog.Factory.newInstance(AgreementType.TYPE_REPAYMENT.type, fundChannelCode = fundChannelCode)
            .show(supportFragmentManager, null)
    }

    fun shareRepayCard(card: FsRepayShareCard) {
        WeChatShareHelper.shareCardToWeChat(this, card)
    }

    /** The coupon banner's action: its page opens, and the next calculation includes the coupon. */
    fun openCoupon(operationInfo: OperationInfoModel?, info: RepayForwardCalculateInfo?) {
        trackCouponClick(true)
        val url = operationInfo?.pageUrl
        if (!url.isNullOrEmpty()) {
            FinancialStageKit.config.preloadTask?.sendEvent(this, url, "")
        }
        includeCoupon = info?.repayCouponTipDTO != null
    }

    /** The prepayment entry's tip: the bottom dialog that reads the model's texts under their own names. */
    fun openPrepayment(prepaymentMain: StagePrepaymentMain?) {
        PrePaymentTipDialog().apply {
            arguments = Bundle().apply {
                putString("prepaymentTitle", prepaymentMain?.prepaymentTitle)
                putString("prepaymentInstruction", prepaymentMain?.prepaymentInstruction)
                putString("prepaymentConfirmBtn", prepaymentMain?.prepaymentConfirmBtn)
            }
        }.show(supportFragmentManager, null)
    }

    /** The coupon and notice points: their tracking ids are not in the tree, so nothing is sent. */
    fun trackExposureCoupon() {}

    fun trackExposureNotice() {}

    fun trackCouponClick(clicked: Boolean) {}

    companion object {
        const val DEFAULT_INT = 0

        @JvmField
        var initMarker: Int = 0
    }
}
