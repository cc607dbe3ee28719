/*
 * Holds one nullable NewWebErrorReporter in a volatile static field shared across threads.
 */
package ui.holder;

import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.NewWebErrorReporter;

import org.jetbrains.annotations.Nullable;

public final class PrimaryTaskHolder {

    @Nullable
    public static volatile NewWebErrorReporter primaryTask;
}
