package com.torveria.duapp.modules.rn.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The confirmed removal: the one key, or every key when key is null. */
public final class MiniStorageDebugDialog$confirmRemoval$1$1 implements Function1<MiniStorage, Unit> {
    public final String key;

    public MiniStorageDebugDialog$confirmRemoval$1$1(String key) {
        this.key = key;
    }

    @Override
    public Unit invoke(MiniStorage storage) {
        if (key == null) {
            storage.clear();
        } else {
            storage.remove(key);
        }
        return Unit.INSTANCE;
    }
}
