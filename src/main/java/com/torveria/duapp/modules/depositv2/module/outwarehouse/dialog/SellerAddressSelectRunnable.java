/*
 * Marks the dialog's bound text view as selected when run. The binding is read from the dialog at
 * run time rather than at construction, so it must be set by the time the runnable executes.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.dialog;

import com.torveria.duapp.modules.deposit.databinding.DialogProcessModifySellerAddressBinding;

public final class SellerAddressSelectRunnable implements Runnable {

    public final ProcessModifySellerAddressDialog dialog;

    public SellerAddressSelectRunnable(ProcessModifySellerAddressDialog processModifySellerAddressDialog) {
        this.dialog = processModifySellerAddressDialog;
    }

    @Override
    public final void run() {
        DialogProcessModifySellerAddressBinding dialogProcessModifySellerAddressBinding = this.dialog.binding;
        dialogProcessModifySellerAddressBinding.textView.setSelected(true);
    }
}
