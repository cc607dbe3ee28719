/*
 * Withdrawal screen for several account types: it loads the account's balance and payout account,
 * takes an amount typed by the user, and submits a risk-checked withdrawal that ends on the pay
 * result page. The router-injected accountType, or the accountTypeIndex override applied in
 * initData, picks the detail endpoint, the scene type, the payout-account branch and the result
 * floor page. Each successful load stores the response in allAccountDetail and then rebinds the
 * balance, the password dialog, the account row and the agreement text. refreshAccountInfo sets
 * isAccountBound before refreshWithdrawButton reads it. Returns from the pay settings and bind
 * launchers reload the detail, while onActivityResult either patches allAccountDetail in place or
 * continues the withdrawal with a returned token.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.fenriria.Fenriria
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityMallAccountCashExtractBinding
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityMallAccountCashExtractTaxItemBinding
import com.torveria.duapp.modules.du_mall_account.model.ConsultWalletGuidelinesModel
import com.torveria.duapp.modules.du_mall_account.model.MaAllAccountDetailModel
import com.torveria.duapp.modules.du_mall_account.model.MaBankInfoModel
import com.torveria.duapp.modules.du_mall_account.model.TaxCalModel
import com.torveria.duapp.modules.du_mall_account.util.AgreementClickableSpan
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.setSafeClickListener
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.model.SuccessFloorPage
import app.account2.MallAccountFacade
import app.display.ScreenUtils
import app.font.TypefaceLoader
import app.keyboard3.KeyboardWatcher
import app.log2.AppLogger
import app.span.SpannableTextBuilder
import api.model.SimpleErrorMsg

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.jvm.JvmField

/**
 * Each of these router paths opens this same activity, so links built with any of them reach one
 * screen.
 */
@Route(
    extPath = [
        "/mallAccount/MallCashExtractActivity",
        "/account/CashExtractPage",
        "/account/withdrawCashPage",
        "/account/WithdrawPage"
    ]
)
class MallCashExtractActivity : BaseLeftBackActivity() {
    /**
     * Assigned in createViewBinding. Every view access in this class relies on that having run
     * first; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMallAccountCashExtractBinding

    /**
     * Injected from the route extras and compared against MallAccountConstants.AccountType values
     * throughout. A value matching none of them falls into the old-binding branch of
     * refreshAccountInfo and the empty scene type.
     */
    @Autowired
    @JvmField
    var accountType = ""

    /**
     * When 0, 1 or 2, initData replaces accountType with LEMON_CASH, COMMUNITY_CASH or
     * SHOPPING_GUIDE_COMMISSION. The default -1, like any other value, keeps the injected
     * accountType.
     */
    @Autowired
    @JvmField
    var accountTypeIndex = -1

    var needReload = false  // 是否要在回到该页面的时候，重新拉去账户信息
    /**
     * Latest account response; it is null until the first load succeeds. onActivityResult also
     * edits its nested settlement accounts in place, so the account row can refresh without a new
     * request.
     */
    @JvmField var allAccountDetail: MaAllAccountDetailModel? = null
    /**
     * Written only by refreshAccountInfo. It gates the submit click and is one of the four
     * conditions in refreshWithdrawButton.
     */
    var isAccountBound = false
    /**
     * These three values are sent to cashRiskWithdraw, each as an empty string when null.
     * verifyToken and policyName are filled from the result handled in onActivityResult.
     */
    var withdrawRiskId: String? = null
    var verifyToken: String? = null
    var policyName: String? = null
    /**
     * Both launchers are registered in initData and must exist before launchPaySetting or any bind
     * flow uses them.
     */
    lateinit var paySettingLauncher: ActivityResultLauncher<Intent>
    lateinit var bindAccountLauncher: ActivityResultLauncher<Intent>
    @JvmField var taxCalModel: TaxCalModel? = null

    override fun onLeaveForeground() {
        initView2()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when needReload is set. The distribution-account request clears the flag in
        // its onFinish.
        if (needReload) {
            loadAccountDetail()
        }
    }

    /**
     * Returns the withdrawable amount in cents. It is 0 when balanceApp.status is 1 or no detail
     * has loaded. Callers divide by 100, so 12345 becomes 123.45.
     */
    fun getAvailableBalance(): Long {
        if (allAccountDetail?.balanceApp?.status == 1) {
            return 0
        }
        return allAccountDetail?.balanceApp?.availableWithDrawBal ?: 0
    }

    // 提现成功后跳转至结果页
    fun cashExtractSuccess(floorPage: SuccessFloorPage?, errorMsg: String?) {
        // A floor page passed by the caller wins. Otherwise the page follows the account type, and
        // the Alipay TCC and fallback branches also depend on whether a bank card is bound.
        val successFloorPage = floorPage ?: when {
            accountType == MallAccountConstants.AccountType.TCC_ALI_PAY_ACCOUNT.type -> {
                if (allAccountDetail?.settlementAccount?.aliPaySecondaryAccount?.isBindBankAccount() == true) {
                    SuccessFloorPage.CashExtractWechat
                } else {
                    SuccessFloorPage.CashExtract
                }
            }
            accountType == MallAccountConstants.AccountType.TCC_WECHAT_PAY_ACCOUNT.type -> {
                SuccessFloorPage.CashExtractWechat
            }
            accountType == MallAccountConstants.AccountType.JZB_SETTLEMENT_ACCOUNT.type -> {
                SuccessFloorPage.CashExtractJZB
            }
            else -> {
                if (allAccountDetail?.accountDetail?.isBindBankAccount == true) {
                    SuccessFloorPage.CashExtractBankCard
                } else {
                    SuccessFloorPage.CashExtract
                }
            }
        }
        val accountTypeEnum = accountType
        // The result page receives the floor page, the account type and the optional message. This
        // screen then reports RESULT_OK to its caller and closes.
        ARouter.getInstance().build("/pay/PayResultPage")
            .withSerializable("floorPage", successFloorPage)
            .withString("accountType", accountTypeEnum)
            .withString("msg", errorMsg)
            .navigation(this)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Maps accountType to the scene type sent with the risk withdrawal and the distribution
     * home-info request. Any type not listed here yields an empty string.
     */
    fun getSceneType() = when {
        accountType == MallAccountConstants.AccountType.TCC_ALI_PAY_ACCOUNT.type -> {
            MallAccountConstants.SceneType.ALIPAY_TCC_WITHDRAW.type
        }
        accountType == MallAccountConstants.AccountType.TCC_WECHAT_PAY_ACCOUNT.type -> {
            MallAccountConstants.SceneType.WECHAT_TCC_WITHDRAW.type
        }
        accountType == MallAccountConstants.AccountType.CASH_ACCOUNT.type -> {
            MallAccountConstants.SceneType.CASH_ACCOUNT_WITHDRAW.type
        }
        accountType == MallAccountConstants.AccountType.SHOPPING_GUIDE_COMMISSION.type -> {
            MallAccountConstants.SceneType.SHOPPING_GUIDE_COMMISSION_WITHDRAW.type
        }
        accountType == MallAccountConstants.AccountType.LEMON_CASH.type -> {
            MallAccountConstants.SceneType.LEMON_WITHDRAW.type
        }
        accountType == MallAccountConstants.AccountType.COMMUNITY_CASH.type -> {
            MallAccountConstants.SceneType.COMMUNITY_CASH_WITHDRAW.type
        }
        accountType == MallAccountConstants.AccountType.JZB_SETTLEMENT_ACCOUNT.type -> {
            MallAccountConstants.SceneType.JZB_TCC_WITHDRAW.type
        }
        accountType == MallAccountConstants.AccountType.DISTRIBUTE_SERVICE_STORAGE_DEPOSIT.type -> {
            MallAccountConstants.SceneType.DISTRIBUTE_SERVICE_STORAGE_DEPOSIT_WITHDRAW.type
        }
        accountType == MallAccountConstants.AccountType.DISTRIBUTE_SETTLEMENT_CASH_ACCOUNT.type -> {
            MallAccountConstants.SceneType.DISTRIBUTE_SETTLEMENT_CASH_ACCOUNT_WITHDRAW.type
        }
        else -> ""
    }

    // 获取处理过 前后空格后的金额
    fun getTrimmedAmount(): String {
        // The predicate drops every leading and trailing character up to and including the space,
        // the same set Java's String.trim removes, so "  50.5\n" becomes "50.5".
        return binding.etExtractAmount.text.toString().trim { it <= ' ' }
    }

    override fun initView2() {
        // Starts the account load. For non-distribution types it also starts a separate guideline
        // request, whose result goes to CashExtractGuidelinesCallback. Distribution types take
        // their guidelines from the home-info response in loadAccountDetail instead.
        loadAccountDetail()
        if (accountType != MallAccountConstants.AccountType.DISTRIBUTE_SERVICE_STORAGE_DEPOSIT.type
            && accountType != MallAccountConstants.AccountType.DISTRIBUTE_SETTLEMENT_CASH_ACCOUNT.type
        ) {
            // 加盟商账户不拉取提现指引
            MallAccountFacade.consultWalletGuidelines(
                accountType,
                callback = CashExtractGuidelinesCallback(this)
            )
        }
        Fenriria.preLoad(
            "",
            "",
            "",
            "",
            "",
            ""
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Indexes 0, 1 and 2 override the injected type, so every later read of accountType in
        // this class sees the replaced value.
        accountType = when (accountTypeIndex) {
            0 -> {
                MallAccountConstants.AccountType.LEMON_CASH.type
            }
            1 -> {
                MallAccountConstants.AccountType.COMMUNITY_CASH.type
            }
            2 -> {
                MallAccountConstants.AccountType.SHOPPING_GUIDE_COMMISSION.type
            }
            else -> {
                accountType
            }
        }
        // Only the JZB settlement account gets its own title string; every other type shares one.
        title = if (accountType == MallAccountConstants.AccountType.JZB_SETTLEMENT_ACCOUNT.type) {
            getStringRes(2131755756)
        } else {
            getStringRes(2131755758)
        }
        // 输入金额的字体
        binding.etExtractAmount.typeface = TypefaceLoader.getInstance(this)
            .getTypeface("DWSans-Wide-Bold.ttf")
        binding.etExtractAmount.requestFocus()
        binding.etExtractAmount.addTextChangedListener(AmountTextWatcher(this))
        // The password check runs before the account action, so a user without a withdraw password
        // only ever sees the setup dialog here.
        binding.tvAlipayBind.setClickListener {
            // 先判断是否设置过提现密码
            if (allAccountDetail?.accountDetail?.isSetWithdrawPsd == false) {
                showWithdrawDialog()
                return@setClickListener
            }
            // TCC, JZB and distribution accounts open their account pages; the others the pay settings.
            MallCashExtractActivityInitClick1(this@MallCashExtractActivity).invoke(it)
        }

        // Checks run in order. A missing password shows the dialog. An unbound account shows a
        // toast chosen by type: TCC and JZB share one text, and the rest use the old-binding text.
        // Only then does MallCashExtractActivityInitClick2 run. While no detail has loaded,
        // isSetWithdrawPsd == false is not true, so the password check passes, but the click still
        // stops at isAccountBound, which stays false.
        binding.tvSubmit.setClickListener {
            if (allAccountDetail?.accountDetail?.isSetWithdrawPsd == false) {
                showWithdrawDialog()
                return@setClickListener
            }

            if (!isAccountBound) {
                // 未绑定的判断
                if (accountType == MallAccountConstants.AccountType.TCC_ALI_PAY_ACCOUNT.type ||
                    accountType == MallAccountConstants.AccountType.TCC_WECHAT_PAY_ACCOUNT.type ||
                    accountType == MallAccountConstants.AccountType.JZB_SETTLEMENT_ACCOUNT.type
                ) {
                    ToastUtils.showToast(getString(R.string.mall_account_input_bank_card_tips))
                } else {
                    // 老绑定
                    ToastUtils.showToast(getString(R.string.mall_account_bind_alipay_tips))
                }
                return@setClickListener
            }
            MallCashExtractActivityInitClick2(this@MallCashExtractActivity).invoke(it)
        }

        binding.ivClearNum.setClickListener(MallCashExtractActivityInitClick3(this))
        // 全部提现
        binding.tvAllAmount.setClickListener(MallCashExtractActivityInitClick4(this))
        // 帮助: the withdraw help page
        binding.tvHelp.setClickListener(MallCashExtractActivityInitClick5(this))

        // 初始化设置
        binding.layoutTrialTaxCalculation.visibility = View.GONE
        // Gives the tax panel a 2dp rounded background in the fixed fill colour.
        RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(
            binding.layoutTrialTaxCalculation,
            ScreenUtils.dpToPxRounded(2f),
            Color.parseColor("#F5F5F9")
        )
        // Starts invisible. refreshWithdrawButton shows it only when the submit button is enabled
        // and showTaxTrailCal is true.
        binding.tvTrialTaxCalculation.visibility = View.INVISIBLE
        // 试算税金
        binding.tvTrialTaxCalculation.setClickListener {
            // Each tap flips the panel between GONE and VISIBLE. The tax calculation runs only on
            // the tap that opens the panel.
            binding.layoutTrialTaxCalculation.visibility =
                if (binding.layoutTrialTaxCalculation.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (binding.layoutTrialTaxCalculation.visibility == View.VISIBLE) MallCashExtractActivityInitTax1(this).invoke(it)
        }

        // 主要用于为提现密码弹窗，点击设置密码的跳转以及返回的处理
        paySettingLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                //只要是从设置密码页面返回，再请求接口，由流程控制是否需要再次让用户设置密码
                loadAccountDetail()
            }

        /**
         * 绑定结果回调
         */
        bindAccountLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Any return from a bind page reloads the detail, whatever the result code, so the
                // account row is rebuilt from the server's state. AndroidX requires both launchers
                // to be registered before the activity reaches STARTED, which keeps this
                // registration in initData.
                loadAccountDetail()
            }

        KeyboardWatcher.watch(this, CashExtractKeyboardListener(this))
    }

    // 显示设置密码的弹窗
    fun showWithdrawDialog() {
        // Does nothing when no detail has loaded or a password is already set. The dialog cannot
        // be cancelled, so the user either leaves the screen or opens pay settings. Returning from
        // pay settings reloads the detail and calls this method again, so the dialog keeps
        // appearing until a password exists.
        allAccountDetail?.accountDetail?.let {
            if (it.isSetWithdrawPsd) return
            MallDialogFactory.createDialogWithTag(
                this,
                MallDialogBasicModel(
                    title = getStringRes(2131755751),
                    content = getStringRes(2131755772),
                    negativeContent = getStringRes(2131755764),
                    negativeCallback = {
                        finish()
                    },
                    positiveContent = getStringRes(2131755739),
                    positiveCallback = { _, _ ->
                        launchPaySetting()
                    },
                    cancelable = false
                )
            )
        }
    }

    // 跳转支付设置页
    private fun launchPaySetting() {
        // LogisticsCenter.completion resolves the route to its destination class. That allows an
        // explicit Intent to be started through paySettingLauncher, so the return arrives in that
        // launcher's callback.
        val postcard = ARouter.getInstance().build("/account/PaySetting")
        LogisticsCenter.completion(postcard)
        val intent = Intent(this, postcard.destination)
        paySettingLauncher.launch(intent)
    }

    /*************************************************网络请求***********************************************************/
    fun loadAccountDetail() {
        // Both distribution account types use the withdraw home-info endpoint together with the
        // scene type. Every other type uses queryAllAccountDetail.
        if (accountType == MallAccountConstants.AccountType.DISTRIBUTE_SERVICE_STORAGE_DEPOSIT.type
            || accountType == MallAccountConstants.AccountType.DISTRIBUTE_SETTLEMENT_CASH_ACCOUNT.type
        ) {
            // 加盟商账户走提现首页信息接口
            MallAccountFacade.queryWithdrawHomeInfo(
                accountType,
                getSceneType(),
                object : LoadingRequestCallback<MaAllAccountDetailModel>(this@MallCashExtractActivity) {
                    override fun onFinish() {
                        super.onFinish()
                        // Runs after success or failure, so a pending reload request is cleared
                        // either way.
                        needReload = false
                    }

                    override fun onSuccess(result: MaAllAccountDetailModel?) {
                        super.onSuccess(result)
                        result?.let {
                            // The response is stored first because every bind method after it
                            // reads allAccountDetail. A null result leaves the previous detail and
                            // views unchanged.
                            allAccountDetail = it
                            bindBalanceInfo()
                            showWithdrawDialog()
                            refreshAccountInfo()
                            bindAgreementText()
                            // Guidelines come from this response because initView2 skips the
                            // separate guideline request for these two types.
                            bindTipsData(it.guideLines)
                        }
                    }
                }
            )
            return
        }
        // 账户详情信息
        MallAccountFacade.queryAllAccountDetail(
            accountType,
            object : LoadingRequestCallback<MaAllAccountDetailModel>(
                this@MallCashExtractActivity
            ) {
                override fun onSuccess(result: MaAllAccountDetailModel?) {
                    super.onSuccess(result)
                    result?.let {
                        // Same order as the distribution path, minus the guideline tips.
                        allAccountDetail = it
                        bindBalanceInfo()
                        showWithdrawDialog()
                        refreshAccountInfo()
                        bindAgreementText()
                    }
                }
            }
        )
    }

    /**
     * Rebuilds the payout-account row and sets isAccountBound for the current type. Each branch
     * applies either an unbound set of texts and colour or a bound one. The row ends by refreshing
     * the withdraw button, whose state depends on that flag.
     */
    fun refreshAccountInfo() {
        when {
            accountType == MallAccountConstants.AccountType.TCC_ALI_PAY_ACCOUNT.type -> {
                // Uses let without ?., so the null case is handled inside: a missing Alipay
                // secondary account counts as unbound.
                allAccountDetail?.settlementAccount?.aliPaySecondaryAccount
                    .let {
                        if (it == null) {
                            isAccountBound = false
                            binding.tvAccountTitle.text = getStringRes(2131755765)
                            binding.tvArrivalTime.text = ""
                            binding.tvAlipayAccount.text = getString(2131757523)
                            binding.tvAlipayAccount.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    2131099941
                                )
                            )
                            binding.tvAlipayBind.text = getString(2131757521)
                        } else {
                            isAccountBound = true
                            binding.tvAlipayAccount.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    2131099809
                                )
                            )
                            binding.tvAlipayBind.text = getString(2131757522)
                            // With a bank card bound, the row shows the bank name and the last
                            // four characters of the account. For example, 6222001234567 gives
                            // 4567, and a shorter string is shown whole. Without a card, the row
                            // shows the settlement account text.
                            if (it.isBindBankAccount()) {
                                // 绑定了银行卡
                                binding.tvAccountTitle.text = getStringRes(2131755766)
                                binding.tvArrivalTime.text = getStringRes(2131755767)
                                binding.tvAlipayAccount.text = String.format(
                                    getString(2131758015),
                                    it.bankInfo?.bankName ?: "",
                                    it.bankInfo?.bankAccount.orEmpty().takeLast(4)
                                )
                            } else {
                                // 显示结算账号
                                binding.tvAccountTitle.text = getStringRes(2131755769)
                                binding.tvArrivalTime.text = ""
                                binding.tvAlipayAccount.text =
                                    it.settleAccount.orEmpty()
                            }
                        }
                    }
            }
            accountType == MallAccountConstants.AccountType.TCC_WECHAT_PAY_ACCOUNT.type -> {
                // 微信TCC
                allAccountDetail?.settlementAccount?.weChatSecondaryAccount?.bankInfo
                    .let {
                        if (it == null) {
                            isAccountBound = false
                            binding.tvAccountTitle.text = getStringRes(2131755765)
                            binding.tvArrivalTime.text = ""
                            binding.tvAlipayAccount.text = getString(2131757523)
                            binding.tvAlipayAccount.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    2131099941
                                )
                            )
                            binding.tvAlipayBind.text = getString(2131757521)
                        } else {
                            isAccountBound = true
                            binding.tvAlipayAccount.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    2131099809
                                )
                            )
                            binding.tvAlipayBind.text = getString(2131757522)
                            binding.tvAccountTitle.text = getStringRes(2131755766)
                            binding.tvArrivalTime.text = getStringRes(2131755767)
                            binding.tvAlipayAccount.text = String.format(
                                getString(2131758015),
                                it.bankName.orEmpty(),
                                it.bankAccount.orEmpty().takeLast(4)
                            )
                        }
                    }
            }
            accountType == MallAccountConstants.AccountType.JZB_SETTLEMENT_ACCOUNT.type -> {
                // JZB
                allAccountDetail?.settlementAccount?.jzbSecondaryAccount?.merchant
                    .let {
                        if (it?.bankInfo == null) {
                            isAccountBound = false
                            binding.tvAccountTitle.text = getStringRes(2131755765)
                            binding.tvArrivalTime.text = ""
                            binding.tvAlipayAccount.text = getString(2131757523)
                            binding.tvAlipayAccount.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    2131099941
                                )
                            )
                            binding.tvAlipayBind.text = getString(2131757521)
                        } else {
                            isAccountBound = true
                            binding.tvAlipayAccount.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    2131099809
                                )
                            )
                            binding.tvAlipayBind.text = getString(2131757522)
                            // Adds a colon after the title text, unlike the other branches.
                            binding.tvAccountTitle.text = getStringRes(2131755735) + ":"
                            binding.tvArrivalTime.text = getStringRes(2131755770)
                            binding.tvAlipayAccount.text = String.format(
                                getString(2131758015),
                                it.bankInfo?.bankName.orEmpty(),
                                it.bankInfo?.bankAccount.orEmpty().takeLast(4)
                            )
                        }
                    }
            }
            else -> {
                // 老绑定
                if (allAccountDetail?.accountDetail?.isBindAliPayAccount == true) {
                    // 绑定了支付宝
                    isAccountBound = true
                    binding.tvAccountTitle.text = getStringRes(2131755769)
                    binding.tvArrivalTime.text = ""
                    binding.tvAlipayAccount.text =
                        allAccountDetail?.accountDetail?.aliPayAccount.orEmpty()
                    binding.tvAlipayAccount.setTextColor(
                        ContextCompat.getColor(
                            this,
                            2131099809
                        )
                    )
                    binding.tvAlipayBind.text = getString(2131757522)
                } else if (allAccountDetail?.accountDetail?.isBindBankAccount == true) {
                    // 绑定了银行卡
                    isAccountBound = true
                    // Reached only when the Alipay flag is not true, so when both flags are set
                    // the Alipay account is the one shown.
                    binding.tvAccountTitle.text = getStringRes(2131755766)
                    binding.tvArrivalTime.text = getStringRes(2131755771)
                    binding.tvAlipayAccount.text = String.format(
                        getString(2131758015),
                        allAccountDetail?.accountDetail?.bankAccountInfo?.bankName.orEmpty(),
                        allAccountDetail?.accountDetail?.bankAccountInfo?.cardNo.orEmpty()
                            .takeLast(4)
                    )
                    binding.tvAlipayAccount.setTextColor(
                        ContextCompat.getColor(
                            this,
                            2131099809
                        )
                    )
                    binding.tvAlipayBind.text = getString(2131757522)
                } else {
                    // 都没绑定
                    isAccountBound = false
                    binding.tvAccountTitle.text = getStringRes(2131755765)
                    binding.tvArrivalTime.text = ""
                    binding.tvAlipayAccount.text = getString(2131757523)
                    binding.tvAlipayAccount.setTextColor(
                        ContextCompat.getColor(
                            this,
                            2131099941
                        )
                    )
                    binding.tvAlipayBind.text = getString(2131757521)
                }
            }
        }
        // Runs after every branch because isAccountBound may have just changed.
        refreshWithdrawButton()
    }

    fun refreshWithdrawButton() {

        // All four conditions must hold. With an available balance of 12345 cents, "50" enables
        // the button and "200" does not. "0" fails the > 0 check, and "abc" throws, is logged and
        // disables the button. The empty check short-circuits before any parse.
        val canWithdraw = try {
            getTrimmedAmount().isNotEmpty()
                    && getTrimmedAmount().toDouble() <= getAvailableBalance() / 100.0
                    && getTrimmedAmount().toDouble() > 0
                    && isAccountBound
        } catch (e: NumberFormatException) {
            AppLogger.tag(tag).d("canWithDraw getWithDrawYuanDoubleAmount", e)
            false
        }

        binding.tvSubmit.isEnabled = canWithdraw
        // 提现按钮可点且需要展示税费试算时显示试算入口
        binding.tvTrialTaxCalculation.visibility =
            if (binding.tvSubmit.isEnabled && allAccountDetail?.balanceApp?.showTaxTrailCal == true) View.VISIBLE else View.INVISIBLE
    }

    fun bindBalanceInfo() {
        val textView = binding.tvCanExtractAmount
        // Two string resources are joined into one format that takes the available amount first
        // and the total balance second.
        val formatStr = getStringRes(2131755746) + getStringRes(2131755757)
        // Cents become yuan by moving the decimal point. 1234567 gives 12345.67 and is formatted
        // as "12,345.67", while 100 gives "1" because the fraction digits are optional.
        val available = BigDecimal.valueOf(getAvailableBalance()).movePointLeft(2)
        // Fixed symbols give a comma for grouping and a point for decimals, whatever the device
        // locale.
        val locale = Locale.CHINA
        val availableText = DecimalFormat(",##0.##", DecimalFormatSymbols(locale)).format(available)
        // The total balance is shown as is. The status rule in getAvailableBalance applies only to
        // the withdrawable amount.
        val balance = BigDecimal.valueOf(allAccountDetail?.balanceApp?.balance ?: 0L).movePointLeft(2)
        textView.text = String.format(
            formatStr,
            availableText,
            DecimalFormat(",##0.##", DecimalFormatSymbols(locale)).format(balance)
        )
        binding.tvCanExtractAmount.setTextColor(Color.parseColor("#7F7F8E"))
    }

    fun submitCashRiskWithdraw() {
        // Null risk id, token or policy name is sent as an empty string.
        MallAccountFacade.cashRiskWithdraw(
            withdrawRiskId ?: "",
            verifyToken ?: "",
            policyName ?: "",
            getSceneType(),
            accountType,
            object : ProgressDialogCallback<String>(
                this@MallCashExtractActivity,
                false
            ) {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // Passes no floor page, so cashExtractSuccess chooses one from the account
                    // type.
                    cashExtractSuccess(null, null)
                }

                override fun onBzError(bzError: SimpleErrorMsg<String>?) {
                    super.onBzError(bzError)
                    // Error code 207 still goes to the result page, with the applying floor page
                    // and the server message. Code -100 toasts the message, clears the amount and
                    // reloads the detail. Any other code only toasts the message.
                    when (bzError?.code) {
                        207 -> {
                            cashExtractSuccess(
                                SuccessFloorPage.CashExtractApplying,
                                bzError?.msg
                            )
                        }
                        -100 -> {
                            ToastUtils.showToast(bzError?.msg ?: "")
                            binding.etExtractAmount.text?.clear()
                            // Clearing the amount before reloading means the button stays disabled
                            // until the user types again against the fresh balance.
                            loadAccountDetail()
                        }
                        else -> {
                            ToastUtils.showToast(bzError?.msg ?: "")
                        }
                    }
                }

            }.withoutToast()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each request code is handled only on RESULT_OK; a cancelled or failed return changes
        // nothing. This code's result carries a token and policy name that continue the risk
        // withdrawal immediately.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            verifyToken = data?.getStringExtra("token").orEmpty()
            policyName = data?.getStringExtra("policyName").orEmpty()
            submitCashRiskWithdraw()
        }
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // The returned text replaces the Alipay TCC settleAccount. If that secondary account
            // is null, the assignment is skipped and the refresh shows the unbound state.
            var bankName = data?.getStringExtra("ALI_PAY_TCC_ACCOUNT")
            if (!bankName.isNullOrEmpty()) {
                allAccountDetail?.settlementAccount?.aliPaySecondaryAccount?.settleAccount =
                    bankName
                refreshAccountInfo()
            }
        }
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            var bankName = data?.getStringExtra("BANK_NAME").orEmpty()
            var bankNum = data?.getStringExtra("BANK_NUM").orEmpty()
            //微信TCC收款
            if (bankName.isNotEmpty() && bankNum.isNotEmpty()) {
                val bankInfoModel = MaBankInfoModel(
                    bankName = bankName,
                    bankAccount = bankNum
                )
                allAccountDetail?.settlementAccount?.weChatSecondaryAccount?.bankInfo =
                    bankInfoModel
                refreshAccountInfo()
            }
        }
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            var bankName = data?.getStringExtra("BANK_NAME").orEmpty()
            var bankNum = data?.getStringExtra("BANK_NUM").orEmpty()
            // JZB收款
            if (bankName.isNotEmpty() && bankNum.isNotEmpty()) {
                val bankInfoModel = MaBankInfoModel(
                    bankName = bankName,
                    bankAccount = bankNum
                )
                // Patches the JZB merchant's bankInfo in place. A null merchant skips the
                // assignment, so the refresh keeps showing JZB as unbound.
                allAccountDetail?.settlementAccount?.jzbSecondaryAccount?.merchant?.bankInfo =
                    bankInfoModel
                refreshAccountInfo()
            }
        }
    }

    // 绑定提现指引
    fun bindTipsData(model: ConsultWalletGuidelinesModel?) {
        // The tip block appears only with non-empty guideline text, and the jump marker only with
        // a non-empty link. A null model hides both.
        binding.llTips.visibility = if (!model?.context.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvTips.text = model?.context ?: ""
        binding.tvJump.visibility = if (!model?.viewHref.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The guide's link goes through the app router (a page route, or a web address in the browser).
        binding.llTips.setSafeClickListener(MallCashExtractActivityBindTipsData1(this, model))
    }

    // 绑定协议内容
    private fun bindAgreementText() {
        // Runs only when the protocol has at least one entry. Otherwise llAgreement's visibility
        // is left as it already was.
        val protocol = allAccountDetail?.balanceApp?.protocol
        if (!protocol?.odds.isNullOrEmpty()) {
            val textView = binding.tvAgreementName
            val odds = protocol?.odds ?: emptyList()
            val preTitle = protocol?.preTitle ?: ""
            val builder = SpannableTextBuilder(textView, true)
            builder.append(
                preTitle,
                ForegroundColorSpan(ContextCompat.getColor(textView.context, 2131100336))
            )
            val oddsSize = odds.size
            // Each protocol title gets its own colour and an AgreementClickableSpan built from
            // that entry, so tapping a title acts on that title's model.
            odds.forEachIndexed { index, fsCheckAgreementModel ->
                builder.append(
                    fsCheckAgreementModel.protocolTitle ?: "",
                    ForegroundColorSpan(ContextCompat.getColor(textView.context, 2131100320)),
                    AgreementClickableSpan(fsCheckAgreementModel, false, textView, null)
                )
                // Adds one space between titles but none after the last. For example, titles A, B
                // and C give "A B C" after the pre-title.
                if (oddsSize >= 2 && index != oddsSize - 1) {
                    builder.append(
                        " ",
                        ForegroundColorSpan(ContextCompat.getColor(textView.context, 2131100320))
                    )
                }
            }
            builder.apply()
            // Without LinkMovementMethod, taps on the ClickableSpans would not be delivered.
            textView.movementMethod = LinkMovementMethod.getInstance()
            //取消点击背景
            textView.highlightColor = Color.TRANSPARENT

            // The check box shows unless hasSigned is exactly true; a null value also shows it.
            binding.check.visibility =
                if (protocol?.hasSigned != true) View.VISIBLE else View.GONE
            binding.llAgreement.visibility = View.VISIBLE
        }
    }

    // 动态加载TaxItemLayout
    fun inflateTaxItemBinding(): ActivityMallAccountCashExtractTaxItemBinding {
        // 填充子布局
        val inflater = LayoutInflater.from(this)
        // The container is passed so the item gets its layout params, but it is not attached; the
        // caller must add the returned root itself.
        val itemBinding =
            ActivityMallAccountCashExtractTaxItemBinding.bind(
                inflater.inflate(
                    R.layout.activity_mall_account_cash_extract_tax_item,
                    binding.layoutTaxItemContainer,
                    false
                )
            )
        return itemBinding
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Always inflates with attachToRoot false, ignoring the argument, and stores the result in
        // the lateinit binding before returning it.
        binding = ActivityMallAccountCashExtractBinding.inflate(inflater, parent, false)
        return binding
    }

    // Super calls for the timing weave (MallCashExtractActivityBoostWeave), which cannot call super itself
    private fun weaveSuperOnCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState)
    private fun weaveSuperOnResume() = super.onResume()
    private fun weaveSuperOnStart() = super.onStart()

    companion object {
        // The companion can reach the class's private members, which lets these static entry
        // points forward to the private super wrappers and to launchPaySetting.
        @JvmStatic
        fun invokeOnCreate(owner: MallCashExtractActivity, savedInstanceState: Bundle?) = owner.weaveSuperOnCreate(savedInstanceState)
        @JvmStatic
        fun invokeOnResume(owner: MallCashExtractActivity) = owner.weaveSuperOnResume()
        @JvmStatic
        fun invokeOnStart(owner: MallCashExtractActivity) = owner.weaveSuperOnStart()

        /** Opens the pay settings page (for the bind dialog and the bind button). */
        @JvmStatic
        fun openPaySetting(activity: MallCashExtractActivity) = activity.launchPaySetting()
    }
}
