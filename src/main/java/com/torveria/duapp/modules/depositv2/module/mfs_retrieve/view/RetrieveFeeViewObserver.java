/*
 * LiveData observer that forwards each new value unchanged to the stored function. kind selects
 * the branch, but every branch ends in the same call.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.fragment.SalePlatformWaringFragment;

import kotlin.jvm.functions.Function1;

public final class RetrieveFeeViewObserver implements Observer {
    public final int kind;
    /**
     * Invoked once per change with the observed value. The observer adds no null check, so null
     * values reach it as they are.
     */
    public final Function1 callback;

    public RetrieveFeeViewObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                Function1 function1 = this.callback;
                int defaultIndex = DepositMFSRetrieveFeeView.NO_FLAG;
                function1.invoke(value);
                break;
            }
            default: {
                Function1 function12 = this.callback;
                SalePlatformWaringFragment.Companion companion = SalePlatformWaringFragment.Companion;
                function12.invoke(value);
                break;
            }
        }
    }
}
