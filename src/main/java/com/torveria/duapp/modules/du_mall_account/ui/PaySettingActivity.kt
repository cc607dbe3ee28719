package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.account2.MallAccountFacade
import app.router.RouterHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityPaySettingBinding
import com.torveria.duapp.modules.du_mall_account.dialog.ALiBindSamePersonWaringDialog
import com.torveria.duapp.modules.du_mall_account.model.MaAccountDetailModel
import com.torveria.duapp.modules.du_mall_account.model.PopupSamePerson
import com.torveria.duapp.modules.du_mall_common.api.CardCenterApi

/**
 * 支付设置 (/account/PaySetting, opened from the wallet's toolbar and the cash-extract page): the
 * withdraw password (after real-name certification), the cash account (Alipay or bank card) and
 * transfer refunds.
 */
@Route(path = "/account/PaySetting")
class PaySettingActivity : BaseLeftBackActivity() {

    lateinit var binding: ActivityPaySettingBinding

    /** The last pay-setting detail from the server; the result callbacks update it in place. */
    @JvmField
    var accountDetailModel: MaAccountDetailModel? = null

    /** Real-name certification alone (cash account row): PaySettingResultCallback. */
    lateinit var certifyLauncher: ActivityResultLauncher<Intent>

    /** Real-name certification followed by a new withdraw password (password row): PayResultCallback. */
    lateinit var certifySetPwdLauncher: ActivityResultLauncher<Intent>

    /** A new withdraw password for a certified user: PayResultCallback. */
    lateinit var setPwdLauncher: ActivityResultLauncher<Intent>

    /** The bound account's settings, where it can be removed: PaySettingAccountRemovedCallback. */
    lateinit var cashAccountSettingLauncher: ActivityResultLauncher<Intent>

    /** Alipay or bank card chooser: SwitchableResultCallback. */
    lateinit var selectAccountTypeLauncher: ActivityResultLauncher<Intent>

    /** Alipay binding after the trade-password and SMS check: PaySettingBindResultCallback. */
    lateinit var verifyAccountLauncher: ActivityResultLauncher<Intent>

    /** Face certification for biometric pay: PaySettingCertifyCallback. */
    lateinit var bioCertifyLauncher: ActivityResultLauncher<Intent>

    companion object {
        const val NO_VALUE = 0
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contract = ActivityResultContracts.StartActivityForResult()
        certifyLauncher = registerForActivityResult(contract, PaySettingResultCallback(this))
        @Suppress("UNCHECKED_CAST")
        val payResult = PayResultCallback(this) as ActivityResultCallback<ActivityResult>
        certifySetPwdLauncher = registerForActivityResult(contract, payResult)
        setPwdLauncher = registerForActivityResult(contract, payResult)
        @Suppress("UNCHECKED_CAST")
        cashAccountSettingLauncher = registerForActivityResult(
            contract, PaySettingAccountRemovedCallback(this) as ActivityResultCallback<ActivityResult>
        )
        @Suppress("UNCHECKED_CAST")
        selectAccountTypeLauncher = registerForActivityResult(
            contract,
            SwitchableResultCallback(this, SwitchableResultCallback.PAY_SETTING_INFO) as ActivityResultCallback<ActivityResult>
        )
        @Suppress("UNCHECKED_CAST")
        verifyAccountLauncher = registerForActivityResult(
            contract, PaySettingBindResultCallback(this) as ActivityResultCallback<ActivityResult>
        )
        @Suppress("UNCHECKED_CAST")
        bioCertifyLauncher = registerForActivityResult(
            contract, PaySettingCertifyCallback(this) as ActivityResultCallback<ActivityResult>
        )
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToContainer: Boolean): ViewBinding {
        binding = ActivityPaySettingBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initData() {
        refreshData()
    }

    /** Reloads the detail from the server and shows it. */
    fun refreshData() {
        MallAccountFacade.queryPaySetting(object : LoadingRequestCallback<MaAccountDetailModel>(this) {
            override fun onSuccess(data: MaAccountDetailModel?) {
                super.onSuccess(data)
                data ?: return
                accountDetailModel = data
                refreshAccountInfo()
            }
        })
    }

    /** Shows the held detail: the password row's state, the cash account and their click steps. */
    fun refreshAccountInfo() {
        val model = accountDetailModel ?: return
        binding.tvWithdrawPwdState.text = getString(
            when {
                !model.isCertified -> R.string.ma_pay_setting_not_certified
                model.isSetWithdrawPsd -> R.string.ma_pay_setting_modify
                else -> R.string.ma_pay_setting_not_set
            }
        )
        binding.withdrawPwdItem.setOnClickListener(ShareClickListener(0, model, this))
        binding.tvCashAccountValue.text = when {
            model.isBindAliPayAccount -> model.aliPayAccount
            model.isBindBankAccount -> model.bankAccountInfo?.let { "${it.bankName.orEmpty()} ${it.cardNo.orEmpty()}" }
            else -> getString(R.string.ma_pay_setting_not_bound)
        }
        binding.cashAccountItem.setOnClickListener(CashAccountClickListener(model, this))
        binding.transferRefundItem.setOnClickListener(ActionClickListener(this, 0))
    }

    /** Certification first: with the password row (isCash false) it goes on to set the withdraw password. */
    fun startCertify(isCash: Boolean) {
        val title = getString(R.string.du_pay_auto_gen_170)
        if (isCash) {
            certifyLauncher.launch(RouterHelper.createRealNameAuthIntent(this, title, "2", "1305"))
        } else {
            certifySetPwdLauncher.launch(RouterHelper.createRealNameSetTransPwdIntent(this, title, "1305"))
        }
    }

    /** Saves biometric pay after a verification (certify id, SMS code or password); reloads on success. */
    fun submitCertifyResult(
        open: Boolean,
        verifyCode: String? = null,
        certifyId: String? = null,
        password: String? = null,
        callback: ((Boolean) -> Unit)? = null
    ) {
        CardCenterApi.duBioPaySave(
            verifyCode = verifyCode,
            certifyId = certifyId,
            password = password,
            open = open,
            supportBioType = accountDetailModel?.duPayBioPayDTO?.bioPayType,
            callback = BioPayOpenCallback(this, callback)
        )
    }

    /** The Alipay account belongs to someone else: the same-person confirmation, then a reload. */
    fun showSamePersonPopup(popupSamePerson: PopupSamePerson) {
        ALiBindSamePersonWaringDialog().apply {
            arguments = bundleOf(ALiBindSamePersonWaringDialog.KEY_MODEL to popupSamePerson)
            onConfirmListener = { refreshData() }
        }.show(supportFragmentManager, "ALiBindSamePersonWaringDialog")
    }

    /** Risk control refused binding (isBind) or removing the cash account. */
    fun showRiskControlFailedDialog(isBind: Boolean) {
        val msg = if (isBind) R.string.ma_pay_setting_bind_risk_failed else R.string.ma_pay_setting_remove_risk_failed
        CommonDialogs.showMessageDialog(this, getString(msg), true)
    }

    /** A bank-card result without a card number: the held detail is stale, so it is reloaded. */
    fun onBankCardNoEmpty() {
        refreshData()
    }
}
