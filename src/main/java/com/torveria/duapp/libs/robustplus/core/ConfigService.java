/*
 * Persists patch settings as one JSON object in the file at FilePaths.getPatchPrefPath(): a
 * "switch" flag and two fetch intervals in milliseconds. Every getter and setter rereads the whole
 * file. Setters go through put, which loads the object, changes one key and rewrites the file, so
 * the other keys survive. A missing or unparsable file reads as an empty object, and the getters
 * then fall back to false or the ten-second defaults.
 */
package com.torveria.duapp.libs.robustplus.core;

import com.torveria.duapp.libs.robustplus.helper.FilePaths;

import fileio.FileTextIo;
import app.robust.monitor.RobustLog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigService {

    /**
     * A missing key or a value that is not a boolean is logged and treated as disabled.
     */
    public static boolean getEnable() {
        JSONObject map = getJson();
        try {
            return map.getBoolean("switch");
        } catch (JSONException e) {
            RobustLog.logMessage("getEnable fail");
            RobustLog.logMessage(e.getLocalizedMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 1000 * 10 = 10 000 ms, used when the stored interval is missing, unreadable or out of range.
     */
    private static long DEFAULT_FETCH_INTERVAL = 1000 * 10;
    private static long DEFAULT_SAFE_FETCH_INTERVAL = 1000 * 10;

    public static long getFetchInterval() {
        long fetchInterval;
        JSONObject map = getJson();
        try {
            fetchInterval = map.getLong("fetch_interval");
            // The upper bound is two days, 172 800 000 ms, and the 2L makes the product long; for
            // example, 0 or 200 000 000 both fall back to 10 000 ms.
            if (fetchInterval <= 0 || fetchInterval > 1000 * 60 * 60 * 24 * 2L) {
                fetchInterval = DEFAULT_FETCH_INTERVAL;
            }
            return fetchInterval;
        } catch (JSONException e) {
            RobustLog.logMessage(e.getLocalizedMessage());
            e.printStackTrace();
        }
        return DEFAULT_FETCH_INTERVAL;
    }

    /**
     * Returns a fresh empty object when the file is absent, reads as null, or holds text that does
     * not parse, so callers never get null.
     */
    private static JSONObject getJson() {
        String str;
        File file = new File(FilePaths.getPatchPrefPath());
        if (!file.exists()) {
            return new JSONObject();
        }
        str = FileTextIo.read(FilePaths.getPatchPrefPath());
        try {
            if (str != null) {
                return new JSONObject(str);
            }
        } catch (JSONException e) {
            RobustLog.logMessage(e.getLocalizedMessage());
            e.printStackTrace();
        }
        return new JSONObject();
    }

    public static long getSafeFetchInterval() {
        long safeFetchInterval;
        JSONObject map = getJson();
        try {
            safeFetchInterval = map.getLong("safe_fetch_interval");
            // Uses the same bounds as the fetch interval: more than 0 and at most two days,
            // otherwise 10 000 ms.
            if (safeFetchInterval <= 0 || safeFetchInterval > 1000 * 60 * 60 * 24 * 2L) {
                safeFetchInterval = DEFAULT_SAFE_FETCH_INTERVAL;
            }
            return safeFetchInterval;
        } catch (JSONException e) {
            RobustLog.logMessage(e.getLocalizedMessage());
            e.printStackTrace();
        }
        return DEFAULT_SAFE_FETCH_INTERVAL;
    }

    /**
     * Read, modify and write of the whole file; if the write fails, the change is lost and only
     * logged.
     */
    private static <T> void put(String key, T value) {
        JSONObject map = getJson();
        try {
            map.put(key, value);
            setJson(map);
        } catch (JSONException e) {
            RobustLog.logMessage(e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    public static void setEnable(boolean enable) {
        put("switch", enable);
    }

    public static void setFetchInterval(long interval) {
        put("fetch_interval", interval);
    }

    private static void setJson(JSONObject map) {
        String json = map.toString();
        File jsonFile = new File(FilePaths.getPatchPrefPath());
        // Parent directories are created only when the file does not exist yet.
        if (!jsonFile.exists()) {
            jsonFile.getParentFile().mkdirs();
        }
        // A directory sitting at the preference path is removed so that the write can create a
        // file; File.delete succeeds only for an empty directory.
        if (jsonFile.isDirectory()) {
            jsonFile.delete();
        }
        boolean write = FileTextIo.write(json, FilePaths.getPatchPrefPath());
        if (!write) {
            RobustLog.logMessage("write map fail");
        }
    }

    public static void setSafeFetchInterval(long interval) {
        put("safe_fetch_interval", interval);
    }

}
