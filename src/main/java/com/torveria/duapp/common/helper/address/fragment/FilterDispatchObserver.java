/*
 * Forwards each LiveData change to a stored callback, choosing the path by classId: id 1 hands the
 * value and the callback to DepositFocusFilterViewModel.dispatchChange, and every other id calls
 * the callback directly with the value.
 */
package com.torveria.duapp.common.helper.address.fragment;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.depositv2.module.apply.viewmodel.DepositFocusFilterViewModel;

import kotlin.jvm.functions.Function1;

public final class FilterDispatchObserver implements Observer {

    public final int classId;
    public final Function1 callback;

    public FilterDispatchObserver(int i, Function1 function1) {
        this.classId = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object t) {
        Function1 function1 = this.callback;
        switch (this.classId) {
            case 0:
                function1.invoke(t);
                return;
            case 1:
                DepositFocusFilterViewModel.dispatchChange(t, function1);
                return;
            default:
                function1.invoke(t);
                return;
        }
    }
}
