/*
 * Timer task that posts message 0 to trigger NetManager's rate check.
 */
package app.netcontrol;

import java.util.TimerTask;

public final class RefreshTask extends TimerTask {
    @Override
    public void run() {
        NetManager.handler.sendEmptyMessage(0);
    }
}
