/*
 * Handles the reply to a pre-consult request for the pay selector dialog. It brackets the request
 * with the dialog's loading calls, toasts business errors, and on success picks one next step from
 * the reply's action string. The steps are: show a dialog built from the reply, re-sign, pay, bind
 * a card, route to a url, set a trade password, or start real name auth. Each step needs the
 * dialog to still be attached to an activity; a null reply, a missing action or an unknown action
 * does nothing.
 */
package com.torveria.duapp.modules.pay.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.ccv2.model.CashierBCPreConsultDialogButtonModel;
import com.torveria.duapp.modules.pay.ccv2.model.CashierBCPreConsultDialogModel;
import com.torveria.duapp.modules.pay.ccv2.model.CashierBCPreConsultModel;
import com.torveria.duapp.modules.pay.dialog.PayDialogModels;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;
import bindcard.BindCardRouter;
import app.router.RouterHelper;
import app.safety.SafetyUtil;
import kotlin.Unit;

public final class CashierActionCallback extends ToastErrorCallback<CashierBCPreConsultModel> {

    public final PaySelectorDialog dialog;

    public CashierActionCallback(PaySelectorDialog paySelectorDialog) {
        this.dialog = paySelectorDialog;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // The message is handed to ToastUtils.showToast after the base class has run; a null error
        // passes null to it.
        ToastUtils.showToast(simpleErrorMsg != null ? simpleErrorMsg.msg : null);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        int flag = PaySelectorDialog.DEFAULT_FLAG;
        // Paired with the static showLoading call in onStart, so the dialog's loading calls
        // bracket each request.
        this.dialog.showLoading2();
    }

    @Override
    public void onStart() {
        super.onStart();
        PaySelectorDialog.showLoading(this.dialog);
    }

    @Override
    public void onSuccess(CashierBCPreConsultModel cashierBCPreConsultModel) {
        super.onSuccess(cashierBCPreConsultModel);
        int flag = PaySelectorDialog.DEFAULT_FLAG;
        PaySelectorDialog paySelectorDialog = this.dialog;
        FragmentActivity activity = paySelectorDialog.getActivity();
        // A dialog no longer attached to an activity has nowhere to show or launch anything, so
        // the reply is dropped.
        if (activity == null) {
            return;
        }
        String action = cashierBCPreConsultModel != null ? cashierBCPreConsultModel.getAction() : null;
        if (action == null) {
            return;
        }
        // String switch cases match with equals, so actions must match exactly, including case.
        // For example, "pay" falls to default and does nothing.
        switch (action) {
            case "DIA_LOG": {
                CashierBCPreConsultDialogModel dialogModel = cashierBCPreConsultModel.getDialog();
                // A DIA_LOG action without a dialog model shows nothing.
                if (dialogModel == null) {
                    break;
                }
                String title = dialogModel.getTitle();
                if (title == null) {
                    title = "";
                }
                String content = dialogModel.getContent();
                if (content == null) {
                    content = "";
                }
                CashierBCPreConsultDialogButtonModel confirm = dialogModel.getConfirm();
                String confirmTitle = confirm != null ? confirm.getButtonTitle() : null;
                if (confirmTitle == null) {
                    confirmTitle = "";
                }
                CashierBCPreConsultDialogButtonModel cancel = dialogModel.getCancel();
                String cancelTitle = cancel != null ? cancel.getButtonTitle() : null;
                if (cancelTitle == null) {
                    cancelTitle = "";
                }
                // Every missing title or text is shown as an empty string.
                String cancelUrl = cancel != null ? cancel.getJumpUrl() : null;
                String confirmUrl = confirm != null ? confirm.getJumpUrl() : null;
                // Each button opens its own jump url; a button without one only closes the dialog.
                MallDialogFactory.show(activity, PayDialogModels.payDialogModel(title, content, Gravity.CENTER, cancelTitle,
                        () -> {
                            if (cancelUrl != null && !cancelUrl.isEmpty()) {
                                RouterHelper.navigate(activity, cancelUrl);
                            }
                            return Unit.INSTANCE;
                        }, confirmTitle, (commonDialog, view) -> {
                            if (confirmUrl != null && !confirmUrl.isEmpty()) {
                                RouterHelper.navigate(activity, confirmUrl);
                            }
                            return Unit.INSTANCE;
                        }, Boolean.TRUE, false));
                break;
            }
            case "RESIGN":
                paySelectorDialog.handleResign();
                break;
            case "PAY":
                PaySelectorDialog.startPay(paySelectorDialog);
                break;
            case "QUICK_BIND_CARD": {
                // When quick bind is available it starts directly. Otherwise the general bind card
                // route opens with the cashier's order id, or with an empty string when there is
                // no cashier model or no order id.
                if (paySelectorDialog.isQuickBindCardAvailable()) {
                    paySelectorDialog.startQuickBindCard();
                    break;
                }
                CashierModel cashierModel = paySelectorDialog.getCashierModel();
                String orderId = cashierModel != null ? cashierModel.orderId : null;
                BindCardRouter.open(orderId != null ? orderId : "", paySelectorDialog.sourceType, (Activity) activity);
                break;
            }
            case "ROUTE_PATH": {
                String jumpUrl = cashierBCPreConsultModel.getJumpUrl();
                // A reply with no jump url still calls navigate, with an empty string rather than
                // skipping the call.
                RouterHelper.navigate(activity, jumpUrl != null ? jumpUrl : "");
                break;
            }
            case "TRADE_PASSWORD":
                paySelectorDialog.setTradePassword();
                break;
            case "REAL_NAME_AUTH": {
                // Real name auth starts only when SafetyUtil.isObjectSafe accepts the dialog;
                // otherwise this action is dropped.
                if (!SafetyUtil.isObjectSafe(paySelectorDialog)) {
                    break;
                }
                Intent intent = RouterHelper.createRealNameAuthIntent(activity,
                        ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_170), "7", "1313");
                ActivityResultLauncher<Intent> launcher = paySelectorDialog.realNameLauncher;
                // The intent goes through the dialog's realNameLauncher, so its result comes back
                // to that launcher's callback and not to this callback.
                launcher.launch(intent);
                break;
            }
            default:
                break;
        }
    }
}
