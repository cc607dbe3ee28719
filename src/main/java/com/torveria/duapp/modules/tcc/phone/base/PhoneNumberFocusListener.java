/*
 * Shows the delete button of the phone-number field only while the field has focus and holds text,
 * and hides it when focus leaves.
 */
package com.torveria.duapp.modules.tcc.phone.base;

import android.view.View;

import com.torveria.duapp.modules.tcc.databinding.ActivityTccPhoneNumberBaseBinding;

public final class PhoneNumberFocusListener implements View.OnFocusChangeListener {

    public final ActivityTccPhoneNumberBaseBinding binding;

    public PhoneNumberFocusListener(ActivityTccPhoneNumberBaseBinding binding){
        this.binding = binding;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ActivityTccPhoneNumberBaseBinding binding = this.binding;
        if (!hasFocus) {
            // INVISIBLE keeps the button's space in the layout.
            binding.delPhoneNumber.setVisibility(View.INVISIBLE);
        } else {
            CharSequence text = binding.etPhoneNumber.getText();
            int len = String.valueOf(text).length();
            // A focused but empty field leaves the button as it already was, which after a focus
            // loss is hidden.
            if (len > 0) {
                binding.delPhoneNumber.setVisibility(View.VISIBLE);
            }
        }
    }
}
