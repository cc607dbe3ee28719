/*
 * Listens to the bank-card SMS verification dialog during payment. An entered code is sent through
 * CashierPayFacade.confirmPay together with the card and order details held here and the payment
 * log number, order number, finance info and behavior id read from the shared CcViewModel. A
 * successful confirmation closes the dialog and starts polling the pay result. A resend reuses the
 * same confirmPay call with an empty SMS code and restarts the dialog countdown. Closing,
 * cancelling or reaching the failure limit all end the same way: the retain popup is notified when
 * it is enabled, then the floating cashier is shown.
 */
package com.torveria.duapp.modules.pay.ccv2

import androidx.fragment.app.FragmentActivity
import app.callback2.FilteredCallback
import app.log2.AppLogger
import com.torveria.duapp.modules.du_mall_common.model.pay.ConfirmPayModel
import app.safety.SafetyUtil
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils

/**
 * 银行卡支付流程加验短信，重发验证短信结果
 *
 * @param viewModel ViewModel 引用
 * @param cardId 卡编号
 * @param cardNo 银行卡号
 * @param orderNo 订单ID
 * @param bankCode 银行 code
 * @param activity 页面上下文
 */
class BankCardSmsVerifyCallback(
    private val viewModel: CcViewModel,
    private val cardId: String?,
    private val cardNo: String?,
    private val orderNo: String?,
    private val bankCode: String?,
    private val activity: FragmentActivity
) : FinanceBottomVerCodeDialog.Listener {
    /**
     * 验证码输入完成回调，提交验证码确认支付
     *
     * @param dialog 弹窗引用
     * @param code 输入的验证码
     */
    override fun onCodeEntered(
        dialog: FinanceBottomVerCodeDialog,
        code: String?
    ) {
        // The flag is cleared before the request goes out, so it is already false whether the
        // confirmation later succeeds or fails.
        viewModel.isSmsVerifying = false
        // A null order number, bank code, card number or code is sent as an empty string, while
        // cardId is passed through as it is. bizNo is filled from this callback's orderNo, and
        // orderNo from the view model's bizOrderNo.
        CashierPayFacade.confirmPay(
            payLogNum = viewModel.payLogNum,
            bizNo = orderNo ?: "",
            orderNo = viewModel.bizOrderNo,
            bankCode = bankCode ?: "",
            cardId = cardId,
            cardNo = cardNo ?: "",
            smsCode = code ?: "",
            extraInfo = viewModel.buildFinanceInfoJson(),
            behaviorId = viewModel.behaviorId,
            callback = FilteredCallback<ConfirmPayModel>(
                holder = dialog,
                onSuccessAction = {
                    dialog.dismiss()
                    AppLogger.info("CashierTrackLog: 银行卡支付加验短信，短信验证成功")
                    if (SafetyUtil.isActivityAlive(activity)) {
                        // Polling is skipped if the activity is no longer alive when the success
                        // arrives.
                        CcViewModel.startPollingPayResult(
                            viewModel,
                            activity
                        )
                    }
                },
                onFailureCondition = {
                    dialog.clearVerifyCode()
                    ToastUtils.showToast(it?.msg)
                    AppLogger.info("CashierTrackLog: 银行卡支付加验短信，短信验证失败")
                    if (it?.code == 70028) {
                        // 验证失败次数达到上限，关闭验证框，显示悬浮收银台
                        dialog.dismiss()
                        AppLogger.info("CashierTrackLog: 银行卡支付加验短信，短信验证失败次数达到上限")
                        // From here the flow matches onCloseClicked and onCancel: the cashier
                        // state change is reported first when the retain popup is enabled, then
                        // the floating cashier is shown either way.
                        val isRetainPopEnabled = CcUtils.isRetainPopEnabled()
                        if (isRetainPopEnabled) {
                            AppLogger.info("CashierTrackLog: 银行卡支付加验短信，短信验证失败次数达到上限，关闭输入框，显示退挽")
                            CcUtils.notifyCashierStateChanged(
                                activity,
                                viewModel,
                                true,
                                true
                            )
                        }
                        CcUtils.showFloatingCashier(
                            activity,
                            viewModel
                        )
                    }
                    false
                }
            )
        )
    }

    /**
     * 验证码框关闭点击回调
     */
    override fun onCloseClicked() {
        // When the retain popup switch is on, the cashier state change is reported before the
        // floating cashier reappears; onCancel and the failure-limit path keep this same order.
        val isRetainPopEnabled = CcUtils.isRetainPopEnabled()
        if (isRetainPopEnabled) {
            CcUtils.notifyCashierStateChanged(
                activity,
                viewModel,
                true,
                true
            )
        }

        CcUtils.showFloatingCashier(
            activity,
            viewModel
        )
    }

    /**
     * 验证码标签点击回调
     */
    override fun onTagClicked() {}
    /**
     * 验证码发送按钮点击回调
     *
     * @param dialog 弹窗引用
     */
    override fun onResendClicked(dialog: FinanceBottomVerCodeDialog) {
        AppLogger.info("CashierTrackLog: 银行卡支付加验短信，点击重发短信")
        // A resend is the same confirmPay request with an empty smsCode. Only a success resets the
        // dialog, clearing the typed digits and starting the countdown again.
        CashierPayFacade.confirmPay(
            payLogNum = viewModel.payLogNum,
            bizNo = orderNo ?: "",
            orderNo = viewModel.bizOrderNo,
            bankCode = bankCode ?: "",
            cardId = cardId,
            cardNo = cardNo ?: "",
            smsCode = "",
            extraInfo = viewModel.buildFinanceInfoJson(),
            behaviorId = viewModel.behaviorId,
            callback = FilteredCallback<ConfirmPayModel>(
                holder = dialog,
                onSuccessAction = {
                    dialog.clearVerifyCode()
                    dialog.startCountdown()
                    // 短信重发成功
                    AppLogger.info("CashierTrackLog: 银行卡支付加验短信，重发短信成功")
                }
            )
        )
    }

    /**
     * 取消回调
     */
    override fun onCancel() {
        // Cancelling the dialog ends exactly like pressing close.
        val isRetainPopEnabled = CcUtils.isRetainPopEnabled()
        if (isRetainPopEnabled) {
            CcUtils.notifyCashierStateChanged(
                activity,
                viewModel,
                true,
                true
            )
        }
        CcUtils.showFloatingCashier(
            activity,
            viewModel
        )
    }

    /**
     * Nothing needs to happen when the dialog resumes.
     */
    override fun onResume() {

    }

}
