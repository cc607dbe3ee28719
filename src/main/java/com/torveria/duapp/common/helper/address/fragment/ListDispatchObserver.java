/*
 * Forwards each LiveData change to a stored callback according to classId: id 1 hands the value
 * and the callback to DepositFocusListViewModel.dispatchChange, while ids 0, 2 and any other value
 * invoke the callback directly with the value.
 */
package com.torveria.duapp.common.helper.address.fragment;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.depositv2.module.apply.viewmodel.DepositFocusListViewModel;

import kotlin.jvm.functions.Function1;

public final class ListDispatchObserver implements Observer {

    public final int classId;
    public final Function1 callback;

    public ListDispatchObserver(int i, Function1 function1) {
        this.classId = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object t) {
        Function1 function1 = this.callback;
        // classId is fixed at construction, so one instance always takes the same branch.
        switch (this.classId) {
            case 0:
                function1.invoke(t);
                return;
            case 1:
                DepositFocusListViewModel.dispatchChange(t, function1);
                return;
            case 2:
                function1.invoke(t);
                return;
            default:
                function1.invoke(t);
                return;
        }
    }
}
