package com.torveria.duapp.libs.common_search.widget.floatview

import android.animation.AnimatorSet
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.libs.common_search.model.DuCommonSearchFloatBubbleTaskStatusModel
import com.torveria.duapp.libs.common_search.utils.SearchCountDownTimer
import com.torveria.duapp.libs.du_common_search.databinding.ViewFloatBubbleDuCommonTaskInfoBinding

/**
 * The search result page's task bubble: once the task status is bound (BubbleStatusCallback) it
 * counts the time the user stays on the "all" tab, commits the task when the target time is passed
 * (BubbleCountdownListener) and then shakes until the task ends. A click goes to the bubble listener.
 */
class DuCommonTaskInfoFloatBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class FloatBubbleState { STATE_SHOW, STATE_HIDE }

    interface BubbleListener {
        fun onDismiss()
        fun onShow(model: DuCommonSearchFloatBubbleTaskStatusModel?)
        fun onClick()
    }

    @JvmField var binding: ViewFloatBubbleDuCommonTaskInfoBinding? = null
    @JvmField var taskStatusModel: DuCommonSearchFloatBubbleTaskStatusModel? = null
    @JvmField var taskEnabled = false
    /** The task id and type the status was asked for; the commit sends them back. */
    @JvmField var taskCode: String? = null
    @JvmField var eventCode: Int? = null
    @JvmField var isActive = false
    @JvmField var isPaused = false
    @JvmField var isFinished = false
    @JvmField var isTimeReached = false
    @JvmField var isCommitted = false
    @JvmField var elapsedTime = 0L
    @JvmField var tickInterval = 1000L
    @JvmField var targetDuration = 0L
    @JvmField var shakeAnimatorSet: AnimatorSet? = null
    @JvmField var onBubbleClickListener: BubbleListener? = null
    @JvmField var collapseOnClick = false
    private var state = FloatBubbleState.STATE_HIDE
    private var countDownTimer: SearchCountDownTimer? = null

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.view_float_bubble_du_common_task_info, this, false) as FrameLayout
        addView(root)
        binding = ViewFloatBubbleDuCommonTaskInfoBinding(
            root, root.findViewById(R.id.bubbleImage), root.findViewById(R.id.taskInfoContainer),
            root.findViewById(R.id.progressBar), root.findViewById(R.id.progressBarCompact),
            root.findViewById(R.id.taskInfoText), root.findViewById(R.id.contentLayout)
        )
        val click = InitViewClickHandler(this)
        setOnClickListener { click() }
    }

    fun setOnClickBubbleListener(listener: BubbleListener?) {
        onBubbleClickListener = listener
    }

    /** Shows or hides the task line beside the bubble image. */
    fun setExpanded(expanded: Boolean) {
        binding?.taskInfoContainer?.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    /** The page shows the bubble only on the "all" tab; time is not counted while it is hidden. */
    fun updateState(newState: FloatBubbleState) {
        state = newState
        isPaused = newState != FloatBubbleState.STATE_SHOW
        updateBubbleVisibility(taskStatusModel != null && !isFinished)
    }

    /** While the result list scrolls (STATE_HIDE) only the bubble image shows; at rest the task line too. */
    fun onScrollStateChanged(state: FloatBubbleState) {
        setExpanded(state == FloatBubbleState.STATE_SHOW)
    }

    fun updateBubbleVisibility(show: Boolean) {
        val visible = show && taskEnabled && state == FloatBubbleState.STATE_SHOW
        val wasVisible = visibility == View.VISIBLE
        visibility = if (visible) View.VISIBLE else View.GONE
        if (visible && !wasVisible) {
            onBubbleClickListener?.onShow(taskStatusModel)
        } else if (!visible && wasVisible) {
            onBubbleClickListener?.onDismiss()
        }
    }

    /** Shows the seconds left to the target time, and the progress towards it. */
    fun updateTimeText(textView: TextView?) {
        val left = (targetDuration - elapsedTime).coerceAtLeast(0L)
        textView?.text = if (isTimeReached || taskStatusModel?.isCompleted == true) {
            context.getString(R.string.du_search_task_bubble_done)
        } else {
            context.getString(R.string.du_search_task_bubble_time, (left + 999) / 1000)
        }
        val progress = if (targetDuration > 0) (elapsedTime * 100 / targetDuration).toInt().coerceAtMost(100) else 0
        binding?.progressBar?.progress = progress
        binding?.progressBarCompact?.progress = progress
    }

    /** Drops the bound task: the timer and shake stop and the bubble hides until bound again. */
    fun release() {
        countDownTimer?.cancel()
        countDownTimer = null
        shakeAnimatorSet?.cancel()
        shakeAnimatorSet = null
        taskStatusModel = null
        isActive = false
        isFinished = false
        isTimeReached = false
        isCommitted = false
        elapsedTime = 0L
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    companion object {
        @JvmStatic
        fun getCountDownTimer(bubble: DuCommonTaskInfoFloatBubbleView): SearchCountDownTimer {
            return bubble.countDownTimer ?: SearchCountDownTimer().also {
                it.listener = BubbleCountdownListener(bubble)
                bubble.countDownTimer = it
            }
        }

        /**
         * Binds the status the server sent: the target time is settings.duration and the task ends
         * after settings.timeout (both in seconds); no timeout counts until the page leaves.
         */
        @JvmStatic
        fun bindTaskStatus(bubble: DuCommonTaskInfoFloatBubbleView, data: DuCommonSearchFloatBubbleTaskStatusModel) {
            bubble.taskStatusModel = data
            bubble.isActive = true
            val settings = data.settings
            bubble.targetDuration = (settings?.duration ?: 0L) * 1000
            val image = if (data.isCompleted) settings?.completedImg else settings?.incompleteImg
            bubble.binding?.bubbleImage?.loadUrl(image)?.apply()
            bubble.updateTimeText(bubble.binding?.taskInfoText)
            if (data.isCompleted) {
                bubble.isTimeReached = true
                bubble.isCommitted = true
                return
            }
            val timer = getCountDownTimer(bubble)
            timer.cancel()
            timer.cancelled = false
            timer.countDownInterval = bubble.tickInterval
            val timeout = settings?.timeout ?: 0L
            timer.millisInFuture = if (timeout > 0) timeout * 1000 else Long.MAX_VALUE / 2
            timer.stopTimeInFuture = SystemClock.elapsedRealtime() + timer.millisInFuture
            timer.handler?.let { it.sendMessage(it.obtainMessage(520)) }
        }
    }
}
