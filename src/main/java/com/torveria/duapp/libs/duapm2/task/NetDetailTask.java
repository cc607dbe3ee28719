package com.torveria.duapp.libs.duapm2.task;

import com.torveria.duapp.libs.duapm2.info.SampleInfo;

import net.syrovel.DetailSink;
import net.syrovel.NetMonitorListener;
import net.syrovel.NetMetrics;

/**
 * Module "network2": reports each finished call that the network monitor's detail sink hands it;
 * while started its sink is the monitor's detail sink (NetMonitorListener.detailCallback).
 */
public final class NetDetailTask extends ApmTask<SampleInfo> {

    /** What NetMonitorListener delivers a finished call's metrics to. */
    public interface MetricsSink extends DetailSink {
        void onMetrics(NetMetrics metrics);
    }

    /** The started task, or null: the monitor's detail sink while the task runs. */
    public static volatile NetDetailTask current;

    /** This task as the monitor's detail sink. */
    public final MetricsSink sink = this::onMetrics;

    @Override
    public String getTaskName() {
        return "network2";
    }

    @Override
    public void onStart() {
        super.onStart();
        current = this;
        NetMonitorListener.detailCallback = sink;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (current == this) {
            current = null;
        }
        if (NetMonitorListener.detailCallback == sink) {
            NetMonitorListener.detailCallback = null;
        }
    }

    public void onMetrics(NetMetrics metrics) {
        if (!started) {
            return;
        }
        reportEvent(new SampleInfo(getTaskName())
                .put("url", metrics.url)
                .put("method", metrics.method)
                .put("statusCode", metrics.statusCode)
                .put("httpRtt", metrics.httpRtt)
                .put("protocol", metrics.protocol)
                .put("requestBytes", metrics.requestHeaderBytes + metrics.requestBodyBytes)
                .put("responseBytes", metrics.responseHeaderBytes + metrics.responseBodyBytes));
    }
}
