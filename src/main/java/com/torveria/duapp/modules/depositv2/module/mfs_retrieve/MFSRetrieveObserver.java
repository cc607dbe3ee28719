/*
 * LiveData observer whose integer code decides how the target is used. Codes 0 and 2 pass every
 * value to a Function1, and code 1 passes only non-null values. Any other code treats the target
 * as an OrderBuyCashierFragment and fires its close listener.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.pay.ob.OrderBuyCashierFragment;

import kotlin.jvm.functions.Function1;

public final class MFSRetrieveObserver implements Observer {
    public final int type;
    public final Object target;

    public MFSRetrieveObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ((Function1) this.target).invoke(obj);
                break;
            case 1:
                if (obj != null) {
                    ((Function1) this.target).invoke(obj);
                }
                break;
            case 2:
                ((Function1) this.target).invoke(obj);
                break;
            default:
                // The emitted value is ignored here and the change acts only as a signal; nothing
                // happens when no close listener is set.
                OrderBuyCashierFragment.OnCloseListener onCloseListener = ((OrderBuyCashierFragment) this.target).getCloseListener();
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
                break;
        }
    }
}
