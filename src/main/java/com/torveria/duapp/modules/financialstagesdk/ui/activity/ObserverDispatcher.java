/*
 * Observer whose index decides how target is used. With index 0, target must be a
 * RepaymentMinActivity and each emitted value must be a FeedbackAction. The value is otherwise
 * ignored, and the activity's initView runs again. With any other index, target must be a
 * Function1, and it receives the value.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.lifecycle.Observer;


import event.bind.FeedbackAction;

import kotlin.jvm.functions.Function1;

public final class ObserverDispatcher implements Observer {
    public final int index;
    public final Object target;

    public ObserverDispatcher(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i;
        switch (this.index) {
            case 0:
                FeedbackAction feedbackAction = (FeedbackAction) obj;
                i = RepaymentMinActivity.requestCode;
                ((RepaymentMinActivity) this.target).initView();
                return;
            default:
                ((Function1) this.target).invoke(obj);
                return;
        }
    }
}
