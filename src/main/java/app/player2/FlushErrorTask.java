/*
 * Runnable for a player's flush error. It puts the exception into a map under a fixed message key,
 * then gets the NetManager instance for the player's context.
 */
package app.player2;

import java.util.HashMap;

import app.netcontrol.NetManager;
import tcking.poizon.com.dupoizonplayer.VodPlayer;

public final class FlushErrorTask implements Runnable {
    public final VodPlayer player;
    public final Exception exception;

    public FlushErrorTask(VodPlayer player, Exception exception) {
        this.player = player;
        this.exception = exception;
    }

    @Override
    public void run() {
        HashMap<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("flushNativePlayer error:", exception);
        NetManager.getInstance(player.context);
    }
}
