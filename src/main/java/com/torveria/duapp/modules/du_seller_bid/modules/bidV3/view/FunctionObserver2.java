/*
 * Adapts a one-argument Kotlin function to a LiveData Observer, passing each emitted value
 * straight to it. The type tag chooses a switch branch, but both branches make the same call, so
 * any type value behaves alike.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsAutoStageSettingActivity;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver2 implements Observer {
    public final int type;
    public final Function1 function;

    public FunctionObserver2(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Function1 function1 = this.function;
                function1.invoke(obj);
                return;
            default:
                Function1 function2 = this.function;
                function2.invoke(obj);
                return;
        }
    }
}
