/*
 * Keeps the next button of the change-account mobile page in step with the phone input. After each
 * edit it reads the phone field's content and enables the button only when the content is at least
 * 11 characters long. The watcher holds the activity and reads its binding again at each access.
 * The before-change and on-change callbacks do nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsAuthChangeAccountMobileBinding;

import org.jetbrains.annotations.Nullable;

public final class AuthChangeAccountTextWatcher implements TextWatcher {
    public final AuthChangeAccountMobileActivity activity;

    public AuthChangeAccountTextWatcher(AuthChangeAccountMobileActivity authChangeAccountMobileActivity) {
        this.activity = authChangeAccountMobileActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(@Nullable Editable editable) {
        AuthChangeAccountMobileActivity authChangeAccountMobileActivity = this.activity;
        ActivityFsAuthChangeAccountMobileBinding activityFsAuthChangeAccountMobileBinding = authChangeAccountMobileActivity.binding;
        ActivityFsAuthChangeAccountMobileBinding activityFsAuthChangeAccountMobileBinding2 = null;
        if (activityFsAuthChangeAccountMobileBinding == null) {
            activityFsAuthChangeAccountMobileBinding = null;
        }
        // The nonzero check is implied by the 11-character check, so the enabled branch is reached
        // exactly when the length is 11 or more; for example, 10 characters disable the button and
        // 11 enable it.
        if (activityFsAuthChangeAccountMobileBinding.duInputViewPhone.getContent().length() > 0) {
            ActivityFsAuthChangeAccountMobileBinding activityFsAuthChangeAccountMobileBinding3 = authChangeAccountMobileActivity.binding;
            if (activityFsAuthChangeAccountMobileBinding3 == null) {
                activityFsAuthChangeAccountMobileBinding3 = null;
            }
            if (activityFsAuthChangeAccountMobileBinding3.duInputViewPhone.getContent().length() >= 11) {
                ActivityFsAuthChangeAccountMobileBinding activityFsAuthChangeAccountMobileBinding4 = authChangeAccountMobileActivity.binding;
                if (activityFsAuthChangeAccountMobileBinding4 == null) {
                    activityFsAuthChangeAccountMobileBinding4 = null;
                }
                // The enabled state sets the literal color value -1 on the text, while the
                // disabled state below uses a color resource.
                activityFsAuthChangeAccountMobileBinding4.tvNext.setTextColor(-1);
                ActivityFsAuthChangeAccountMobileBinding activityFsAuthChangeAccountMobileBinding5 = authChangeAccountMobileActivity.binding;
                if (activityFsAuthChangeAccountMobileBinding5 != null) {
                    activityFsAuthChangeAccountMobileBinding2 = activityFsAuthChangeAccountMobileBinding5;
                }
                // Returns right after enabling, so the disabling steps below run only for shorter
                // input.
                activityFsAuthChangeAccountMobileBinding2.tvNext.setEnabled(true);
                return;
            }
        }
        // Reached for empty input or fewer than 11 characters; the text color comes from a
        // resource resolved against the activity.
        ActivityFsAuthChangeAccountMobileBinding activityFsAuthChangeAccountMobileBinding6 = authChangeAccountMobileActivity.binding;
        if (activityFsAuthChangeAccountMobileBinding6 == null) {
            activityFsAuthChangeAccountMobileBinding6 = null;
        }
        activityFsAuthChangeAccountMobileBinding6.tvNext.setTextColor(ContextCompat.getColor(authChangeAccountMobileActivity, 2131100426));
        ActivityFsAuthChangeAccountMobileBinding activityFsAuthChangeAccountMobileBinding7 = authChangeAccountMobileActivity.binding;
        if (activityFsAuthChangeAccountMobileBinding7 != null) {
            activityFsAuthChangeAccountMobileBinding2 = activityFsAuthChangeAccountMobileBinding7;
        }
        activityFsAuthChangeAccountMobileBinding2.tvNext.setEnabled(false);
    }

    /**
     * Left empty because only the final text decides the button state.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }
}
