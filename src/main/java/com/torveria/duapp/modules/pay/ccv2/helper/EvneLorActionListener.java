/*
 * Two-way callback for a dialog's cancel and confirm choices.
 */
package com.torveria.duapp.modules.pay.ccv2.helper;

public interface EvneLorActionListener {
    public void onCancel();

    public void onConfirm();
}
