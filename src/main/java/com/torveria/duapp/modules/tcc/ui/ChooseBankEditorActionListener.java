/*
 * Handles the search key in the bank search box by clearing the box's focus and hiding the
 * keyboard. Other editor actions return false and are not consumed.
 */
package com.torveria.duapp.modules.tcc.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import app.display.KeyboardUtils;

import com.torveria.duapp.modules.tcc.databinding.ActivityChooseBankBinding;

public final class ChooseBankEditorActionListener implements TextView.OnEditorActionListener {
    public final ChooseBankActivity activity;

    public ChooseBankEditorActionListener(ChooseBankActivity chooseBankActivity) {
        this.activity = chooseBankActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH, so only the search key reaches the code below.
        if (i != 3) {
            int i2 = ChooseBankActivity.DEFAULT_POS;
            return false;
        }
        this.activity.binding.searchEditText.clearFocus();
        ActivityChooseBankBinding binding = this.activity.binding;
        if (binding == null) {
            binding = null;
        }
        KeyboardUtils.hideKeyboard(binding.searchEditText, this.activity);
        // Returning true marks the search action as consumed.
        return true;
    }
}
