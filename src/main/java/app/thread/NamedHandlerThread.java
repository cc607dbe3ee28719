package app.thread;

import android.os.HandlerThread;

/** A HandlerThread named, like {@link NamedThread}, after the class that made it. */
public class NamedHandlerThread extends HandlerThread {
    public NamedHandlerThread(String name, String prefix) {
        super(NamedThread.makeThreadName(name, prefix));
    }

    public NamedHandlerThread(String name, int priority, String prefix) {
        super(NamedThread.makeThreadName(name, prefix), priority);
    }
}
