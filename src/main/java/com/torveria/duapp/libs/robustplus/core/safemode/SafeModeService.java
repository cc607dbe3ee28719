package com.torveria.duapp.libs.robustplus.core.safemode;

import android.app.Application;

import app.robust.monitor.RobustLog;

import com.torveria.duapp.libs.robustplus.core.FetchService;
import com.torveria.duapp.libs.robustplus.core.FetchCallback;

import java.util.Map;

import patch.robust.PatchConfig;

/**
 * The safe channel of patch fetching: a fetch that runs at install time on the plain OkHttp client,
 * with its own time file, temp folder and interval (ConfigService's safe fetch interval), so that a
 * fix patch still arrives when the app's own network stack fails to start.
 */
public class SafeModeService {

    public void init(Application application, PatchConfig config) {
        if (application == null || config == null || config.patchKey == null) {
            RobustLog.logMessage("safe mode: no application or patch key");
            return;
        }
        new FetchService().start(application, config.patchKey, null, true, new FetchCallback() {
            @Override
            public void fetchError(String error) {
                RobustLog.logMessage("safe mode fetch error: " + error);
            }

            @Override
            public void downloadSuccess(Map<String, String> conditions) {
                RobustLog.log("safe mode patch downloaded: " + conditions);
            }

            @Override
            public void downloadError(String error) {
                RobustLog.logMessage("safe mode download error: " + error);
            }
        });
    }
}
