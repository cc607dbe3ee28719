/*
 * Runs one of three deferred actions, picked by type, on a target of the matching class. Type 0
 * gives keyboard focus to the verification dialog's input, shows the soft keyboard and sets the
 * soft input mode of the dialog window. Type 1 queues a reconnect message on the daemon's handler.
 * Any other type reports a share success to the share helper's callback.
 */
package com.torveria.duapp.libs.du_finance_widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import app.share.callback.ShareCallback;
import app.share.wechat.WeixinShareHelper;

import com.torveria.duapp.libs.du_finance_widgets.view.FinanceVerifyCodeLayout;
import com.torvivia.sdk.UlcClientDaemon;

public final class FinanceDelayedTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public FinanceDelayedTaskRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                FinanceBottomVerCodeDialog verCodeDialog = (FinanceBottomVerCodeDialog) this.target;
                FinanceVerifyCodeLayout financeVerifyCodeLayout = verCodeDialog.verifyCodeView;
                if (financeVerifyCodeLayout != null) {
                    View inputView = financeVerifyCodeLayout.getInputView();
                    if (inputView != null) {
                        // The input is made focusable in both modes first, because requestFocus
                        // has no effect on a view that cannot take focus.
                        inputView.setFocusable(true);
                        inputView.setFocusableInTouchMode(true);
                        inputView.requestFocus();
                        Context context = inputView.getContext();
                        Object systemService = context != null ? context.getSystemService("input_method") : null;
                        ((InputMethodManager) systemService).showSoftInput(inputView, 1);
                    }
                }
                Dialog dialog = verCodeDialog.getDialog();
                Window window;
                if (dialog != null && (window = dialog.getWindow()) != null) {
                    window.setSoftInputMode(5);
                    return;
                }
                return;
            case 1:
                UlcClientDaemon ulcClientDaemon = (UlcClientDaemon) this.target;
                // Message 101 is queued only when reconnect is enabled and no such message is
                // already pending. Repeated runs within the 1500 ms delay therefore leave a single
                // message rather than a growing queue.
                if (ulcClientDaemon.reconnectEnabled && !ulcClientDaemon.handler.hasMessages(101)) {
                    ulcClientDaemon.handler.sendEmptyMessageDelayed(101, 1500L);
                }
                return;
            default:
                WeixinShareHelper weixinShareHelper = (WeixinShareHelper) this.target;
                ShareCallback callback = weixinShareHelper.getCallback();
                // If no callback is registered, the success is not reported anywhere.
                if (callback != null) {
                    callback.onShareSuccess(weixinShareHelper.shareMedia);
                    return;
                }
                return;
        }
    }
}
