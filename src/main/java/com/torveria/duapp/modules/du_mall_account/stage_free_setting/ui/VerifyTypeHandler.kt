/*
 * Picks how the activity verifies a stage secret-free setting from the verify type string. Type
 * "2" opens a bottom verification-code dialog with a 60-second countdown. Any other value, "1"
 * included, calls launchFinanceVerify. In the dialog, an entered code is passed straight to
 * submitSetting. Resend asks for a new SMS and restarts the countdown only on success. Code entry,
 * resend and dialog resume each send a tracking event with page id "1512".
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import android.util.ArrayMap

import androidx.lifecycle.lifecycleScope

import app.account2.MallAccountFacade

import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesSecretFreeSmsSendModel
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesSecretFreeVerifyType
import com.torveria.duapp.modules.du_mall_common.api.onLoadError
import com.torveria.duapp.modules.du_mall_common.api.onLoadSuccess
import com.torveria.duapp.modules.du_mall_common.extension.select
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

import kotlinx.coroutines.flow.launchIn

fun StagesSecretFreePaymentSettingActivity.handleVerifyType(verifyType: StagesSecretFreeVerifyType){
    //2是短信验证
    when (verifyType.verifyType) {
        "1" -> {
            // This does the same as the else branch, so only "2" takes its own path.
            launchFinanceVerify()
        }
        "2" -> {
            // A null masked mobile becomes an empty string, so phoneNumber is never null.
            val mobile = verifyType.maskMobile?: ""
            val dialog = FinanceBottomVerCodeDialog.Factory
                .newInstance(supportFragmentManager, countDownSeconds = 60)
            dialog.phoneNumber = mobile
            // The listener is set before showDialog is called below, so every callback is in place
            // when the dialog appears.
            dialog.listener = object : FinanceBottomVerCodeDialog.Listener {
                    override fun onCodeEntered(dialog: FinanceBottomVerCodeDialog, code: String?) {
                        // Passes the entered code, which may be null, with needVerify false and
                        // secretFree true, plus the current selectedLimit and this dialog.
                        submitSetting(needVerify = false,
                            secretFree = true,
                            verifyCode = code,
                            null,
                            selectedLimit,
                            dialog)
                        // When freeModel or its title is null, page_title is sent as an empty
                        // string. This event differs from the resend click only in button_title.
                        ViewHelper.createArrayMap(8,
                            "button_title", "验证码末位",
                            "page_title", freeModel?.title ?: "").run {
                            // container_type is chosen from financeFloating through select, with 1
                            // and 0 as the two choices. The other two keys are always sent empty.
                            put("container_type", financeFloating.select({ 1 }, { 0 }))
                            put("is_default_check", "")
                            put("agreement_status", "")
                            SensorTracker.track("finance_code_click", "1512", "", this)
                        }
                    }

                    override fun onResendClicked(dialog: FinanceBottomVerCodeDialog) {
                        // The model is ignored; success only restarts the countdown.
                        val onSent: (StagesSecretFreeSmsSendModel) -> Unit = { dialog.startCountdown() }
                        // 请求发送验证码，成功后重新开始倒计时
                        val flow = MallAccountFacade.sendCodeStagesSecretFreeFlow()
                        // On error the numeric code is dropped and the message is toasted.
                        // Collection runs in the activity's lifecycleScope, so it stops when that
                        // lifecycle is destroyed.
                        flow.onLoadSuccess { model -> onSent(model) }
                            .onLoadError { _: Int, message: String? -> ToastUtils.showToast(message) }
                            .launchIn(lifecycleScope)
                        // This click event is sent right away, without waiting for the send
                        // result.
                        ViewHelper.createArrayMap(8,
                            "button_title", "重新发送",
                            "page_title", freeModel?.title ?: "").run {
                            put("container_type", financeFloating.select({ 1 }, { 0 }))
                            put("is_default_check", "")
                            put("agreement_status", "")
                            SensorTracker.track("finance_code_click", "1512", "", this)
                        }
                    }

                    // Cancel and close send no tracking and leave the setting unchanged.
                    override fun onCancel() {}
                    override fun onCloseClicked() {}
                    override fun onResume() {
                        // The exposure event has no button_title. It is sent each time the dialog
                        // calls onResume.
                        ArrayMap<String, Any>(8).apply {
                            put("page_title", freeModel?.title ?: "")
                            put("container_type", financeFloating.select({ 1 }, { 0 }))
                            put("is_default_check", "")
                            put("agreement_status", "")
                            SensorTracker.track("finance_code_exposure", "1512", "", this)
                        }
                    }

                    override fun onTagClicked() {}
                }
            dialog.showDialog()

        }
        else -> {
            launchFinanceVerify()
        }
    }
}
