/*
 * Callback that stores each Boolean it receives into element 0 of a shared array and returns null,
 * so click listeners can read the latest checkbox state.
 */
package com.torveria.duapp.common.helper.update;

import kotlin.jvm.functions.Function1;

public final class CheckedStateSetter implements Function1 {
    public final Boolean[] checkedHolder;

    public CheckedStateSetter(Boolean[] holder) {
        this.checkedHolder = holder;
    }

    @Override
    public Object invoke(Object p1) {
        Boolean value = (Boolean) p1;
        checkedHolder[0] = value;
        return null;
    }
}
