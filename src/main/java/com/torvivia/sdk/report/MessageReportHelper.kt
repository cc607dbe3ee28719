/*
 * Builds report points for received messages and for tracked customer messages. reportDataMessage
 * emits a session exposure event on the report subject, but only for domain 0 or 3 and a non-empty
 * message id. trackCustomer looks up the TrackInfo that DuReportManager.recordTrackStart stored
 * under a local id and computes the delay from its start time. It then emits a ReportCustomerInfo
 * on the customer subject; reportTrack is the form that also drops the entry.
 */
package com.torvivia.sdk.report

import com.torvivia.core.model.MsgServerData
import com.torvivia.core.Torvivia
import com.torvivia.sdk.calibrator.DuTimeCalibrator

import logging.Logger2

import java.util.LinkedHashMap

object MessageReportHelper {
    fun reportDataMessage(data: MsgServerData) {
        val msgId = data.msgid
        val domain = data.domain

        if (!(domain == 0 || domain == 3)) {
            return
        }
        val info = mutableMapOf<String, String>()
        if (msgId != null && msgId.isNotEmpty()) {
            info.apply {
                val receiverTs: Long = DuTimeCalibrator.calibratedTime()
                val serverTs = 0L
                put("service_message_id", msgId)
                put("service_message_source", "0")
                put("service_message_from", "1")
                put("if_send", "1")
                put("send_time", serverTs.toString())
                put("msg_rec_time", receiverTs.toString())
            }

            // The ct header is copied only when it is an Int; if it is absent or of another type,
            // service_ct is left unset.
            if (data.getHeader("ct") is Int) {
                info["service_ct"] = (data.getHeader("ct") as Int).toString()
            }

            val point: ReportPoint = ReportEvent("service_session_exposure", "261", null)
            point.extras.putAll(info)
            DuReportManager.reportPointSubject.value.onNext(point)
        }
    }

    @JvmOverloads
    fun trackCustomer(
        localId: String,
        status: TrackResult,
        systemUptime: Long = DuTimeCalibrator.calibratedTime(),
        content: String = "",
        sent: Boolean = false,
    ) {
        // With sent true, the entry stays for later tracking of the same id; otherwise it is
        // removed, so a later call for that id finds nothing and emits nothing.
        val trackInfo = if (sent) {
            DuReportManager.localIdMap[localId]
        } else {
            DuReportManager.localIdMap.remove(localId)
        }
        trackInfo?.let {
            DuReportManager.customerInfoSubject.value.onNext(ReportCustomerInfo().also { bm ->
                bm.extras.run {
                    put("domain", trackInfo.domain)
                    put("scene", trackInfo.scene)
                    put("protocol", trackInfo.protocol)
                    put("startTime", trackInfo.startTime.toString())
                    put("endTime", systemUptime.toString())
                    // Delay is the end value minus the stored start on the same clock; e.g. a
                    // start of 1000 and a systemUptime of 1250 give 250.
                    put("delay", (systemUptime - trackInfo.startTime).toString())
                    put("msgId", trackInfo.msgId)
                    put("topic", trackInfo.topic)
                    put("status", status.status.toString())
                    // The content field becomes a JSON object serialized by Torvivia.objectMapper;
                    // if that throws, the plain content string is used instead.
                    try {
                        val info = LinkedHashMap<String, String>()
                        info.putOrSet("desc", content)
                        info.putOrSet("localId", localId)
                        // Request and response are attached only for results other than Succeed.
                        if (status != TrackResult.Succeed) {
                            info.putOrSet("request", trackInfo.request)
                            info.putOrSet("response", trackInfo.response)
                        }
                        put("content", Torvivia.objectMapper.writeValueAsString(info))
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger2.getLogger("im").error("MessageReportHelper", e.message ?: "")
                        put("content", content)
                    }
                    put("retryCount", trackInfo.retryCount.toString())
                    // recvMsgTs is left out while it is 0.
                    if (trackInfo.recvMsgTs != 0L) {
                        put("recvMsgTs", trackInfo.recvMsgTs.toString())
                    }
                }
            })
        }
    }

    fun reportTrack(localId: String, status: TrackResult) {
        // With sent false, the tracked entry is removed, and the default systemUptime is evaluated
        // at call time.
        trackCustomer(localId = localId, status = status, sent = false)
    }
}
