package com.torveria.duapp.libs.seller_common.floating

import analytics.SensorsReporter

/**
 * Reports an exposure event with the given text and the pending floating context's biz type, which
 * is null when no context is pending.
 */
internal object ExposureTrackAction : (String) -> Unit {
    override fun invoke(text: String) {
        val params = hashMapOf<String, Any?>(
            "text" to text,
            "float_type" to AppFloatingManager.pendingShowContext?.bizType
        )
        SensorsReporter.reportEvent(
            "trade_merc_app_block_exposure", "5398", "12115", params
        )
    }
}
