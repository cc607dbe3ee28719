/*
 * Focus listener for the name field of the real name auth screen that decides whether the field's
 * error hint is visible. It reads the field through the activity's view binding on every call.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRealNameAuthBinding;

public final class RealNameFocusListener implements View.OnFocusChangeListener {
    public final FsRealNameAuthActivity activity;

    public RealNameFocusListener(FsRealNameAuthActivity fsRealNameAuthActivity) {
        this.activity = fsRealNameAuthActivity;
    }

    // On focus loss, flags the input only when it holds nothing but spaces.
    @Override
    public final void onFocusChange(View view, boolean z13) {
        FsRealNameAuthActivity activity = this.activity;
        ActivityFsRealNameAuthBinding none = null;
        // Gaining focus always hides the error; the content check below runs only when focus is
        // lost.
        if (!z13) {
            ActivityFsRealNameAuthBinding binding = activity.binding;
            // An empty field hides the error, so leaving the field without typing anything is not
            // flagged. For example, a field holding two spaces shows the error, while an empty
            // field does not.
            if (TextUtils.isEmpty((binding == null ? null : binding).duvName.getContent())) {
                ActivityFsRealNameAuthBinding binding2 = activity.binding;
                (binding2 != null ? binding2 : none).duvName.setErrorVisible(false);
            } else {
                ActivityFsRealNameAuthBinding binding2 = activity.binding;
                (binding2 == null ? null : binding2).duvName.setErrorVisible(TextUtils.isEmpty((binding2 != null ? binding2 : none).duvName.getContentWithoutSpace()));
            }
        } else {
            ActivityFsRealNameAuthBinding binding = activity.binding;
            (binding != null ? binding : none).duvName.setErrorVisible(false);
        }
    }
}
