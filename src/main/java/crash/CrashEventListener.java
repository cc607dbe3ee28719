/*
 * Declares callbacks that receive log, tombstone and ANR paths, a retry signal and a failure
 * message.
 */
package crash;

/**
 * Listener for crash events.
 */
public interface CrashEventListener {

    void onLogPath(String logPath);

    void onTombstonePath(String tombstonePath);

    void onAnrPath(String anrPath);

    void onRetry();

    void onFailure(String message);
}
