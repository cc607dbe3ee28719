/*
 * Adapts a Kotlin function to a LiveData Observer. The type code stored at construction selects a
 * switch branch, but each branch (0, 1, 2 and default) passes the emitted value unchanged to the
 * same function, so every type behaves alike.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity;
import com.torveria.duapp.modules.pay.ui.AliPasswordFreeUnSignReasonActivity;
import com.torveria.duapp.modules.seller_order.module.delivery_manage.ChangeReservationDetailActivity;

import kotlin.jvm.functions.Function1;

public final class AutoFollowIndexedObserver implements Observer {
    public final Function1 function;
    public final int type;

    public AutoFollowIndexedObserver(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any type other than 0, 1 or 2, including negative values, falls to the default branch,
        // which also just forwards the value.
        switch (this.type) {
            case 0: {
                Function1 function = this.function;
                function.invoke(obj);
                return;
            }
            case 1: {
                Function1 function = this.function;
                int requestCode = RepaymentMinActivity.requestCode;
                function.invoke(obj);
                return;
            }
            case 2: {
                Function1 function = this.function;
                function.invoke(obj);
                return;
            }
            default: {
                Function1 function = this.function;
                int defaultIndex = ChangeReservationDetailActivity.DEFAULT_INDEX;
                function.invoke(obj);
                return;
            }
        }
    }
}
