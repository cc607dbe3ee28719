/*
 * Kotlin no-argument callback that calls the activity's static updateSubmitButton with the held
 * activity and returns Unit.INSTANCE as Function0 requires.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdentityAuthRetryAction implements Function0 {
    public final TransIdentityAuthActivity activity;

    public IdentityAuthRetryAction(TransIdentityAuthActivity transIdentityAuthActivity) {
        this.activity = transIdentityAuthActivity;
    }

    @Override
    public final Object invoke() {
        TransIdentityAuthActivity.updateSubmitButton(this.activity);
        return Unit.INSTANCE;
    }
}
