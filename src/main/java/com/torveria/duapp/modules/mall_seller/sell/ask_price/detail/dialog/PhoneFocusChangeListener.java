package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

public final class PhoneFocusChangeListener implements View.OnFocusChangeListener {
    public final APDEditPhoneDialog dialog;

    public PhoneFocusChangeListener(APDEditPhoneDialog aPDEditPhoneDialog) {
        this.dialog = aPDEditPhoneDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // 0 and 8 are View.VISIBLE and View.GONE, so the clear button shows only while the phone
        // field has focus.
        this.dialog.binding.ivClear.setVisibility(hasFocus ? 0 : 8);
        if (!hasFocus) {
            // The soft keyboard is hidden from the phone field only when it loses focus.
            KeyboardUtils.hideSoftInput(this.dialog.binding.etPhone);
        }
    }
}
