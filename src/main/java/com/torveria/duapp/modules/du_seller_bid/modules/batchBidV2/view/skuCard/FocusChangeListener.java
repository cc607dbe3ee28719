/*
 * Commits the quantity typed into a number selector when the field loses focus: it turns the text
 * into a number and hands it to the selector's setNum.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import android.text.Editable;
import android.view.View;

import kotlin.text.StringsKt;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final BatchBidSkuNumSelectViewV3 numSelectView;

    public FocusChangeListener(BatchBidSkuNumSelectViewV3 batchBidSkuNumSelectViewV3) {
        this.numSelectView = batchBidSkuNumSelectViewV3;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Only focus loss is handled; gaining focus does nothing.
        if (!z) {
            Editable text = this.numSelectView.binding.numberInput.getText();
            String inputNumberStr = text != null ? text.toString() : null;
            int num;
            // Empty or missing text falls back to getMin(). Text that is not a valid Int,
            // including numbers beyond Int range, becomes 0. For example "12" gives 12, "abc"
            // gives 0 and "" gives the minimum.
            if (inputNumberStr != null && inputNumberStr.length() != 0) {
                Integer intOrNull = StringsKt.toIntOrNull(inputNumberStr);
                num = intOrNull != null ? intOrNull.intValue() : 0;
            } else {
                num = this.numSelectView.getMin();
            }
            this.numSelectView.setNum(num);
        }
    }
}
