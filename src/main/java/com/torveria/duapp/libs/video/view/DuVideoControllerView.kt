/*
 * Draws the playback controls over a video and implements PlayerControl. Construction inflates the
 * layout into this view and then binds it, and it wires the seek bar so that a drag sets seeking
 * and pauses auto-hide. A main-looper Handler exists only once the view is attached, and it
 * delivers message 1 after autoDismissTime; hideControls turns that message into hiding the top
 * and bottom bars. onProgress and onBufferingUpdate update the labels, the seek bar and the play
 * icon, and the click setters pass their listeners straight to the child views.
 */
package com.torveria.duapp.libs.video.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.libs.video.databinding.DuLibsWidgetVideoControllerBinding
import player.control.PlayerControl
import app.time.TimeFormatUtils

public class DuVideoControllerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), PlayerControl {

    /**
     * Stays null until onAttachedToWindow, so scheduling or cancelling the hide message before
     * then does nothing.
     */
    private var handler: Handler? = null
    /**
     * Delay in ms before message 1 hides the controls; 0 or less turns auto-hide off.
     */
    private var autoDismissTime: Long = 3000
    private var seeking = false
    private var seekBarListener: SeekBar.OnSeekBarChangeListener? = null
    /**
     * Binds lazily so the lookup runs after the inflate call in init has added the child views;
     * NONE adds no locking, so it assumes main-thread use.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DuLibsWidgetVideoControllerBinding.bind(this)
    }

    init {
        LayoutInflater.from(context).inflate(2131493365, this, true)
        //seekbar 拖动触发上报
        binding.seekProgress.max = 100
        binding.seekProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                seekBarListener?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekBarListener?.onStartTrackingTouch(seekBar)
                // While seeking is true, onProgress leaves the thumb alone, and the pending hide
                // is dropped so the controls stay up during the drag.
                seeking = true
                handler?.hasMessages(1)
                handler?.removeMessages(1)
            }

            @SensorsDataInstrumented
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBarListener?.onStopTrackingTouch(seekBar)
                seeking = false
                // Restarts the full countdown after the drag ends instead of using whatever time
                // was left before it started.
                if (autoDismissTime > 0) {
                    handler?.removeMessages(1)
                    handler?.sendEmptyMessageDelayed(1, autoDismissTime)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })
    }

    companion object {
        /**
         * 自动隐藏或主动点击隐藏
         */
        @JvmStatic
        fun hideControls(view: DuVideoControllerView, msg: Message) {
            if (msg.what == 1) {
                view.binding.layoutBottom.visibility = View.GONE
                view.binding.layoutTop.visibility = View.GONE
            }
        }
    }

    override fun onProgress(curr: Long, duration: Long) {
        binding.tvCurrentTime.text = TimeFormatUtils.formatDuration(curr)
        binding.tvTotalTime.text = TimeFormatUtils.formatDuration(duration)
        // The time labels update even during a drag; only the bar position is held.
        if (seeking) {
            return
        }
        // A curr of 0 sets the bar to 0 directly, whatever the duration.
        if (curr == 0L) {
            binding.seekProgress.progress = 0
        } else {
            // For example, curr 30000 and duration 60000 give 50. At curr == duration the
            // result is 100.
            binding.seekProgress.progress = (100 * (curr * 1f / duration)).toInt()
        }
    }

    override fun setPlaybackControlsEnabled(enabled: Boolean) {
        binding.ivFullscreen.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * 获取当前播放进度
     *
     * @return 播放进度
     */
    val progress: Int
        get() = binding.seekProgress.progress
    private var orientation = 1

    fun getOrientation(): Int = orientation

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
        // Only 0 and 1 change the icon; other values are stored but keep the current image.
        if (orientation == 0) {
            binding.ivFullscreen.setImageResource(2131558577)
        } else if (orientation == 1) {
            binding.ivFullscreen.setImageResource(2131558572)
        }
    }

    override fun onBufferingUpdate(what: Int) {
        when (what) {
            // Codes 1 and 4 reset both time labels to a zero duration and redraw the bar; 8 and 9
            // each set a different play icon; other codes are ignored.
            1, 4 -> {
                binding.seekProgress.invalidate()
                binding.seekProgress.clearAnimation()
                binding.tvCurrentTime.text = TimeFormatUtils.formatDuration(0)
                binding.tvTotalTime.text = TimeFormatUtils.formatDuration(0)
            }
            8 -> binding.ivPlay.setImageResource(2131558574)
            9 -> {
                binding.ivPlay.setImageResource(2131558576)
            }
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
    }

    /**
     * 左上叉返回
     *
     * @param backListener 事件点击监听
     */
    override fun setBackListener(backListener: OnClickListener) {
        binding.ivBack.setOnClickListener(backListener)
    }

    /**
     * 全屏模式按钮
     *
     * @param fullIconClickListener 事件点击监听
     */
    override fun setFullIconClickListener(fullIconClickListener: OnClickListener) {
        binding.ivFullscreen.setOnClickListener(fullIconClickListener)
    }

    /**
     * 播放/继续/重新开始按钮
     *
     * @param playClickListener 事件点击监听
     */
    override fun setPlayerIconListener(playClickListener: OnClickListener) {
        binding.ivPlay.setOnClickListener(playClickListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        handler = Handler(Looper.getMainLooper(), ControllerViewHandleCallback(this))
    }

    /**
     * A positive timeout restarts the hide countdown from now. Zero or less cancels a pending
     * hide, and onStopTrackingTouch then schedules none either. Before attach, only the timeout is
     * stored.
     */
    fun setAutoDismiss(timeout: Long) {
        autoDismissTime = timeout
        if (timeout > 0) {
            handler?.removeMessages(1)
            handler?.sendEmptyMessageDelayed(1, timeout)
        } else {
            handler?.removeMessages(1)
        }
    }

    override fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener) {
        seekBarListener = listener
    }


    override fun onPrepare() {
    }

    override fun onStart() {
    }

    override fun onCompletion() {
    }

    override fun onStop() {
    }

    override fun onError(what: Int, extra: String) {
    }

    override fun onStatusChanged(status: HashMap<*, *>?) {
    }
}
