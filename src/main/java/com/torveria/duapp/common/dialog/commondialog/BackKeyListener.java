/*
 * Returns true, which consumes the event, only for a back-key press-down on a non-cancelable
 * dialog. Key-up events, other keys and cancelable dialogs all fall through to the default
 * handling.
 */
package com.torveria.duapp.common.dialog.commondialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Consumes the back key press while the dialog is not cancelable.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final CommonBaseDialog dialog;

    public BackKeyListener(CommonBaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface d, int keycode, KeyEvent event) {
        return keycode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && !this.dialog.isCancelable();
    }



}
