/*
 * Prepares the shared FenririaState and starts configuration loading for named assets. init must
 * run first: it fills appId, which restoreEntries uses in its storage keys, records the ABI, and
 * runs a one-off cleanup the first time a 64-bit ABI is in use. It then resets the loader's config
 * flag. preload hands the assets, the optional listener and a weakly held context to
 * FenririaConfigLoader, which reports back through FenririaLoadCallback. restoreEntries rebuilds
 * cached entries from the SpAdapter store.
 */
package fenriria;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import app.fenriria.abi.AbiSupport;
import app.reflect.SharedPrefsWriter;
import app.reflect.Logger2;

import com.torveria.duapp.libs.fenriria.adapter.ConfigCenterAdapter;
import com.torveria.duapp.libs.fenriria.adapter.SpAdapter;
import com.torveria.duapp.libs.fenriria.listener.FenririaCompleteListener;
import com.torveria.duapp.libs.fenriria.model.FenririaEntry;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * <p>描述：初始化与预加载</p>
 */
public final class FenririaBootstrap {

    /**
     * All or nothing: any null or empty asset name, or any entry that fails to restore, makes the
     * whole result null. For appId "a" and asset "b", the key read is "a_b".
     */
    public static ArrayList<FenririaEntry> restoreEntries(String... assetsArr) {
        if (assetsArr == null || assetsArr.length == 0) {
            return null;
        }
        if (assetsArr.length == 0) {
            return null;
        }
        ArrayList<FenririaEntry> mList = new ArrayList<>();
        for (String assets : assetsArr) {
            FenririaEntry ele = null;
            if (assets != null && !assets.isEmpty()) {
                String spKey = FenririaState.appId + "_" + assets;
                String json = "";
                final SpAdapter adapter = FenririaState.spAdapter;
                if (adapter != null) {
                    // With no SpAdapter the JSON stays the empty default.
                    json = adapter.get(spKey, json);
                }
                ele = FenririaEntry.restore(json);
            }
            if (ele == null) {
                return null;
            }
            mList.add(ele);
        }
        return mList;
    }

    /**
     * @param application  应用
     * @param channel      渠道
     * @param appId        AppId
     * @param isDebuggable 是否为调试环境
     */
    public static void init(Application application, String channel, String appId, Boolean isDebuggable) {
        FenririaState.initTime = SystemClock.uptimeMillis();
        FenririaState.application = application;
        FenririaState.channel = channel;
        FenririaState.loggable = isDebuggable;
        FenririaState.appId = appId;
        FenririaState.is64Bit = AbiSupport.use64BitAbi();
        if (FenririaState.is64Bit) {
            Logger2.info("using x64");
            final SpAdapter adapter1 = FenririaState.spAdapter;
            // A missing SpAdapter counts as "not yet migrated", so the cleanup below is attempted.
            boolean migrateFlag = adapter1 != null && adapter1.get("soloader_first_migrate_x64", false);
            if (!migrateFlag) {
                Logger2.info("x64 compact first enter");
                // getDataDir exists only from API 24, so older devices skip the cleanup and never
                // record the flag.
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        application.getSharedPreferences("WebViewChromiumPrefs", Context.MODE_PRIVATE).edit().clear().apply();
                        File webview = new File(application.getDataDir() + File.separator + "" + File.separator + "GPUCache");
                        webview.getAbsolutePath();
                        app.zennoria.FileUtils.deleteRecursively(webview);
                        // The flag is written only after the prefs are cleared and the cache
                        // folder is deleted; if either step throws, it stays unset and the cleanup
                        // is tried again on the next init.
                        SharedPrefsWriter.putValue("soloader_first_migrate_x64", true);
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Logger2.info("using x86");
        }

        final ConfigCenterAdapter ada = FenririaState.configCenterAdapter;
        if (ada != null) {
            // Replaces the default host from FenririaState; the config URLs there were built when
            // that class loaded, so they keep the old host.
            FenririaState.fenririaHost = ada.getFenririaHostConfig();
        }
        // reset configKey
        final String configKey = FenririaConfigLoader.configName();
        // Marks the current config as not loaded, so the next load does not treat it as done.
        SharedPrefsWriter.putValue(configKey, false);
        Logger2.info("reset " + appId + " config");
    }

    public static void preload(boolean isDataUsage, Context context, FenririaCompleteListener listener, String... assets) {
        // A weak reference keeps the pending load from holding the context alive.
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        // Without a listener nothing is wrapped, and the callback receives null.
        final FenririaLoadListener ins = listener == null ? null : new FenririaLoadListener(listener, isDataUsage, contextRef, true);
        FenririaConfigLoader.loadConfig(new FenririaLoadCallback(assets, ins, contextRef, isDataUsage));
    }
}
