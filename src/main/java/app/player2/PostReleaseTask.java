package app.player2;

import tcking.poizon.com.dupoizonplayer.VodPlayer;

/** Tells a released player's listener, on the player's thread, once the release has run. */
public final class PostReleaseTask implements Runnable {
    public final VodPlayer player;

    public PostReleaseTask(VodPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        PlayerListener listener = player.eventListener;
        if (listener != null) {
            listener.onRelease();
        }
    }
}
