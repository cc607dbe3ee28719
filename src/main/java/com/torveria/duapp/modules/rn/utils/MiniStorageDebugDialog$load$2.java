package com.torveria.duapp.modules.rn.utils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows the entries that a load read (an ErrorResult shows as the status). */
public final class MiniStorageDebugDialog$load$2 implements Function1<Object, Unit> {
    public final MiniStorageDebugDialog dialog;

    public MiniStorageDebugDialog$load$2(MiniStorageDebugDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object result) {
        if (result instanceof List) {
            dialog.showEntries((List<MiniStorageDebugEntry>) result);
        } else if (result instanceof MiniOperationResult) {
            dialog.setStatus(MiniStorageDebugDialog.describeResult((MiniOperationResult) result));
        }
        return Unit.INSTANCE;
    }
}
