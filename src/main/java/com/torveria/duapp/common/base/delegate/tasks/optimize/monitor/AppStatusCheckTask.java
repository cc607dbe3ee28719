/*
 * A startup task that decides in the main process whether to bind an app status service and stores
 * that choice through MmkvUtils under appStatusTask/enableService. Other processes do not read the
 * remote config; they read the stored value, which is false until something has been written. The
 * choice comes from the appStatusTask module config, parsed by Gson into RemoteConfig. The config
 * must have a filter rule for this device's API level and manufacturer, must not have expired, and
 * must pass a random roll against enableRate.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.core.heiner.applife.AppStatusService;

import app.config2.ConfigCenter;
import foreground.ForegroundConnection;
import lifecycle.ForegroundCounter;
import process.ProcessNameUtils;
import app.task2.TaskBootstrap;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppStatusCheckTask extends TaskBootstrap {

    public AppStatusCheckTask(Application application, String name, boolean isBlocking) {
        super(application, name, isBlocking);
    }

    @Override
    public void onTaskRun(@NotNull String process) {
        if (ProcessNameUtils.isMainProcess(this.instance)) {
            String moduleConfig = ConfigCenter.getModuleConfig("appStatusTask");
            // A config that fails to parse or to match counts as off.
            Boolean enableService;
            try {
                RemoteConfig remoteConfig = new Gson().fromJson(moduleConfig, RemoteConfig.class);
                // The && chain stops at the first false, so the random roll in isEnabled happens
                // only for a device that matches a filter.
                enableService = remoteConfig != null && remoteConfig.matchesFilter(Build.VERSION.SDK_INT, Build.MANUFACTURER) && remoteConfig.isEnabled();
            } catch (Throwable e) {
                enableService = Boolean.FALSE;
            }
            MmkvUtils.put(enableService, "enableService", "appStatusTask");
        }

        // The main process also reads the value back, so every process takes the same path;
        // elsewhere the result is whatever was last stored under this key, or false if nothing
        // was.
        if ((Boolean) MmkvUtils.get(false, "enableService", "appStatusTask")) {
            Context context = this.instance;
            LinkedList<Activity> linkedList = ForegroundCounter.activities;
            Intent intent = new Intent(context, AppStatusService.class);
            // Binding through the application context ties the connection to the app rather than
            // to a short-lived context; BIND_AUTO_CREATE starts the service if it is not running.
            context.getApplicationContext().bindService(intent, new ForegroundConnection(), Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Fields are filled by Gson, and unset fields keep Java defaults: a missing validTime is 0,
     * meaning no deadline, and a missing enableRate is 0.0, which never passes the roll.
     */
    public static final class RemoteConfig {
        @SerializedName("validTime")
        private long validTime;
        @SerializedName("enableRate")
        private double enableRate;
        @SerializedName("filters")
        @Nullable
        private List<FilterRule> filters;

        /**
         * Returns true at the first rule with the same API level and a manufacturer equal ignoring
         * case, so "acme" matches a rule holding "ACME". A null or empty list gives false, and a
         * rule with no manufacturer never matches.
         */
        public final boolean matchesFilter(int api, @NotNull String manufacturer) {
            boolean infer;
            List<FilterRule> list = this.filters;
            if (list != null) {
                Iterable iterable = list;
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator iterator = iterable.iterator();
                    do {
                        if (!iterator.hasNext())
                            return false;

                        FilterRule filterRule = (FilterRule) iterator.next();
                        infer = filterRule.getApi() == api && StringsKt.equals(manufacturer, filterRule.getManufacturer(), true);
                    } while (!infer);
                    return true;
                }
                return false;
            }
            return false;
        }

        public final boolean isEnabled() {
            // validTime is a deadline in epoch milliseconds: 0 means none, and any other value
            // already in the past turns the config off.
            if (this.validTime != 0 && this.validTime < System.currentTimeMillis()) {
                return false;
            }
            // nextDouble is uniform in [0, 1), so an enableRate of 0.25 enables about a quarter of
            // runs, 1.0 or more enables every run, and 0 or less enables none.
            return this.enableRate > Random.Default.nextDouble();
        }

        @Override
        @NotNull
        public final String toString() {
            return new StringBuilder("{ validTime: ").append(this.validTime).append(", enableRate: ").append(this.enableRate)
                    .append(", filters: ").append(this.filters).append(" }").toString();
        }
    }

    public static final class FilterRule {
        @SerializedName("api")
        private int api;
        @SerializedName("manufacturer")
        @Nullable
        private String manufacturer;

        public final int getApi() {
            return this.api;
        }

        @Nullable
        public final String getManufacturer() {
            return this.manufacturer;
        }

        @Override
        @NotNull
        public final String toString() {
            return "{ manufacturer: " + this.manufacturer + ", api: " + this.api + " }";
        }
    }

}
