package com.torveria.dudatastatistics.factory

import analytics.config.AnalyticsConfig
import analytics2.SensorTracker

/**
 * Private constructor: only the companion's shared analyzer is meant for use.
 */
class PeldalioAnalyzeFactory private constructor() {

    enum class AnalyzeTracker {
        SENSOR, DISABLE
    }

    companion object {
        @JvmField
        var analyzer: AnalyticsConfig? = null

        /** The app's one Sensors tracker; every event below goes through it. */
        @JvmField
        val instance: SensorTracker = SensorTracker()

        @JvmStatic
        fun trackEvent(eventName: String?, properties: Map<String, Any?>) {
            instance.trackEvent(eventName, properties)
        }

        @JvmStatic
        fun track(eventName: String?, properties: Map<String, Any?>) {
            trackEvent(eventName, properties)
        }

        @JvmStatic
        fun uploadEvent(eventName: String?, properties: Map<String, Any?>) {
            trackEvent(eventName, properties)
        }

        /** Properties sent with every later event (the user, device and session ids). */
        @JvmStatic
        fun registerCommonProperties(properties: Map<String, Any?>) {
            instance.registerCommonProperties(properties)
        }
    }
}
