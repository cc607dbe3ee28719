/*
 * Wires the buttons of a freshly created common dialog view to click actions built from the dialog
 * model and the dialog. Confirm and cancel are always wired, and close is wired only when the
 * layout contains it.
 */
package com.torveria.duapp.libs.seller_homes.common.widget.dialog;

import android.view.View;

import com.melnetec.seller.R;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.extension.ViewExtensionKt;

public final class MallCommonDialogListener implements CommonDialog2.OnViewCreatedListener {
    public final MallDialogBasicModel dialogConfig;

    public MallCommonDialogListener(MallDialogBasicModel dialogBasicModel){
        this.dialogConfig = dialogBasicModel;
    }

    @Override
    public final void onViewCreated(CommonDialog2 commonDialog, View view) {
        MallDialogBasicModel dialogConfig = this.dialogConfig;

        View tvConfirm = view.findViewById(R.id.tvConfirm);
        // The confirm action also receives the dialog's root view, which the other actions do not
        // get.
        ViewExtensionKt.setDefaultClickListener(tvConfirm, new PositiveClickAction(dialogConfig, commonDialog, view));

        View tvCancel = view.findViewById(R.id.tvCancel);
        ViewExtensionKt.setDefaultClickListener(tvCancel, new NegativeClickAction(dialogConfig, commonDialog));

        View ivClose = view.findViewById(R.id.ivClose);
        // Only the close icon is optional; tvConfirm and tvCancel are expected in every layout
        // this listener is attached to.
        if (ivClose != null) {
            ViewExtensionKt.setDefaultClickListener(ivClose, new CloseClickAction(dialogConfig, commonDialog));
        }
    }
}
