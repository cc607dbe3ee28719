package app.player2;

import tcking.poizon.com.dupoizonplayer.VodPlayer;

/**
 * Hands a player's error to its listener off the player's thread: VodPlayer's error callback posts
 * it after recording the error code and position.
 */
public final class NotifyErrorTask implements Runnable {
    public final VodPlayer player;

    public NotifyErrorTask(VodPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        PlayerListener listener = player.eventListener;
        if (listener != null) {
            listener.onError(player.errorCode);
        }
    }
}
