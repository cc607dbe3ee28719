package monitor.core;

import com.torveria.duapp.libs.duapm2.MetricEvent;
import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;

/**
 * Receives metric events and main thread info.
 */
public interface MetricCallback {
    void onMetricEvent(MetricEvent event);

    void onInfoEvent(MainThreadInfo info);
}
