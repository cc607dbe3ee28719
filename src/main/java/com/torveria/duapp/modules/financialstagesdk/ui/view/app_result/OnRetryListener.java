package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result;

/**
 * Single-method callback; onRetry takes no arguments and returns nothing.
 */
public interface OnRetryListener {
    void onRetry();
}
