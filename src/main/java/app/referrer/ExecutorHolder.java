/*
 * Holds the shared NamedExecutor that ReferrerCollector creates on first use to run AppInfoLoader.
 */
package app.referrer;

import app.thread.NamedExecutor;

import org.json.JSONObject;

public final class ExecutorHolder {
    public static NamedExecutor executor;

    static {
        new JSONObject();
        new JSONObject();
        new JSONObject();
        new JSONObject();
    }
}
