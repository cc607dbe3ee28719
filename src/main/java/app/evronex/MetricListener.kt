package app.evronex

import com.torveria.duapp.libs.duapm2.MetricEvent

/** Receives each finished page-startup metric (EvroNexTraceManager hands them on to its delegate). */
interface MetricListener {
    fun onMetric(event: MetricEvent)
}
