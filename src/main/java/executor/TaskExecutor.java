package executor;

/**
 * Starts the threads the app creates by hand (NamedThread). The second argument names the class
 * that created the thread, the same tag NamedThread puts behind a zero-width space in the name.
 */
public final class TaskExecutor {
    public static void start(Thread thread, String creator) {
        thread.start();
    }
}
