/*
 * Routes activity results by the resultKind given at construction. PAY_SETTING_INFO handles
 * binding results for a PaySettingActivity, and any other value handles a quick-pay verification
 * result for an OpenQuickPayInfoActivity. The host activity must match the kind, because each
 * branch casts activity to the class it expects. In the pay-setting branch, accountType picks the
 * Alipay path or the bank card path. The Alipay path checks success, then the same-person popup,
 * then risk control; the bank card path stores the bank name and card number. The other branch
 * passes a non-empty certifyId to CashierPayFacade.checkQuickPayVerify.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.du_mall_account.model.MaCashBankAccountInfo
import com.torveria.duapp.modules.du_mall_account.model.MallAccountCashAccountType
import com.torveria.duapp.modules.du_mall_account.model.PopupSamePerson
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.ui.OpenQuickPayInfoActivity
import com.torveria.duapp.modules.pay.ui.QuickPayCheckCallback

/**
 * 按 resultKind 分发 PaySettingActivity 与 OpenQuickPayInfoActivity 的页面回传结果。
 */
class SwitchableResultCallback(
    private val activity: BaseLeftBackActivity,
    private val resultKind: Int,
) : ActivityResultCallback<Any> {
    companion object {
        /**
         * Only 0 has a name; every other resultKind falls into the quick-pay branch.
         */
        const val PAY_SETTING_INFO = 0
    }

    override fun onActivityResult(result: Any) {
        result as ActivityResult
        when (resultKind) {
            PAY_SETTING_INFO -> {
                // Each branch makes its own RESULT_OK check, so both kinds drop non-OK results
                // independently.
                if (result.resultCode != Activity.RESULT_OK) return
                val isCashBindRiskControlFailed = result.data?.getBooleanExtra(
                    "isCashBindRiskControlFailed", false
                )
                val cashAccountType = result.data?.getStringExtra(
                    "accountType"
                ).orEmpty()

                // Shadows the field with the concrete type and throws ClassCastException if this
                // kind was paired with another activity.
                val activity = activity as PaySettingActivity
                if (cashAccountType == MallAccountCashAccountType.CASH_ACCOUNT_ALI_PAY.type) {
                    // This Alipay path keeps the same order of checks as
                    // PaySettingBindResultCallback: success, then the same-person popup, then risk
                    // control.
                    val popupSamePerson: PopupSamePerson? =
                        result.data?.getParcelableExtra(
                            "popupSamePerson"
                        )

                    // 绑定成功，回填支付宝账号
                    if (result.data?.getBooleanExtra("bindSuccess", false) == true) {
                        val aliPayAccount = result.data?.getStringExtra(
                            "aliPayAccount"
                        ).orEmpty()
                        activity.accountDetailModel?.let {
                            it.aliPayAccount = aliPayAccount
                            activity.refreshAccountInfo()
                        }
                        return
                    }

                    // 需要确认同一人
                    if (popupSamePerson != null) {
                        activity.showSamePersonPopup(popupSamePerson)
                        return
                    }

                    // 风控校验失败
                    if (isCashBindRiskControlFailed == true) {
                        activity.showRiskControlFailedDialog(true)
                    }
                } else if (cashAccountType == MallAccountCashAccountType.CASH_ACCOUNT_BANK_CARD.type) {
                    // 银行卡绑定
                    val bankName = result.data?.getStringExtra(
                        "bankName"
                    ).orEmpty()
                    // Missing extras become empty strings, so bank account info is still stored
                    // and the view refreshed even without a card number.
                    val cardNo = result.data?.getStringExtra(
                        "cardNo"
                    ).orEmpty()
                    activity.accountDetailModel?.let {
                        it.bankAccountInfo = MaCashBankAccountInfo(
                            bankName,
                            cardNo,
                        )
                        activity.refreshAccountInfo()
                    }

                    // This runs after the refresh, even when accountDetailModel is null, so every
                    // bank card result with an empty number reaches onBankCardNoEmpty.
                    if (cardNo.isEmpty()) {
                        activity.onBankCardNoEmpty()
                    }
                }
            }

            else -> {
                // A non-OK result or a null intent does nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { intent ->
                        val certifyId = intent.getStringExtra("certifyId")
                        // A null or empty certifyId skips verification; otherwise a new
                        // QuickPayCheckCallback bound to the host activity receives the check
                        // result.
                        if (!certifyId.isNullOrEmpty()) {
                            CashierPayFacade.checkQuickPayVerify(
                                certifyId,
                                QuickPayCheckCallback(activity as OpenQuickPayInfoActivity) as com.torveria.duapp.common.helper.net.facade.ToastErrorCallback<String?>,
                            )
                        }
                    }
                }
            }
        }
    }
}
