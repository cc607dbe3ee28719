/*
 * Dialog button callback that only dismisses its dialog, for buttons that need no further action.
 */
package com.torveria.duapp.modules.du_mall_address.strategy;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 点击后关闭弹窗。
 */
public final class DismissDialogListener implements MaterialDialog.SingleButtonCallback {

    @Override
    public final void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction which) {
        materialDialog.dismiss();
    }
}
