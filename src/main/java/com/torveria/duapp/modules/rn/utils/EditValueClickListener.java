/*
 * Dialog button handler that opens value editing for a key. When the debug dialog has a backend,
 * it runs a task pair: the first task is built from the backend, key and value type, the second
 * from the dialog, key, type and backend. Without a backend the click is only tracked.
 */
package com.torveria.duapp.modules.rn.utils;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class EditValueClickListener implements DialogInterface.OnClickListener {

    public final MiniStorageDebugDialog dialog;
    public final String key;
    public final MiniStorageValueType valueType;

    public EditValueClickListener(MiniStorageDebugDialog miniStorageDebugDialog, String str, MiniStorageValueType miniStorageValueType) {
        this.dialog = miniStorageDebugDialog;
        this.key = str;
        this.valueType = miniStorageValueType;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.dialog.backend != null) {
            this.dialog.runTask(new MiniStorageDebugDialog$showEditDialog$1(this.dialog.backend, this.key, this.valueType),
                    new MiniStorageDebugDialog$showEditDialog$2(this.dialog, this.key, this.valueType, this.dialog.backend));
        }
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
