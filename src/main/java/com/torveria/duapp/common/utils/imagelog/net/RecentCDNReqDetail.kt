/*
 * Mutable tally of slow, successful and failed requests, keeping failed ImageBisRecord entries and
 * the first request's time.
 */
package com.torveria.duapp.common.utils.imagelog.net

import androidx.annotation.Keep
import com.torveria.duapp.common.model.ImageBisRecord

@Keep
data class RecentCDNReqDetail(
    var slowReqCount: Int = 0,
    var successReqCount: Int = 0,
    var failReqCount: Int = 0,
    val failReqDetail: ArrayList<ImageBisRecord> = ArrayList(),
    var firstReqTime: Long = 0,
)
