/*
 * Wraps the activity's updateNextButtonState as a Kotlin Function0, so it can be passed wherever a
 * no-argument function returning Unit is expected.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateNextButtonAction implements Function0<Unit> {
    private final TwoElementRealNameActivity activity;

    public UpdateNextButtonAction(TwoElementRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.updateNextButtonState();
        return Unit.INSTANCE;
    }
}
