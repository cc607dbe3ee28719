/*
 * One Observer class with two roles, chosen by type. With 0 it forwards each changed value to a
 * Function1. With any other type it dismisses a SmallCashierDialog and ignores the value.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.fragment;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.pay.small.SmallCashierDialog;

import kotlin.jvm.functions.Function1;

public final class DashboardFragmentObserver implements Observer {
    public final int type;

    public final Object target;

    /**
     * The target must match the type, or the cast in onChanged throws ClassCastException.
     */
    public DashboardFragmentObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        Object target = this.target;
        switch (type) {
            case 0:
                ((Function1) target).invoke(obj);
                return;
            default:
                ((SmallCashierDialog) target).dismiss();
                return;

        }
    }

}
