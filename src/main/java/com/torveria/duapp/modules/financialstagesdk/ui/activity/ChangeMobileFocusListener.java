/*
 * Shows or hides the clear icon next to the phone input on ChangeAccountMobileActivity as focus
 * changes. Losing focus hides it. Gaining focus shows it only when the input already holds text.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsChangeAccountMobileBinding;

public final class ChangeMobileFocusListener implements View.OnFocusChangeListener {

    public final ChangeAccountMobileActivity activity;

    public ChangeMobileFocusListener(ChangeAccountMobileActivity changeAccountMobileActivity) {
        this.activity = changeAccountMobileActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        if (!z) {
            ActivityFsChangeAccountMobileBinding activityFsChangeAccountMobileBinding = this.activity.binding;
            if (activityFsChangeAccountMobileBinding == null) {
                activityFsChangeAccountMobileBinding = null;
            }
            // 4 is View.INVISIBLE, so the icon keeps its layout space while hidden.
            activityFsChangeAccountMobileBinding.clearIcon.setVisibility(4);
            return;
        }
        ActivityFsChangeAccountMobileBinding activityFsChangeAccountMobileBinding2 = this.activity.binding;
        if (activityFsChangeAccountMobileBinding2 == null) {
            activityFsChangeAccountMobileBinding2 = null;
        }
        // If getText returned null, String.valueOf would give "null", which has length 4 and
        // passes this check.
        if (String.valueOf(activityFsChangeAccountMobileBinding2.phoneInput.getText()).length() > 0) {
            ActivityFsChangeAccountMobileBinding activityFsChangeAccountMobileBinding3 = this.activity.binding;
            (activityFsChangeAccountMobileBinding3 != null ? activityFsChangeAccountMobileBinding3 : null).clearIcon.setVisibility(0);
        }
    }
}
