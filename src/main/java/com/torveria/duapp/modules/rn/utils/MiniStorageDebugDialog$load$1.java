package com.torveria.duapp.modules.rn.utils;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The storage dialog's load: runs the pending change (a removal), then reads every entry. */
public final class MiniStorageDebugDialog$load$1 implements Callable<List<MiniStorageDebugEntry>> {
    public final MiniStorageDebugDialog dialog;
    public final Function1<MiniStorage, Unit> change;

    public MiniStorageDebugDialog$load$1(MiniStorageDebugDialog dialog, Function1<MiniStorage, Unit> change) {
        this.dialog = dialog;
        this.change = change;
    }

    @Override
    public List<MiniStorageDebugEntry> call() {
        MiniStorage storage = dialog.backend;
        if (storage == null) {
            return java.util.Collections.emptyList();
        }
        if (change != null) {
            change.invoke(storage);
        }
        return storage.getAllEntries();
    }
}
