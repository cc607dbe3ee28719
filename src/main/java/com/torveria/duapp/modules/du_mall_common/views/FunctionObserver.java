/*
 * LiveData Observer that passes each changed value straight to a Kotlin Function1. The kind value
 * is stored, but both switch branches invoke the callback the same way, so every value reaches it
 * unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.financialstagesdk.ui.fragment.IdentityAuthFragment;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {

    public final int kind;
    /**
     * Receives the observed value as an untyped Object, so the callback must accept whatever type
     * the observed LiveData emits.
     */
    public final Function1 callback;

    public FunctionObserver(int kind,Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 this_its = this.callback;
        switch (kind) {
            case 0:
                this_its.invoke(obj);
                return;
            default:
                this_its.invoke(obj);
                return;
        }
    }

}
