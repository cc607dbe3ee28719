/*
 * Collects timestamps and counters for one viewing of a video detail item and turns them into
 * durations for reporting. getEntryTs picks the start of a view from whichever entry timestamp is
 * set, and the cost getters subtract that start from a playing or render time. entryNum, raised by
 * increaseEntryNum, chooses which branch they take. reset returns the per-view timestamps to -1
 * and the counters to 0.
 */
package com.torveria.duapp.libs.videoplayer.track

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.log2.AppLogger

@Parcelize
data class VideoPlayTrackModel(
        //是否为源视频的卡片，此字段表示当前COMMUNITY_VIDEO_DETAIL是否为源视频
        var isSourceVideoItem: Boolean = true,
) : Parcelable {
    //点击时间
    var clickActionTs by FirstTimestamp()

    //入场动画播放开始的时间
    var entryActionStartTs by FirstTimestamp()

    //入场动画播放结束的时间
    var entryActionEndTs by FirstTimestamp()

    //入场滚动结束的时间
    var entryScrollEndTs by FirstTimestamp()

    var bindDataTs by FirstTimestamp()

    //用户退出时间
    var leaveActionTs by FirstTimestamp()

    //到达Playing状态时间
    var transToPlayingTs by FirstTimestamp()

    //调用VideoItem.play
    var videoItemPlayInvokedTs by FirstTimestamp()

    //暂停播放次数
    var pauseNum = 0

    //一次浏览视频累计播放时间
    var totalPlayTime = 0L

    //累计VV数
    var qoeVvNum = 0

    //视频进入来源
    var entry = "feed_rec"

    //当前COMMUNITY_VIDEO_DETAIL是当前VideoDetail的第几个
    var entryNum = -1

    private fun getEntryTs(): Long {
        AppLogger.tag("community_video_detail_firstscreen")
                .i("clickActionTs: $clickActionTs entryActionStartTs:$entryActionStartTs entryActionEndTs:$entryActionEndTs entryScrollEndTs:$entryScrollEndTs")
        // Values of 0 or below count as unset, and the first set one in this order wins: click 0
        // and entry start 1200 give 1200, and none set gives -1.
        return when {
            clickActionTs > 0 -> clickActionTs
            entryActionStartTs > 0 -> entryActionStartTs
            entryActionEndTs > 0 -> entryActionEndTs
            entryScrollEndTs > 0 -> entryScrollEndTs
            else -> -1
        }
    }

    //Item开始播放的渲染耗时
    fun getFirstScreenCost(renderStartTs: Long, renderStartPerfTs: Long): Long {
        //如果当前的视频不是源视频，用状态。如果是源视频用渲染
        val endTs = if (entryNum > 0) transToPlayingTs else renderStartTs
        return endTs - getEntryTs()
    }

    fun getFirstScreenCostSubThread(renderStartTs: Long, renderStartPerfTs: Long): Long {
        //如果当前的视频不是源视频，用状态。如果是源视频用渲染
        val endTs = if (entryNum > 0) transToPlayingTs else renderStartPerfTs
        return endTs - getEntryTs()
    }

    /**
     * For the first entry the span runs from the click, otherwise from the end of the entry
     * animation: leave 9000 minus click 2000 gives 7000.
     */
    fun getMonitorTime() = if (entryNum == 0) leaveActionTs - clickActionTs
    else leaveActionTs - entryActionEndTs


    /**
     * Gives 0 unless both ends are positive; start 100 and end 400 give 300.
     */
    fun getSlideSelectedTimeCost() = if (entryActionEndTs > 0 && entryActionStartTs > 0) entryActionEndTs - entryActionStartTs else 0L

    fun getSlideTotalCost() = if (entryActionEndTs > 0 && entryScrollEndTs > 0) entryScrollEndTs - entryActionStartTs else 0L

    //当前视频被消耗过？
    fun isEverImpression() = if (isSourceContentFirstConsumed()) clickActionTs > 0
    else (entryActionStartTs > 0 || entryActionEndTs > 0)

    fun isEverImpressionInImmTab() = getEntryTs() > 0

    //是第一次消耗的视频
    fun isSourceContentFirstConsumed(): Boolean = isSourceVideoItem && entryNum == 0 && entryActionStartTs.let { it <= 0 }

    fun isSourceContentFirstConsumedInImmTab(): Boolean = isSourceVideoItem && entryNum == 0 && entry != "swipe"

    fun onStatusToPlaying(startTs: Long) {
        this.transToPlayingTs = startTs
    }

    /**
     * entryNum, entry, bindDataTs, videoItemPlayInvokedTs and isSourceVideoItem are left as they
     * are.
     */
    fun reset() {
        entryActionStartTs = -1
        entryActionEndTs = -1
        entryScrollEndTs = -1
        clickActionTs = -1
        pauseNum = 0
        leaveActionTs = -1
        transToPlayingTs = -1
        qoeVvNum = 0
        totalPlayTime = 0
    }

    fun setUserEntryActionStart(value: Long) {
        entryActionStartTs = value
    }

    /**
     * Starting from -1, the first call gives 0, which the getters treat as the first entry.
     */
    fun increaseEntryNum() {
        entryNum++
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object

}
