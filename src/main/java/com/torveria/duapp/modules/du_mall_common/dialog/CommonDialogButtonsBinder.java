/*
 * Once a common dialog's view is created, wires its confirm, cancel and optional close buttons to
 * actions built from a dialog model.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.view.View;

import com.melnetec.seller.R;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;

public final class CommonDialogButtonsBinder implements CommonDialog2.OnViewCreatedListener {
    public final MallDialogBasicModel model;

    public CommonDialogButtonsBinder(MallDialogBasicModel model) {
        this.model = model;
    }

    @Override
    public void onViewCreated(CommonDialog2 dialog, View view) {
        // The confirm action also gets the view, unlike cancel and close, which get only the model
        // and the dialog.
        ViewExtensionKt.setDefaultClickListener(view.findViewById(R.id.tvConfirm), new CreateCommonDialogPositiveAction(model, dialog, view));
        ViewExtensionKt.setDefaultClickListener(view.findViewById(R.id.tvCancel), new CreateCommonDialogNegativeAction(model, dialog));
        View ivClose = view.findViewById(R.id.ivClose);
        // The close button is optional, so it is wired only when the layout contains ivClose.
        if (ivClose != null) {
            ViewExtensionKt.setDefaultClickListener(ivClose, new CreateCommonDialogCloseAction(model, dialog));
        }
    }
}
