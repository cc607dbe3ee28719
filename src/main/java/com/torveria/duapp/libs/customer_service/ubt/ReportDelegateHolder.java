package com.torveria.duapp.libs.customer_service.ubt;

import app.log.EventReporter;

import org.jetbrains.annotations.Nullable;

public final class ReportDelegateHolder implements EventReporter {
    /**
     * The tasks here check this for null and report nothing while it is unset.
     */
    @Nullable
    public static EventReporter delegate;
}
