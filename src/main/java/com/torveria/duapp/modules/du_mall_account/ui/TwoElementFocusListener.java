/*
 * Controls the name field's error hint on TwoElementRealNameActivity. The hint appears only when
 * the field loses focus while holding text made entirely of spaces; gaining focus always hides it.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.text.TextUtils;
import android.view.View;

public final class TwoElementFocusListener implements View.OnFocusChangeListener {
    private final TwoElementRealNameActivity activity;

    public TwoElementFocusListener(TwoElementRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.binding.duvName.setErrorHintVisible(false);
        } else {
            // Example: leaving the field with "  " shows the hint, while leaving it with "" or
            // "abc" hides it.
            if (TextUtils.isEmpty(activity.binding.duvName.getContent())) {
                activity.binding.duvName.setErrorHintVisible(false);
            } else {
                activity.binding.duvName.setErrorHintVisible(TextUtils.isEmpty(
                        activity.binding.duvName.getContentWithoutSpace()));
            }
        }
    }
}
