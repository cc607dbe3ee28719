/*
 * Forwards focus changes of an AddressFormInputItemView to the item's optional callbacks: gaining
 * focus runs onFocusGain, losing it runs onFocusLoss, and a callback the item has not set is
 * skipped.
 */
package com.torveria.duapp.modules.du_mall_address.view.form;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * AddressFormInputItemView的控制器 {@link View.OnFocusChangeListener}
 */
public final class InputItemFocusListener implements View.OnFocusChangeListener {

    public final AddressFormInputItemView itemView;

    public InputItemFocusListener(AddressFormInputItemView item) {
        this.itemView = item;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // The callback is read from the item on every event rather than captured in the
            // constructor, so a callback assigned after this listener is attached still runs.
            final Function0<Unit> function0 = this.itemView.onFocusGain;
            if (function0 != null) {
                function0.invoke();
            }
        } else {
            final Function0<Unit> function02 = this.itemView.onFocusLoss;
            if (function02 != null) {
                function02.invoke();
            }
        }
    }
}
