package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyResultViewModel;

import kotlin.jvm.functions.Function1;

/**
 * kind 1 hands the value and callback to ApplyResultViewModel.deliver. Every other kind, 0
 * included, passes the value straight to the callback.
 */
public final class FunctionObserver2 implements Observer {
    public final int kind;
    public final Function1 callback;

    public FunctionObserver2(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 callback = this.callback;
        switch (this.kind) {
            case 0:
                {
                    callback.invoke(obj);
                    return;
                }
            case 1:
                ApplyResultViewModel.deliver(obj, callback);
                return;
            default:
                {
                    callback.invoke(obj);
                    return;
                }
        }
    }
}
