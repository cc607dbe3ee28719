package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.lifecycle.Observer;


import kotlin.jvm.functions.Function1;

/**
 * Every kind passes the value straight to the callback.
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
                // The value is handed to the callback, as the view model's sources do.
                callback.invoke(obj);
                return;
            default:
                {
                    callback.invoke(obj);
                    return;
                }
        }
    }
}
