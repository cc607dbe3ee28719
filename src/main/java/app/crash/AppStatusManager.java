package app.crash;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import crash.CrashCallback;
import crash.CrashEventListener;
import crash.TombstoneCallback;
import lifecycle.AppStatusListener;

/**
 * The listeners that crash handling reaches: CrashListenerBroadcaster hands each crash event to
 * the registered tombstone and crash callbacks; anrInfoWriters are told of ANRs. The lists may be
 * added to from any thread while an event is being dispatched.
 */
public final class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();

    public final CopyOnWriteArrayList<TombstoneCallback> tombstoneCallbacks = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<CrashCallback> crashCallbacks = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<CrashEventListener> anrInfoWriters = new CopyOnWriteArrayList<>();
    /** Told of foreground/background switches by AppStatusReceiver. */
    public final CopyOnWriteArraySet<AppStatusListener> listeners = new CopyOnWriteArraySet<>();

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }
}
