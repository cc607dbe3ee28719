/*
 * Serves two roles, casting target to whatever the called method needs. As a dialog button
 * callback it dismisses the dialog, then runs target as a Function0. As an Observable source it
 * gives the emitter to target as a pending request. A mismatched target fails with
 * ClassCastException only when that method runs.
 */
package com.torveria.duapp.modules.du_mall_address.strategy;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvivia.core.impl.RequestPacketQueue;

import kotlin.jvm.functions.Function0;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * 共用的回调：作为弹窗按钮回调时 target 是 Function0，作为订阅源时 target 是待发送的请求。
 */
public final class DialogActionHandler implements MaterialDialog.SingleButtonCallback, ObservableOnSubscribe {
    public final Object target;

    public DialogActionHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction which) {
        materialDialog.dismiss();
        ((Function0) this.target).invoke();
    }

    @Override
    public void subscribe(ObservableEmitter resultEmitter) {
        ((RequestPacketQueue.PendingRequest) this.target).setEmitter(resultEmitter);
    }
}
