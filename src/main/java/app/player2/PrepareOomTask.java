/*
 * Runnable that reports a prepareAsync out-of-memory for one player. It logs with the instance id,
 * puts the throwable's text into a map and gets the NetManager instance before notifying.
 */
package app.player2;

import java.util.HashMap;

import app.netcontrol.NetManager;
import tcking.poizon.com.dupoizonplayer.VodPlayer;

/**
 * prepareAsync 内存不足时执行的任务
 * ══════════════════════════════════════════════════════════════════════════════
 * <p>
 * 记录日志并以错误码 3003 通知监听器。
 */
public final class PrepareOomTask implements Runnable {
    public final VodPlayer player;
    public final Throwable throwable;

    public PrepareOomTask(VodPlayer player1, Throwable throwable) {
        this.player = player1;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        VodPlayer player = this.player;
        player.logger.logWarning("prepareAsync oom, instanceId: " + player.instanceId);
        HashMap<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("exception", throwable.toString());
        NetManager.getInstance(player.context);
        PlayerListener listener = player.eventListener;
        // With no eventListener set, the failure is only logged.
        if (listener != null) {
            listener.onError(3003);
        }
    }
}
