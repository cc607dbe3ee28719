/*
 * Keeps a process-wide set of weakly held players, so they can be found by task id and coordinated
 * without being kept alive. All access to the set happens under lock. Methods that act on other
 * players copy the live ones into a list first and change their fields after the lock is released.
 * References whose player was collected stay in the set and are skipped by every loop's null
 * check.
 */
package player.stats;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import tcking.poizon.com.dupoizonplayer.VodPlayer;

public final class PlayerRegistry {
    public static PlayerRegistry instance;

    public final HashSet<WeakReference<VodPlayer>> players = new HashSet<WeakReference<VodPlayer>>();

    public final Object lock = new Object();

    /**
     * Created lazily on the first call, under the class monitor.
     */
    public static PlayerRegistry getInstance() {
        if (instance == null) {
            synchronized (PlayerRegistry.class) {
                if (instance == null) {
                    instance = new PlayerRegistry();
                }
            }
        }

        return instance;
    }

    /**
     * 注册播放器
     */
    public final void register(VodPlayer player) {
        // Matches by identity, so registering the same player twice leaves a single entry.
        synchronized (lock) {
            for (WeakReference<VodPlayer> playerWeakReference : players) {
                if (playerWeakReference.get() != null && player == playerWeakReference.get()) {
                    return;
                }
            }
            players.add(new WeakReference<>(player));
        }
    }

    /**
     * 获取播放器信息
     *
     * @param taskId 任务id
     * @param infoType 0:视频信息
     */
    public final HashMap<String, String> buildStats(int taskId, int infoType) {
        HashMap<String, String> map = new HashMap<>();

        VodPlayer player = null;
        synchronized (lock) {
            for (WeakReference<VodPlayer> playerWeakReference : players) {
                VodPlayer candidate = playerWeakReference.get();
                // The first live player with this task id wins; its values are read after the lock
                // is released.
                if (candidate != null && candidate.taskId == taskId) {
                    player = candidate;
                    break;
                }
            }
        }
        if (player != null) {
            // Only infoType 0 fills the map; any other type, or an unknown task id, returns an
            // empty map.
            if (infoType == 0) {
                map.put("play_location", String.valueOf(player.getCurrentPosition()));
                map.put("bitrate", String.valueOf(player.getStats().bitrate));
                map.put("action_stat", String.valueOf(player.getStats().openRetryCount));
                long duration = player.duration;
                // A duration of 0 or less is reported as 0, so -1 becomes "0".
                if (duration <= 0) {
                    duration = 0;
                }
                map.put("duration", String.valueOf(duration));
            }
        }
        return map;
    }

    /**
     * 注销播放器
     */
    public final void unregister(VodPlayer player) {
        synchronized (lock) {
            for (WeakReference<VodPlayer> playerWeakReference : players) {
                if (playerWeakReference.get() != null && player == playerWeakReference.get()) {
                    // The suspended flag is cleared before the entry is dropped; the break right
                    // after remove stops iteration over the changed set.
                    player.downloadSuspended = false;
                    players.remove(playerWeakReference);

                    break;
                }
            }
        }
    }

    /**
     * 停止其他播放器读取数据
     */
    public final void stopOthersReading(VodPlayer player) {
        ArrayList<VodPlayer> players0 = new ArrayList<>();
        synchronized (lock) {
            for (WeakReference<VodPlayer> playerWeakReference : players) {
                if (playerWeakReference.get() != null && playerWeakReference.get() != player) {
                    players0.add(playerWeakReference.get());
                }
            }
        }
        player.getStats();
        // For each other live player: suspended bytes are reset, downloadSuspended is cleared,
        // resumeRequested is set, and download state 1 is sent to its media player when it has
        // one.
        for (VodPlayer curPlayer : players0) {
            if (curPlayer != null) {
                curPlayer.logger.logDebug("setIsNeedImmediatelyCancel: 0");
                curPlayer.suspendedBytes = 0;
                curPlayer.logger.logDebug("stopReadFrame:" + curPlayer.taskId);
                curPlayer.downloadSuspended = false;
                curPlayer.resumeRequested = true;
                if (curPlayer.mediaPlayer != null) {
                    curPlayer.mediaPlayer.setPlayDownloadState(1);
                }
            }
        }
    }

    /**
     * 清除其他播放器的下载挂起标记
     */
    public final void releaseOthers(VodPlayer player) {
        ArrayList<VodPlayer> players0 = new ArrayList<>();
        synchronized (lock) {
            for (WeakReference<VodPlayer> playerWeakReference : players) {
                if (playerWeakReference.get() != null && playerWeakReference.get() != player) {
                    players0.add(playerWeakReference.get());
                }
            }
        }
        // Only clears downloadSuspended on the other players; unlike stopOthersReading, nothing is
        // sent to their media players.
        for (VodPlayer curPlayer : players0) {
            if (curPlayer != null) {
                curPlayer.downloadSuspended = false;
            }
        }
    }
}
