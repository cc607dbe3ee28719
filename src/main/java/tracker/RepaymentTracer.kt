package tracker

import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/** Sensors events of the finance repayment pages. */
object RepaymentTracer {

    /** Sends [event] with the repayment info [type] and the [extra] values. */
    @JvmStatic
    fun trackRepaymentPreInfoExposure(type: Int, event: String, extra: Map<String, Any?>?) {
        val data = HashMap<String, Any?>()
        extra?.let { data.putAll(it) }
        data["type"] = type
        SensorTracker.track(event, "", "", data)
    }
}
