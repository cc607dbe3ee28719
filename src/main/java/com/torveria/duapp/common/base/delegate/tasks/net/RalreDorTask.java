/*
 * Startup task that sets up RalreDorManager's host-merging state from remote config when
 * OptimizedApplication.hypnosEnabled is set and the "merge_host_android_v491" test value is 1. It
 * fills in missing converters and the size pattern, adds default public IPs, then loads the config
 * JSON. One random value decides trace sampling and which host and ralreDor entries this device
 * takes, with each entry gated by its own rate. Whether or not the config loads, the task
 * registers RalreDorConfigListener and a ConfigToggleListener with ActivityLifecycleTracker, and
 * logs timings.
 */
package com.torveria.duapp.common.base.delegate.tasks.net;

import android.app.Application;

import androidx.annotation.NonNull;

import util.check.EmptyChecks;
import com.torveria.duapp.common.base.delegate.model.HostModel;
import com.torveria.duapp.common.base.delegate.model.RalreDorModel;
import com.torveria.duapp.common.base.delegate.tasks.optimize.OptimizedApplication;
import com.torveria.duapp.common.converter.AliYunConverter;
import com.torveria.duapp.common.converter.QiNiuImageUrlConverter;
import com.torveria.duapp.common.helper.AbTestManager;
import app.config2.ConfigCenter;
import app.log2.AppLogger;
import app.ralredor.ConfigToggleListener;
import app.ralredor.RalreDorConfigListener;
import app.ralredor.RalreDorConfigLoader;
import app.ralredor.RalreDorManager;
import app.ralredor.RalreDorTracer;
import app.monitor.ActivityLifecycleTracker;
import app.task2.TaskBootstrap;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RalreDorTask extends TaskBootstrap {
    public RalreDorTask(Application application, String processName, boolean isMainProcess) {
        super(application, processName, isMainProcess);
    }

    @Override
    public final void onTaskRun(@NonNull String mainProcessName) {
        if (OptimizedApplication.hypnosEnabled) {
            ArrayList<HostModel> hostList = RalreDorManager.hostModels;
            long startTime = System.currentTimeMillis();
            // The default 1 means the feature is on unless the test value is set to something
            // else.
            RalreDorManager.enabled = AbTestManager.getIntValue(1, "merge_host_android_v491") == 1;
            AppLogger.tag("ralreDor").error("init enable = " + RalreDorManager.enabled);
            if (RalreDorManager.enabled) {
                // Each helper is created only when unset, so values already installed elsewhere
                // are kept.
                if (RalreDorManager.urlChecker == null) {
                    RalreDorManager.urlChecker = new QiNiuImageUrlConverter();
                }
                if (RalreDorManager.imageConverter == null) {
                    RalreDorManager.imageConverter = new AliYunConverter();
                }
                if (RalreDorManager.sizePattern == null) {
                    RalreDorManager.sizePattern = Pattern.compile("(\\d+)");
                }
                // 默认公共 DNS 列表，配置中有则覆盖
                CopyOnWriteArrayList publicIpList = RalreDorManager.publicIps;
                // Appended to whatever the list already holds. A non-empty publicIpList in the
                // config replaces the list.
                publicIpList.add("114.114.114.114");
                publicIpList.add("223.5.5.5");
                publicIpList.add("180.76.76.76");
                long configStartTime = System.currentTimeMillis();
                JSONObject config = RalreDorConfigLoader.loadConfig();
                if (config == null) {
                    // tracer.sampled has not been set yet in this run, so this check uses whatever
                    // value it already holds.
                    if (RalreDorManager.tracer.sampled) {
                        RalreDorTracer.LogEvent event = RalreDorTracer.LogEvent.create();
                        event.setSection("init_config_data_error");
                        event.addParam("desc", "\u57df\u540d\u6536\u655b\u6570\u636e\u521d\u59cb\u5316\u5f02\u5e38");
                        event.addParam("extras", "configModel == null");
                        event.send();
                    }
                } else {
                    float randomValue = RalreDorConfigLoader.loadRandomRate();
                    RalreDorTracer tracer = RalreDorManager.tracer;
                    // This one value is reused for traceRate and for every entry's rate, so all
                    // gates on a device share one roll.
                    double random = randomValue;
                    // A missing traceRate gives NaN, and any comparison with NaN is false, so
                    // tracing stays off.
                    tracer.sampled = random < config.optDouble("traceRate");
                    JSONArray ipArray = config.optJSONArray("publicIpList");
                    // A missing or empty array keeps the current list, defaults included.
                    if (ipArray != null && ipArray.length() > 0) {
                        CopyOnWriteArrayList<String> ips = new CopyOnWriteArrayList<>();
                        for (int i = 0; i < ipArray.length(); i++) {
                            ips.add(ipArray.optString(i));
                        }
                        RalreDorManager.publicIps = ips;
                    }
                    // Missing keys give 0 for both intervals.
                    RalreDorManager.reviveProbeInterval = config.optLong("reviveProbeInterval");
                    RalreDorManager.requestInterval = config.optLong("configRequestInterval");
                    JSONArray hostArray = config.optJSONArray("hostConfigs_v492");
                    // Hosts follow the same rule: a missing or empty array keeps the current list.
                    if (hostArray != null && hostArray.length() > 0) {
                        ArrayList<HostModel> hosts = new ArrayList<>();
                        for (int i = 0; i < hostArray.length(); i++) {
                            JSONObject item = hostArray.optJSONObject(i);
                            // Entries with no host, or whose rate is missing (NaN) or not above
                            // random, are dropped. With random 0.2, a rate of 0.3 keeps the entry
                            // and a rate of 0.2 drops it.
                            if (item != null && !EmptyChecks.isEmpty(item.optString("host")) && random < item.optDouble("rate")) {
                                hosts.add(new HostModel(item.optString("host")));
                            }
                        }
                        RalreDorManager.hostModels = hosts;
                    }
                    JSONArray ralreDorArray = config.optJSONArray("ralreDorConfigs_v498");
                    // Uses the same sampling as hosts. pathPrefix is read with optString, so a
                    // missing one becomes "".
                    if (ralreDorArray != null && ralreDorArray.length() > 0) {
                        ArrayList<RalreDorModel> mergeHosts = new ArrayList<>();
                        for (int i = 0; i < ralreDorArray.length(); i++) {
                            JSONObject item = ralreDorArray.optJSONObject(i);
                            if (item != null && !EmptyChecks.isEmpty(item.optString("host")) && random < item.optDouble("rate")) {
                                mergeHosts.add(new RalreDorModel(item.optString("host"), item.optString("pathPrefix")));
                            }
                        }
                        RalreDorManager.ralreDorModels = mergeHosts;
                    }
                    AppLogger.tag("ralreDor")
                            .error("initConfigData end hostList = " + RalreDorManager.hostModels.toString() + "\n ralreDorList"
                            + RalreDorManager.ralreDorModels.toString());
                    AppLogger.tag("ralreDor")
                            .error("initConfigData() \u6267\u884c\u8017\u65f6\uff1a"
                            + (System.currentTimeMillis() - configStartTime));
                }
                // Also runs on the null-config path, so later config changes can still be applied.
                ConfigCenter.registerModule(new RalreDorConfigListener());
                ActivityLifecycleTracker.INSTANCE.addListener(new ConfigToggleListener());
                AppLogger.tag("ralreDor")
                        .error("init() \u6267\u884c\u8017\u65f6\uff1a" + (System.currentTimeMillis() - startTime));
            }
        }
    }

}
