/*
 * Asks the server whether the first payment-setting prompt should appear and, if so, shows it as a
 * MaterialDialog. tryShow runs only when the view model's global status marks a first visit. It
 * suspends until the request's onFinish resumes it with whether the dialog was shown.
 * showPaymentSettingDialog builds the dialog from the returned texts and hands the model and
 * delegate to both button callbacks.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.model.PaymentSettingModel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 首次支付设置
 * **/
class PaymentSettingDialogDelegate(
    activity: FragmentActivity
) : IMCBaseDialogDelegate(activity) {

    @JvmField
    var popupShown: Boolean? = null

    override suspend fun tryShow(): Boolean {
        if (!viewModel.globalStatus.isFirst) {
            return false
        }

        // onSuccess sets succeeded only when a non-null model asks for a popup, so a null model,
        // isPopup false or a failed request all resume with false.
        return suspendCancellableCoroutine { cancellableContinuation ->
            MallCommonApi
                .checkPaymentSetting(0, object : ToastErrorCallback<PaymentSettingModel>(activity) {
                    var succeeded = false

                    override fun onSuccess(paymentSettingModel: PaymentSettingModel?) {
                        if (paymentSettingModel != null && paymentSettingModel.isPopup) {
                            showPaymentSettingDialog(paymentSettingModel, this@PaymentSettingDialogDelegate)

                            succeeded = true
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        cancellableContinuation.resume(succeeded)
                    }
                })
        }
    }

    class Factory : DelegateFactory {
        override fun createDelegate(activity: FragmentActivity): IMCBaseDialogDelegate {
            val delegate = PaymentSettingDialogDelegate(activity)

            activity.lifecycle.addObserver(PaymentSettingDialogDelegateObserver(delegate))
            return delegate
        }
    }

    companion object {
        @JvmStatic
        fun showPaymentSettingDialog(
            paymentSettingModel: PaymentSettingModel,
            delegate: PaymentSettingDialogDelegate
        ) {
            val activity = delegate.activity

            MaterialDialog.Builder(activity).apply {
                // Each missing text falls back to an empty string.
                title(paymentSettingModel.title ?: "")
                content(paymentSettingModel.hint ?: "")
                positiveText(paymentSettingModel.settingHint ?: "")
                onPositive(PaymentSettingConfirmCallback(paymentSettingModel, delegate))
                negativeText(paymentSettingModel.cancelHint ?: "")
                onNegative(ForcePaymentDialogCallback(paymentSettingModel, delegate))
                // A forced prompt cannot be dismissed by back press or an outside touch, leaving
                // only the two buttons.
                cancelable(!paymentSettingModel.isForce)
                canceledOnTouchOutside(!paymentSettingModel.isForce)

                //显示弹窗
                show()

                // The popup is confirmed to the server right after it is shown only when it is not
                // forced; a forced prompt sends no confirmation here.
                if (!paymentSettingModel.isForce) {
                    MallCommonApi
                        .confirmPaymentSettingPopup(0, ToastErrorCallback(activity))
                }
            }
        }
    }
}
