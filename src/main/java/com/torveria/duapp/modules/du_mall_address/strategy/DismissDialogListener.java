package com.torveria.duapp.modules.du_mall_address.strategy;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 点击后关闭弹窗。
 */
public final class DismissDialogListener implements MaterialDialog.c_2 {

    /**
     * Runs no other action. Use DialogActionHandler when a click should also run something.
     */
    @Override
    public final void b(MaterialDialog materialDialog) {
        materialDialog.dismiss();
    }
}
