package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.seller_order.module.delivery_manage.ChangeReservationDetailActivity;

import kotlin.jvm.functions.Function1;

/**
 * One observer class shared by two call sites. Index 0 and any other index both just forward the
 * new value to the callback.
 */
public final class IndexedChangeObserver implements Observer {
    public final int index;
    public final Function1 callback;

    public IndexedChangeObserver(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i;
        int i2;
        switch (this.index) {
            case 0:
                i = RepaymentMinActivity.requestCode;
                this.callback.invoke(obj);
                return;
            default:
                i2 = ChangeReservationDetailActivity.initMarker;
                this.callback.invoke(obj);
                return;
        }
    }
}
