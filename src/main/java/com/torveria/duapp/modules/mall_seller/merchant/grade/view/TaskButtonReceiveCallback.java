/*
 * Progress-dialog callback for a task button's receive request: after the superclass success
 * handling, it runs the button's receive callback if one is set.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.view;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskButtonReceiveCallback extends ProgressDialogCallback<Boolean> {

    public final AgTaskButtonView taskButton;

    public TaskButtonReceiveCallback(AgTaskButtonView agTaskButtonView, AppCompatActivity appCompatActivity) {
        super(appCompatActivity, true);
        this.taskButton = agTaskButtonView;
    }

    @Override
    public final void onSuccess(Boolean bool) {
        // The Boolean result is not checked, so any success response, including false or null,
        // goes on to run the receive callback.
        super.onSuccess(bool);
        Function0<Unit> receiveCallBack = this.taskButton.getReceiveCallBack();
        // With no callback registered on the button, a success does nothing beyond the superclass
        // handling.
        if (receiveCallBack != null) {
            receiveCallBack.invoke();
        }
    }
}
