/*
 * A (Long) -> Long function that ignores its input and returns DuTimeCalibrator.calibratedTime().
 */
package com.torvivia.sdk.calibrator

internal object ServerCalibratorMapper : (Long) -> Long {
    override fun invoke(default: Long): Long {
        return DuTimeCalibrator.calibratedTime()
    }
}
