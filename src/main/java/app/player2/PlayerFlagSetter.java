/*
 * Queued by VodPlayerController.clearPlayingFlag, this Runnable writes flag, which the constructor
 * sets to false, into isDingDurationPlaying on the player thread.
 */
package app.player2;

public final class PlayerFlagSetter implements Runnable {

    public final VodPlayerController player;
    public final boolean flag;

    public PlayerFlagSetter(VodPlayerController player) {
        this.player = player;
        this.flag = false;
    }

    @Override
    public void run() {
        this.player.player.isDingDurationPlaying = this.flag;
    }
}
