/*
 * Wraps a no-argument function that asks the ID auth fragment to recompute its submit state each
 * time it is invoked. It returns Unit so Kotlin code can take it as a lambda.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdAuthRefreshAction implements Function0<Unit> {
    public final ClConsumerIdAuthFragment fragment;

    public IdAuthRefreshAction(ClConsumerIdAuthFragment clConsumerIdAuthFragment) {
        this.fragment = clConsumerIdAuthFragment;
    }

    @Override
    public final Unit invoke() {
        this.fragment.refreshSubmitState();
        return Unit.INSTANCE;
    }
}
