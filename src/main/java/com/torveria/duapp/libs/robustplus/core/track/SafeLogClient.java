package com.torveria.duapp.libs.robustplus.core.track;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The patch system's own log channel, apart from the app's logging so it works while the app is
 * not fully up. Each record gets the app key, env and time and is appended as one JSON line to
 * files/safe_log/robust.log (the file starts over once it passes 512 KB); there is no log server
 * here to send the lines to.
 */
public final class SafeLogClient {
    private static final String TAG = "SafeLogClient";
    private static final long MAX_FILE_BYTES = 512 * 1024;
    private static final SafeLogClient INSTANCE = new SafeLogClient();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private Context context;
    private String appKey;
    private String env;
    private boolean debug;

    public static SafeLogClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String appKey, String env, boolean debug) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appKey = appKey;
        this.env = env;
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public static void uploadLog(Map<String, String> params) {
        INSTANCE.write(params);
    }

    public static void uploadLogAsync(final Map<String, String> params) {
        final Map<String, String> copy = params == null ? null : new HashMap<>(params);
        EXECUTOR.execute(() -> INSTANCE.write(copy));
    }

    private synchronized void write(Map<String, String> params) {
        if (params == null) {
            return;
        }
        JSONObject record = new JSONObject(params);
        try {
            record.put("appKey", appKey);
            record.put("env", env);
            record.put("logTime", System.currentTimeMillis());
        } catch (Exception ignored) {
            // JSONObject.put throws only for a null key
        }
        if (debug) {
            Log.d(TAG, record.toString());
        }
        if (context == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "safe_log");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, "robust.log");
        boolean append = file.length() < MAX_FILE_BYTES;
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(record.toString());
            writer.write('\n');
        } catch (IOException e) {
            if (debug) {
                Log.w(TAG, "write failed", e);
            }
        }
    }
}
