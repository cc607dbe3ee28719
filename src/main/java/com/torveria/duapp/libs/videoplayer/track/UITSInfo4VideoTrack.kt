/*
 * Holds timing marks for opening a video page: route interceptors, the activity lifecycle, the vdf
 * screen, the item fragment and SurfaceTexture callbacks. Most marks are Long properties that each
 * delegate to their own private FirstTimestamp, so reads and writes go through that delegate and
 * it decides how repeated writes behave. The remaining marks are plain fields that start at -1L
 * and keep whatever was last assigned. Callers set each mark as its stage runs. The class does no
 * timing or ordering of its own, and whoever reads the object works out the differences between
 * marks.
 */
package com.torveria.duapp.libs.videoplayer.track

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UITSInfo4VideoTrack : Parcelable {


    /**
     * 打开活动的时间
     */
    private val activityRouteTimeDelegate = FirstTimestamp()
    /**
     * Only this property and activityInitTime declare Long explicitly. The other delegated
     * properties take their type from the delegate's getValue, so changing that return type
     * changes theirs.
     */
    var activityRouteTime: Long by activityRouteTimeDelegate

    /**
     * 进场动作开始时间
     */
    var entryActionStartTs = -1L

    /**
     * 点击动作时间
     */
    var clickActionTs = -1L

    /**
     * 进场动作结束时间
     */
    var entryActionEndTs = -1L

    /**
     * 绑定数据时间
     */
    var bindDataTs = -1L

    /**
     * 离场动作时间
     */
    var leaveActionTs = -1L


    /**
     * Each property needs its own delegate instance. If two properties shared one, they would read
     * and write the same stored value.
     */
    private val routeVideoRouteInterceptorStartDelegate = FirstTimestamp()
    var routeVideoRouteInterceptorStart by routeVideoRouteInterceptorStartDelegate

    private val routeVideoRouteInterceptorEndDelegate = FirstTimestamp()
    var routeVideoRouteInterceptorEnd by routeVideoRouteInterceptorEndDelegate

    private val routeX2CPreloadInterceptorStartDelegate = FirstTimestamp()
    var routeX2CPreloadInterceptorStart by routeX2CPreloadInterceptorStartDelegate

    private val routeX2CPreloadInterceptorEndDelegate = FirstTimestamp()
    var routeX2CPreloadInterceptorEnd by routeX2CPreloadInterceptorEndDelegate


    /**
     * Activity 各阶段时间戳
     */
    private val activityInitTimeDelegate = FirstTimestamp()
    var activityInitTime: Long by activityInitTimeDelegate

    private val activityOnCreateStartTsDelegate = FirstTimestamp()
    var activityOnCreateStartTs by activityOnCreateStartTsDelegate

    private val activityOnCreateEndTsDelegate = FirstTimestamp()
    var activityOnCreateEndTs by activityOnCreateEndTsDelegate

    private val activityInitViewTimeDelegate = FirstTimestamp()
    var activityInitViewTime by activityInitViewTimeDelegate

    private val activityInitViewEndTsDelegate = FirstTimestamp()
    var activityInitViewEndTs by activityInitViewEndTsDelegate

    private val activityOnResumeStartTsDelegate = FirstTimestamp()
    var activityOnResumeStartTs by activityOnResumeStartTsDelegate

    private val activityOnResumeEndTsDelegate = FirstTimestamp()
    var activityOnResumeEndTs by activityOnResumeEndTsDelegate


    /**
     * vdf 各阶段开始/结束时间戳
     */
    private val vdfOnCreateContentViewStartTsDelegate = FirstTimestamp()
    /**
     * The vdf marks come in start/end pairs, and a stage's cost is End minus Start. For example, a
     * start of 1000 and an end of 1250 give 250 for that stage.
     */
    var vdfOnCreateContentViewStartTs by vdfOnCreateContentViewStartTsDelegate

    private val vdfOnCreateContentViewEndTsDelegate = FirstTimestamp()
    var vdfOnCreateContentViewEndTs by vdfOnCreateContentViewEndTsDelegate

    private val vdfInitViewsStartTsDelegate = FirstTimestamp()
    var vdfInitViewsStartTs by vdfInitViewsStartTsDelegate

    private val vdfInitViewsEndTsDelegate = FirstTimestamp()
    var vdfInitViewsEndTs by vdfInitViewsEndTsDelegate

    private val vdfInitDataStartTsDelegate = FirstTimestamp()
    var vdfInitDataStartTs by vdfInitDataStartTsDelegate

    private val vdfInitDataEndTsDelegate = FirstTimestamp()
    var vdfInitDataEndTs by vdfInitDataEndTsDelegate

    private val vdfOnResumeStartTsDelegate = FirstTimestamp()
    var vdfOnResumeStartTs by vdfOnResumeStartTsDelegate

    private val vdfOnResumeEndTsDelegate = FirstTimestamp()
    var vdfOnResumeEndTs by vdfOnResumeEndTsDelegate

    /**
     * 视频 item Fragment 的 newInstance 时间
     */
    private val videoItemFragmentNewInstanceTsDelegate = FirstTimestamp()
    /**
     * This is a single mark with no matching end, so it can only serve as a point in time or be
     * compared with other marks.
     */
    var videoItemFragmentNewInstanceTs by videoItemFragmentNewInstanceTsDelegate


    /**
     * item Fragment 的 onCreateContentView 开始/结束时间
     */
    private val itemFragmentOnCreateContentViewStartDelegate = FirstTimestamp()
    var itemFragmentOnCreateContentViewStart by itemFragmentOnCreateContentViewStartDelegate

    private val itemFragmentOnCreateContentViewEndDelegate = FirstTimestamp()
    var itemFragmentOnCreateContentViewEnd by itemFragmentOnCreateContentViewEndDelegate

    /**
     * item Fragment 的 onCreateView 开始/结束时间
     */

    private val itemFragmentOnCreateViewTimeDelegate = FirstTimestamp()
    /**
     * itemFragmentOnCreateViewTime is the start partner of itemFragmentOnCreateViewEndTs, even
     * though its name does not end in StartTs.
     */
    var itemFragmentOnCreateViewTime by itemFragmentOnCreateViewTimeDelegate

    private val itemFragmentOnCreateViewEndTsDelegate = FirstTimestamp()
    var itemFragmentOnCreateViewEndTs by itemFragmentOnCreateViewEndTsDelegate


    /**
     * item Fragment 的 onResume 开始/结束时间
     */
    private val itemFragmentResumeTimeDelegate = FirstTimestamp()
    /**
     * itemFragmentResumeTime is likewise the start partner of itemFragmentResumeEndTs.
     */
    var itemFragmentResumeTime by itemFragmentResumeTimeDelegate

    private val itemFragmentResumeEndTsDelegate = FirstTimestamp()
    var itemFragmentResumeEndTs by itemFragmentResumeEndTsDelegate


    /**
     * SurfaceTexture 回调的首次/最近时间戳
     */
    private val firstSurfaceTextureUpdateTsDelegate = FirstTimestamp()
    var firstSurfaceTextureUpdateTs by firstSurfaceTextureUpdateTsDelegate

    private val firstSurfaceTextureSizeChangeTSDelegate = FirstTimestamp()
    var firstSurfaceTextureSizeChangeTS by firstSurfaceTextureSizeChangeTSDelegate

    /**
     * This plain field is overwritten by every assignment, while the first size change goes
     * through its delegate. Comparing the two shows how long size changes kept arriving.
     */
    var lastSurfaceTextureSizeChangeTS = -1L

    private val firstSurfaceTextureAvailableTsDelegate = FirstTimestamp()
    var firstSurfaceTextureAvailableTs by firstSurfaceTextureAvailableTsDelegate

    /**
     * This is the plain latest-value partner of firstSurfaceTextureAvailableTs, following the same
     * first/last split as the size-change marks.
     */
    var lastSurfaceTextureAvailableTs = -1L

    fun printSliceCost() {

    }


}
