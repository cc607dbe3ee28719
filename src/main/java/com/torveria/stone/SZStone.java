package com.torveria.stone;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The device identity of this install: a random id made on first use and kept in the app's
 * preferences. The secret key that the risk server would issue is not available here, so the init
 * callback gets none.
 */
public final class SZStone {
    /** The callback of initStoneSDK: the server-issued key (null here) and whether the id is new. */
    public interface InitCallback {
        void onResult(String secretKey, boolean newDevice);
    }

    /** What the app tells the SDK about itself at init. */
    public static final class Option {
        private String appChannel;
        private final Map<String, String> params = new HashMap<>();

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public String getAppChannel() {
            return appChannel;
        }

        public void setParams(Map<String, String> params) {
            this.params.clear();
            if (params != null) {
                this.params.putAll(params);
            }
        }

        public Map<String, String> getParams() {
            return params;
        }
    }

    private static final String PREFS = "sz_stone";
    private static final String KEY_ID = "device_id";
    private static volatile String deviceId;
    private static volatile boolean mmkvLoaded;
    private static volatile Option option;

    private SZStone() {
    }

    public static void setMmkvLoaded() {
        mmkvLoaded = true;
    }

    public static void initStoneSDK(Application application, Option initOption, InitCallback callback) {
        option = initOption;
        boolean newDevice = loadOrCreate(application);
        if (callback != null) {
            callback.onResult(null, newDevice);
        }
    }

    /** Adds to (or replaces among) the params the app told the SDK at init, e.g. the signed-in user id. */
    public static synchronized void updateOption(Map<String, String> params) {
        if (option == null) {
            option = new Option();
        }
        if (params != null) {
            option.getParams().putAll(params);
        }
    }

    /** The device id, made on first call. */
    public static String getStoneSync(Context context) {
        if (deviceId == null && context != null) {
            loadOrCreate(context);
        }
        return deviceId;
    }

    public static String getSmid(Context context) {
        String id = getStoneSync(context);
        return id == null ? "" : id;
    }

    /** Reads the kept id or makes one; true when it was made now. */
    private static synchronized boolean loadOrCreate(Context context) {
        if (deviceId != null) {
            return false;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        boolean created = id == null;
        if (created) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_ID, id).apply();
        }
        deviceId = id;
        return created;
    }
}
