/*
 * Hides the soft keyboard for a price EditText when the editor action code is 2, and otherwise
 * does nothing.
 */
package com.torveria.duapp.modules.du_mall_common.search.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.display.KeyboardUtils;

public final class PriceEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;
    public final UniversalMenuFilterPriceView priceView;

    public PriceEditorActionListener(EditText editText, UniversalMenuFilterPriceView priceView) {
        this.editText = editText;
        this.priceView = priceView;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        // 2 is EditorInfo.IME_ACTION_GO
        if (i == 2) {
            // The keyboard is hidden using the price view's context together with the stored
            // EditText, not the TextView passed to the callback.
            Context context = priceView.getContext();
            KeyboardUtils.hideKeyboard(editText, context);
        }
        // Returning false leaves the action unconsumed, so any default handling for it still runs.
        return false;
    }
}
