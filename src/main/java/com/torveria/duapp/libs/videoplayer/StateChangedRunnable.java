/*
 * Runnable that applies one player state change to a DuVideoPlayer. It logs the state's name,
 * adjusts the progress ticks and the play and pause timers where the state needs it, updates
 * playerState, and then reports playerState to both listeners through onBufferingUpdate. States
 * are the ints 1 to 13 named in the switch. Any other value logs as 0-unknown and is stored like
 * the unnamed branches. Playing, completed, stop and pause take their own branches; every other
 * state is only stored.
 */
package com.torveria.duapp.libs.videoplayer;

import android.os.Handler;

import com.torveria.duapp.libs.videoplayer.helper.DebugLogger;

import player.control.PlayerListener;

public final class StateChangedRunnable implements Runnable {
    public final DuVideoPlayer player;
    public final int state;
    public final DuVideoPlayer.InternalListener listener;

    public StateChangedRunnable(DuVideoPlayer duVideoPlayer, int i, DuVideoPlayer.InternalListener internalListener) {
        this.player = duVideoPlayer;
        this.state = i;
        this.listener = internalListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long j;
        long j2;
        String str;
        DuVideoPlayer duVideoPlayer = this.player;
        DebugLogger debugLogger = duVideoPlayer.logger;
        // The names serve only the log line and do not change how the state is handled.
        switch (this.state) {
            case 1:
                str = "1-normal";
                break;
            case 2:
                str = "2-loading";
                break;
            case 3:
                str = "3-loading_end";
                break;
            case 4:
                str = "4-initialized";
                break;
            case 5:
                str = "5-preparing";
                break;
            case 6:
                str = "6-prepared";
                break;
            case 7:
                str = "7-render_start";
                break;
            case 8:
                str = "8-playing";
                break;
            case 9:
                str = "9-pause";
                break;
            case 10:
                str = "10-error";
                break;
            case 11:
                str = "11-completed";
                break;
            case 12:
                str = "12-stop";
                break;
            case 13:
                str = "13-release";
                break;
            default:
                str = "0-unknown";
                break;
        }
        debugLogger.logInfo(new StringBuilder().append("onStateChanged: ").append(str).append("; this = ").append(this.listener).toString());
        int i = this.state;
        if (i == 8) {
            Handler handler = duVideoPlayer.progressHandler;
            if (handler != null) {
                // Removing before sending keeps at most one pending message 0, so a repeated
                // playing event does not queue a second tick.
                handler.removeMessages(0);
            }
            Handler handler2 = duVideoPlayer.progressHandler;
            if (handler2 != null) {
                // The first progress tick comes 50 ms after playback starts.
                handler2.sendEmptyMessageDelayed(0, 50L);
            }
            duVideoPlayer.playerState = 8;
            duVideoPlayer.playStartTime = System.currentTimeMillis();
            // Time spent paused is added to pausedDuration. A pause at 1000 resumed at 4000, with
            // 2000 already stored, gives 5000. pauseStartTime is then reset to -1 so the same
            // pause is not counted twice.
            if (duVideoPlayer.pauseStartTime > 0) {
                duVideoPlayer.pausedDuration = (System.currentTimeMillis() - duVideoPlayer.pauseStartTime) + duVideoPlayer.pausedDuration;
            }
            duVideoPlayer.pauseStartTime = -1L;
        } else if (i == 11) {
            Handler handler3 = duVideoPlayer.progressHandler;
            if (handler3 != null) {
                handler3.removeMessages(0);
            }
            long currentPosition = duVideoPlayer.getCurrentPosition();
            // At completion the current position is passed as both arguments of onProgress; a
            // position of 0 sends no progress.
            if (currentPosition != 0) {
                PlayerListener playerListener = duVideoPlayer.textureListener;
                if (playerListener != null) {
                    playerListener.onProgress(currentPosition, currentPosition);
                }
                PlayerListener playerListener2 = duVideoPlayer.videoStateListener;
                if (playerListener2 != null) {
                    playerListener2.onProgress(currentPosition, currentPosition);
                }
            }
            duVideoPlayer.playerState = 11;
        } else if (i == 12) {
            // This branch does not assign playerState. It stops the progress ticks and resets the
            // timers, so the listeners below receive the state that was current before.
            Handler handler4 = duVideoPlayer.progressHandler;
            if (handler4 != null) {
                handler4.removeMessages(0);
            }
            if (duVideoPlayer.playStartTime > 0) {
                System.currentTimeMillis();
                j2 = -1;
            } else {
                j2 = -1;
            }
            // playStartTime becomes -1 on both paths.
            duVideoPlayer.playStartTime = j2;
            if (duVideoPlayer.buffering && duVideoPlayer.pauseStartTime > 0) {
                duVideoPlayer.pausedDuration = (System.currentTimeMillis() - duVideoPlayer.pauseStartTime) + duVideoPlayer.pausedDuration;
                System.currentTimeMillis();
            }
            // pauseStartTime and pausedDuration end at -1 and 0, so the next playing event starts
            // with no pause time carried over.
            duVideoPlayer.pauseStartTime = -1L;
            duVideoPlayer.pausedDuration = 0L;
        } else if (i != 9) {
            duVideoPlayer.playerState = i;
        } else {
            Handler handler5 = duVideoPlayer.progressHandler;
            if (handler5 != null) {
                handler5.removeMessages(0);
            }
            duVideoPlayer.playerState = 9;
            if (duVideoPlayer.playStartTime > 0) {
                System.currentTimeMillis();
                j = -1;
            } else {
                j = -1;
            }
            duVideoPlayer.playStartTime = j;
            // The pause start is recorded here; the playing branch reads it to add the paused
            // time.
            duVideoPlayer.pauseStartTime = System.currentTimeMillis();
        }
        // Listeners are told after the branches, so they receive playerState as just updated.
        PlayerListener playerListener3 = duVideoPlayer.videoStateListener;
        if (playerListener3 != null) {
            playerListener3.onBufferingUpdate(duVideoPlayer.playerState);
        }
        PlayerListener playerListener4 = duVideoPlayer.textureListener;
        if (playerListener4 != null) {
            playerListener4.onBufferingUpdate(duVideoPlayer.playerState);
        }
    }
}
