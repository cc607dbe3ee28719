/*
 * Shows an order countdown as text, driven by a CountDownViewModel scoped to the activity and
 * shared by every such view. bind stores the model, formatter and refresh callback, and starts the
 * shared timer once. Attaching to a window subscribes the observer to millisLiveData. Each
 * emission calls tick, which recomputes the remaining time from SystemClock. When a positive
 * deadline runs out, tick unsubscribes and calls refreshListener; detaching always unsubscribes.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.viewLifecycleOwner
import com.torveria.duapp.modules.du_mall_common.model.order.CountDownModel
import com.torveria.duapp.modules.du_mall_common.views.countdown.CountDownViewModel

/**
 * 处理订单倒计时，并绑定TextView文本
 */
class CountDownButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Only the ViewModel lookup is deferred; requireActivity runs at construction, so the view's
     * context must lead to an Activity.
     */
    private val viewModelLazy = requireActivity().viewModels<CountDownViewModel>()
    private val viewModel: CountDownViewModel get() = viewModelLazy.value
    /**
     * The emitted value is ignored, and this refers to the view itself, not the Observer.
     */
    private val observer = Observer<Long> { tick(this) }
    private var countDownModel: CountDownModel? = null
    private var formatter: ((Long) -> String)? = null
    var refreshListener: (() -> Unit)? = null

    fun bind(
        countDownModel: CountDownModel?,
        formatter: ((Long) -> String)?,
        refreshListener: (() -> Unit)?
    ) {
        this.formatter = formatter
        this.countDownModel = countDownModel
        this.refreshListener = refreshListener
        viewModel.run {
            // The running flag keeps a second bind, from this view or another one, from restarting
            // the shared timer.
            if (!running) {
                this.countDownTimer.value.start()
                running = true
            }
        }
    }

    fun tick(view: CountDownButtonView) {
        // Remaining milliseconds are the deadline in seconds minus the whole seconds elapsed since
        // startCountDownTime, multiplied by 1000. With a deadline of 60 and 5,500 ms elapsed, that
        // gives (60 - 5) * 1000 = 55,000; with no model, it gives 0.
        val time = (view.countDownModel?.let {
            it.deadline - (SystemClock.elapsedRealtime() - it.startCountDownTime) / 1000
        } ?: 0L)  * 1000

        // When onFinishHide is true or null, the view hides once time goes negative. When it is
        // false, the view stays visible and the formatter also receives negative times.
        if (view.countDownModel?.onFinishHide != false) {
            if (time >= 0) {
                view.isVisible  = true
                view.typeface = view.typeface
                view.text = view.formatter?.invoke(time)
            } else {
                view.isVisible = false
            }
        } else {
            view.typeface = view.typeface
            view.text = view.formatter?.invoke(time)
        }

        // 倒计时结束，停止监听并回调刷新
        if ((view.countDownModel?.deadline ?: 0L) > 0 && time < 0) {
            view.viewLifecycleOwner?.let {
                viewModel.millisLiveData.removeObserver(view.observer)
            }
            view.refreshListener?.invoke()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewLifecycleOwner?.let {
            viewModel.millisLiveData.observe(it, observer)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.millisLiveData.removeObserver(observer)
    }
}
