/*
 * Sends diagnostic events as raw logs through DataStatistics, but only when the sampled flag is
 * set. LogEvent collects string parameters and a section name. send adds fixed project and id
 * fields and a log store chosen by EnvFlags.
 */
package app.ralredor;

import app.debug.EnvFlags;

import tracking.DataStatistics;

import util.check.EmptyChecks;

import java.util.HashMap;

public final class RalreDorTracer {
    /**
     * Set by RalreDorManager.updateConfigData from the configured trace rate.
     */
    public volatile boolean sampled;

    /**
     * Does nothing when not sampled, so unsampled server errors are not reported.
     */
    public final void reportServerError(int code, String urlStr, String domain) {
        if (sampled) {
            RalreDorTracer.LogEvent event = RalreDorTracer.LogEvent.create();
            event.setSection("server_error");
            event.addParam("desc", "服务端错误");
            event.addParam("url", urlStr);
            event.addParam("host", domain);
            event.addParam("code", String.valueOf(code));
            event.send();
        }
    }

    public static final class LogEvent {
        public HashMap<String, String> params;

        public static RalreDorTracer.LogEvent create() {
            RalreDorTracer.LogEvent tracer = new RalreDorTracer.LogEvent();
            tracer.params = new HashMap<>();
            return tracer;
        }

        /**
         * Blank keys are ignored, but null values are stored.
         */
        public final void addParam(String key, String value) {
            if (!EmptyChecks.isBlank(key)) {
                this.params.put(key, value);
            }
        }

        public final void setSection(String section) {
            this.params.put("section", section);
        }

        /**
         * Writes the fixed keys into this event's own map, overwriting any parameter with the same
         * name. Dev builds log to "other-dev".
         */
        public final void send() {
            HashMap<String, String> params = this.params;
            params.put("__project__", "du-app");
            params.put("bi_id", "ralreDor");
            String logstore;
            if (EnvFlags.enabled) {
                logstore = "other-dev";
            } else {
                logstore = "other";
            }
            params.put("__logStore__", logstore);
            DataStatistics.sendRawLog(params);
        }
    }
}
