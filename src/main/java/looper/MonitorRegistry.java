package looper;

import android.os.Looper;
import android.util.Printer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the main looper's messages through its log printer (">>>>> Dispatching" before a
 * message, "<<<<< Finished" after it) and tells the registered monitors of each start and end.
 */
public final class MonitorRegistry {
    private static final CopyOnWriteArrayList<MonitorCallback> callbacks = new CopyOnWriteArrayList<>();
    private static boolean installed;

    /** A main-looper message monitor; isValid false skips it. */
    public abstract static class MonitorCallback {
        /** True between the start and the end of a message. */
        public boolean dispatching;

        public boolean isValid() {
            return true;
        }

        public void dispatchStart(String msg) {
            onDispatchStart(msg);
        }

        public void dispatchEnd() {
            onDispatchEnd();
        }

        public void onDispatchStart(String msg) {
        }

        public void onDispatchEnd() {
        }
    }

    private MonitorRegistry() {
    }

    public static synchronized void register(MonitorCallback callback) {
        if (callback == null || callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
        if (!installed) {
            installed = true;
            Looper.getMainLooper().setMessageLogging(new Printer() {
                @Override
                public void println(String x) {
                    dispatch(x);
                }
            });
        }
    }

    public static synchronized void unregister(MonitorCallback callback) {
        callbacks.remove(callback);
    }

    public static void addMonitor(MonitorCallback callback) {
        register(callback);
    }

    public static void removeMonitor(MonitorCallback callback) {
        unregister(callback);
    }

    static void dispatch(String line) {
        if (line == null) {
            return;
        }
        boolean start = line.startsWith(">>>>> Dispatching");
        if (!start && !line.startsWith("<<<<< Finished")) {
            return;
        }
        for (MonitorCallback callback : callbacks) {
            if (!callback.isValid()) {
                continue;
            }
            if (start) {
                callback.dispatchStart(line);
            } else {
                callback.dispatchEnd();
            }
        }
    }
}
