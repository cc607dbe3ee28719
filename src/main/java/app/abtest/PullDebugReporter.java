/*
 * Builds a parameter map tagged with one bi_id for a config pull and hands it to
 * ApmHelper.fillOtherParams. One variant carries an error text, the other carries response size
 * and timings, and neither builds anything unless a sink is set.
 */
package app.abtest;

import com.torveria.duapp.common.helper.ApmHelper;

import java.util.HashMap;

import maps.MapFactory;

public final class PullDebugReporter {
    /**
     * DebugSink declares no methods, so only whether this is non-null matters.
     */
    public static DebugSink sink;

    public PullDebugReporter() {
    }

    public static void reportPullError(double costTime, boolean ok, int method, String url, String data, int errorCodex, String error) {
        if (sink != null) {
            HashMap params = MapFactory.mapOf("bi_id", "abtest_config_pull_debug");
            params.put("cost_time", costTime + "");
            // pull_result is "0" on success and "1" on failure.
            params.put("pull_result", ok ? "0" : "1");
            params.put("cod", method + "");
            params.put("url", url);
            params.put("result", data);
            params.put("type", errorCodex + "");
            // Concatenation turns a null error into the text "null".
            params.put("error", error + "");
            ApmHelper.fillOtherParams(params);
        }
    }

    public static void reportPull(double costTime, boolean ok, int method, String url, String data, int errorCodex, long responseSize, long totalCost, long readCost) {
        if (sink != null) {
            HashMap params = MapFactory.mapOf("bi_id", "abtest_config_pull_debug");
            params.put("cost_time", costTime + "");
            params.put("pull_result", ok ? "0" : "1");
            params.put("cod", method + "");
            params.put("url", url);
            params.put("result", data);
            params.put("type", errorCodex + "");
            params.put("c_Long1", responseSize + "");
            params.put("c_Long2", totalCost + "");
            params.put("c_Long3", readCost + "");
            ApmHelper.fillOtherParams(params);
        }
    }

    public interface DebugSink {
    }
}
