/*
 * Stops the scheduled check task of every registered manager, taking each manager's lock, the same
 * lock that start holds.
 */
package okhttp.autoconnect;

/**
 * 取消各 client 的自动保活任务
 */
public final class AutoConnectCanceler implements Runnable {

    @Override
    public void run() {
        for (AutoConnectManager manager : AutoConnectRegistry.managers) {
            synchronized (manager) {
                AutoConnectManager.log("canceled!");
                if (null != manager.checkFuture && !manager.checkFuture.isCancelled()) {
                    // Interrupts a probe in progress; clearing the field lets start schedule the
                    // task again.
                    manager.checkFuture.cancel(true);
                    manager.checkFuture = null;
                }
            }
        }
    }
}
