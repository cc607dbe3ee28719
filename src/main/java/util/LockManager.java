/*
 * Wraps a monitor object and a volatile locked flag. unlock clears the flag and wakes one thread
 * waiting on the monitor, logging before it enters and again if that fails.
 */
package util;

import app.auth.LogUtils;

public final class LockManager {
    public final Object lock;
    public volatile boolean locked = false;

    public LockManager() {
        lock = new Object();
    }

    public final void unlock() {
        LogUtils.logDebug("LockManager", "unLockPre");
        synchronized(lock) {
            try {
                locked = false;
                // notify is called while holding lock, as Object.notify requires; it wakes at most
                // one waiter.
                lock.notify();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logInfo("LockManager", "unLock error ");
            }

        }
    }
}
