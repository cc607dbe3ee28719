/*
 * Runnable that, while holding the TrafficSocketClient lock, sends message 1 to its background
 * handler, which triggers sendTrafficSignal.
 */
package app.netstats;

public final class SocketNotifyTask implements Runnable {
    @Override
    public final void run() {
        synchronized (TrafficSocketClient.INSTANCE) {
            TrafficSocketClient.handler.sendEmptyMessage(1);
        }

    }
}
