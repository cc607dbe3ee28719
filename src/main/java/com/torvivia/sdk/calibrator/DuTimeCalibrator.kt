/*
 * Returns the current time as an offset held in a BehaviorSubject plus elapsedRealtime, falling
 * back to System.currentTimeMillis. resetCalibration clears the flag so the fallback applies
 * again.
 */
package com.torvivia.sdk.calibrator

import android.os.SystemClock
import io.reactivex.subjects.BehaviorSubject
import logging.LogConfig
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

internal object DuTimeCalibrator {

    private val mDiffBehavior by lazy { BehaviorSubject.createDefault(0L) }

    private val mAtomicTimeStart by lazy { AtomicLong(0) }

    private val mTimeCalibrator by lazy { AtomicBoolean(false) }

    fun calibratedTime(): Long {
        val time = mDiffBehavior.value ?: 0L
        // For example, offset 1000 with elapsedRealtime 5000 and the flag set gives 6000; with
        // offset 0 or the flag false, device time is returned.
        return if (time == 0L || !mTimeCalibrator.get()) {
            System.currentTimeMillis()
        } else {
            SystemClock.elapsedRealtime() + time
        }
    }

    fun resetCalibration() {
        // This reset time is only used in the log line below.
        mAtomicTimeStart.set(System.currentTimeMillis())
        mTimeCalibrator.set(false)
        LogConfig.logger.i("du_log", "DuTimeCalibrator post resetCalibration for ${mAtomicTimeStart.get()}")
    }

}
