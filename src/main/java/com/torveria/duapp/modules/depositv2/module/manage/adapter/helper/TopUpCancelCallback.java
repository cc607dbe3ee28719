package com.torveria.duapp.modules.depositv2.module.manage.adapter.helper;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Cancel callback for the recharge dialog. It only dismisses the dialog.
 */
public final class TopUpCancelCallback
        implements MaterialDialog.c_2 {

    @Override
    public final void b(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
