package app.thread;

import android.os.HandlerThread;

/** A HandlerThread named, like {@link NamedThread}, after the class that made it. */
public class ApmHandlerThread extends HandlerThread {
    public ApmHandlerThread(String name, String prefix) {
        super(NamedThread.makeThreadName(name, prefix));
    }

    public ApmHandlerThread(String name, int priority, String prefix) {
        super(NamedThread.makeThreadName(name, prefix), priority);
    }
}
