package com.torveria.duapp.libs.customer_service.ubt;

import app.log.EventReporter;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the customer-service event reporter that CSKfDelegate hands in; nothing creates it.
 */
public final class ReportDelegateHolder {
    /**
     * The tasks here check this for null and report nothing while it is unset.
     */
    @Nullable
    public static EventReporter delegate;
}
