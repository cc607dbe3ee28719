/*
 * Turns report data into ReportPoint objects and pushes them onto lazily created, serialized
 * PublishSubjects, so any thread may emit and subscribers get only later items. It also keeps a
 * synchronized map from local id to TrackInfo, which MessageReportHelper reads.
 */
package com.torvivia.sdk.report

import com.torvivia.sdk.calibrator.DuTimeCalibrator

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.Collections

object DuReportManager {
    private val uuidMap by lazy { Collections.synchronizedMap(mutableMapOf<String, String>()) }

    val localIdMap by lazy { Collections.synchronizedMap(mutableMapOf<String, TrackInfo>()) }

    @JvmField
    val reportPointSubject: Lazy<Subject<ReportPoint>> = lazy { PublishSubject.create<ReportPoint>().toSerialized() }
    @JvmField
    val customerInfoSubject: Lazy<Subject<ReportPoint>> = lazy { PublishSubject.create<ReportPoint>().toSerialized() }

    /**
     * Stamps the calibrated start time on the info before storing it, so trackCustomer can compute
     * delay from it.
     */
    fun recordTrackStart(localId: String, trackInfo: TrackInfo, type: Int) {
        // only types 0 and 3 are tracked
        if (type != 0 && type != 3) {
            return
        }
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
        // Extras are filled before onNext, so subscribers receive the complete map.
        val bm = ReportBM(name, throwable).also {
            append?.invoke(it.extras)
        }
        reportPointSubject.value.onNext(bm)
    }
}
