/*
 * Mutable holder of app-level values: channel, version, application, host strings and several
 * monitor.core collaborators. It has no behaviour, and every field is null until assigned.
 */
package app.apm2;

import android.app.Application;

import java.util.HashMap;

import monitor.core.MetricCallback;
import monitor.core.ModuleListener;
import monitor.core.TaskFactory;

public final class AppInfo {
    public String channel;
    public String appVersion;
    public Application application;
    public TaskFactory reporter;
    public HashMap extras;
    public MetricCallback sampler;
    public ModuleListener threadPool;
    public InfoProvider deviceInfo;
    public String homePage;
    public String hosts;
}
