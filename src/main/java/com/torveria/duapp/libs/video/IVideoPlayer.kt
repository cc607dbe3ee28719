/*
 * Declares the operations a video player backend offers: lifecycle calls from prepare through
 * release, data source, header and cover setup, seeking and start position, speed, looping, muting
 * and render mode. It also declares queries for position and playing state. Callbacks go to a
 * VideoControlView passed through setPlayerListener, and ScaleMode pairs each scaling option with
 * the Int code it carries in value.
 */
package com.torveria.duapp.libs.video

import com.torveria.duapp.modules.du_mall_common.player.view.VideoControlView

interface IVideoPlayer {
    /**
     * 初始化
     */
    fun prepare()

    /**
     * 开始播放
     */
    fun start()

    /**
     * 暂停播放
     */
    fun pause()

    /**
     * 停止播放
     */
    fun release()

    /**
     * 设置播放速率
     */
    fun setSpeed(speed: Int)

    /**
     * 设置数据源
     */
    fun setDataSource(data: String?)

    /**
     * 设置视频播放头
     */
    fun setHeaders(headFields: Map<String, String>?)

    /**
     * 设置封面
     */
    fun setCoverUrl(url: String?)

    /**
     * 设置播放进度
     */
    fun seekTo(position: Long)

    /**
     * 设置起播进度
     */
    fun setStartPosition(position: Long)

    /**
     * 获取当前播放进度
     */
    fun getCurrentPosition(): Long

    /**
     * 重新播放，即生命周期
     */
    fun setLoop(isLoop: Boolean)

    /**
     * 设置监听回调
     */
    fun setPlayerListener(listener: VideoControlView?)

    fun setRenderMode(renderMode: Int)

    /**
     * 是否在播放
     */
    fun isPlaying(): Boolean

    fun setMuted(muted: Boolean)

    /**
     * 播放比例
     */
    enum class ScaleMode(val value: Int) {
        /// 不设置
        SCALE_MODE_NONE(-1),

        // 适应分辨率
        SCALE_ASPECT_FIT(0),

        // 填充视觉区域
        SCALE_ASPECT_FILL(1),

        // 填充视觉区域,需要 player 支持 surface 且 surface 可以调整大小
        SCALE_ASPECT_FILL_SURFACE(3),

        // 自由填充
        SCALE_TO_FILL(2),
        // 拉伸/留白
        SCALE_ASPECT_RATIO(3),
        SCALE_ASPECT_FILL_Y(6),
        SCALE_ASPECT_FILL_X(7)
    }
}
