/*
 * On focus loss, parses the amount field and commits the result through the view's setNum. On
 * focus gain, marks the quantity input as focused in the view model.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import android.text.Editable;
import android.view.View;

import kotlin.text.StringsKt;

public final class NumSelectFocusListener implements View.OnFocusChangeListener {
    public final BidNumSelectViewV3 view;

    public NumSelectFocusListener(BidNumSelectViewV3 bidNumSelectViewV3) {
        this.view = bidNumSelectViewV3;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        BidNumSelectViewV3 bidNumSelectViewV3 = this.view;
        if (!hasFocus) {
            Editable text = bidNumSelectViewV3.binding.etAmount.getText();
            String input = text != null ? text.toString() : null;
            int num;
            // Empty text falls back to the view's min. Text that is not a valid int, such as "abc"
            // or a number past the int range, becomes 0.
            if (input == null || input.length() == 0) {
                num = bidNumSelectViewV3.min;
            } else {
                Integer intOrNull = StringsKt.toIntOrNull(input);
                num = intOrNull != null ? intOrNull.intValue() : 0;
            }
            // setNum gets the parsed value as it is; this listener does no range check.
            bidNumSelectViewV3.setNum(num);
            return;
        }
        // Every focus gain sets the input focus type to 2 (quantity; 1 is the price, 3 the aging).
        bidNumSelectViewV3.getVm().inputFocusType.setValue(2);
    }
}
