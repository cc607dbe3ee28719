package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result;

/**
 * Single-method callback; onRetry takes no arguments and returns nothing.
 */
public interface OnRetryListener {
    void onRetry();

    /** The bind-card step of the result page, asked for by the opening view. */
    void onRetry2();
}
