/*
 * Returns the dialog's action layout to its resting place by clearing the vertical translation
 * that DialogOffsetRunnable sets to lift it.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog;

public final class DialogResetRunnable implements Runnable {
    public final APDEditPhoneDialog dialog;

    public DialogResetRunnable(APDEditPhoneDialog aPDEditPhoneDialog) {
        this.dialog = aPDEditPhoneDialog;
    }

    @Override
    public final void run() {
        this.dialog.binding.actionShapeLayout.setTranslationY(0.0f);
    }
}
