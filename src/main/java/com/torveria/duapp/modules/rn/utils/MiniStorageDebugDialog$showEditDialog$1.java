package com.torveria.duapp.modules.rn.utils;

import java.util.concurrent.Callable;

/** Reads the value to edit: key under type. */
public final class MiniStorageDebugDialog$showEditDialog$1 implements Callable<MiniOperationResult> {
    public final MiniStorage storage;
    public final String key;
    public final MiniStorageValueType type;

    public MiniStorageDebugDialog$showEditDialog$1(MiniStorage storage, String key, MiniStorageValueType type) {
        this.storage = storage;
        this.key = key;
        this.type = type;
    }

    @Override
    public MiniOperationResult call() {
        return storage.getValue(type, key);
    }
}
