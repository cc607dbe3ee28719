/*
 * Watches one input of the payer-info dialog. After each edit it shows the field in bold when it
 * holds text and in the default face when it is empty. It also hides the dialog's error message,
 * so a stale error disappears as soon as the user types.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.dialog;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import org.jetbrains.annotations.Nullable;

public final class PayerInfoTextWatcher implements TextWatcher {
    public final EditText editText;
    public final OverseaPayerInfoDialog dialog;

    public PayerInfoTextWatcher(EditText editText, OverseaPayerInfoDialog overseaPayerInfoDialog) {
        this.editText = editText;
        this.dialog = overseaPayerInfoDialog;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable s) {
        if (TextUtils.isEmpty(String.valueOf(s))) {
            this.editText.setTypeface(Typeface.DEFAULT);
        } else {
            this.editText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Hidden on every edit, including edits that leave the field empty.
        View view = this.dialog.binding.tvError;
        if (view != null) {
            view.setVisibility(8);
        }
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }
}
