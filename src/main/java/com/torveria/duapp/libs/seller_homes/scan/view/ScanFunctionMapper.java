package com.torveria.duapp.libs.seller_homes.scan.view;

import common.function.ThrowingFunction;

import kotlin.jvm.functions.Function1;

public final class ScanFunctionMapper implements ThrowingFunction {
    public final Function1 block;

    public ScanFunctionMapper(Function1 function1) {
        this.block = function1;
    }

    @Override // common.function.ThrowingFunction
    public final Object apply(Object t) {
        int i = DuScanCodeFragmentImpl.DEFAULT_CODE;
        // The block's result (the scan result) is handed on as it is.
        return this.block.invoke(t);
    }
}
