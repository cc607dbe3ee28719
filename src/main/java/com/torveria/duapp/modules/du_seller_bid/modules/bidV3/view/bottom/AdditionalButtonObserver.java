/*
 * Reacts to LiveData changes in one of two ways chosen by kind: kind 0 passes the new value to a
 * Function1 held as target, and any other kind treats the value as an AdditionalButtonState and
 * shows or hides an AdditionalButton's content view.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.financialstagesdk.ui.view.additional.AdditionalButton;

import event.AdditionalButtonState;
import kotlin.jvm.functions.Function1;

public final class AdditionalButtonObserver implements Observer {
    /**
     * Picks the branch in onChanged and so fixes which type target must be, or the cast there
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    
    public AdditionalButtonObserver(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            default: {
                final AdditionalButtonState state = (AdditionalButtonState)o;
                final AdditionalButton additionalButton = (AdditionalButton)this.target;
                additionalButton.binding.contentView.setVisibility(!state.hidden ? 0 : 8);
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
