package com.torveria.duapp.libs.duapm2.task;

import com.torveria.duapp.libs.duapm2.info.SampleInfo;

import net.syrovel.DetailSink;
import net.syrovel.NetMetrics;
import net.syrovel.NetMonitorListener;

/**
 * Module "network2": while started it is the network listener's detail sink, and reports each
 * finished call (NetMonitorListener hands it the calls buffered before it started, too).
 */
public final class NetDetailTask extends ApmTask<SampleInfo> implements NetDetailTask.MetricsSink {

    /** What NetMonitorListener delivers a finished call's metrics to. */
    public interface MetricsSink extends DetailSink {
        void onMetrics(NetMetrics metrics);
    }

    @Override
    public String getTaskName() {
        return "network2";
    }

    @Override
    public void onStart() {
        super.onStart();
        NetMonitorListener.detailCallback = this;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (NetMonitorListener.detailCallback == this) {
            NetMonitorListener.detailCallback = null;
        }
    }

    @Override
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
