/*
 * Runnable that turns on SurfaceView rendering for a controller's player. The only constructor
 * fixes useSurfaceView to true, and run logs that value and writes it to the player's
 * useSurfaceView field.
 */
package app.player2;

import tcking.poizon.com.dupoizonplayer.VodPlayer;

/**
 * ══════════════════════════════════════════════════════════════════════════════
 * Surface 切换任务对象
 * ══════════════════════════════════════════════════════════════════════════════
 * <p>
 * 在播放器上启用 SurfaceView 渲染。
 */
public final class SurfaceViewSwitchTask implements Runnable {

    public final boolean useSurfaceView;
    public final VodPlayerController player;

    public SurfaceViewSwitchTask(VodPlayerController player) {
        this.player = player;
        this.useSurfaceView = true;
    }

    @Override
    public void run() {
        VodPlayer vodPlayer = player.player;
        boolean useSurfaceView = this.useSurfaceView;
        vodPlayer.logger.logInfo("doSetIsUseSurfaceView: " + useSurfaceView);
        vodPlayer.useSurfaceView = useSurfaceView;
    }
}
