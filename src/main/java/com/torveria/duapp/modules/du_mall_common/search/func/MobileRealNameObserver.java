/*
 * A LiveData observer that passes each changed value straight to its callback. Both switch
 * branches make the same call, so the index does not change the outcome.
 */
package com.torveria.duapp.modules.du_mall_common.search.func;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameByMobileActivity;

import kotlin.jvm.functions.Function1;

/**
 * 将观察到的值转交给回调
 */
public final class MobileRealNameObserver implements Observer {

    public final int index;
    public final Function1 callback;

    public MobileRealNameObserver(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object m) {
        // Index 0 and every other index reach the same invoke. For example, index 5 takes the
        // default branch and forwards m unchanged.
        switch (this.index) {
            case 0:
                this.callback.invoke(m);
                return;
            default: {
                this.callback.invoke(m);
                return;
            }
        }
    }
}
