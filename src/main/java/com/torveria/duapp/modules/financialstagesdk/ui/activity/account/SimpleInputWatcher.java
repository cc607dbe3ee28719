/*
 * Watches the ID-number input on the real-name screen. In a temp-certificate flow, editing the
 * prefilled ID number clears this field only, and after every change the enabled state of the next
 * button is recomputed from canProceed().
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView;

import org.jetbrains.annotations.NotNull;

public final class SimpleInputWatcher implements TextWatcher {
    public final FsDuInputView input;
    public final RealNameAuthenticationActivityV2 activity;
    @NotNull
    public String lastText = "";

    public SimpleInputWatcher(FsDuInputView input, RealNameAuthenticationActivityV2 activity) {
        this.input = input;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(@NotNull CharSequence characters, int start, int count, int after) {
        // The content is stored before the edit, and the check below compares this old content
        // with savedIdCardNo. So changing one digit of the prefilled number empties the whole
        // field, while an empty old value never matches.
        this.lastText = this.input.getContentWithoutSpace();
    }

    @Override
    public final void onTextChanged(@NotNull CharSequence characters, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(@NotNull Editable editable) {
        if (this.activity.fromTempCert &&
                this.lastText.length() > 0 &&
                TextUtils.equals(this.lastText, this.activity.savedIdCardNo)) {
            this.input.setContent("");
        }
        this.activity.binding.tvNext.setEnabled(this.activity.canProceed());
    }
}
