package com.torveria.duapp.modules.rn.utils;

import java.util.concurrent.Callable;

/** Writes the edited text (checked against type by the storage) over key. */
public final class MiniStorageDebugDialog$showEditDialog$2$1$1$1 implements Callable<Boolean> {
    public final MiniStorage storage;
    public final String key;
    public final MiniStorageValueType type;
    public final String input;

    public MiniStorageDebugDialog$showEditDialog$2$1$1$1(MiniStorage storage, String key, MiniStorageValueType type, String input) {
        this.storage = storage;
        this.key = key;
        this.type = type;
        this.input = input;
    }

    @Override
    public Boolean call() {
        return storage.putValue(key, type, input);
    }
}
