/*
 * Observes LiveData for one of two target types chosen by kind: kinds 0, 1 and 2 pass the new
 * value to a Function1 target, and any other kind closes an IncrementServiceDialog target.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_mall_common.dialog.increment.IncrementServiceDialog;

import kotlin.jvm.functions.Function1;

public final class IncrementDialogSelectorObserver implements Observer {
    public final int kind;
    public final Object target;
    
    public IncrementDialogSelectorObserver(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            default: {
                // The changed value is ignored here; the update only triggers the dismissal, and
                // dismissAllowingStateLoss performs it even after the fragment state has been
                // saved.
                final IncrementServiceDialog incrementServiceDialog = (IncrementServiceDialog)this.target;
                incrementServiceDialog.dismissAllowingStateLoss();
                return;
            }
            case 2: {
                final Function1 function1 = (Function1)this.target;
                function1.invoke(o);
                return;
            }
            case 1: {
                final Function1 function1 = (Function1)this.target;
                function1.invoke(o);
                return;
            }
            case 0: {
                final Function1 btnSubmitListener = (Function1)this.target;
                btnSubmitListener.invoke(o);
                return;
            }
        }
    }
}
