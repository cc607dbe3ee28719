/*
 * Attaches the confirm handler once the edit dialog is shown, passing along the dialog, its text
 * field, the storage item, the debug dialog, the value type and the key.
 */
package com.torveria.duapp.modules.rn.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

public final class ShowEditDialogListener implements DialogInterface.OnShowListener {
    public final AlertDialog $dialog;
    public final MiniStorageDebugDialog this$0;
    public final EditText this_apply;
    public final MiniStorageValueType $type;
    public final MiniStorage $item;
    public final String $key;

    public ShowEditDialogListener(AlertDialog alertDialog, EditText editText, MiniStorage miniStorage, MiniStorageDebugDialog miniStorageDebugDialog, MiniStorageValueType miniStorageValueType, String key) {
        this.$dialog = alertDialog;
        this.this_apply = editText;
        this.$item = miniStorage;
        this.this$0 = miniStorageDebugDialog;
        this.$type = miniStorageValueType;
        this.$key = key;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // AlertDialog.getButton returns the button only after the dialog has been shown, which is
        // why this runs in onShow; -1 is DialogInterface.BUTTON_POSITIVE. Replacing the button's
        // listener removes the default dismiss-on-click, so the dialog stays open until the
        // confirm handler finishes its work.
        this.$dialog.getButton(-1).setOnClickListener(new EditDialogConfirmListener(this.$dialog, this.this_apply, this.$item, this.this$0, this.$type, this.$key));
    }
}
