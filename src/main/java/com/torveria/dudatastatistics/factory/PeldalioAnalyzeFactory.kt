package com.torveria.dudatastatistics.factory

import tracker.PoizonAnalyzeConfig

/**
 * Private constructor: only the companion's shared analyzer is meant for use.
 */
class PeldalioAnalyzeFactory private constructor() {

    enum class AnalyzeTracker {
        SENSOR, DISABLE
    }

    companion object {
        @JvmField
        var analyzer: PoizonAnalyzeConfig? = null
    }
}
