/*
 * Wraps a Kotlin Function0 as a Runnable; run calls invoke and ignores its return value.
 */
package com.torveria.duapp.modules.mall_seller.merchant.camera;

import kotlin.jvm.functions.Function0;

public final class Function0Runnable implements Runnable {
    public final Function0 action;

    public Function0Runnable(Function0 action2) {
        this.action = action2;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
