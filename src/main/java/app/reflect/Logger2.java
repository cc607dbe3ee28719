package app.reflect;

import fenriria.FenririaState;

public final class Logger2 {
    /**
     * Calls FenririaState.logAdapter with no null check, so it must be set first.
     */
    public static void info(String msg) {
        FenririaState.logAdapter.i(msg);
    }

    public static void warn(String msg) {
        FenririaState.logAdapter.w(msg);
    }
}
