/*
 * Decides from the popup request's reply whether a confirmation dialog appears before the
 * cash-extract flow continues. onFallback is the path that continues without the dialog. It runs
 * on a business error, when the reply is missing or hidden, and through ConfirmDialogClickListener
 * when confirm has no link. The cancel button goes through CancelDialogClickListener.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.common.dialog.DuCommonDialog;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_account.model.MallCashExtractDialogModel;
import com.torveria.duapp.modules.du_mall_account.model.MallCashExtractPopModel;

import api.model.SimpleErrorMsg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class CashExtractPopupCallback extends ToastErrorCallback<MallCashExtractPopModel> {

    public final MallCashExtractActivity activity;
    /**
     * Runs on every path that shows no popup, and is also handed to the confirm button so it can
     * run after the popup.
     */
    public final Function0<Unit> onFallback;

    public CashExtractPopupCallback(MallCashExtractActivity mallCashExtractActivity, Function0<Unit> function0) {
        this.activity = mallCashExtractActivity;
        this.onFallback = function0;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // A business error does not stop the flow: the fallback still runs after the base
        // handling.
        this.onFallback.invoke();
    }

    @Override
    public final void onSuccess(MallCashExtractPopModel obj) {
        MallCashExtractPopModel mallCashExtractPopModel = (MallCashExtractPopModel) obj;
        MallCashExtractDialogModel popup = mallCashExtractPopModel != null ? mallCashExtractPopModel.getPopup() : null;
        // Three cases skip the dialog: a null reply, show set to false, or no popup model. For
        // example, show true with popup null still falls back.
        if (mallCashExtractPopModel == null || !mallCashExtractPopModel.getShow() || popup == null) {
            this.onFallback.invoke();
            return;
        }
        DuCommonDialog.Builder builder = new DuCommonDialog.Builder();
        String title = popup.getTitle();
        // Each text field defaults to an empty string so the builder never gets null.
        if (title == null) {
            title = "";
        }
        builder.title = title;
        String desc = popup.getDesc();
        if (desc == null) {
            desc = "";
        }
        builder.content = desc;
        builder.setCanAutoDismiss(true);
        String cancelTitle = popup.getCancelTitle();
        if (cancelTitle == null) {
            cancelTitle = "";
        }
        builder.setNegativeStr(cancelTitle);
        // The cancel listener gets the popup model so it can open the model's cancel href.
        builder.setNegativeListener(new CancelDialogClickListener(popup, this.activity));
        String confirmTitle = popup.getConfirmTitle();
        if (confirmTitle == null) {
            confirmTitle = "";
        }
        builder.setPositiveStr(confirmTitle);
        // The confirm listener gets the same fallback, so confirming without a href continues
        // exactly as a hidden popup would.
        builder.positiveListener = new ConfirmDialogClickListener(popup, this.activity, this.onFallback);
        builder.build().showInActivity(this.activity);
    }
}
