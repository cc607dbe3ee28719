package app.activity.fix;

/**
 * Set once the process's compat hooks were tried, so they are tried once a process.
 */
public final class FixFlags {
    public static boolean ready;

    private FixFlags() {
    }
}
