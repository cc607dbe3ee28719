/*
 * Bridges LiveData to a Kotlin Function1: onChanged hands each emitted value to the function given
 * at construction.
 */
package com.torveria.duapp.libs.common_search.activity.callback;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSPropertyDialog;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {

    public final int type;

    public final Function1 function;

    public FunctionObserver(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        // Both branches end in the same invoke call, so a type of 0 and any other value forward
        // obj alike.
        switch (this.type) {
            case 0:
                function1.invoke(obj);
                return;
            default:
                int i = WBSPropertyDialog.DEFAULT_VALUE;
                function1.invoke(obj);
                return;
        }
    }
}
