package com.torveria.duapp.modules.du_mall_common.filter.menu.adapter;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.display.KeyboardUtils;

public final class FilterInputEditorActionListener implements TextView.OnEditorActionListener {
    public final FilterItemViewAdapter.FilterItemInputViewHolder holder;

    public FilterInputEditorActionListener(FilterItemViewAdapter.FilterItemInputViewHolder filterItemInputViewHolder) {
        this.holder = filterItemInputViewHolder;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 2 is the "done" IME action
        if (i == 2) {
            // The keyboard is always hidden through the high-price field (etHighPrice, which the binding
            // holds as minPriceInput), whichever field fired. Returning
            // false leaves the action to the default editor handling.
            EditText editText = this.holder.getBinding().minPriceInput;
            KeyboardUtils.hideKeyboard(editText, editText.getContext());
        }
        return false;
    }
}
