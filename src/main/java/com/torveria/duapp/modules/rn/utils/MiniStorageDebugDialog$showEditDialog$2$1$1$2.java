package com.torveria.duapp.modules.rn.utils;

import android.app.AlertDialog;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** After a save: closes the edit box and reloads the list, or says the write was refused. */
public final class MiniStorageDebugDialog$showEditDialog$2$1$1$2 implements Function1<Object, Unit> {
    public final AlertDialog editDialog;
    public final MiniStorageDebugDialog dialog;

    public MiniStorageDebugDialog$showEditDialog$2$1$1$2(AlertDialog editDialog, MiniStorageDebugDialog dialog) {
        this.editDialog = editDialog;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Object result) {
        if (Boolean.TRUE.equals(result)) {
            editDialog.dismiss();
            Toast.makeText(dialog.getContext(), "已保存", Toast.LENGTH_SHORT).show();
            dialog.runTask(new MiniStorageDebugDialog$load$1(dialog, null), new MiniStorageDebugDialog$load$2(dialog));
        } else {
            Toast.makeText(dialog.getContext(), "保存失败：key 不存在或类型不符", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
