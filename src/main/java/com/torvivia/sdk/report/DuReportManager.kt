package com.torvivia.sdk.report

import com.torvivia.sdk.calibrator.DuTimeCalibrator

import io.reactivex.subjects.PublishSubject

import java.util.Collections

object DuReportManager {
    private val uuidMap by lazy { Collections.synchronizedMap(mutableMapOf<String, String>()) }

    val localIdMap by lazy { Collections.synchronizedMap(mutableMapOf<String, TrackInfo>()) }

    /**
     * Serialized so onNext may be called from several threads.
     */
    val mReportSubject by lazy { PublishSubject.create<ReportPoint>().toSerialized() }
    val mCustomerSubject by lazy { PublishSubject.create<ReportPoint>().toSerialized() }

    fun recordTrackStart(localId: String, trackInfo: TrackInfo, type: Int) {
        // only types 0 and 3 are tracked
        if (type != 0 && type != 3) {
            return
        }
        // Calibrated clock, matching the default end time in trackCustomer, so delay compares like
        // values.
        val startTime = DuTimeCalibrator.calibratedTime()
        trackInfo.startTime = startTime
        localIdMap[localId] = trackInfo
    }

    @JvmOverloads
    fun publishReport(
            name: String,
            throwable: Throwable? = null,
            append: (MutableMap<String, String>.() -> Unit)?
    ) {
        val bm = ReportBM(name, throwable).also {
            // Extras are filled before emitting, so subscribers see the complete map.
            append?.invoke(it.extras)
        }
        mReportSubject.onNext(bm)
    }
}
