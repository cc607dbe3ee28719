/*
 * A LiveData Observer that hands each new value to a one-argument callback, and the int given with
 * it picks a switch branch.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.financialstagesdk.ui.activity.ApplyResultActivity;

import kotlin.jvm.functions.Function1;

public final class ApplyResultObserver implements Observer {
    public final Function1 callback;
    public final int type;

    public ApplyResultObserver(int i2, Function1 function1) {
        this.type = i2;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = this.type;
        Function1 function1 = this.callback;
        // Both branches pass the value to the callback unchanged, so every type value gives the
        // same result.
        switch (i2) {
            case 0:
                function1.invoke(obj);
                return;
            default:
                int i3 = ApplyResultActivity.DEFAULT_FLAG;
                function1.invoke(obj);
                return;
        }
    }
}
