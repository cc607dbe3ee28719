package com.torveria.duapp.modules.rn.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Puts the value read on the clipboard, or says why there is none. */
public final class MiniStorageDebugDialog$copyValue$2 implements Function1<Object, Unit> {
    public final MiniStorageDebugDialog dialog;
    public final String key;
    public final MiniStorageValueType type;

    public MiniStorageDebugDialog$copyValue$2(MiniStorageDebugDialog dialog, String key, MiniStorageValueType type) {
        this.dialog = dialog;
        this.key = key;
        this.type = type;
    }

    @Override
    public Unit invoke(Object result) {
        Context context = dialog.getContext();
        if (result instanceof MiniOperationResult.ValueResult) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(key, ((MiniOperationResult.ValueResult) result).getText()));
            }
            Toast.makeText(context, "已复制 " + key, Toast.LENGTH_SHORT).show();
        } else if (result instanceof MiniOperationResult) {
            Toast.makeText(context, MiniStorageDebugDialog.describeResult((MiniOperationResult) result), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
