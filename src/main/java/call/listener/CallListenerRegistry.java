/*
 * Keeps a shared, static list of CallStateListener instances and adds one LoggingCallListener to
 * it when the class is first initialized.
 */
package call.listener;

import java.util.ArrayList;

/**
 * 注册回调监听器
 */
public final class CallListenerRegistry {

    public static final ArrayList<CallStateListener> listeners = new ArrayList<>();

    static {
        registryLoggingListener();
    }

    private static void registryLoggingListener() {
        LoggingCallListener loggingListener = new LoggingCallListener();
        if (!listeners.contains(loggingListener)) {
            listeners.add(loggingListener);
        }
    }
}
