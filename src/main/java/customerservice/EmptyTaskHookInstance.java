/*
 * Stateless shared TaskHook singleton that declares no members beyond the interface.
 */
package customerservice;

import app.log.TaskHook;

import org.jetbrains.annotations.NotNull;

public final class EmptyTaskHookInstance implements TaskHook {

    @NotNull
    public static final EmptyTaskHookInstance INSTANCE = new EmptyTaskHookInstance();
}
