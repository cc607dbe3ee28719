/*
 * Refreshes the status part of a player's AvInfo from the player's live counters. It then copies
 * the AvInfo into a nested HashMap with the sections MediaInfo, StatusInfo, NoSynOnThree,
 * NoSynOnOne and NoSynOnAll, and logs it at warning level. PlayerHandler posts it for message 20.
 */
package app.player2;

import java.util.HashMap;

import app.log2.AppLogger;
import app.netcontrol.NetManager;
import player.stats.AvInfo;
import player.stats.PlaybackStats;
import tcking.poizon.com.dupoizonplayer.VodPlayer;

/**
 * ══════════════════════════════════════════════════════════════════════════════
 * AV 信息汇总任务
 * ══════════════════════════════════════════════════════════════════════════════
 * <p>
 * 把播放统计整理为多层嵌套的 HashMap 并输出日志。
 */
public final class UploadAvInfoTask implements Runnable {
    public final VodPlayer player;
    public UploadAvInfoTask(VodPlayer  player){
        this.player=player;
    }
    @Override
    public void run() {
        HashMap<String, Object> uploadMap = new HashMap<>();
        VodPlayer player=this.player;
        PlaybackStats stats = player.stats;
        // Without stats nothing is changed or logged, and the NetManager lookup is skipped.
        if (stats == null) {
            return;
        }
        AvInfo avInfo = stats.avInfo;

        // These writes change the AvInfo object itself, not just the map, so StatusInfo below
        // reflects the player as of this run. NetManager.taskCounter is read statically, so it is
        // not specific to this player.
        avInfo.statusInfo.isSeek = player.seekType;
        avInfo.statusInfo.isSpeedPlay = player.seekCount;
        avInfo.statusInfo.repeatCont = player.completionCount;
        avInfo.statusInfo.isBluetooth = player.audioDeviceType;
        avInfo.statusInfo.playerInitCounts = NetManager.taskCounter;

        // Only a non-null optionModel sets the flag. This task never resets it to 0, so once set
        // it stays 1 on this AvInfo.
        if (player.optionModel != null) {
            avInfo.statusInfo.enableAudioOptimization = 1;
        }

        HashMap<String, Object> avMediaInfoMap = new HashMap<>();
        avMediaInfoMap.put("url", avInfo.avMediaInfo.url);
        avMediaInfoMap.put("fps", avInfo.avMediaInfo.fps);
        avMediaInfoMap.put("duration", avInfo.avMediaInfo.duration);
        avMediaInfoMap.put("width", avInfo.avMediaInfo.width);
        avMediaInfoMap.put("height", avInfo.avMediaInfo.height);
        avMediaInfoMap.put("encode", avInfo.avMediaInfo.encode);
        // isHDRDP3 and isUseAudioUnit are constant 0 here and are not read from AvInfo;
        // isBackground below is the same.
        avMediaInfoMap.put("isHDRDP3", 0);
        avMediaInfoMap.put("audioChannel", avInfo.avMediaInfo.audioChannel);
        avMediaInfoMap.put("audioSamplingRate", avInfo.avMediaInfo.audioSamplingRate);
        avMediaInfoMap.put("isUseAudioUnit", 0);
        avMediaInfoMap.put("playFromCache", stats.useCache);
        avMediaInfoMap.put("playFromMapExternalFile", stats.playFromExternalFile);
        uploadMap.put("MediaInfo", avMediaInfoMap);

        HashMap<String, Object> statusInfoMap = new HashMap<>();
        statusInfoMap.put("isBackground", 0);
        statusInfoMap.put("repeatCont", avInfo.statusInfo.repeatCont);
        statusInfoMap.put("isSeek", avInfo.statusInfo.isSeek);
        statusInfoMap.put("isSpeedPlay", avInfo.statusInfo.isSpeedPlay);
        statusInfoMap.put("playerInitCounts", avInfo.statusInfo.playerInitCounts);
        statusInfoMap.put("enableAudioOptimization", avInfo.statusInfo.enableAudioOptimization);
        uploadMap.put("StatusInfo", statusInfoMap);

        // The three sync sections share the same five keys and differ only in which AvInfo group
        // they read. The noSynAll group is stored under NoSynOnAll.
        HashMap<String, Object> avThree = new HashMap<>();
        avThree.put("aSlowCount", avInfo.noSynOnThree.aSlowCount);
        avThree.put("vSlowCount", avInfo.noSynOnThree.vSlowCount);
        avThree.put("vDropCount", avInfo.noSynOnThree.vDropCount);
        avThree.put("maxDiffTime", avInfo.noSynOnThree.maxDiffTime);
        avThree.put("minDiffTime", avInfo.noSynOnThree.minDiffTime);
        uploadMap.put("NoSynOnThree", avThree);

        HashMap<String, Object> avOne = new HashMap<>();
        avOne.put("aSlowCount", avInfo.noSynOnOne.aSlowCount);
        avOne.put("vSlowCount", avInfo.noSynOnOne.vSlowCount);
        avOne.put("vDropCount", avInfo.noSynOnOne.vDropCount);
        avOne.put("maxDiffTime", avInfo.noSynOnOne.maxDiffTime);
        avOne.put("minDiffTime", avInfo.noSynOnOne.minDiffTime);
        uploadMap.put("NoSynOnOne", avOne);

        HashMap<String, Object> avAll = new HashMap<>();
        avAll.put("aSlowCount", avInfo.noSynAll.aSlowCount);
        avAll.put("vSlowCount", avInfo.noSynAll.vSlowCount);
        avAll.put("vDropCount", avInfo.noSynAll.vDropCount);
        avAll.put("maxDiffTime", avInfo.noSynAll.maxDiffTime);
        avAll.put("minDiffTime", avInfo.noSynAll.minDiffTime);
        uploadMap.put("NoSynOnAll", avAll);

        // HashMap.toString has no fixed key order, so the order of sections in the log line can
        // vary.
        AppLogger.tag("DuVodPlayerV3").logWarning("uploadAVInfoEvent:" + uploadMap.toString());
        NetManager.getInstance(player.context);
    }
}
