/*
 * Handles the withdraw submit click on MallCashExtractActivity by running a chain of checks before
 * withdrawal verification starts. With no bound withdrawal account it only offers a bind dialog.
 * Otherwise it checks the protocol checkbox, then the entered amount, and stops at the first
 * failure with a toast. When all checks pass it reports an unsigned protocol as signed. It then
 * either runs the verification step directly or, for three account types, first calls the auto-pop
 * endpoint and hands the verification step to that callback.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.text.TextUtils
import android.view.View
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import app.account2.MallAccountFacade
import app.log2.AppLogger

internal class MallCashExtractActivityInitClick2(val activity: MallCashExtractActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        // Unbound accounts never reach the amount checks; the dialog's bind button leads to the
        // pay settings screen.
        if (!activity.isAccountBound) {
            activity.run {
                // 没绑定提现账户
                val dialogModel = MallDialogBasicModel(
                    content = getStringRes(R.string.mall_cash_extract_dialog_content),
                    negativeContent = getStringRes(R.string.du_mall_cancel),
                    positiveContent = getStringRes(R.string.bind),
                    positiveCallback = MallCashExtractActivityShowBindDialog1(this),
                    cancelable = true
                )
                MallDialogFactory.showDialog(this, dialogModel)
            }
        } else {
            activity.run {
                // 先校验协议勾选
                if (allAccountDetail?.balanceApp?.protocol?.odds?.isNotEmpty() == true
                    && allAccountDetail?.balanceApp?.protocol?.hasSigned != true
                ) {
                    // The checkbox matters only when the protocol has entries and is not yet
                    // signed, so a signed protocol skips this check. return@run leaves the run
                    // block, and nothing after it runs.
                    if (binding.check.isChecked != true) {
                        ToastUtils.showToast(getStringRes(R.string.mall_cash_extract_protocol_hint))
                        return@run
                    }
                }
                // An empty amount stops here with the input hint; getTrimmedAmount is read again
                // for the parse below.
                if (TextUtils.isEmpty(getTrimmedAmount())) {
                    ToastUtils.showToast(getStringRes(R.string.mall_cash_extract_input_hint))
                } else {
                    try {
                        val dfa = getTrimmedAmount().toDouble()
                        // Amounts under 0.01 are rejected, so "0.001" shows a toast and "0.01"
                        // passes. Negative numbers are caught here too.
                        if (dfa < 0.01) {
                            ToastUtils.showToast(getStringRes(R.string.mall_cash_extract_100))
                            return@run
                        }
                    } catch (e: NumberFormatException) {
                        // Text that is not a number, such as "1.2.3", lands here and ends the
                        // click.
                        AppLogger.tag(tag).d("tv_submit.click getWithDrawYuanDoubleAmount", e)
                        ToastUtils.showToast(getStringRes(R.string.mall_cash_extract_4))
                        return@run
                    }

                    // 校验时候同时勾选了协议 则勾选的时候调上报勾选成功接口
                    if (allAccountDetail?.balanceApp?.protocol?.odds?.isNotEmpty() == true
                        && allAccountDetail?.balanceApp?.protocol?.hasSigned != true
                    ) {
                        // This is sent only after the amount checks pass, so a rejected amount
                        // never records the signature. Its errors are not toasted, and the click
                        // goes on without waiting for it.
                        MallAccountFacade.uploadExtractProtocolSign(
                            protocolScene = allAccountDetail?.balanceApp?.protocol?.protocolScene.orEmpty(),
                            callback = ToastErrorCallback<Any>(this).withoutToast()
                        )
                    }

                    // verifyValidate is created once and is either run now or passed to the popup
                    // callback, so both branches reach the same verification.
                    val verifyValidate = MallCashExtractActivityInitClick21(this)
                    if (accountType != MallAccountConstants.AccountType.LEMON_CASH.type
                        && accountType != MallAccountConstants.AccountType.COMMUNITY_CASH.type
                        && accountType != MallAccountConstants.AccountType.SHOPPING_GUIDE_COMMISSION.type
                    ) {
                        verifyValidate()
                    } else {
                        MallAccountFacade.cashExtractAutoPop(
                            accountType = accountType,
                            callback = CashExtractPopupCallback(this, verifyValidate)
                                .withoutToast()
                        )
                    }
                }
            }
        }
    }
}
