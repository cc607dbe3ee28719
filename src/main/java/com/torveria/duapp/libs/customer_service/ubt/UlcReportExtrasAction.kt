/*
 * Acts as a callable function that copies a report point's extras into the given map. Null or
 * empty extras add nothing, and keys already in the map are overwritten.
 */
package com.torveria.duapp.libs.customer_service.ubt

import com.torvivia.sdk.report.ReportPoint

class UlcReportExtrasAction(private val reportPoint: ReportPoint) : (MutableMap<String, String>) -> Unit {
    override fun invoke(extras: MutableMap<String, String>) {
        reportPoint.extras?.also {
            if (it.isNotEmpty()) {
                extras.putAll(it)
            }
        }
    }
}
