package timer;

import java.util.Timer;

import app.thread.NamedThread;

/** A java.util.Timer whose thread is named, like {@link NamedThread}, after the class that made it. */
public class TickTimer extends Timer {
    private static int serial;

    private static synchronized int nextSerial() {
        return serial++;
    }

    public TickTimer(String prefix) {
        super(NamedThread.makeThreadName("Timer-" + nextSerial(), prefix));
    }

    public TickTimer(String name, String prefix) {
        super(NamedThread.makeThreadName(name, prefix));
    }

    public TickTimer(boolean isDaemon, String prefix) {
        super(NamedThread.makeThreadName("Timer-" + nextSerial(), prefix), isDaemon);
    }
}
