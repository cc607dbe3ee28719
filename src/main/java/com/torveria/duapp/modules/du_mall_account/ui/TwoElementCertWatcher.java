/*
 * Re-evaluates the next button of TwoElementRealNameActivity after each edit of the watched field.
 * Only afterTextChanged acts, so the check sees the completed text; the other two callbacks do
 * nothing.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class TwoElementCertWatcher implements TextWatcher {
    private final TwoElementRealNameActivity activity;

    public TwoElementCertWatcher(TwoElementRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateNextButtonState();
    }
}
