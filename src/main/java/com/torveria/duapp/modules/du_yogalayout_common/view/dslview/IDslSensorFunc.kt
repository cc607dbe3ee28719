package com.torveria.duapp.modules.du_yogalayout_common.view.dslview

import android.util.ArrayMap
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory

/**
 * Sensor tracking of the DSL views. A track map (a floor's clickTrack or exposureTrack) gives the
 * event's "current_page" and "block_type"; each other entry becomes a property, a "$key" value
 * read from the view's data (then from its "root" map).
 */
interface IDslSensorFunc {

    fun trackClick(track: Map<*, *>?, dataMap: Map<*, *>?) {
        track ?: return
        val properties = ArrayMap<String?, String?>()
        UploadClickEventLambda(track, dataMap).invoke(properties)
        sendDslEvent(DSL_CLICK_EVENT, track, properties)
    }

    fun trackExposure(track: Map<*, *>?, dataMap: Map<*, *>?) {
        track ?: return
        val properties = ArrayMap<String?, Any?>()
        TrackExposureEventLambda2(track, dataMap).invoke(properties)
        sendDslEvent(DSL_EXPOSURE_EVENT, track, properties)
    }

    /** One exposure of a list item: "$key" values come from the item, then from the floor's root. */
    fun trackExposureWithCallback(track: Map<*, *>?, itemData: Map<*, *>?, floorData: Map<*, *>?) {
        track ?: return
        val properties = ArrayMap<String?, String?>()
        TrackExposureEventLambda1(track, itemData, floorData).invoke(properties)
        sendDslEvent(DSL_EXPOSURE_EVENT, track, properties)
    }

    companion object {
        const val DSL_CLICK_EVENT = "common_block_click"
        const val DSL_EXPOSURE_EVENT = "common_block_exposure"

        /** Entries under a null key are dropped. */
        fun sendDslEvent(event: String, track: Map<*, *>, properties: Map<String?, Any?>) {
            val params = LinkedHashMap<String, Any?>()
            (track["current_page"] as? String)?.let { params["current_page"] = it }
            (track["block_type"] as? String)?.let { params["block_type"] = it }
            properties.forEach { (key, value) -> if (key != null) params[key] = value }
            PeldalioAnalyzeFactory.trackEvent(event, params)
        }
    }
}
