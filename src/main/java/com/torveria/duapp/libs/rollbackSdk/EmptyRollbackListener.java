/*
 * A do-nothing RollbackLogger: onEvent accepts any level, mark and strings and discards them.
 */
package com.torveria.duapp.libs.rollbackSdk;

import org.jetbrains.annotations.NotNull;

public final class EmptyRollbackListener implements RollbackLogger {
    @Override
    public final void onEvent(int level, @NotNull String mark, @NotNull String... strings) {
    }
}
