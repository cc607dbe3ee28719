/*
 * Wraps a Kotlin Function1 as a ThrowingConsumer: each accepted value goes to the block, and the
 * block's return value is ignored.
 */
package com.torveria.duapp.libs.seller_homes.scan.view;

import common.function.ThrowingConsumer;

import kotlin.jvm.functions.Function1;

public final class ScanConsumerAdapter implements ThrowingConsumer {
    public final Function1 block;

    public ScanConsumerAdapter(Function1 function1) {
        this.block = function1;
    }

    @Override // common.function.ThrowingConsumer
    public final void accept(Object t) {
        int i = DuScanCodeFragmentImpl.DEFAULT_CODE;
        this.block.invoke(t);
    }
}
