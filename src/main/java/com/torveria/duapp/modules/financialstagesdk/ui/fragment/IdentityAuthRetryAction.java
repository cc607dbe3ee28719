/*
 * No-argument callback that asks the identity fragment to recompute whether its submit control is
 * enabled. It returns Unit as Kotlin callers expect.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdentityAuthRetryAction implements Function0<Unit> {
    public final IdentityAuthFragment fragment;

    public IdentityAuthRetryAction(IdentityAuthFragment identityAuthFragment) {
        this.fragment = identityAuthFragment;
    }

    @Override
    public final Unit invoke() {
        this.fragment.updateSubmitEnabled();
        return Unit.INSTANCE;
    }
}
