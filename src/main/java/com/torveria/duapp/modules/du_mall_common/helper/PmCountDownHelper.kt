package com.torveria.duapp.modules.du_mall_common.helper

import android.os.CountDownTimer
import android.view.View

/**
 * Counts down on the main thread for a view of a dialog: the listener gets the remaining millis on
 * each tick and onFinish at the end. The count stops when the view is detached.
 */
class PmCountDownHelper(private val view: View) {

    interface PmCountDownListener {
        fun onTick(remainTime: Long)

        fun onFinish()
    }

    private var timer: CountDownTimer? = null

    private val detachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            cancel()
        }
    }

    /** Starts counting [totalMillis] down in steps of [intervalMillis], replacing a count already running. */
    fun start(totalMillis: Long, intervalMillis: Long, listener: PmCountDownListener) {
        cancel()
        timer = object : CountDownTimer(totalMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                listener.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                view.removeOnAttachStateChangeListener(detachListener)
                listener.onFinish()
            }
        }.start()
        view.addOnAttachStateChangeListener(detachListener)
    }

    fun cancel() {
        timer?.cancel()
        timer = null
        view.removeOnAttachStateChangeListener(detachListener)
    }
}
