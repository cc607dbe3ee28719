/*
 * Voice input overlay: a full-size black dim layer sits under a panel inflated from a layout and
 * pinned to the bottom, and the whole overlay starts GONE. hide() slides the panel down by its own
 * height and fades the dim layer to alpha 0 over 150 ms, then sets GONE and fires onDismissed.
 * isDismissing is true only while that runs. updateState drives the waveView animation from
 * DuVoiceInputState, showWarning replaces the status hint, and cancelZoneRect reports the cancel
 * zone in screen pixels. The static vibrate gives a short tap, using view haptics first and the
 * system Vibrator as a fallback.
 */
package com.torveria.duapp.libs.common_search.widget.voice

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils.getResString

/**
 * 语音输入浮层视图：半透明遮罩 + 底部面板。
 */
class DuVoiceInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Filled lazily by vibrate() the first time view haptics are not performed, then reused; null
     * until then or when no Vibrator service is returned.
     */
    private var vibrator: Vibrator? = null

    /**
     * True only between hide() starting its animation and that animation's end action.
     */
    @JvmField internal var isDismissing = false

    @JvmField internal val dimView: View
    @JvmField internal val contentView: View
    internal val waveView: DuVoiceWaveView

    var onRetryClick: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null
    var onDimAreaClick: (() -> Unit)? = null

    // 取消区域在屏幕上的位置，未附加到窗口时返回 null
    val cancelZoneRect: Rect?
        get() {
            // Null when the zone is not in the inflated layout or is not attached, because screen
            // location is read only once the view is attached.
            val zone = contentView.findViewById<View>(R.id.cancelZoneView) ?: return null
            if (!zone.isAttachedToWindow) return null
            val loc = IntArray(2)
            zone.getLocationOnScreen(loc)
            // Screen position plus view size. For example, location (40, 1200) with size 300x120
            // gives Rect(40, 1200, 340, 1320).
            return Rect(loc[0], loc[1], loc[0] + zone.width, loc[1] + zone.height)
        }

    init {
        // 半透明遮罩用于捕获外部触摸事件
        dimView = View(context).apply {
            setBackgroundColor(Color.BLACK)
            // Fully transparent at first, so the black layer shows nothing until its alpha is
            // raised.
            alpha = 0f
            setOnClickListener { onDimAreaClick?.invoke() }
        }
        // Inflated with this as root but not attached, so its layoutParams are generated from the
        // layout root's attributes and can be read below before adding.
        contentView = LayoutInflater.from(context).inflate(2131493446, this, false)
        waveView = contentView.findViewById(R.id.waveView)

        // Added before contentView so the dim layer sits under the panel: touches on the panel
        // reach the panel, and touches elsewhere hit the dim layer.
        addView(dimView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // contentView 贴底显示
        val contentParams = contentView.layoutParams
        // Only width and height are copied into fresh FrameLayout params, which get BOTTOM gravity
        // to pin the panel to the bottom edge.
        val lpWrap = LayoutParams(contentParams.width, contentParams.height)
        lpWrap.gravity = Gravity.BOTTOM

        addView(contentView, lpWrap)
        // The overlay starts hidden, and hide() returns it to GONE after each dismissal.
        visibility = View.GONE

        val tv = contentView.findViewById<TextView>(R.id.tvStatusHint)

        val scrollView = contentView.findViewById<NestedScrollView>(R.id.scrollRecognizedText)

        // 初始化波纹视图
        waveView.resetBars()

        // The status hint gets the same getResString value that updateState sets on RECORDING.
        tv.text = getResString(2131757958)
        // The example hint is read from RemoteConfigHelper under "community_voice_input" /
        // "float_window_hint", with that same getResString value passed as the last argument.
        contentView.findViewById<TextView>(R.id.tvVoiceHintExample).text =
            RemoteConfigHelper.getString(
                "community_voice_input",
                "float_window_hint",
                getResString(2131757958)
            )
        // The transcript area starts hidden and its text empty.
        scrollView.setVisibility(GONE)
        contentView.findViewById<TextView>(R.id.tvRecognizedText).text = ""

        scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
        }
    }

    /** Shows the warning's hint in place of the status hint; the only warning is "no speech heard". */
    fun showWarning(code: DuVoiceWarningCode) {
        // Any other code leaves the hint as it is, and the null-checked call skips the update if
        // tvStatusHint is absent.
        if (code == DuVoiceWarningCode.NO_SPEECH_DETECTED) {
            contentView.findViewById<TextView>(R.id.tvStatusHint)?.text =
                context.getString(R.string.du_search_voice_no_speech)
        }
    }

    fun hide() {
        // 动画隐藏
        val endY = contentView.height.toFloat()
        // Set before animating, so the flag is already true for the whole 150 ms slide.
        isDismissing = true
        // Moves the panel down by its measured height. For example, a 600 px panel ends at
        // translationY 600, below the bottom edge; a panel with height 0 does not move.
        contentView.animate()
            .translationY(endY)
            .setDuration(150)
            .withEndAction {
                // Runs when the animation ends. The overlay becomes GONE, the flag clears, and
                // onDismissed fires, in that order.
                visibility = View.GONE
                isDismissing = false
                onDismissed?.invoke()
            }
            .start()

        // 遮罩淡出
        dimView.animate().alpha(0f).setDuration(150).start()
    }


    /**
     * 根据 [state] 更新视图状态：
     * - [DuVoiceInputState.RECORDING]：启动波纹动画并显示聆听提示。
     * - [DuVoiceInputState.IDLE] / [DuVoiceInputState.CANCELLED] / [DuVoiceInputState.ERROR]：停止波纹动画。
     */
    fun updateState(state: DuVoiceInputState) {
        val tvHint = contentView.findViewById<TextView>(R.id.tvStatusHint)
        when (state) {
            DuVoiceInputState.RECORDING -> {
                // 启动波纹动画
                if (!waveView.isRunning) {
                    // Because of the isRunning guard, a repeated RECORDING keeps the current
                    // animation; only a fresh start zeroes maxLevelInPeriod, audioLevel, frame and
                    // isStopping.
                    waveView.isRunning = true
                    waveView.maxLevelInPeriod = 0f
                    waveView.audioLevel = 0f
                    waveView.frame = 0
                    waveView.isStopping = false
                    // Removes any queued messages 1 and 2 before posting one message 1, so a
                    // restart leaves no duplicates queued; nothing is posted when animHandler is
                    // null.
                    waveView.animHandler?.let {
                        it.removeMessages(1)
                        it.removeMessages(2)
                        it.sendEmptyMessage(1)
                    }
                }
                // The hint is reset on every RECORDING call, even when the animation was already
                // running.
                tvHint.text = getResString(2131757958)
            }

            DuVoiceInputState.CANCELLED,
            DuVoiceInputState.IDLE -> {
                // IDLE and CANCELLED share this branch; like ERROR, they only call resetBars().
                waveView.resetBars()
            }

            DuVoiceInputState.ERROR -> {
                waveView.resetBars()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Static, taking the view, so it can read and fill that view's private vibrator cache.
         */
        @JvmStatic
        fun vibrate(view: DuVoiceInputView) {
            // 优先使用视图触感反馈。
            if (view.isAttachedToWindow) {
                // FLAG_IGNORE_VIEW_SETTING bypasses the view's own haptic setting. A true result
                // means feedback was performed, and the Vibrator path is skipped.
                val handled = view.performHapticFeedback(
                    HapticFeedbackConstants.KEYBOARD_TAP,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                )
                if (handled) return
            }

            // 回退到 Vibrator。
            if (view.vibrator == null) {
                // Fetched once from the application context and cached on the view; a failed cast
                // leaves it null, so the method returns below.
                view.vibrator = view.context.applicationContext
                    ?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
            val v = view.vibrator ?: return
            if (!v.hasVibrator()) return

            // Evaluates to 100 ms.
            val duration = 100L.coerceAtLeast(100L)
            // runCatching discards any exception thrown by vibrate, such as a SecurityException
            // when the VIBRATE permission is not granted.
            runCatching {
                // API 26 and above use a one-shot VibrationEffect at default amplitude; older
                // versions use the deprecated duration overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    @Suppress("DEPRECATION")
                    v.vibrate(duration)
                }
            }
        }
    }

}
