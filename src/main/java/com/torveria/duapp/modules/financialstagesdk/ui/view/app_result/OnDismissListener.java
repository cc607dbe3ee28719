/*
 * Callback interface with a single no-argument dismiss notification.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result;

public interface OnDismissListener {
    void onDismiss();
}
