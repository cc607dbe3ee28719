package app.thread;

/**
 * A Thread whose name carries the class that created it. The prefix that callers pass is that
 * class's name behind a zero-width space, so a thread list shows where each thread came from.
 */
public class NamedThread extends Thread {
    /** Longest name a thread gets; Linux keeps no more of it for the native thread anyway. */
    private static final int MAX_NAME_LENGTH = 256;

    public NamedThread(String prefix) {
        super(makeThreadName("Thread-" + nextSuffix(), prefix));
    }

    public NamedThread(Runnable runnable, String prefix) {
        super(runnable, makeThreadName("Thread-" + nextSuffix(), prefix));
    }

    public NamedThread(Runnable runnable, String name, String prefix) {
        super(runnable, makeThreadName(name, prefix));
    }

    public NamedThread(ThreadGroup group, Runnable runnable, String name, String prefix) {
        super(group, runnable, makeThreadName(name, prefix));
    }

    private static int suffix;

    private static synchronized int nextSuffix() {
        return suffix++;
    }

    /** Appends the prefix to the name unless it is already there; trims to MAX_NAME_LENGTH. */
    public static String makeThreadName(String name, String prefix) {
        if (name == null) {
            name = "";
        }
        if (prefix == null || prefix.isEmpty() || name.startsWith("\u200b") || name.endsWith(prefix)) {
            return name;
        }
        String full = name + prefix;
        return full.length() > MAX_NAME_LENGTH ? full.substring(0, MAX_NAME_LENGTH) : full;
    }

    public static String makeName(String name, String prefix) {
        return makeThreadName(name, prefix);
    }

    /** Renames the thread with the prefix and hands it back. */
    public static Thread setThreadName(Thread thread, String prefix) {
        thread.setName(makeThreadName(thread.getName(), prefix));
        return thread;
    }

    public static Thread applyName(Thread thread, String prefix) {
        return setThreadName(thread, prefix);
    }

    public static Thread register(Thread thread, String prefix) {
        return setThreadName(thread, prefix);
    }
}
