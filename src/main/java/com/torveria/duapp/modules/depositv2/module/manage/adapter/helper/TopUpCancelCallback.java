/*
 * A MaterialDialog button callback that only dismisses its dialog; BiddingValidCallback attaches
 * it to the cancel button of the recharge dialog.
 */
package com.torveria.duapp.modules.depositv2.module.manage.adapter.helper;

import com.afollestad.materialdialogs.MaterialDialog;

public final class TopUpCancelCallback
        implements MaterialDialog.SingleButtonCallback {

    @Override
    public final void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        dialog.dismiss();
    }
}
