/*
 * Consumes every back-key event on the dialog it is set on by reporting it handled, so the
 * dialog's own back handling never runs.
 */
package com.torveria.duapp.common.protocol;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return i == KeyEvent.KEYCODE_BACK;
    }
}
