/*
 * Checks the ID card number field of the real name form when it loses focus, and hides its error
 * while it has focus.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRealNameAuthBinding;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView;

import java.util.regex.Pattern;

public final class RealNameFocusListener2 implements View.OnFocusChangeListener {
    public final FsRealNameAuthActivity activity;

    public RealNameFocusListener2(FsRealNameAuthActivity fsRealNameAuthActivity) {
        this.activity = fsRealNameAuthActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus with an empty field hides the error instead of flagging it, so an untouched
        // field shows no error.
        if (!hasFocus) {
            ActivityFsRealNameAuthBinding activityFsRealNameAuthBinding = this.activity.binding;
            if (TextUtils.isEmpty(activityFsRealNameAuthBinding.duvIdCardNo.getContent())) {
                this.activity.binding.duvIdCardNo.setErrorVisible(false);
                return;
            }
            ActivityFsRealNameAuthBinding activityFsRealNameAuthBinding4 = this.activity.binding;
            FsDuInputView fsDuInputView = activityFsRealNameAuthBinding4.duvIdCardNo;
            // Spaces are stripped before matching, so grouped input still passes. For example, "1"
            // plus 16 digits plus "X" is 18 characters and passes; a leading 0 or a 16-character
            // value fails.
            String contentWithoutSpace = activityFsRealNameAuthBinding4.duvIdCardNo.getContentWithoutSpace();
            // Valid when non-empty and shaped like a 15 or 18 character ID number
            boolean isValid = contentWithoutSpace != null && contentWithoutSpace.length() > 0
                    && Pattern.matches("^[1-9]([0-9]{16}|[0-9]{13})[xX0-9]$", contentWithoutSpace);
            fsDuInputView.setErrorVisible(!isValid);
            return;
        }
        // Gaining focus hides the error so it does not show while the user is typing.
        this.activity.binding.duvIdCardNo.setErrorVisible(false);
    }
}
