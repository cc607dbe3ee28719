/*
 * Reacts to a successful code send on the update-mobile verification screen by clearing the code
 * field, making it focusable again and starting the activity's countdown. Two bindings are used:
 * the one read from the activity for clearing, and the one passed to the constructor for focus.
 */
package com.torveria.duapp.modules.tcc.phone;

import android.widget.TextView;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.tcc.databinding.ActivityTccPhoneCodeBaseBinding;

public final class TccUpdateMobileVerCodeCallback extends ProgressDialogCallback<String> {
    public final TccUpdateMobileVerCodeActivity activity;
    /**
     * Binding given at construction; unlike the activity's binding it is used here without a null
     * check.
     */
    public final ActivityTccPhoneCodeBaseBinding binding;

    public TccUpdateMobileVerCodeCallback(TccUpdateMobileVerCodeActivity activity, ActivityTccPhoneCodeBaseBinding binding){
        super(activity, false);
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        // Clearing uses the activity's current binding and is skipped if that is null.
        ActivityTccPhoneCodeBaseBinding binding2 = activity.getBinding();
        if (binding2 != null) {
            TextView editText = binding2.codeEditText;
            if(editText != null){
                editText.setText("");
            }
        }
        binding.codeEditText.setFocusableInTouchMode(true);
        binding.codeEditText.setFocusable(true);
        // The countdown starts on every successful response, since the response string is not
        // checked.
        activity.startCountdown();
    }
}
