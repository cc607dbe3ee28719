package lifecycle;

/**
 * Told when the app comes to the foreground or goes to the background (AppStatusReceiver calls
 * each listener registered in AppStatusManager.listeners).
 */
public interface AppStatusListener {
    void onForeground();

    void onBackground();
}
