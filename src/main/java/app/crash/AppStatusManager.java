package app.crash;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import app.crash2.DelegatingCrashCallback;
import crash.CrashCallback;
import crash.CrashEventListener;
import crash.JavaCrashListener;
import crash.TombstoneCallback;
import lifecycle.AppStatusListener;
import xcrash.XCrash;

/**
 * The listeners that crash handling reaches: CrashListenerBroadcaster hands each crash event to
 * the registered tombstone and crash callbacks; anrInfoWriters are told of ANRs. The lists may be
 * added to from any thread while an event is being dispatched.
 */
public final class AppStatusManager {
    /**
     * Set once by the crash launch task (CrashMonitorTask), which then sets application and started
     * and calls init().
     */
    public static volatile boolean initialized;
    public static volatile AppStatusManager instance;

    public Context application;
    public boolean started;

    public final CopyOnWriteArrayList<TombstoneCallback> tombstoneCallbacks = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<CrashCallback> crashCallbacks = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<CrashEventListener> anrInfoWriters = new CopyOnWriteArrayList<>();
    /** Told of foreground/background switches by AppStatusReceiver. */
    public final CopyOnWriteArraySet<AppStatusListener> listeners = new CopyOnWriteArraySet<>();

    public static AppStatusManager getInstance() {
        if (instance == null) {
            synchronized (AppStatusManager.class) {
                if (instance == null) {
                    instance = new AppStatusManager();
                }
            }
        }
        return instance;
    }

    /**
     * Installs the crash catcher: xCrash reports each Java crash to JavaCrashListener, which hands
     * the parsed report through CrashListenerBroadcaster to the callbacks registered here.
     */
    public void init() {
        DelegatingCrashCallback callback = new DelegatingCrashCallback(new CrashListenerBroadcaster());
        XCrash.InitParameters parameters = new XCrash.InitParameters()
                .setJavaCallback(new JavaCrashListener(callback));
        XCrash.init(application, parameters);
    }
}
