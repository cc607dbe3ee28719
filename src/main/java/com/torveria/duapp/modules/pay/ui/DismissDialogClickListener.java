/*
 * Click listener that dismisses the CommonDialog2 it was built with; the explanation dialog uses
 * it for its OK button.
 */
package com.torveria.duapp.modules.pay.ui;

import android.view.View;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final CommonDialog2 dialog;

    public DismissDialogClickListener(CommonDialog2 commonDialog2) {
        this.dialog = commonDialog2;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
