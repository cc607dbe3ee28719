/*
 * Two-argument callback that makes TransUpgradeActivity submit its upgrade each time it is
 * invoked, whatever the flag value, and returns Unit. The arguments must be a non-null Boolean and
 * a ConfirmationDetailResult, or the casts and unboxing throw.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.model.ConfirmationDetailResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransUpgradeResultHandler implements Function2 {

    public final TransUpgradeActivity activity;

    public TransUpgradeResultHandler(TransUpgradeActivity transUpgradeActivity) {
        this.activity = transUpgradeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        ConfirmationDetailResult confirmationDetailResult = (ConfirmationDetailResult) obj2;
        this.activity.submitTransUpgrade();
        return Unit.INSTANCE;
    }
}
