package com.torveria.duapp.modules.pay.ccv2.helper

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.pay.ccv2.CcViewModel

/**
 * Holds the cashier's pay count-down timer (a CcPayCountDownTimer writing [viewModel]'s
 * payCountDownLiveData) for [owner], and stops it when the owner is destroyed so that no tick
 * outlives the screen.
 */
class CcPayCountDownHelper(owner: LifecycleOwner, @JvmField val viewModel: CcViewModel) :
    DefaultLifecycleObserver {

    /** The running timer; callers cancel it before they start a new one. */
    var countDownTimer: CountDownTimer? = null

    /** The same timer as [countDownTimer]. */
    var timer: CountDownTimer?
        get() = countDownTimer
        set(value) {
            countDownTimer = value
        }

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
