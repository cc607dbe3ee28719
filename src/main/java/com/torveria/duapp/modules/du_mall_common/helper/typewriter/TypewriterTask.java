/*
 * Runs one of two jobs, chosen by type. The load path first checks a preference flag. It downloads
 * only when the config is not marked as loaded. It reports the download outcome through logAdapter
 * and parses the JSON array into per-entry, raw and preload preference keys. Success or failure is
 * then stored under configName. The callback is posted whether the config was skipped, failed or
 * parsed.
 */
package com.torveria.duapp.modules.du_mall_common.helper.typewriter;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torveria.duapp.libs.fenriria.adapter.SpAdapter;

import fenriria.FenririaConfigLoader;
import fenriria.FenririaState;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.reflect.Logger2;
import app.reflect.SharedPrefsWriter;
import app.reflect.ThreadDispatcher;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Type 0 scrolls a typewriter's NestedScrollView to the bottom. Any other type fetches and stores
 * Fenriria config, then posts ConfigCheckTask to the main thread.
 */
public final class TypewriterTask implements Runnable {
    /**
     * 0 selects the scroll job, and every other value selects the config load.
     */
    public final int type;
    /**
     * Holds a SubSequenceTypewriter for type 0 and a FenririaConfigLoader.LoadCallback otherwise.
     * A mismatch fails with a ClassCastException in run.
     */
    public final Object data;

    public TypewriterTask(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public void run() {
        switch (type) {
            default: {
                FenririaConfigLoader.LoadCallback callback = (FenririaConfigLoader.LoadCallback) data;
                String configName = FenririaConfigLoader.configName();
                Object notLoaded = Boolean.FALSE;
                SpAdapter spAdapter = FenririaState.spAdapter;
                // The flag stored under configName defaults to false when there is no SpAdapter or
                // nothing is stored, so the download runs. A stored true skips straight to the
                // callback.
                if (!((Boolean) (spAdapter != null ? spAdapter.get(configName, notLoaded) : notLoaded))) {
                    // Start time used for the prepare config cost log after parsing.
                    long now = System.currentTimeMillis();

                    // Each channel picks a url base and appends appId and .txt to it. The first
                    // channel constant and the default case also build a fallback url from
                    // configUrlFallback.
                    String primaryUrl;
                    String fallbackUrl;
                    if ("YOUR_APP_KEY_1".equals(FenririaState.channel)) {
                        primaryUrl = FenririaState.configUrl + FenririaState.appId + ".txt";
                        String configUrlFallback = FenririaState.configUrlFallback;
                        String appId = FenririaState.appId;
                        fallbackUrl = configUrlFallback + appId + ".txt";
                    } else if ("YOUR_APP_KEY_2".equals(FenririaState.channel)) {
                        String alternateConfigUrl = FenririaState.altConfigUrl;
                        String appId = FenririaState.appId;
                        primaryUrl = alternateConfigUrl + appId + ".txt";
                        // An empty fallback url makes each retry round skip the backup request.
                        fallbackUrl = "";
                    } else if ("YOUR_APP_KEY_3".equals(FenririaState.channel)) {
                        String sellerConfigUrl = FenririaState.sellerConfigUrl;
                        String appId = FenririaState.appId;
                        primaryUrl = sellerConfigUrl + appId + ".txt";
                        fallbackUrl = "";
                    } else {
                        String configUrl = FenririaState.configUrl;
                        String appId = FenririaState.appId;
                        primaryUrl = configUrl + appId + ".txt";
                        String configUrlFallback = FenririaState.configUrlFallback;
                        String appId2 = FenririaState.appId;
                        fallbackUrl = configUrlFallback + appId2 + ".txt";
                    }
                    Logger2.info("request Fenriria config from " + primaryUrl);
                    byte[] jsonContent = null;
                    // Without an okhttp adapter, no request is made. jsonContent then stays null
                    // and false is stored under configName.
                    if (FenririaState.okhttpAdapter != null) {
                        String primaryError = null;
                        String fallbackError = null;
                        Response response = null;
                        // result.first holds the body bytes, and result.second tells whether the
                        // fallback url produced them.
                        Pair<byte[], Boolean> result = null;
                        // Up to three rounds, each trying the primary url and then the fallback url.
                        for (int retryCount = 0; retryCount <= 2; retryCount++) {
                            // Example: the primary and fallback fail in rounds 0 and 1, then the
                            // primary succeeds in round 2. That gives four failed requests before
                            // a result whose second is false. With no fallback, the loop makes at
                            // most three primary requests.
                            try {
                                Request request = new Request.Builder().url(primaryUrl).build();
                                response = FenririaState.okhttpAdapter.okhttpClient().newCall(request).execute();
                                // A non-success response is closed and its code and message are
                                // kept. The body is read only on success, and break then ends all
                                // retries.
                                if (response.isSuccessful()) {
                                    result = Pair.create(response.body().bytes(), Boolean.FALSE);
                                    break;
                                }
                                primaryError = "error code&message:" + response.code() + response.message();
                                response.close();
                            } catch (Throwable e) {
                                // Exceptions from building the request or running the call land
                                // here. Closing the response is best effort, and any error it
                                // throws is swallowed.
                                primaryError = e.toString();
                                try {
                                    response.close();
                                } catch (Throwable ignored) {
                                }
                            }
                            Logger2.warn("response failed with retryCount:" + retryCount + "\n" + primaryError);
                            // TextUtils.isEmpty treats both null and empty urls as missing.
                            if (!TextUtils.isEmpty(fallbackUrl)) {
                                try {
                                    Request request = new Request.Builder().url(fallbackUrl).build();
                                    response = FenririaState.okhttpAdapter.okhttpClient().newCall(request).execute();
                                    if (response.isSuccessful()) {
                                        result = Pair.create(response.body().bytes(), Boolean.TRUE);
                                        break;
                                    }
                                    fallbackError = "error code&message:" + response.code() + response.message();
                                    response.close();
                                } catch (Throwable e) {
                                    fallbackError = e.toString();
                                    try {
                                        response.close();
                                    } catch (Throwable ignored) {
                                    }
                                }
                                Logger2.warn("backup response failed with retryCount:" + retryCount + "\n" + fallbackError);
                            }
                        }
                        // A null result means every attempt failed, and the report carries the
                        // last error seen for each url.
                        if (result == null) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("Int1", "-1");
                            map.put("String1", "fetchConfigError\n" + primaryError + "\n" + fallbackError);
                            map.put("retryCount", String.valueOf(2));
                            map.put("isBackupUrl", "true");
                            FenririaState.logAdapter.trackToBm(map, new Throwable());
                        } else if (result.first != null && result.first.length != 0) {
                            Logger2.info("config response received.  " + (result.second ? fallbackUrl : primaryUrl)
                                    + " needRetry:true");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("Int1", "200");
                            map.put("String1", "fetchConfigSuccess");
                            map.put("needRetry", String.valueOf(true));
                            map.put("isBackupUrl", result.second.toString());
                            FenririaState.logAdapter.trackToBm(map, new Throwable());
                            jsonContent = result.first;
                        } else {
                            Logger2.warn("config response is null  " + primaryUrl + "needRetry:true");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("Int1", "204");
                            map.put("String1", "fetchConfigError response is empty");
                            map.put("needRetry", String.valueOf(true));
                            map.put("isBackupUrl", result.second.toString());
                            FenririaState.logAdapter.trackToBm(map, new Throwable());
                        }
                    }
                    if (jsonContent != null) {
                        Gson gson = new Gson();
                        boolean parsed;
                        try {
                            // The body must be a JSON array of objects, each with id, type and
                            // preloadPriority. A missing field or non-object element throws and
                            // marks the whole parse as failed.
                            JsonArray entryArray = gson.fromJson(new InputStreamReader(new ByteArrayInputStream(jsonContent)), JsonArray.class);
                            List<String> raws = new ArrayList<>();
                            List<String> preload = new ArrayList<>();
                            for (JsonElement element : entryArray) {
                                JsonObject jsonObject = (JsonObject) element;
                                String entryJson = gson.toJson(jsonObject);
                                final String id = jsonObject.get("id").getAsString();
                                // Each entry's JSON is saved under a key built from appId and its
                                // id, so a repeated id overwrites the earlier entry.
                                SharedPrefsWriter.putValue("FenririaEntry_" + FenririaState.appId + "_" + id, entryJson);
                                if ("raw".equals(jsonObject.get("type").getAsString())) {
                                    raws.add(id);
                                }
                                // Entries with a priority above zero join the preload list; zero
                                // or negative ones do not.
                                if (jsonObject.get("preloadPriority").getAsInt() > 0) {
                                    preload.add(id);
                                }
                            }
                            // The raw and preload id lists are stored as JSON arrays only after
                            // every entry has been written.
                            SharedPrefsWriter.putValue("FenririaRaws_" + FenririaState.appId, gson.toJson(raws));
                            SharedPrefsWriter.putValue("FenririaPreload_" + FenririaState.appId, gson.toJson(preload));
                            parsed = true;
                        } catch (Exception e) {
                            FenririaState.logAdapter.e("jsonToObjects error.", e);
                            parsed = false;
                        }
                        if (parsed) {
                            // Storing true makes later runs skip the download through the check
                            // above.
                            SharedPrefsWriter.putValue(FenririaConfigLoader.configName(), true);
                            Logger2.info("prepare config cost " + (System.currentTimeMillis() - now) + " ms");
                        } else {
                            SharedPrefsWriter.putValue(FenririaConfigLoader.configName(), false);
                            Logger2.warn("no fenriria entry");
                        }
                    } else {
                        // False leaves the check above free to download again on the next run.
                        SharedPrefsWriter.putValue(FenririaConfigLoader.configName(), false);
                        Logger2.warn("no fenriria entry");
                    }
                }
                // The callback's onSuccess is posted to the main thread after the load path, so
                // the caller is not run on this task's thread.
                ThreadDispatcher.runOnMain(callback::onSuccess);
                break;
            }
            // The typewriter's scroll target is cast to NestedScrollView, and FOCUS_DOWN scrolls
            // it to the bottom of its content.
            case 0:
                ((NestedScrollView) ((SubSequenceTypewriter) data).scrollTarget).fullScroll(View.FOCUS_DOWN);
                break;
        }
    }
}
