/*
 * Handles the async result of a revive probe for one HostModel. Any 2xx response clears its
 * isDisabled flag, so RalreDorInterceptor can route requests to that host again. A failure leaves
 * the flag set and is only logged and, when sampled, reported to the tracer.
 */
package app.ralredor;

import com.torveria.duapp.common.base.delegate.model.HostModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.log2.AppLogger;

/**
 * 故障探活请求回调，用于更新全局健康异常状态
 */
public final class ProbeCallback implements Callback {

    public final HostModel host;

    public ProbeCallback(HostModel host) {
        this.host = host;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        String requestUrl = call.request().url().toString();
        String requestHost = call.request().url().host();

        if (RalreDorManager.debug) {
            AppLogger.tag("ralreDor").info("hostReviveProbe failed host = " + requestHost + " url = " + requestUrl + "\n e = " + e);
        }

        // 通知监控平台
        RalreDorTracer monitor = RalreDorManager.tracer;
        String stack = e.toString();
        if (monitor.sampled) {
            RalreDorTracer.LogEvent event = RalreDorTracer.LogEvent.create();
            event.setSection("host_revive_probe_error");
            event.addParam("desc", "域名复活探测，请求失败");
            event.addParam("url", requestUrl);
            event.addParam("host", requestHost);
            event.addParam("stack", stack);
            event.send();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String requestUrl = call.request().url().toString();
        String requestHost = call.request().url().host();
        int code = response.code();
        // The body is closed right after reading the status, since the probe needs only the code.
        response.close();

        // 只要一次2xx，则认为探活host可用
        if (code >= 200 && code < 300) {
            // Only 2xx re-enables the host; any other code leaves it disabled until a later probe
            // round.
            this.host.isDisabled = false;
        }

        if (RalreDorManager.debug) {
            AppLogger.tag("ralreDor").info("hostReviveProbe success host = " + requestHost + " code = " + code + " url = " + requestUrl);
        }
    }
}
