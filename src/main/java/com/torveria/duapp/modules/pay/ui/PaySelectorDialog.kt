package com.torveria.duapp.modules.pay.ui

import com.torveria.duapp.modules.du_mall_common.utils.exposure.BaseExposureHelper
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.router.RouterHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.model.pay.BindBankCardResult
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.pay.model.AccountDetailModel
import com.torveria.duapp.modules.financialstagesdk.ui.activity.UpdateReservePhoneNumberActivity
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.PayApiRequests
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.databinding.DialogPaySelectorBinding
import com.torveria.duapp.modules.pay.databinding.LayoutBankCardNewStyleNormalBinding
import com.torveria.duapp.modules.pay.model.CashierPayMethodTrackModel
import com.torveria.duapp.modules.router.model.PaySelectorDialogFinanceSourceModel
import com.torveria.duapp.modules.router.service.IPayService

/**
 * The pay selector sheet of the simple pays (repayment, deposit, recharge): it loads the cashier of
 * the order, lists its pay methods (folded ones behind "more"), sends the pay of the chosen one
 * (PaySendCallback takes the answer to the SDK, the bank-card confirm or the SMS check), polls the
 * result (PayPollTimer / PayStatusPollCallback) and reports it to [payCallback].
 */
class PaySelectorDialog : DialogFragment(), IPayService.EmptyCallback {

    @JvmField var typeId: Int = 0
    @JvmField var amount: Long = 0L
    @JvmField var goodsId: Int = 0
    @JvmField var showAgreement: Boolean = true
    @JvmField var orderNum: String = ""
    @JvmField var priorPageUrl: String? = null
    @JvmField var priorPageSourceTitle: String? = null
    @JvmField var sceneTag: String? = null
    @JvmField var enterType: String? = null
    @JvmField var sourceType: Int = 0
    @JvmField var virtualOrderNum: String? = null
    @JvmField var financeSourceModel: PaySelectorDialogFinanceSourceModel? = null

    @JvmField var payCallback: IPayService.ResultCallback? = null
    @JvmField var cashierCallback: IPayService.CancelListener? = null
    @JvmField var signCallback: IPayService.ActionListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    @JvmField var _cashierModel: CashierModel? = null
    val cashierModel: CashierModel? get() = _cashierModel

    lateinit var binding: DialogPaySelectorBinding
    val viewBinding: DialogPaySelectorBinding get() = binding
    @JvmField var payMethodItemBankCardBinding: LayoutBankCardNewStyleNormalBinding? = null

    /** The methods shown in the list, in their order; folded ones join when "more" is tapped. */
    @JvmField val selectedMethods: MutableList<PayMethod> = ArrayList()
    @JvmField val foldedMethods: MutableList<PayMethod> = ArrayList()
    @JvmField val foldedItemViews: MutableList<View> = ArrayList()
    @JvmField val payMethodTrackModels: MutableList<CashierPayMethodTrackModel> = ArrayList()
    @JvmField var foldExpanded: Boolean = false
    @JvmField var exposureHelper: BaseExposureHelper<*>? = null

    /** The pay tool of the chosen method (PayMethodEnum.payTool; 6 is the bank card row). */
    @JvmField var selectedPayTool: Int = -1
    @JvmField var selectedPayMethod: PayMethod? = null
    @JvmField var selectedBankCard: BankCardInfo? = null
    @JvmField var payType: Int = 0
    @JvmField var payViaSdk: Boolean = true
    @JvmField var useSchemePay: Boolean = false
    @JvmField var needSign: Boolean = false
    @JvmField var bindBankCardResult: BindBankCardResult? = null
    @JvmField var bindCardResult: BindBankCardResult? = null

    @JvmField var payLogNum: String? = null
    val payLogNumber: String? get() = payLogNum
    @JvmField var isPaying: Boolean = false
    @JvmField var hasLaunchedPay: Boolean = false
    @JvmField var paySucceeded: Boolean = false
    @JvmField var isPolling: Boolean = false
    @JvmField var pollFinished: Boolean = false
    @JvmField var timerReady: Boolean = false
    @JvmField var countDownStarted: Boolean = false
    private var payInfoLoaded = false
    private var agreementChecked = false
    private var pendingCardId: Long? = null

    /** Counts the polling window down on the polling layer (PayPollTimer polls on each tick). */
    @JvmField val countDownTimer: Lazy<CountDownTimer> = lazy { PayPollTimer(this) }
    @JvmField val pollTimer: Lazy<CountDownTimer> = countDownTimer

    /** Set-password, photo, real-name and card re-sign pages: the pay info reloads after each. */
    @JvmField val albumLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loadPayInfo(true) }
    @JvmField val photoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loadPayInfo(true) }
    @JvmField val realNameLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loadPayInfo(true) }
    @JvmField val cardSignResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { refreshBankCard(selectedBankCard?.cardId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        arguments?.let { args ->
            typeId = args.getInt(KEY_TYPE_ID)
            amount = args.getLong(KEY_AMOUNT)
            goodsId = args.getInt(KEY_GOODS_ID)
            showAgreement = args.getBoolean(KEY_SHOW_AGREEMENT, true)
            orderNum = args.getString(KEY_ORDER_NUM) ?: ""
            priorPageUrl = args.getString(KEY_APP_TYPE)
            sceneTag = args.getString(KEY_SCENE_TAG)
            enterType = args.getString(KEY_ENTER_TYPE)
            financeSourceModel = args.getParcelable(KEY_SOURCE_MODEL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPaySelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBinding.root.setOnClickListener { CloseCashierAction(this).invoke() }
        binding.confirmText.setOnClickListener { PaySelectorDialogSetViewOnClickListener2(this).invoke() }
        binding.checkBox.setOnClickListener { toggleAgreement(this) }
        binding.expandLayout.setOnClickListener { PaySelectorDialogSetViewOnClickListener3(this).invoke() }
        loadPayInfo(true)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (countDownTimer.isInitialized()) countDownTimer.value.cancel()
        dismissListener?.onDismiss(dialog)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    fun showIn(activity: FragmentActivity) {
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        show(activity.supportFragmentManager, TAG)
    }

    // ---------------------------------------------------------------- cashier data and list

    fun isPayInfoLoaded(): Boolean = payInfoLoaded

    /** Loads the cashier of the order; [showLoading] shows the loading while it runs. */
    fun loadPayInfo(showLoading: Boolean) {
        val activity = activity ?: return
        PayApiRequests.getCashierBack(orderNum, object : ToastErrorCallback<CashierModel>(activity) {
            override fun onStart() {
                super.onStart()
                if (showLoading) showLoading(this@PaySelectorDialog)
            }

            override fun onSuccess(data: CashierModel?) {
                super.onSuccess(data)
                payInfoLoaded = true
                _cashierModel = data
                if (!isAdded) return
                renderMethods(data)
            }

            override fun onFinish() {
                super.onFinish()
                hideLoading()
            }
        })
    }

    fun requestCashier(showLoading: Boolean) = loadPayInfo(showLoading)

    private fun renderMethods(model: CashierModel?) {
        if (!this::binding.isInitialized) return
        binding.cashAmountBinding.root.visibility = View.VISIBLE
        binding.methodListLayout.removeAllViews()
        selectedMethods.clear(); foldedMethods.clear(); foldedItemViews.clear(); payMethodTrackModels.clear()
        for (method in model?.supportPayMethods.orEmpty()) {
            val row = TextView(requireContext()).apply {
                text = method.methodName ?: method.methodCode
                setPadding(48, 36, 48, 36)
                isEnabled = method.status != 0
            }
            val tool = enumOf(method.methodCode)?.payTool ?: -1
            row.setOnClickListener { selectPayItem(tool, true) }
            binding.methodListLayout.addView(row)
            payMethodTrackModels.add(CashierPayMethodTrackModel(method.methodCode, method.methodName, null, tool))
            if (method.foldFlag == 1 && !foldExpanded) {
                row.visibility = View.GONE
                foldedMethods.add(method); foldedItemViews.add(row)
            } else {
                selectedMethods.add(method)
            }
        }
        binding.expandLayout.visibility = if (foldedMethods.isEmpty()) View.GONE else View.VISIBLE
        val keptCardId = pendingCardId
        pendingCardId = null
        val cards = model?.bankCard?.cards
        selectedBankCard = cards?.firstOrNull { keptCardId != null && it.cardId == keptCardId } ?: cards?.firstOrNull()
        val default = enumOf(model?.defaultPayMethod)?.payTool ?: selectedMethods.firstOrNull()?.let { enumOf(it.methodCode)?.payTool }
        if (default != null) selectPayItem(default, false)
    }

    private fun enumOf(code: String?): PayMethodEnum? = PayMethodEnum.values().firstOrNull { it.methodCode == code }

    fun adjustWindowSize() {
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /** Chooses the method of [payTool]; [byUser] tells a tap from the default selection. */
    fun selectPayItem(payTool: Int, byUser: Boolean) {
        selectedPayTool = payTool
        selectedPayMethod = findPayMethod(payTool)
        payType = selectedPayMethod?.let { enumOf(it.methodCode)?.staticsPayType } ?: 0
        if (!this::binding.isInitialized) return
        for (i in 0 until binding.methodListLayout.childCount) {
            val row = binding.methodListLayout.getChildAt(i)
            row.isSelected = payMethodTrackModels.getOrNull(i)?.payTool == payTool
        }
        updateConfirmText(payTool)
    }

    fun findPayMethod(payTool: Int): PayMethod? =
        (selectedMethods + foldedMethods).firstOrNull { enumOf(it.methodCode)?.payTool == payTool }

    fun updateConfirmText(payTool: Int) {
        if (!this::binding.isInitialized) return
        binding.confirmText.text = findPayMethod(payTool)?.buttonContent ?: getString(R.string.du_pay_selector_confirm)
    }

    fun getSelectedMethodName(): String = selectedPayMethod?.methodName ?: ""
    fun getStaticsPayType2(): String = selectedPayMethod?.let { enumOf(it.methodCode)?.staticsPayType?.toString() } ?: ""
    fun getOrderIdForTrack(): String = orderNum.ifEmpty { virtualOrderNum ?: "" }
    fun getIsCrossText(): String = if ((_cashierModel?.isCross ?: 0) == 1) "1" else "0"

    fun isBankCardPay(): Boolean = selectedPayMethod?.methodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode
    fun isBankCardSelected(): Boolean = isBankCardPay() && selectedBankCard != null
    fun isAliPaySign(): Boolean = selectedPayMethod?.methodCode == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_SIGNPAY.methodCode
    fun isFinanceSource(): Boolean = !financeSourceModel?.source.isNullOrEmpty()
    fun isQuickBindCardAvailable(): Boolean = !financeSourceModel?.loanBindCardUrl.isNullOrEmpty()

    // ---------------------------------------------------------------- pay

    /** The confirm button: sends the pay of the chosen method. */
    fun commitPay() {
        val method = selectedPayMethod
        if (method == null) {
            ToastUtils.showToast(getString(R.string.du_pay_selector_choose_method))
            return
        }
        startPay(this)
    }

    /** appSend of the chosen method; PaySendCallback goes on from its answer. */
    fun sendPay(fromBindCard: Boolean) {
        val activity = activity ?: return
        val enum = enumOf(selectedPayMethod?.methodCode) ?: return
        isPaying = true
        PayApiRequests.paySend(
            0, typeId, 0L, orderNum, typeId, enum.payTool,
            selectedBankCard?.bankCode ?: "", -1L, "",
            @Suppress("UNCHECKED_CAST")
            (PaySendCallback(activity, this, sceneTag, fromBindCard, bindBankCardResult) as ToastErrorCallback<PaySendModel>)
        )
    }

    /** Confirms a bank-card pay; PayConfirmCallback asks for the SMS code or starts polling. */
    fun confirmBankCardPay(payLogNum: String, cardId: String, bankCardToken: String, sign: String) {
        val activity = activity ?: return
        this.payLogNum = payLogNum
        CashierPayFacade.confirmPay(
            payLogNum = payLogNum,
            payMethodCode = PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode,
            bizNo = orderNum,
            cardNo = cardId,
            orderNo = orderNum,
            extraInfo = GsonHelper.toJson(mapOf("bankCardToken" to bankCardToken, "sign" to sign)),
            callback = PayConfirmCallback(activity, this, payLogNum)
        )
    }

    fun confirmPay(payType: Int, cardId: String, bankCardToken: String, sign: String) {
        this.payType = payType
        confirmBankCardPay(payLogNum ?: "", cardId, bankCardToken, sign)
    }

    /** The pay needs the trade password: the password layer opens (set-password page if none). */
    fun verifyPay(payLogNum: String?) {
        this.payLogNum = payLogNum
        showTradePwdDialog(payType)
    }

    fun showTradePwdDialog(payType: Int) {
        val activity = activity ?: return
        if (_cashierModel?.hasTradePassword() == false) {
            setTradePassword()
        } else {
            confirmPay(payType, selectedBankCard?.cardId?.toString() ?: "", "", "")
        }
    }

    fun setTradePassword() {
        val activity = activity ?: return
        albumLauncher.launch(RouterHelper.createSetTransPwdIntent(activity))
    }

    /** Pays with the card the user bound on the bind page. */
    fun openBindBankCard() {
        val activity = activity ?: return
        val url = financeSourceModel?.loanBindCardUrl
        if (!url.isNullOrEmpty()) RouterHelper.navigate(activity, url) else startQuickBindCard()
    }

    fun startQuickBindCard() {
        val activity = activity ?: return
        @Suppress("UNCHECKED_CAST")
        CashierPayFacade.queryAccountDetail(AccountDetailQueryCallback(activity, this) as ToastErrorCallback<AccountDetailModel?>)
    }

    /** The pre-consult's answer picks the next step (CashierActionCallback). */
    fun preConsultBankCard(cardId: Long?, consultScene: String) {
        if (activity == null) return
        CashierPayFacade.bcPreConsult(
            consultScene, PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode, orderNum,
            typeId = typeId, cardId = cardId,
            callback = CashierActionCallback(this)
        )
    }

    /** Reloads the bank cards and keeps [cardId] chosen when it is still there. */
    fun refreshBankCard(cardId: Long?) {
        pendingCardId = cardId
        loadPayInfo(false)
    }

    /** The bound card must be signed again: the re-sign page of the selected card opens. */
    fun handleResign() {
        val activity = activity ?: return
        val intent = Intent(activity, UpdateReservePhoneNumberActivity::class.java)
            .putExtra("bankCardInfo", com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo(cardId = selectedBankCard?.cardId?.toString()))
            .putExtra("allowedReSign", true)
        cardSignResultLauncher.launch(intent)
    }

    fun setBankCardAgreement(desc: String?, agreements: List<*>?) {
        if (!this::binding.isInitialized) return
        binding.checkBox.visibility = if (agreements.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // ---------------------------------------------------------------- result

    /** The pay went through the third party: polls the pay log's result. */
    fun startCountDown() = startCountDown(this)

    fun onPayFinished(success: Boolean) = handlePayResult(success)

    /** Ends the pay: reports [success] to the caller and closes the sheet on success. */
    fun handlePayResult(success: Boolean) {
        isPaying = false
        isPolling = false
        if (countDownTimer.isInitialized()) countDownTimer.value.cancel()
        paySucceeded = success
        payCallback?.onResult(success)
        if (success) dismissAllowingStateLoss() else hideLoading()
    }

    fun showLoading2() = hideLoading()

    fun hideLoading() {
        if (this::binding.isInitialized) binding.pollingBinding.root.visibility = View.GONE
    }

    fun dismissLoading() = hideLoading()

    companion object Factory {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_INDEX = 0
        /** The result code of a pay result that carries a message of the pay channel. */
        const val placeholderCode = 2
        private const val TAG = "PaySelectorDialog"
        private const val KEY_TYPE_ID = "typeId"
        private const val KEY_AMOUNT = "amount"
        private const val KEY_GOODS_ID = "goodsId"
        private const val KEY_SHOW_AGREEMENT = "showAgreement"
        private const val KEY_ORDER_NUM = "orderNum"
        private const val KEY_APP_TYPE = "appType"
        private const val KEY_SCENE_TAG = "sceneTag"
        private const val KEY_ENTER_TYPE = "enterType"
        private const val KEY_SOURCE_MODEL = "sourceModel"

        @JvmStatic
        fun create(
            typeId: Int, amount: Long, goodsId: Int, showAgreement: Boolean, orderNum: String?,
            appType: String?, sceneTag: String?, sourceModel: PaySelectorDialogFinanceSourceModel?, enterType: String?,
        ): PaySelectorDialog = PaySelectorDialog().apply {
            arguments = Bundle().apply {
                putInt(KEY_TYPE_ID, typeId)
                putLong(KEY_AMOUNT, amount)
                putInt(KEY_GOODS_ID, goodsId)
                putBoolean(KEY_SHOW_AGREEMENT, showAgreement)
                putString(KEY_ORDER_NUM, orderNum)
                putString(KEY_APP_TYPE, appType)
                putString(KEY_SCENE_TAG, sceneTag)
                putString(KEY_ENTER_TYPE, enterType)
                putParcelable(KEY_SOURCE_MODEL, sourceModel)
            }
        }

        @JvmStatic
        fun createDefault(
            typeId: Int, amount: Long, goodsId: Int, orderNum: String?, appType: String?,
            sceneTag: String?, sourceModel: PaySelectorDialogFinanceSourceModel?,
        ): PaySelectorDialog = create(typeId, amount, goodsId, true, orderNum, appType, sceneTag, sourceModel, null)

        @JvmStatic
        fun showLoading(dialog: PaySelectorDialog) {
            if (dialog::binding.isInitialized) dialog.binding.pollingBinding.root.visibility = View.VISIBLE
        }

        @JvmStatic
        fun dismissLoading(dialog: PaySelectorDialog) = dialog.hideLoading()

        @JvmStatic
        fun startPay(dialog: PaySelectorDialog) = dialog.sendPay(false)

        /** Starts the result polling window (PayPollTimer polls on each tick once ready). */
        @JvmStatic
        fun startCountDown(dialog: PaySelectorDialog) {
            if (dialog.countDownStarted) return
            dialog.countDownStarted = true
            dialog.isPolling = true
            dialog.pollFinished = false
            dialog.timerReady = true
            showLoading(dialog)
            dialog.countDownTimer.value.start()
        }

        @JvmStatic
        fun toggleAgreement(dialog: PaySelectorDialog) {
            dialog.agreementChecked = !dialog.agreementChecked
            if (dialog::binding.isInitialized) dialog.binding.checkBox.isSelected = dialog.agreementChecked
        }

        @JvmStatic
        fun openAgreementLink(dialog: PaySelectorDialog) {
            val activity = dialog.activity ?: return
            val url = dialog.financeSourceModel?.checkBindCardUrl
            if (!url.isNullOrEmpty()) RouterHelper.navigate(activity, url)
        }

        /** Asks the bank-card SMS code of the pay (FinanceBottomVerCodeDialog). */
        @JvmStatic
        fun showBankCardSmsVerify(
            dialog: PaySelectorDialog, requestId: String, cardId: String, sceneCode: String,
            riskVerifyPhone: String?, riskVerifyPhoneTips: String?,
        ) {
            val activity = dialog.activity ?: return
            val verCodeDialog = com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog.Factory
                .newInstance(activity.supportFragmentManager, 60)
            verCodeDialog.phoneNumber = riskVerifyPhone
            verCodeDialog.listener = BankCardSmsVerifyListener(dialog.orderNum, dialog.typeId.toString(), sceneCode, requestId, dialog)
            verCodeDialog.showDialog()
        }

        @JvmStatic
        fun hasChannelMessage(model: PayResultModel?): Boolean = !model?.channelResMsg.isNullOrEmpty()

        @JvmStatic
        fun showChannelMessage(model: PayResultModel?) = ToastUtils.showToast(model?.channelResMsg)

        @JvmStatic
        fun shouldShowPayFailTips(model: PayResultModel?): Boolean = !model?.payResultTip.isNullOrEmpty()

        @JvmStatic
        fun showPayFailTips(model: PayResultModel?) = ToastUtils.showToast(model?.payResultTip)

        // The un-woven lifecycle calls the boost weaver times.
        @JvmStatic
        fun originalOnCreate(dialog: PaySelectorDialog, bundle: Bundle?) = dialog.onCreate(bundle)

        @JvmStatic
        fun originalOnCreateView(dialog: PaySelectorDialog, inflater: LayoutInflater?, container: ViewGroup?, bundle: Bundle?): View? =
            inflater?.let { dialog.onCreateView(it, container, bundle) }

        @JvmStatic
        fun originalOnViewCreated(dialog: PaySelectorDialog, view: View?, bundle: Bundle?) {
            if (view != null) dialog.onViewCreated(view, bundle)
        }

        @JvmStatic
        fun originalOnStart(dialog: PaySelectorDialog) = dialog.onStart()

        @JvmStatic
        fun originalOnResume(dialog: PaySelectorDialog) = dialog.onResume()
    }
}
