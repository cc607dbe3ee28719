/*
 * Focus listener for the match-track number picker. Once the amount field loses focus, it reads
 * the field's text and pushes the resulting count back through the view's setNum.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.view;

import android.text.Editable;
import android.view.View;

import com.torveria.duapp.modules.du_seller_bid.databinding.ViewDialogNewBidMatchTrackSelectNumBinding;

import kotlin.text.StringsKt;

public final class MatchTrackSelectNumFocusListener implements View.OnFocusChangeListener {

    public final BidMatchTrackSelectNumView selectNumView;

    public MatchTrackSelectNumFocusListener(BidMatchTrackSelectNumView bidMatchTrackSelectNumView) {
        this.selectNumView = bidMatchTrackSelectNumView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // Apply the typed number when focus leaves; an empty field falls back to the current number
            BidMatchTrackSelectNumView numView = this.selectNumView;
            ViewDialogNewBidMatchTrackSelectNumBinding binding = numView.binding;
            String str = null;
            Editable text = binding.etAmount.getText();
            if (text != null) {
                str = text.toString();
            }
            int num;
            // Text that is not a valid int, such as "abc" or a value past Integer.MAX_VALUE, makes
            // toIntOrNull return null and becomes 0. "12" becomes 12.
            if (str != null && str.length() != 0) {
                Integer parsed = StringsKt.toIntOrNull(str);
                num = parsed != null ? parsed.intValue() : 0;
            } else {
                num = numView.getNum();
            }
            // setNum runs even when the number is unchanged, while gaining focus does nothing at
            // all.
            numView.setNum(num);
            return;
        }
    }
}
