/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package com.torveria.duapp.modules.tcc.ui;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;

public final class TccAggregateCategoryCancelListener implements CommonDialog2.CommonDialogButtonListener {
    @Override
    public final void onButtonClick(CommonDialog2 commonDialog2) {
        commonDialog2.dismiss();
    }
}
