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
            // The keyboard is always hidden through etInputHigh, whichever field fired. Returning
            // false leaves the action to the default editor handling.
            EditText editText = this.holder.binding.etInputHigh;
            KeyboardUtils.hideKeyboard(editText, editText.getContext());
        } else {
            int i2 = FilterItemViewAdapter.FilterItemInputViewHolder.CURRENT_EDIT_TYPE;
        }
        return false;
    }
}
