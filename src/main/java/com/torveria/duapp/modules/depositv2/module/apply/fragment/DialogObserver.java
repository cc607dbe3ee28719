/*
 * A lifecycle Observer whose action depends on a. For 0, 1 and 2 it treats b as a Function1 and
 * invokes it with the changed value. For any other a it casts the value to CloseAddressDialogEvent
 * and dismisses b as a ProvinceSelectDialogV2, allowing state loss.
 */
package com.torveria.duapp.modules.depositv2.module.apply.fragment;

import androidx.lifecycle.Observer;

import com.torveria.duapp.common.helper.address.ProvinceSelectDialogV2;
import com.torveria.duapp.common.helper.address.model.CloseAddressDialogEvent;

import kotlin.jvm.functions.Function1;

public final class DialogObserver implements Observer {
    public final int a;
    public final Object b;

    /**
     * The arguments come as object first, then index. The type of b must match the branch that a
     * selects, or the cast in onChanged throws ClassCastException.
     */
    public DialogObserver(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2 = this.b;
        switch (this.a) {
            case 0:
                ((Function1) obj2).invoke(obj);
                return;
            case 1:
                ((Function1) obj2).invoke(obj);
                return;
            case 2:
                ((Function1) obj2).invoke(obj);
                return;
            default:
                CloseAddressDialogEvent closeAddressDialogEvent = (CloseAddressDialogEvent) obj;
                ((ProvinceSelectDialogV2) obj2).dismissAllowingStateLoss();
                return;
        }
    }
}
