/*
 * A MaterialDialog button callback that only dismisses its dialog; BiddingValidCallback uses it as
 * the negative button of the identity-completion dialog.
 */
package com.torveria.duapp.modules.depositv2.module.manage.adapter.helper;

import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissDialogCallback
        implements MaterialDialog.SingleButtonCallback {

    @Override
    public final void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        dialog.dismiss();
    }
}
