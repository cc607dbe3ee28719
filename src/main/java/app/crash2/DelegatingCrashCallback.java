/*
 * Forwards each of the four TombstoneCallback events to a wrapped delegate and does nothing when
 * the delegate is null. The constructor stores a CrashListenerBroadcaster in a TombstoneCallback
 * field, so that class has to implement the interface. Each method reads the field once into a
 * local before the null check and the call.
 */
package app.crash2;

import java.util.HashMap;

import app.crash.CrashListenerBroadcaster;
import crash.TombstoneCallback;

public final class DelegatingCrashCallback implements TombstoneCallback {
    public final TombstoneCallback delegate;

    public DelegatingCrashCallback(CrashListenerBroadcaster onFileCreated) {
        delegate = onFileCreated;
    }

    @Override
    public void onJavaCrashReport(HashMap map) {
        TombstoneCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.onJavaCrashReport(map);
        }
    }

    @Override
    public void onAnrReport(HashMap map) {
        TombstoneCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.onAnrReport(map);
        }
    }

    @Override
    public void onNativeCrashLog(String filePath, String crashLog) {
        TombstoneCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.onNativeCrashLog(filePath, crashLog);
        }
    }

    @Override
    public void onNativeCrashReport(HashMap map) {
        TombstoneCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.onNativeCrashReport(map);
        }
    }
}
