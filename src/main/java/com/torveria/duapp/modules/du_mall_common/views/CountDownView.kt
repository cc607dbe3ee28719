/*
 * Shows a remaining or elapsed time in one TextView and redraws it once per second from a timer
 * shared by every instance in the same activity. bind stores a CountDownModel and turns on the
 * activity-scoped CountDownViewModel's switch, which starts one CountDownTimer whose ticks are
 * published through countDownTick. Each view observes that LiveData from onAttachedToWindow to
 * onDetachedFromWindow and, in onTimeTick, recomputes its own time from
 * SystemClock.elapsedRealtime. updateText turns the millisecond value into styled text chosen by
 * countDownStyle, which init reads from XML attributes. When a countdown reaches zero the view
 * drops its model, stops observing, can stop the shared timer, and calls refreshListener; the
 * activity is looked up during construction, the ViewModel on first use.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutCountDownViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.order.CountDownModel
import com.torveria.duapp.modules.du_mall_common.utils.FixMediatorLiveData
import java.util.Formatter
import java.util.Locale

/**
 * 倒计时状态通过Activity级别的ViewModel共享，同一页面内的倒计时共用同一个计时器
 */
class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ModelView<CountDownModel>(context, attrs, defStyleAttr) {

    /**
     * Assigned in createBinding; the init block below already reads it, so createBinding must have
     * run before this class's init, or the lateinit access throws.
     */
    private lateinit var binding: LayoutCountDownViewBinding

    //刷新回调
    var refreshListener: (() -> Unit)? = null

    //自定义格式化时间方式
    var getCustomTimeStr: ((Long) -> SpannedString?)? = null

    //默认颜色
    private var countDownColor =
        ContextCompat.getColor(context, 2131099704)
    /**
     * Pixel size: the sp value times scaledDensity, rounded by adding 0.5f before truncating. With
     * scaledDensity 3, 14 sp gives 42.5, stored as 42. Pixels are needed because
     * AbsoluteSizeSpan(int) takes its size in px.
     */
    private var largeTextSize =
        (14 * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    /**
     * Same rounding for 12 sp; used for the resource strings placed after numbers in styles 1 and
     * 3.
     */
    private var smallTextSize =
        (12 * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    /**
     * Size of the ':' separators, which only style 3 uses, and only when less than a day remains.
     */
    private var separatorTextSize =
        (14 * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    /**
     * Picks the layout in updateText: 0 and unmatched values use formatDuration, 1, 3 and 5 build
     * their own layouts, 4 defers to getCustomTimeStr. init overwrites this 0 with the XML value,
     * whose fallback is 1. A later change shows on the next tick.
     */
    var countDownStyle: Int = 0

    /**
     * The model being shown; null before bind and after a countdown finishes, which makes
     * onTimeTick do nothing.
     */
    private var model: CountDownModel? = null

    //共享viewModel
    private val countDownViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            CountDownViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    /**
     * One stored instance, so removeObserver in onTimeTick and onDetachedFromWindow removes
     * exactly the observer added in onAttachedToWindow. The tick value is ignored because
     * onTimeTick recomputes from the clock.
     */
    private val observer: Observer<Long> = Observer { onTimeTick() }


    init {

        // Each read below uses a position in this array; the array must not be read after recycle
        // at the end of init.
        val typeArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(2130968922, 2130969003, 2130970344, 2130970345, 2130970346, 2130970439),
            0, 0
        )

        // Without the attribute the style is 1, not the field's initial 0.
        countDownStyle = typeArray.getInt(0, 1)

        countDownColor = typeArray.getColor(
            3,
            ContextCompat.getColor(context, 2131099704)
        )

        // These override the field initializers. The fallbacks are the density-scaled field
        // initializer values.
        largeTextSize =
            typeArray.getDimension(4, largeTextSize.toFloat()).toInt()
        smallTextSize =
            typeArray.getDimension(5, smallTextSize.toFloat()).toInt()
        separatorTextSize =
            typeArray.getDimension(1, separatorTextSize.toFloat()).toInt()
        // Applied once here; bold is used when the attribute is absent.
        binding.tvCountDown.typeface =
            if (typeArray.getBoolean(2, true)) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
        typeArray.recycle()
    }

    /**
     * 格式化成 00:00:00格式
     */
    private fun formatDuration(duration: Long): SpannedString {
        val builder = SpannableStringBuilder()
        val foregroundColorSpan = ForegroundColorSpan(countDownColor)
        val textPartStartIndex = builder.length
        val largeTextSizeSpan = AbsoluteSizeSpan(largeTextSize)
        val largeTextPartStartIndex = builder.length
        // Hours are not wrapped at 24: 90,061,000 ms gives 90,061 s, so 25 h, 1 min, 1 s, shown as
        // "25:01:01". Millisecond remainders are truncated, so 1,999 ms shows "00:00:01", and zero
        // or negative input shows "00:00:00".
        val durationStr = if (duration <= 0) {
            "00:00:00"
        } else {
            val durationBySecond = duration / 1000
            val hours = durationBySecond / (60 * 60)
            val minutes = durationBySecond % (60 * 60) / 60
            val seconds = durationBySecond % 60
            val formatBuilder = StringBuilder()
            val formatter = Formatter(formatBuilder, Locale.getDefault())
            formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
        }
        builder.append(durationStr)
        // Both start indices are 0, so the size span and the colour span each cover the whole
        // string.
        builder.setSpan(
            largeTextSizeSpan,
            largeTextPartStartIndex,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            foregroundColorSpan,
            textPartStartIndex,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return SpannedString(builder)
    }


    /**
     * Stores the listener and model and, if time is left, sets the shared switch to true; binding
     * again while the timer runs starts no second timer, because the ViewModel checks
     * isCountingDown. It does not add the observer, so ticks arrive only while the registration
     * from onAttachedToWindow is in place. model must be non-null, as the !! throws otherwise.
     */
    fun bind(model: CountDownModel?, refresh: (() -> Unit)?) {
        this.refreshListener = refresh
        this.model = model
        // Whole seconds since startCountDownTime, which is on the elapsedRealtime clock, while
        // deadline counts seconds. Example: start 10,000 ms, now 25,500 ms gives 15 s; with
        // deadline 60, 45 s remain and the switch is set.
        val seconds = (SystemClock.elapsedRealtime() - model!!.startCountDownTime) / 1000
        if (model.deadline - seconds > 0L) {
            countDownViewModel?.countDownSwitch?.value = true
        }
    }


    /**
     * Runs on each shared tick. Recomputing from elapsedRealtime, not from the tick value, lets
     * views bound at different moments each show their own time. A positive model counts up as
     * deadline plus elapsed seconds and never finishes here; otherwise the finish branch runs once
     * the remainder is zero or less.
     */
    fun onTimeTick() {
        model?.let {
            if (it.deadline > 0L) {
                val seconds = (SystemClock.elapsedRealtime() - it.startCountDownTime) / 1000
                if (it.positive) {
                    // Example: deadline 30 and 15 s elapsed gives updateText(45,000), i.e. 45 s
                    // counted up.
                    updateText((it.deadline + seconds) * 1000)
                } else {
                    updateText((it.deadline - seconds) * 1000)
                    // updateText runs before model is cleared, so its onFinishHide check still
                    // sees the model. onFinishStop sets the switch false for the whole activity,
                    // which cancels the timer that other views on the page rely on too.
                    if (it.deadline - seconds <= 0L) {//倒计时为小于等于0后，结束倒计时相关的viewModel的状态，需要重新赋值start
                        if (it.onFinishStop)
                            countDownViewModel?.countDownSwitch?.value = false
                        // Clearing the model turns any further delivery into a no-op; the listener
                        // then runs once.
                        model = null
                        countDownViewModel.countDownTick?.removeObserver(observer)
                        refreshListener?.invoke()
                    }
                }
            } else {
                // A non-positive deadline shows zero, or empty text with onFinishHide, on every
                // tick, and never calls refreshListener or removes the observer.
                updateText(0L)
            }
        }
    }

    /**
     * A zero or negative duration with onFinishHide empties the label and skips formatting;
     * otherwise countDownStyle picks the layout. Each branch builds a new SpannedString, an
     * immutable copy of its builder.
     */
    private fun updateText(duration: Long) {
        //是否要隐藏
        if (duration <= 0L) {
            model?.let {
                if (it.onFinishHide) {
                    binding.tvCountDown.text = ""
                    return
                }
            }
        }
        binding.tvCountDown.text = when (countDownStyle) {
            0 -> formatDuration(duration)
            // Days, hours, minutes and seconds are split from whole seconds, with hours taken
            // modulo a day unlike formatDuration. Numbers get the large size, the resource strings
            // after them the small size. With days present seconds are dropped: 90,061 s becomes
            // "1", string, "01", string, "01", string.
            1 -> {
                val durationBySecond = duration / 1000
                val days = durationBySecond / (60 * 60 * 24)
                val hours = durationBySecond % (60 * 60 * 24) / (60 * 60)
                val minutes = durationBySecond % (60 * 60) / 60
                val seconds = durationBySecond % 60
                val builder = SpannableStringBuilder()
                val foregroundColorSpan = ForegroundColorSpan(countDownColor)
                val textPartStartIndex = builder.length

                if (days > 0) {
                    val largeTextSizeSpan = AbsoluteSizeSpan(largeTextSize)
                    val largeTextPartStartIndex = builder.length
                    builder.append(days.toString())
                    builder.setSpan(
                        largeTextSizeSpan,
                        largeTextPartStartIndex,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    val smallTextSizeSpan = AbsoluteSizeSpan(smallTextSize)
                    val smallTextPartStartIndex = builder.length
                    builder.append(getStringRes(2131756344))
                    builder.setSpan(
                        smallTextSizeSpan,
                        smallTextPartStartIndex,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                val largeTextSizeSpan = AbsoluteSizeSpan(largeTextSize)
                val largeTextPartStartIndex = builder.length
                builder.append(String.format("%02d", hours))
                builder.setSpan(
                    largeTextSizeSpan,
                    largeTextPartStartIndex,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val smallTextSizeSpan = AbsoluteSizeSpan(smallTextSize)
                val smallTextPartStartIndex = builder.length
                builder.append(getStringRes(2131756345))
                builder.setSpan(
                    smallTextSizeSpan,
                    smallTextPartStartIndex,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                val minuteTextSizeSpan = AbsoluteSizeSpan(largeTextSize)
                val minuteTextPartStartIndex = builder.length
                builder.append(String.format("%02d", minutes))
                builder.setSpan(
                    minuteTextSizeSpan,
                    minuteTextPartStartIndex,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val minuteUnitSizeSpan = AbsoluteSizeSpan(smallTextSize)
                val minuteUnitStartIndex = builder.length
                builder.append(getStringRes(2131756346))
                builder.setSpan(
                    minuteUnitSizeSpan,
                    minuteUnitStartIndex,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Below a day the seconds and their string are added, so 3,725 s gives "01",
                // string, "02", string, "05", string.
                if (days <= 0) {
                    val secondTextSizeSpan = AbsoluteSizeSpan(largeTextSize)
                    val secondTextPartStartIndex = builder.length
                    builder.append(String.format("%02d", seconds))
                    builder.setSpan(
                        secondTextSizeSpan,
                        secondTextPartStartIndex,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    val secondUnitSizeSpan = AbsoluteSizeSpan(smallTextSize)
                    val secondUnitStartIndex = builder.length
                    builder.append(getStringRes(2131756347))
                    builder.setSpan(
                        secondUnitSizeSpan,
                        secondUnitStartIndex,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                // Applied last so the colour covers everything appended above.
                builder.setSpan(
                    foregroundColorSpan,
                    textPartStartIndex,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                SpannedString(builder)
            }
            // With days present it shows days, hours and minutes each followed by a resource
            // string, and no seconds. Under a day it is colon separated, with the hours part only
            // when hours exceed 0: 3,725 s gives "01:02:05", 125 s gives "02:05".
            3 -> {
                val durationBySecond = duration / 1000
                val days = durationBySecond / (60 * 60 * 24)
                val hours = durationBySecond % (60 * 60 * 24) / (60 * 60)
                val minutes = durationBySecond % (60 * 60) / 60
                val seconds = durationBySecond % 60
                val builder = SpannableStringBuilder()
                val foregroundColorSpan = ForegroundColorSpan(countDownColor)
                val textPartStartIndex = builder.length

                if (days > 0) {
                    val largeTextSizeSpan = AbsoluteSizeSpan(largeTextSize)
                    val largeTextPartStartIndex = builder.length
                    builder.append(days.toString())
                    builder.setSpan(
                        largeTextSizeSpan,
                        largeTextPartStartIndex,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    val smallTextSizeSpan = AbsoluteSizeSpan(smallTextSize)
                    val smallTextPartStartIndex = builder.length
                    builder.append(getStringRes(2131756255))
                    builder.setSpan(
                        smallTextSizeSpan,
                        smallTextPartStartIndex,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    val smallTextSizeSpan2 = AbsoluteSizeSpan(largeTextSize)
                    val smallTextPartStartIndex2 = builder.length
                    builder.append(String.format("%02d", hours))
                    builder.setSpan(
                        smallTextSizeSpan2,
                        smallTextPartStartIndex2,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    val smallTextSizeSpan3 = AbsoluteSizeSpan(smallTextSize)
                    val smallTextPartStartIndex3 = builder.length
                    builder.append(getStringRes(2131756348))
                    builder.setSpan(
                        smallTextSizeSpan3,
                        smallTextPartStartIndex3,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    val smallTextSizeSpan4 = AbsoluteSizeSpan(largeTextSize)
                    val smallTextPartStartIndex4 = builder.length
                    builder.append(String.format("%02d", minutes))
                    builder.setSpan(
                        smallTextSizeSpan4,
                        smallTextPartStartIndex4,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    val smallTextSizeSpan5 = AbsoluteSizeSpan(smallTextSize)
                    val smallTextPartStartIndex5 = builder.length
                    builder.append(getStringRes(2131756272))
                    builder.setSpan(
                        smallTextSizeSpan5,
                        smallTextPartStartIndex5,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                } else {
                    if (hours > 0) {
                        val largeTextSizeSpan = AbsoluteSizeSpan(largeTextSize)
                        val largeTextPartStartIndex = builder.length
                        builder.append(String.format("%02d", hours))
                        builder.setSpan(
                            largeTextSizeSpan,
                            largeTextPartStartIndex,
                            builder.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // Separators use their own size so they can differ from the digits.
                        val separatorTextSizeSpan1 = AbsoluteSizeSpan(separatorTextSize)
                        val separatorPartStartIndex1 = builder.length
                        builder.append(":")
                        builder.setSpan(
                            separatorTextSizeSpan1,
                            separatorPartStartIndex1,
                            builder.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                    val largeTextSizeSpan = AbsoluteSizeSpan(largeTextSize)
                    val largeTextPartStartIndex = builder.length
                    builder.append(String.format("%02d", minutes))
                    builder.setSpan(
                        largeTextSizeSpan,
                        largeTextPartStartIndex,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    val separatorTextSizeSpan = AbsoluteSizeSpan(separatorTextSize)
                    val separatorPartStartIndex = builder.length
                    builder.append(":")
                    builder.setSpan(
                        separatorTextSizeSpan,
                        separatorPartStartIndex,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    val secondTextSizeSpan = AbsoluteSizeSpan(largeTextSize)
                    val secondTextPartStartIndex = builder.length
                    builder.append(String.format("%02d", seconds))
                    builder.setSpan(
                        secondTextSizeSpan,
                        secondTextPartStartIndex,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                }

                builder.setSpan(
                    foregroundColorSpan,
                    textPartStartIndex,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                SpannedString(builder)
            }
            // A null callback or a null result falls back to the 00:00:00 format.
            4 -> {
                val countDownResult = getCustomTimeStr?.invoke(duration) ?: formatDuration(duration)
                countDownResult
            }
            // Each number and the resource string after it share one large-size span, with no
            // small spans. Days appear only when above 0, hours when days or hours are above 0,
            // minutes always, seconds only under a day. Example: 3,725 s gives "01", string, "02",
            // string, "05", string.
            5 -> {
                val durationBySecond = duration / 1000
                val days = durationBySecond / (60 * 60 * 24)
                val hours = durationBySecond % (60 * 60 * 24) / (60 * 60)
                val minutes = durationBySecond % (60 * 60) / 60
                val seconds = durationBySecond % 60
                val builder = SpannableStringBuilder()
                val foregroundColorSpan = ForegroundColorSpan(countDownColor)
                val textPartStartIndex = builder.length
                if (days > 0) {
                    val largeTextSizeSpan = AbsoluteSizeSpan(largeTextSize)
                    val largeTextPartStartIndex = builder.length
                    builder.append(days.toString())
                    builder.append(getStringRes(2131756255))
                    builder.setSpan(
                        largeTextSizeSpan,
                        largeTextPartStartIndex,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                if (hours > 0 || days > 0) {
                    val largeTextSizeSpan = AbsoluteSizeSpan(largeTextSize)
                    val largeTextPartStartIndex = builder.length
                    builder.append(String.format("%02d", hours))
                    builder.append(getStringRes(2131756348))
                    builder.setSpan(
                        largeTextSizeSpan,
                        largeTextPartStartIndex,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                val largeTextSizeSpan = AbsoluteSizeSpan(largeTextSize)
                val largeTextPartStartIndex = builder.length
                builder.append(String.format("%02d", minutes))
                builder.append(getStringRes(2131756272))
                builder.setSpan(
                    largeTextSizeSpan,
                    largeTextPartStartIndex,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                if (days <= 0) {
                    val largeTextSizeSpan2 = AbsoluteSizeSpan(largeTextSize)
                    val largeTextPartStartIndex2 = builder.length
                    builder.append(String.format("%02d", seconds))
                    builder.append(getStringRes(2131756349))
                    builder.setSpan(
                        largeTextSizeSpan2,
                        largeTextPartStartIndex2,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                builder.setSpan(
                    foregroundColorSpan,
                    textPartStartIndex,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                SpannedString(builder)
            }
            else -> formatDuration(duration)
        }
    }

    /**
     * Plain text of the label; empty after onFinishHide cleared it.
     */
    val countDownText: String
        get() = binding.tvCountDown.text.toString()

    /**
     * Gives callers the label itself; any text they set is replaced on the next tick.
     */
    val countDownView: TextView
        get() = binding.tvCountDown


    /**
     * Fetched from the activity's ViewModelStore, so every CountDownView in one activity gets this
     * same instance and shares one timer.
     */
    class CountDownViewModel : ViewModel() {

        /**
         * Control input: true starts a timer if none runs, false stops it. bind writes true;
         * onTimeTick writes false when onFinishStop is set.
         */
        val countDownSwitch = MutableLiveData<Boolean>()

        /**
         * Guard that keeps a second true on the switch, e.g. from another view's bind, from
         * creating a second timer.
         */
        val isCountingDown = MutableLiveData<Boolean>()

        /**
         * Holds the running timer, or null while stopped.
         */
        val countDownTimer = FixMediatorLiveData<CountDownTimer>().apply {
            addSource(countDownSwitch) { needStart ->
                if (needStart) {
                    if (isCountingDown.value != true) {
                        // A total of Long.MAX_VALUE means the timer in practice never reaches
                        // onFinish; it ticks every 1000 ms until cancelled.
                        value = object : CountDownTimer(Long.MAX_VALUE, 1000) {
                            override fun onFinish() {
                                //nothing
                            }

                            override fun onTick(millisUntilFinished: Long) {
                                // Publishes the remaining milliseconds; observers only use the
                                // tick as a trigger.
                                countDownTick.value = millisUntilFinished
                            }
                        }
                        value?.start()
                        isCountingDown.value = true
                    }
                } else {
                    // Cancel and clear so the next true creates and starts a fresh timer.
                    value?.cancel()
                    value = null
                    isCountingDown.value = false
                }
            }
        }

        /**
         * The stream every attached view observes.
         */
        val countDownTick = MutableLiveData<Long>()

        override fun onCleared() {
            super.onCleared()
            // Stops the ticks when the activity's ViewModelStore is cleared.
            countDownTimer.value?.cancel()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflates without attaching, whatever attachToParent says, and stores the binding that
        // init and updateText use.
        binding = LayoutCountDownViewBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no lifecycle owner found nothing is observed and the text stays unchanged. LiveData
        // hands the latest tick to a newly active observer, so a reattached view redraws without
        // waiting a full second.
        ViewLifecycleHelper.getLifecycleOwner(this)?.run {
            countDownViewModel?.countDownTick?.observe(this, observer)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only this view stops listening; the shared timer keeps running for the others.
        countDownViewModel?.countDownTick?.removeObserver(observer)
    }
}
