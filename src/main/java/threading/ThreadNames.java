package threading;

import app.thread.NamedThread;

/**
 * Gives a thread its creator's name and starts it (the renamed-thread start that EmergencyCrashTask
 * uses for its cleanup thread).
 */
public final class ThreadNames {
    private ThreadNames() {
    }

    public static Thread assign(Thread thread, String prefix) {
        thread.setName(NamedThread.makeThreadName(thread.getName(), prefix));
        thread.start();
        return thread;
    }
}
