/*
 * Stateless shared HookInstance that declares no members of its own.
 */
package customerservice;

import app.log.HookInstance;

public final class EmptyHookInstance implements HookInstance {
    public static final EmptyHookInstance INSTANCE = new EmptyHookInstance();
}
