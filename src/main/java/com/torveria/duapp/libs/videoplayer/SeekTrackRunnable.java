/*
 * Runnable that reports a finished seek. It starts from the DuVideoPlayer's track parameters, adds
 * the seek figures from SeekInfo2 when one is given, and logs the map under the community section
 * as an indicator event. It then passes the same SeekInfo2 to the track recorder. A null SeekInfo2
 * still logs the base parameters but skips the recorder.
 */
package com.torveria.duapp.libs.videoplayer;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.videoplayer.config.VideoPlayerABConfig;
import com.torveria.duapp.libs.videoplayer.track.PlayerTrackRecorder;

import player.control.PlayerListener;
import player.stats.SeekInfo2;

import java.util.HashMap;

public final class SeekTrackRunnable implements Runnable {
    public final DuVideoPlayer player;
    public final SeekInfo2 seekInfo;

    public SeekTrackRunnable(DuVideoPlayer duVideoPlayer, SeekInfo2 seekInfo2) {
        this.player = duVideoPlayer;
        this.seekInfo = seekInfo2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DuVideoPlayer duVideoPlayer = this.player;
        PlayerListener videoStateListener = duVideoPlayer.videoStateListener;
        HashMap<String, String> mapBuildTrackParams = duVideoPlayer.buildTrackParams();
        SeekInfo2 seekInfo2 = this.seekInfo;
        if (seekInfo2 != null) {
            // Every value is stored as decimal text because the map holds only strings.
            mapBuildTrackParams.put("position", String.valueOf(seekInfo2.position));
            mapBuildTrackParams.put("seekDuration", String.valueOf(seekInfo2.seekDuration));
            mapBuildTrackParams.put("seekRenderTime", String.valueOf(seekInfo2.seekRenderTime));
            mapBuildTrackParams.put("seekRenderActualTime", String.valueOf(seekInfo2.seekRenderActualTime));
            mapBuildTrackParams.put("dropAudioFrame", String.valueOf(seekInfo2.dropAudioFrame));
            mapBuildTrackParams.put("dropVideoFrame", String.valueOf(seekInfo2.dropVideoFrame));
            // The keys frameNums and nonRefFrameNums take the seekFlags and seekRetryCount fields.
            mapBuildTrackParams.put("frameNums", String.valueOf(seekInfo2.seekFlags));
            mapBuildTrackParams.put("nonRefFrameNums", String.valueOf(seekInfo2.seekRetryCount));
            mapBuildTrackParams.put("v569EnableSeekNetOpt", String.valueOf(VideoPlayerABConfig.INSTANCE.getEnableSeekNetOpt()));
        }
        BM.SectionLogger sectionLogger = BM.community();
        // The section type is set on the logger before logMap, so this entry is logged as an
        // indicator.
        sectionLogger.currentSectionType.set("indicator");
        sectionLogger.logMap("community_video_detail_video_load_seek", mapBuildTrackParams);
        // The recorder is told after logging, and only when seek figures exist.
        if (seekInfo2 != null) {
            PlayerTrackRecorder playerTrackRecorder = duVideoPlayer.trackRecorder;
            if (playerTrackRecorder != null) {
                playerTrackRecorder.recordSeekEnd(seekInfo2);
            }
        }
    }
}
