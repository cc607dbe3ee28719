/*
 * Runs player commands one at a time on the looper passed to the constructor. Each Message carries
 * a command number in what and a PlayerMessage in obj. Before dispatch it measures how long the
 * message waited since markStartTime. Waits over 500ms go into the controller's counter and the
 * player's timeout count and maximum. Numbers 1 to 13 and 15 to 22 map to VodPlayer calls. Message
 * 3 loads a playlist's first usable URL and leaves it paused, 15 swaps the surface, and 20 posts
 * an UploadAvInfoTask.
 */
package app.player2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import tcking.poizon.com.dupoizonplayer.VodPlayer;
import tcking.poizon.com.dupoizonplayer.cache.PlayerConfig;
import player.stats.TaggedLogger;

/**
 * 播放器消息分发
 * ---------------------------------------------------------------
 * 在 Looper 线程上依次执行播放器指令；消息从创建到处理超过 500ms 时
 * 累计超时次数并记录最大耗时。
 */
@SuppressWarnings("unchecked")
public final class PlayerHandler extends Handler {

    /**
     * Supplies the VodPlayer that every case acts on, and the timestamp field used as the running
     * timeout counter.
     */
    public final VodPlayerController playerHolder;

    public PlayerHandler(VodPlayerController playerHolder, Looper looper) {
        super(looper);
        this.playerHolder = playerHolder;
    }

    @Override
    public final void handleMessage(@NonNull Message msg) {
        PlayerMessage playerMessage = (PlayerMessage) msg.obj;
        // A message without a PlayerMessage, such as one sent with sendEmptyMessage, is dropped
        // before timing and dispatch. So cases 12 and 19, which read arg1, still need a non-null
        // obj to be reached.
        if (playerMessage == null) {
            return;
        }
        // If markStartTime was never called, startTime keeps its default of -1. The difference is
        // then about the current epoch time and always counts as a timeout.
        long executionTime = System.currentTimeMillis() - playerMessage.startTime;
        if (executionTime > 500) {
            // The controller's timestamp holds the running count and is narrowed to int for the
            // player. The maximum is tracked only among waits above 500ms.
            long timeoutCount = ++playerHolder.timestamp;
            playerHolder.player.msgTimeoutCount = (int) timeoutCount;

            if (executionTime > playerHolder.player.msgTimeoutMax) {
                playerHolder.player.msgTimeoutMax = executionTime;
            }
        }
        switch (msg.what) {
            case 1:
                // PlayerMessage.preloadSize defaults to 0, so a sender must set -1 explicitly to
                // take the plain setVideoUrls path. Every other value, 0 included, goes through
                // the preload variant.
                if (playerMessage.preloadSize == -1) {
                    playerHolder.player.setVideoUrls(playerMessage.urls);
                } else {
                    playerHolder.player.setVideoUrlsWithPreload(playerMessage.preloadSize, playerMessage.urls);
                }
                break;
            case 2:
                playerHolder.player.prepare();
                break;
            case 3: {
                VodPlayer player = playerHolder.player;
                ArrayList<String> urls = playerMessage.urls;
                int preloadSize = playerMessage.preloadSize;
                String firstUrl = null;
                if (preloadSize == -1) {
                    // Null or empty urls make this case do nothing. Otherwise the whole list
                    // becomes videoUrls, but only the first non-empty entry is passed on as a
                    // one-element list. For example, ["", "a", "b"] loads "a" while videoUrls
                    // keeps all three. If every entry is empty, only the log and startTs change.
                    if (urls != null && !urls.isEmpty()) {
                        String urlsText = urls.toString();
                        player.videoUrls = urls;
                        TaggedLogger logger = player.logger;
                        logger.logInfo("instanceId: " + player.instanceId + ", play videoUrls:" + urlsText);
                        player.startTs = System.currentTimeMillis();
                        // 取第一个非空地址播放
                        for (String url : urls) {
                            if (!TextUtils.isEmpty(url)) {
                                firstUrl = url;
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(firstUrl)) {
                            player.videoUrl = firstUrl;
                            player.seekWhenPrepared = 0L;
                            logger.logInfo("instanceId: " + player.instanceId + ", play:" + player.videoUrl);
                            String videoUrl = player.videoUrl;
                            if (!TextUtils.isEmpty(videoUrl)) {
                                ArrayList<String> playUrls = new ArrayList<>();
                                playUrls.add(videoUrl);
                                player.setVideoUrls(playUrls);
                            }
                            // prepare followed by pause sets up the source and leaves it paused;
                            // starting is left to message 4.
                            player.prepare();
                            player.pause();
                        }
                    }
                    break;
                }
                if (urls != null && !urls.isEmpty()) {
                    String urlsText = urls.toString();
                    player.videoUrls = urls;
                    TaggedLogger logger = player.logger;
                    logger.logInfo("instanceId: " + player.instanceId + ", play:" + urlsText + ", preloadSize:" + preloadSize);
                    player.startTs = System.currentTimeMillis();
                    // 取第一个非空地址播放
                    for (String url : urls) {
                        if (!TextUtils.isEmpty(url)) {
                            firstUrl = url;
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(firstUrl)) {
                        player.videoUrl = firstUrl;
                        player.seekWhenPrepared = 0L;
                        // Unlike the -1 branch, this one stores the preload size on the player and
                        // uses the preload setter.
                        player.preloadSize = preloadSize;
                        logger.logInfo("instanceId: " + player.instanceId + ", play:" + player.videoUrl + ", preloadSize:" + preloadSize);
                        String videoUrl = player.videoUrl;
                        if (!TextUtils.isEmpty(videoUrl)) {
                            ArrayList<String> playUrls = new ArrayList<>();
                            playUrls.add(videoUrl);
                            player.setVideoUrlsWithPreload(preloadSize, playUrls);
                        }
                        player.prepare();
                        player.pause();
                    }
                }
                break;
            }
            case 4:
                playerHolder.player.start();
                break;
            case 5:
                playerHolder.player.pause();
                break;
            case 6:
                playerHolder.player.stop();
                break;
            case 7:
                playerHolder.player.stopAsync();
                break;
            case 8:
                playerHolder.player.releaseSurface();
                break;
            case 9:
                playerHolder.player.release();
                break;
            case 10:
                playerHolder.player.releaseAsync();
                break;
            case 11:
                playerHolder.player.reconnect();
                break;
            case 12:
                // arg1 of 1 mutes, and any other value unmutes.
                playerHolder.player.setMute(msg.arg1 == 1);
                break;
            case 13:
                // The flag picks seekToAccurate, which also receives it and is always true on this
                // path. Otherwise plain seekTo gets the same position.
                if (playerMessage.isAccurateSeek) {
                    playerHolder.player.seekToAccurate(playerMessage.seekPosition, playerMessage.isAccurateSeek);
                } else {
                    playerHolder.player.seekTo(playerMessage.seekPosition);
                }
                break;
            case 15: {
                VodPlayer player = playerHolder.player;
                Surface surface = playerMessage.surface;
                // Only the surface fields are written under the player lock. The surface goes to the
                // media player and prepare runs after the lock is released.
                synchronized (player.playerLock) {
                    player.logger.logInfo("instanceId: " + player.instanceId + ", setSurface:, surface:" + surface + ", url:" + player.videoUrl);
                    player.setSurfaceTs = System.currentTimeMillis();
                    player.surface = surface;
                }
                // With no mediaPlayer the new surface is still stored on the player, and prepare
                // runs either way.
                if (player.mediaPlayer != null) {
                    player.mediaPlayer.setSurface(player.surface);
                }
                player.prepare();
                break;
            }
            case 16:
                // Same call as message 11.
                playerHolder.player.reconnect();
                break;
            case 17:
                playerHolder.player.setPlayerOptions();
                break;
            case 18:
                playerHolder.player.startPlaybackIfReady();
                break;
            case 19:
                // arg1 carries the download state.
                playerHolder.player.onDownloadStateChange(msg.arg1);
                break;
            case 20: {
                VodPlayer player = playerHolder.player;
                // Posting instead of running inline puts the task behind messages already queued
                // on the player's handler.
                player.handler.post(new UploadAvInfoTask(player));
                break;
            }
            case 21:
                // Messages 21 and 22 set the av option flag to 1 or 0 for the player's current
                // videoUrl.
                PlayerConfig.getInstance(playerHolder.player.context).setAvOptionFlags(playerHolder.player.videoUrl, 1);
                break;
            case 22:
                PlayerConfig.getInstance(playerHolder.player.context).setAvOptionFlags(playerHolder.player.videoUrl, 0);
                break;
            default:
                break;
        }
    }
}
