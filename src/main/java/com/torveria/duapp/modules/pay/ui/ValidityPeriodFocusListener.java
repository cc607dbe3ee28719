/*
 * Validates the card validity-period field of VerifyBankCardActivity when it loses focus and
 * updates the field's error hint. Gaining focus hides the hint, and so does blurring an empty
 * field. A non-empty field is passed to the activity's validateExpiryDate, and the returned
 * ValidityPeriodVerifyResult decides the outcome. SUCCESS hides the hint, while FAILED_FORMAT and
 * FAILED_DATE each set their own error text.
 */
package com.torveria.duapp.modules.pay.ui;

import android.view.View;

import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.databinding.ActivityVerifyBankCardBinding;

public final class ValidityPeriodFocusListener implements View.OnFocusChangeListener {
    public final VerifyBankCardActivity activity;

    public ValidityPeriodFocusListener(VerifyBankCardActivity verifyBankCardActivity) {
        this.activity = verifyBankCardActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        VerifyBankCardActivity.ValidityPeriodVerifyResult validateExpiryDate;
        VerifyBankCardActivity verifyBankCardActivity = this.activity;
        ActivityVerifyBankCardBinding activityVerifyBankCardBinding = null;
        // z is the new focus state, so everything in this branch runs only when focus leaves the
        // field.
        if (!z) {
            ActivityVerifyBankCardBinding activityVerifyBankCardBinding1 = verifyBankCardActivity.binding;
            int length = (activityVerifyBankCardBinding1 != null ? activityVerifyBankCardBinding1 : null).validityPeriodInput.getContent().length();
            // Blank input is not treated as a format error. It only clears the hint, so an
            // untouched field shows no error.
            if (length == 0) {
                ActivityVerifyBankCardBinding activityVerifyBankCardBinding2 = verifyBankCardActivity.binding;
                if (activityVerifyBankCardBinding2 != null) {
                    activityVerifyBankCardBinding = activityVerifyBankCardBinding2;
                }
                activityVerifyBankCardBinding.validityPeriodInput.setErrorHintVisible(false);
                return;
            }
            ActivityVerifyBankCardBinding activityVerifyBankCardBinding3 = verifyBankCardActivity.binding;
            validateExpiryDate = verifyBankCardActivity.validateExpiryDate((activityVerifyBankCardBinding3 != null ? activityVerifyBankCardBinding3 : null).validityPeriodInput.getContent());
            switch (validateExpiryDate) {
                // Success hides the hint explicitly. This clears an error left by an earlier blur
                // once the user has corrected the date.
                case SUCCESS: {
                    ActivityVerifyBankCardBinding activityVerifyBankCardBinding4 = verifyBankCardActivity.binding;
                    if (activityVerifyBankCardBinding4 != null) {
                        activityVerifyBankCardBinding = activityVerifyBankCardBinding4;
                    }
                    activityVerifyBankCardBinding.validityPeriodInput.setErrorHintVisible(false);
                    break;
                }
                // A format failure sets the du_pay_auto_gen_167 string as the hint text. This
                // branch does not call setErrorHintVisible itself.
                case FAILED_FORMAT: {
                    ActivityVerifyBankCardBinding activityVerifyBankCardBinding6 = verifyBankCardActivity.binding;
                    if (activityVerifyBankCardBinding6 != null) {
                        activityVerifyBankCardBinding = activityVerifyBankCardBinding6;
                    }
                    activityVerifyBankCardBinding.validityPeriodInput.setErrorHint(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_167));
                    break;
                }
                // A date failure uses the period_of_validity_more string instead, so the two kinds
                // of failure show different messages on the same field.
                case FAILED_DATE: {
                    ActivityVerifyBankCardBinding activityVerifyBankCardBinding5 = verifyBankCardActivity.binding;
                    if (activityVerifyBankCardBinding5 != null) {
                        activityVerifyBankCardBinding = activityVerifyBankCardBinding5;
                    }
                    activityVerifyBankCardBinding.validityPeriodInput.setErrorHint(ResourceExtensionsKt.getStringRes(R.string.period_of_validity_more));
                    break;
                }
                // Any other result leaves the hint exactly as it was before the blur.
                default:
                    break;
            }
            return;
        }
        // On gaining focus the hint is hidden, so no earlier error stays on screen while the date
        // is being edited.
        ActivityVerifyBankCardBinding activityVerifyBankCardBinding7 = verifyBankCardActivity.binding;
        if (activityVerifyBankCardBinding7 != null) {
            activityVerifyBankCardBinding = activityVerifyBankCardBinding7;
        }
        activityVerifyBankCardBinding.validityPeriodInput.setErrorHintVisible(false);
    }
}
