package com.torveria.duapp.modules.rn.newruntime.observability

/**
 * The new runtime's report switches, set from remote config at start (ReactNativeServiceImpl) and
 * read by NewMiniReportSink: reporting at all, local logging of each event, and the sampling of
 * page (error) events, loading events and all other events.
 */
object ObservabilityConfig {
    @Volatile
    @JvmField
    var reportEnabled: Boolean = true

    @Volatile
    @JvmField
    var localLogEnabled: Boolean = true

    @Volatile
    @JvmField
    var rnLogSampling: Boolean = true

    @Volatile
    @JvmField
    var rnLogErrorSampling: Boolean = true

    @Volatile
    @JvmField
    var loadingLogSampling: Boolean = true
}
