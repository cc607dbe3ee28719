package com.torveria.duapp.modules.rn.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Opens the edit box with the value read. */
public final class MiniStorageDebugDialog$showEditDialog$2 implements Function1<Object, Unit> {
    public final MiniStorageDebugDialog dialog;
    public final String key;
    public final MiniStorageValueType type;
    public final MiniStorage storage;

    public MiniStorageDebugDialog$showEditDialog$2(MiniStorageDebugDialog dialog, String key, MiniStorageValueType type, MiniStorage storage) {
        this.dialog = dialog;
        this.key = key;
        this.type = type;
        this.storage = storage;
    }

    @Override
    public Unit invoke(Object result) {
        dialog.showEditDialog(key, type, storage, result);
        return Unit.INSTANCE;
    }
}
