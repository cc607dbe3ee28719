package app.crash;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.torveria.duapp.core.heiner.crash.DuCrashFixer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import app.crash2.CrashGlobals;
import app.crash2.DelegatingCrashCallback;
import crash.CrashCallback;
import crash.CrashEventListener;
import crash.JavaCrashListener;
import crash.TombstoneCallback;
import lifecycle.AppStatusListener;
import xcrash.XCrash;

/**
 * The listeners that crash handling reaches: CrashListenerBroadcaster hands each crash event to
 * the registered tombstone and crash callbacks; anrInfoWriters are told of ANRs. The lists may be
 * added to from any thread while an event is being dispatched.
 */
public final class AppStatusManager {
    /**
     * Set once by the crash launch task (CrashMonitorTask), which then sets application and started
     * and calls init().
     */
    public static volatile boolean initialized;
    public static volatile AppStatusManager instance;

    public Context application;
    public boolean started;

    public final CopyOnWriteArrayList<TombstoneCallback> tombstoneCallbacks = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<CrashCallback> crashCallbacks = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<CrashEventListener> anrInfoWriters = new CopyOnWriteArrayList<>();
    /** Told of foreground/background switches by AppStatusReceiver. */
    public final CopyOnWriteArraySet<AppStatusListener> listeners = new CopyOnWriteArraySet<>();

    /** The run status kept across a deliberate restart. */
    public final StatusStore statusStore = new StatusStore();

    public static AppStatusManager getInstance() {
        if (instance == null) {
            synchronized (AppStatusManager.class) {
                if (instance == null) {
                    instance = new AppStatusManager();
                }
            }
        }
        return instance;
    }

    /** The crash-protection settings of the "safeCenter" module that the crash handlers read. */
    private static final String[] BOOLEAN_KEYS = {
            "hack_loop_all", "can_hack_loop", "emergency_crash_process", "emergency_crash_method_hook"};
    private static final String[] INT_KEYS = {"emergency_crash_count", "emergency_crash_reset_count"};
    private static final String[] STRING_KEYS = {"crash_catch_info", "emergency_crash_protect_info"};

    /**
     * Called by SafeCenterInitTask at launch with the "safeCenter" module's value: the version
     * name becomes the one the crash-catch rules are matched against, then the settings are stored.
     */
    public static void init(String safeCenterConfig, String versionName) {
        if (versionName != null) {
            DuCrashFixer.appVersion = versionName;
        }
        updateSafeCenter(safeCenterConfig, versionName);
    }

    /**
     * Stores the crash-protection settings of the "safeCenter" value in the multi-process crash
     * store, where DuCrashFixer and EmergencyCrashHandler read them in whichever process crashes.
     * A setting the value no longer holds is removed, so its reader's default applies again; a
     * value that is not JSON changes nothing. (Review: the module's key names are taken to be the
     * store's.)
     */
    public static void updateSafeCenter(String safeCenterConfig, String versionName) {
        if (TextUtils.isEmpty(safeCenterConfig)) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(safeCenterConfig);
        } catch (JSONException e) {
            return;
        }
        MMKV store = MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE);
        for (String key : BOOLEAN_KEYS) {
            if (json.has(key)) {
                store.putBoolean(key, json.optBoolean(key));
            } else {
                store.removeValueForKey(key);
            }
        }
        for (String key : INT_KEYS) {
            if (json.has(key)) {
                store.putInt(key, json.optInt(key));
            } else {
                store.removeValueForKey(key);
            }
        }
        for (String key : STRING_KEYS) {
            Object value = json.opt(key);
            if (value instanceof JSONArray || value instanceof String) {
                store.putString(key, value.toString());
            } else {
                store.removeValueForKey(key);
            }
        }
    }

    /**
     * Installs the crash catcher: xCrash reports each Java crash to JavaCrashListener, which hands
     * the parsed report through CrashListenerBroadcaster to the callbacks registered here.
     */
    public void init() {
        DelegatingCrashCallback callback = new DelegatingCrashCallback(new CrashListenerBroadcaster());
        CrashGlobals.reporter = callback;
        XCrash.InitParameters parameters = new XCrash.InitParameters()
                .setJavaCallback(new JavaCrashListener(callback));
        XCrash.init(application, parameters);
    }

    /**
     * Stores, in the multi-process crash store, that the process is about to end on purpose (a
     * debug restart), so that the end is not taken for a crash.
     */
    public static final class StatusStore {
        public void save() {
            MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE)
                    .encode("deliberate_exit_time", System.currentTimeMillis());
        }
    }
}
