/*
 * Callback interface with a single no-argument cancel notification.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result;

public interface OnCancelListener {
    void onCancel();
}
