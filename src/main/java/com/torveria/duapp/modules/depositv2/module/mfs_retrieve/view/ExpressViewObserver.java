/*
 * LiveData observer that forwards every changed value to a stored Kotlin function.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view;

import androidx.lifecycle.Observer;


import kotlin.jvm.functions.Function1;

public final class ExpressViewObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public ExpressViewObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        // Both branches invoke the callback with the value unchanged, so kind picks the branch but
        // not the result.
        switch (this.kind) {
            case 0: {
                Function1 function1 = this.callback;
                int defaultIndex = DepositMFSRetrieveExpressViewV2.NO_FLAG;
                function1.invoke(value);
                break;
            }
            default: {
                Function1 function12 = this.callback;
                function12.invoke(value);
                break;
            }
        }
    }
}
